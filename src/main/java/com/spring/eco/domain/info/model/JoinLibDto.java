package com.spring.eco.domain.info.model;

import lombok.Data;

/**
 * 도서관 조회 조건
 */
@Data
public class JoinLibDto {
    private Long regionKey;                 // 시/군, null이면 전체
    private String postUserServiceType;     // 서비스타입, null이면 전체
}
