/*
 * One notice category from NoticeMapper.getNoticeCategory: its code and its display name.
 */
package com.spring.eco.domain.communication.model.notice;

import lombok.Data;

@Data
public class NoticeCategoryVo {
    private String noticeCategoryCode;
    private String noticeCategoryName;
}
