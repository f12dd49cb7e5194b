/*
 * Serializable snapshot of a signed-in member for session storage, built from a LoginVo;
 * LoginUser.of turns it back into a LoginUser.
 */
package com.spring.eco.global.model;

import com.spring.eco.domain.user.model.user.LoginVo;
import com.spring.eco.global.model.code.PostLevel;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;

/**
 * 세션 저장용 로그인 회원
 */
@Getter
@Builder
public class LoginSessionUser implements Serializable {
    private final Long uuid;
    private final String userId;
    private final String userName;
    private final PostLevel postAuth;
    private final String postServiceStatusCode;
    private final String postTypeCode;

    public static LoginSessionUser of(LoginVo loginVo) {
        // Copies field by field: cbUserKey becomes uuid and cbUserId becomes userId. postAuth is
        // taken as the LoginVo holds it, which is null when nothing has set it, for example
        // through PostUserRole.
        return LoginSessionUser.builder()
                .uuid(loginVo.getCbUserKey())
                .userId(loginVo.getCbUserId())
                .userName(loginVo.getCbUserName())
                .postAuth(loginVo.getPostAuth())
                .postServiceStatusCode(loginVo.getPostServiceStatusCode())
                .postTypeCode(loginVo.getPostTypeCode())
                .build();
    }
}
