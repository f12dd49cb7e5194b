package com.spring.eco.domain.info.model;

import lombok.Data;

/**
 * 연동 시/군과 그 도서관
 */
@Data
public class JoinLibVo {
    private Long regionKey;
    private String sidoName;
    private String sigunguName;
    private String zipCode3;        // 우편번호 앞 3자리, 쉼표 구분
    private Long pblNo;
    private String pblName;
    private String serviceTypes;    // 제공 서비스타입, 쉼표 구분
    /**
     * Primitive int, so it reads 0, never null, when no value is set.
     */
    private int stopCount;          // 현재 중지 건수
}
