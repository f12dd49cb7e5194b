package com.spring.eco.domain.communication.model.faq;

import lombok.Data;

/**
 * FAQ 분류 조회 조건; empty lists every category.
 */
@Data
public class FaqCategoryCode {
    /**
     * Passed to FaqMapper.getFaqCategory as the data of a BaseDto.
     */
    private String faqCategoryCode;
}
