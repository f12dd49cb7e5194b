/*
 * One FAQ category from FaqMapper.getFaqCategory: its code and its display name.
 */
package com.spring.eco.domain.communication.model.faq;

import lombok.Data;

@Data
public class FaqCategoryCodeVo {
    private String faqCategoryCode;
    private String faqCategoryName;
}
