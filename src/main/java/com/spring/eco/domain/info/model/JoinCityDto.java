package com.spring.eco.domain.info.model;

import lombok.Data;

/**
 * 연동 시/군 조회 조건
 */
@Data
public class JoinCityDto {
    private String sidoName;                // 시/도, null이면 전체
    private String postUserServiceType;     // 서비스타입, null이면 전체
}
