/*
 * Serves FAQ categories and a paged FAQ list by passing calls on to FaqMapper. The list takes two
 * queries. The count runs first and fills the Pagination carried in the request's BaseDto. The
 * page query then reads the offset just computed, and the same Pagination object goes back in the
 * response.
 */
package com.spring.eco.domain.communication.service;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.communication.mapper.FaqMapper;
import com.spring.eco.domain.communication.model.faq.FaqCategoryCode;
import com.spring.eco.domain.communication.model.faq.FaqCategoryCodeVo;
import com.spring.eco.domain.communication.model.faq.FaqDto;
import com.spring.eco.domain.communication.model.faq.FaqVo;
import com.spring.eco.global.model.PagingResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class FaqService {

    private final FaqMapper faqMapper;

    /**
     * FAQ 분류 목록 조회
     */
    public List<FaqCategoryCodeVo> getFaqCategory(BaseDto<FaqCategoryCode> param) {
        return faqMapper.getFaqCategory(param);
    }

    /**
     * FAQ 목록 조회
     */
    public PagingResponse<List<FaqVo>> getFaqList(BaseDto<FaqDto> param) {
        int totalCount = faqMapper.getFaqListTotalCount(param);

        // Must run before getFaqList so firstIndex, the SQL offset, is set. For example, 23 rows,
        // size 10 and page 3 give (23+9)/10 = 3 pages and offset 20. Pagination must not be null,
        // and sizePerPage must be at least 1 (FaqValidator's rule), because 0 makes this divide by
        // zero.
        param.getPagination().setPageInfo(totalCount);

        return PagingResponse.<List<FaqVo>>builder()
                .listData(faqMapper.getFaqList(param))
                .pagination(param.getPagination())
                .build();
    }
}
