/*
 * Lists board categories as constants, each holding a short code string such as BC05 that
 * controllers copy into request DTOs through the Lombok-generated getCode.
 */
package com.spring.eco.domain.communication.code;

import lombok.Getter;

@Getter
public enum BoardCategoryCode {

	BOARD_CATEGORY_CODE_01("BC01", "공지사항/작은도서관")
	, BOARD_CATEGORY_CODE_02("BC02", "묻고답하기")
	, BOARD_CATEGORY_CODE_03("BC03", "일반/정책/법령자료")
	, BOARD_CATEGORY_CODE_04("BC04", "대표도서관 공지사항")
	, BOARD_CATEGORY_CODE_05("BC05", "자주묻는질문")
	, BOARD_CATEGORY_CODE_06("BC06", "발간자료")
	, BOARD_CATEGORY_CODE_07("BC07", "도서관통계")
	;

    private final String code;

    BoardCategoryCode(String code, String comment) {
        this.code = code;
    }
}
