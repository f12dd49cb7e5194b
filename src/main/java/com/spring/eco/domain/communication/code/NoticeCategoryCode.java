/*
 * Lists notice subcategories as constants, each holding a code string from NC01 to NC06 plus NC99;
 * controllers read it through getCode, and the Korean label is discarded.
 */
package com.spring.eco.domain.communication.code;

import lombok.Getter;

@Getter
public enum NoticeCategoryCode {
	  NOTICE_CATEGORY_CODE_01("NC01", "홈페이지")
	, NOTICE_CATEGORY_CODE_02("NC02", "전자책")
	, NOTICE_CATEGORY_CODE_03("NC03", "택배서비스")
	, NOTICE_CATEGORY_CODE_04("NC04", "북매직")
	, NOTICE_CATEGORY_CODE_05("NC05", "작은도서관")
	, NOTICE_CATEGORY_CODE_06("NC06", "사서 관리자")
	, NOTICE_CATEGORY_CODE_99("NC99", "기존 테이블 display_cd가 null")
	;

    private final String code;

    NoticeCategoryCode(String code, String comment) {
        this.code = code;
    }
}
