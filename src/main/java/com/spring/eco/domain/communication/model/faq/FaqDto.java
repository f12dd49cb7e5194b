package com.spring.eco.domain.communication.model.faq;

import lombok.Data;

/**
 * FAQ 목록 조회 조건; page and sizePerPage stay strings until FaqValidator has checked them.
 */
@Data
public class FaqDto {
    private String boardCategoryCode;
    private String faqCategoryCode;
    /**
     * 1-based; FaqValidator accepts one to nine digits with no leading zero.
     */
    private String page;
    private String sizePerPage;
}
