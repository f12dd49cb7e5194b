/*
 * One FAQ row from FaqMapper.getFaqList, with its category code and name, its title, its content
 * and its registration date.
 */
package com.spring.eco.domain.communication.model.faq;

import java.util.Date;

import lombok.Data;

@Data
public class FaqVo {
    private Long boardKey;
    private String faqCategoryCode;
    private String faqCategoryName;
    private String boardTitle;
    private String boardContent;
    private Date regDate;
}
