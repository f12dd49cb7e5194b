package com.spring.eco.domain.user.model.system;

/**
 * 시스템 접근 정보 (SystemLoginMapper)
 */
public class SystemDto {
}
