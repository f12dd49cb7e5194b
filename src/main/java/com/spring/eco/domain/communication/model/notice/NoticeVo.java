/*
 * One notice row; NoticeMapper uses it for list entries, for the detail view and for the previous
 * and next links.
 */
package com.spring.eco.domain.communication.model.notice;

import java.util.Date;

import lombok.Data;

@Data
public class NoticeVo {
    private Long boardKey;
    private String noticeCategoryCode;
    private String boardTitle;
    private String boardContent;
    private Date regDate;
}
