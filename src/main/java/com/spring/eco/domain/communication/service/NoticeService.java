/*
 * Reads the notice board through NoticeMapper: the categories, a paged list, and for one notice
 * its detail, its attachments and its previous and next entries. Only getNoticeList does more than
 * pass the call on. It counts first and lets the request's Pagination derive the page count and
 * offset from that total. It then queries the page and returns the rows together with that same
 * Pagination.
 */
package com.spring.eco.domain.communication.service;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.communication.mapper.NoticeMapper;
import com.spring.eco.domain.communication.model.common.BoardFileVo;
import com.spring.eco.domain.communication.model.notice.NoticeCategoryVo;
import com.spring.eco.domain.communication.model.notice.NoticeDto;
import com.spring.eco.domain.communication.model.notice.NoticeVo;
import com.spring.eco.global.model.PagingResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class NoticeService {

    private final NoticeMapper noticeMapper;

    /**
     * 공지사항 분류 조회
     */
    public List<NoticeCategoryVo> getNoticeCategory() {
        return noticeMapper.getNoticeCategory();
    }

    /**
     * 공지사항 목록 조회
     */
    public PagingResponse<List<NoticeVo>> getNoticeList(BaseDto<NoticeDto> param) {
        // The count comes first so setPageInfo can fill firstIndex before the list query. With 0
        // rows and size 10 the page count is (0+9)/10 = 0, and the offset still follows the page
        // number: page 1 gives 0.
        int totalCount = noticeMapper.getNoticeListTotalCount(param);

        param.getPagination().setPageInfo(totalCount);

        return PagingResponse.<List<NoticeVo>>builder()
                .listData(noticeMapper.getNoticeList(param))
                .pagination(param.getPagination())
                .build();
    }

    /**
     * 공지사항 상세 조회
     */
    public NoticeVo getNoticeDetail(BaseDto<NoticeDto> param) {
        // Returns whatever the mapper returns, which is null when no notice matches; no not-found
        // check is made here.
        return noticeMapper.getNoticeDetail(param);
    }

    /**
     * 공지사항 첨부파일 조회
     */
    public List<BoardFileVo> getNoticeDetailFileList(BaseDto<NoticeDto> param) {
        return noticeMapper.getNoticeDetailFileList(param);
    }

    /**
     * 이전글, 다음글 조회
     */
    public List<NoticeVo> getPrevNext(BaseDto<NoticeDto> param) {
        // Returns the rows the mapper finds next to the notice given in param, so the list can be
        // shorter at either end of the board.
        return noticeMapper.getPrevNext(param);
    }
}
