/*
 * Serves two read-only FAQ endpoints under /api/bbs/faq. Each binds query parameters into a model
 * object, wraps it in BaseDto and hands it to FaqService, returning the service result inside a
 * RestResponse. The list endpoint also pins the category, validates with FaqValidator, and builds
 * a Pagination from the page and size strings before calling the service.
 */
package com.spring.eco.domain.communication.controller;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.common.model.Pagination;
import com.spring.eco.domain.communication.code.BoardCategoryCode;
import com.spring.eco.domain.communication.model.faq.FaqCategoryCode;
import com.spring.eco.domain.communication.model.faq.FaqCategoryCodeVo;
import com.spring.eco.domain.communication.model.faq.FaqDto;
import com.spring.eco.domain.communication.model.faq.FaqVo;
import com.spring.eco.domain.communication.service.FaqService;
import com.spring.eco.domain.communication.validator.FaqValidator;
import com.spring.eco.global.model.PagingResponse;
import com.spring.eco.global.model.RestResponse;
import com.spring.eco.global.swagger.annotation.ApiDocumentResponse;

import io.swagger.v3.oas.annotations.Operation;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RequiredArgsConstructor
@RestController
@RequestMapping("/api/bbs/faq")
public class FaqController {
	
	private final FaqService faqService;
	private final FaqValidator faqValidator;

	@ApiDocumentResponse
	@Operation(summary = "FAQ 카테고리 목록 조회", description = "FAQ 카테고리 목록을 조회 합니다.", tags = {"소통마당 > FAQ"})
	@GetMapping("/faq-code")
	public RestResponse getFaqCategory(@ModelAttribute FaqCategoryCode faqCategoryCode) {

		// The category lookup is wrapped without pagination, so the service receives only the
		// bound filter fields.
		BaseDto<FaqCategoryCode> param = BaseDto.<FaqCategoryCode>builder()
				.data(faqCategoryCode)
				.build();
		List<FaqCategoryCodeVo> faqList = faqService.getFaqCategory(param);

		return new RestResponse(faqList);
	}

	@ApiDocumentResponse
	@Operation(summary = "FAQ 목록 조회", description = "FAQ 목록을 조회 합니다.", tags = {"소통마당 > FAQ"})
	@GetMapping("")
	public RestResponse getFaqList(@ModelAttribute FaqDto faqDto, BindingResult bindingResult) throws BindException {

		// The category is forced to BC05 before validation, so any
		// boardCategoryCode a client sends is overwritten and this endpoint only ever lists FAQ
		// entries.
		faqDto.setBoardCategoryCode(BoardCategoryCode.BOARD_CATEGORY_CODE_05.getCode());  // 자주묻는질문

		// Validation runs after the category is forced, so the validator sees BC05; any field
		// error is thrown as BindException before the page values are parsed.
		faqValidator.validate(faqDto, bindingResult);
		if (bindingResult.hasErrors()) {
			throw new BindException(bindingResult);
		}

		Pagination pagination = new Pagination();
		// Integer.parseInt throws NumberFormatException on null or non-numeric text; with page=2
		// and sizePerPage=10 the pagination asks for the second page of ten rows.
		pagination.setCurrentPageNo(Integer.parseInt(faqDto.getPage()));
		pagination.setSizePerPage(Integer.parseInt(faqDto.getSizePerPage()));

		BaseDto<FaqDto> param = BaseDto.<FaqDto>builder()
			.data(faqDto)
			.pagination(pagination)
			.build();
		// The forced category and the pagination travel together in one BaseDto.
		PagingResponse<List<FaqVo>> pageDataResult = faqService.getFaqList(param);

		return new RestResponse(pageDataResult);
	}

}
