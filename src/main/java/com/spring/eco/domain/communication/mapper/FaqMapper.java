/*
 * MyBatis mapper for FAQ reads; the list queries take a BaseDto that holds the filter, the
 * signed-in user and the paging. FaqService calls the count before the list, so the Pagination
 * offset is set when the list query runs.
 */
package com.spring.eco.domain.communication.mapper;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.communication.model.faq.FaqCategoryCode;
import com.spring.eco.domain.communication.model.faq.FaqCategoryCodeVo;
import com.spring.eco.domain.communication.model.faq.FaqDto;
import com.spring.eco.domain.communication.model.faq.FaqVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FaqMapper {

    // FAQ 분류 목록
    List<FaqCategoryCodeVo> getFaqCategory(BaseDto<FaqCategoryCode> param);

    // FAQ 목록 개수
    int getFaqListTotalCount(BaseDto<FaqDto> param);

    // FAQ 목록
    List<FaqVo> getFaqList(BaseDto<FaqDto> param);
}
