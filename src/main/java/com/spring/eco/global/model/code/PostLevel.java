package com.spring.eco.global.model.code;

/**
 * 택배 서비스 권한 단계 (미가입, 신청, 이용중)
 */
public enum PostLevel {
    /**
     * The names go into tokens and role names; renaming a constant breaks both.
     */
    NONE, APPLY, USE
}
