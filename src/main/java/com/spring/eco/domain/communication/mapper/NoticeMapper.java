/*
 * MyBatis mapper for the notice board: the categories, a paged list with its count, one notice's
 * detail and attached files, and its neighbouring notices. Every query except the category one
 * takes a BaseDto holding a NoticeDto. NoticeService runs the count before the list, so the
 * Pagination offset is ready when the list query runs.
 */
package com.spring.eco.domain.communication.mapper;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.communication.model.common.BoardFileVo;
import com.spring.eco.domain.communication.model.notice.NoticeCategoryVo;
import com.spring.eco.domain.communication.model.notice.NoticeDto;
import com.spring.eco.domain.communication.model.notice.NoticeVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NoticeMapper {

    // 공지사항 분류 목록
    List<NoticeCategoryVo> getNoticeCategory();

    // 공지사항 목록 개수
    int getNoticeListTotalCount(BaseDto<NoticeDto> param);

    // 공지사항 목록
    List<NoticeVo> getNoticeList(BaseDto<NoticeDto> param);

    // 공지사항 상세
    NoticeVo getNoticeDetail(BaseDto<NoticeDto> param);

    // 공지사항 첨부파일
    List<BoardFileVo> getNoticeDetailFileList(BaseDto<NoticeDto> param);

    // 이전글, 다음글
    List<NoticeVo> getPrevNext(BaseDto<NoticeDto> param);
}
