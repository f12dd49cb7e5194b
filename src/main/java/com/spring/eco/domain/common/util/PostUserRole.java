/*
 * Maps a member's stored service status code to a PostLevel: the STATUS_YES code gives USE, the
 * STATUS_APPLY code gives APPLY, and any other value gives NONE.
 */
package com.spring.eco.domain.common.util;

import com.spring.eco.domain.basket.code.UserStatusCode;
import com.spring.eco.domain.user.model.user.LoginVo;
import com.spring.eco.global.model.code.PostLevel;

import org.springframework.stereotype.Component;

@Component
public class PostUserRole {

    /**
     * 저장된 서비스 상태로 권한 단계 결정 (신청, 이용중, 그 외 미가입)
     */
    public PostLevel checkPostAuth(LoginVo loginVo) {
        // The checks call equals on the enum code, so a null status falls through to NONE instead
        // of throwing.
        String status = loginVo.getPostServiceStatusCode();
        if (UserStatusCode.STATUS_YES.getCode().equals(status)) {
            return PostLevel.USE;
        }
        if (UserStatusCode.STATUS_APPLY.getCode().equals(status)) {
            return PostLevel.APPLY;
        }
        return PostLevel.NONE;
    }
}
