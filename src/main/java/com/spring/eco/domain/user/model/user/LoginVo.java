package com.spring.eco.domain.user.model.user;

import com.spring.eco.global.model.code.PostLevel;

import lombok.Data;

/**
 * 토큰 발급용 회원 정보
 */
@Data
public class LoginVo {
    private Long cbUserKey;
    private String cbUserId;
    private String cbUserName;
    private String postServiceStatusCode;   // 서비스 상태코드
    private String postTypeCode;            // 회원 유형코드
    /**
     * PostUserRole.checkPostAuth derives this level from postServiceStatusCode.
     */
    private PostLevel postAuth;
}
