/*
 * Lists service page categories as constants, each holding a code string from SP01 to SP06 plus
 * SP99; only the code is stored and exposed by getCode.
 */
package com.spring.eco.domain.communication.code;

import lombok.Getter;

@Getter
public enum ServicePageCategoryCode {

	  SP_CATEGORY_CODE_01("SP01", "홈페이지")
	, SP_CATEGORY_CODE_02("SP02", "전자책")
	, SP_CATEGORY_CODE_03("SP03", "택배서비스")
	, SP_CATEGORY_CODE_04("SP04", "북매직")
	, SP_CATEGORY_CODE_05("SP05", "기타")
	, SP_CATEGORY_CODE_06("SP06", "사서")

	, SP_CATEGORY_CODE_99("SP99", "기존 테이블 display_cd가 null")
	;

    private final String code;

    ServicePageCategoryCode(String code, String comment) {
        this.code = code;
    }
}
