package com.spring.eco.domain.communication.model.notice;

import lombok.Data;

/**
 * 공지사항 조회 조건; page and sizePerPage stay strings until NoticeValidator has checked them.
 */
@Data
public class NoticeDto {
    /**
     * Primitive int, so an absent key stays 0 rather than null.
     */
    private int boardKey;
    private String boardCategoryCode;
    private String noticeCategoryCode;
    private String page;
    private String sizePerPage;
}
