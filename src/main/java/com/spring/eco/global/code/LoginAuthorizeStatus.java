package com.spring.eco.global.code;

/**
 * 로그인 인증 상태
 */
public enum LoginAuthorizeStatus {
    /**
     * Serialized by name into the status field of the 401 body.
     */
    NOT_LOGIN
}
