/*
 * Lists the two service types; each keeps only its one-letter code, which the getter exposes.
 */
package com.spring.eco.domain.basket.code;

import lombok.Getter;

@Getter
public enum ServiceTypeCode {
      SERVICE_MYLIFE("M", "내 생애 첫 도서관")
    , SERVICE_DURU("D", "두루두루")
    ;

    private final String code;

    ServiceTypeCode(String code, String comment) {
        this.code = code;
    }
}
