/*
 * Serves notice endpoints under /api/bbs/notice: a category list, a paged list and a single-post
 * detail. The list and detail handlers overwrite the board and notice category codes on the bound
 * NoticeDto with BC01 and NC03, so clients reach only that slice. The list path validates and
 * paginates like the FAQ list; the detail path makes three service calls with one shared BaseDto
 * and merges the results into a map.
 */
package com.spring.eco.domain.communication.controller;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.common.model.Pagination;
import com.spring.eco.domain.communication.code.BoardCategoryCode;
import com.spring.eco.domain.communication.code.NoticeCategoryCode;
import com.spring.eco.domain.communication.model.common.BoardFileVo;
import com.spring.eco.domain.communication.model.notice.NoticeCategoryVo;
import com.spring.eco.domain.communication.model.notice.NoticeDto;
import com.spring.eco.domain.communication.model.notice.NoticeVo;
import com.spring.eco.domain.communication.service.NoticeService;
import com.spring.eco.domain.communication.validator.NoticeValidator;
import com.spring.eco.global.model.PagingResponse;
import com.spring.eco.global.model.RestResponse;
import com.spring.eco.global.swagger.annotation.ApiDocumentResponse;

import io.swagger.v3.oas.annotations.Operation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RequiredArgsConstructor
@RestController
@RequestMapping("/api/bbs/notice")
public class NoticeController {

	private final NoticeService noticeService;
	private final NoticeValidator noticeValidator;

	@ApiDocumentResponse
	@Operation(summary = "뷴류 조회", description = "분류를 조회 합니다.", tags = {"소통마당 > 공지사항"})
	@GetMapping("/nc-code")
	public RestResponse getNoticeCategoryCode(@ModelAttribute NoticeDto nDto) {

		// The category list comes from the service with no arguments, so no request parameter
		// affects it.
		List<NoticeCategoryVo> categoryList = noticeService.getNoticeCategory();

		return new RestResponse(categoryList);
	}

	@ApiDocumentResponse
	@Operation(summary = "공지사항 목록 조회", description = "공지사항 목록을 조회 합니다.", tags = {"소통마당 > 공지사항"})
	@GetMapping("")
	public RestResponse getNoticeList(@ModelAttribute NoticeDto nDto, BindingResult bindingResult) throws BindException {

		// Both codes are written before validation, overwriting any values the client sent, so the
		// validator and the query always see BC01 and NC03.
		nDto.setBoardCategoryCode(BoardCategoryCode.BOARD_CATEGORY_CODE_01.getCode());  // 공지사항/작은도서관
		nDto.setNoticeCategoryCode(NoticeCategoryCode.NOTICE_CATEGORY_CODE_03.getCode());  // 택배서비스

		noticeValidator.validate(nDto, bindingResult);
		if (bindingResult.hasErrors()) {
			throw new BindException(bindingResult);
		}

		Pagination pagination = new Pagination();
		// Integer.parseInt throws NumberFormatException on null or non-numeric page or sizePerPage
		// text; page=1 with sizePerPage=20 requests the first twenty rows.
		pagination.setCurrentPageNo(Integer.parseInt(nDto.getPage()));
		pagination.setSizePerPage(Integer.parseInt(nDto.getSizePerPage()));

		BaseDto<NoticeDto> param = BaseDto.<NoticeDto>builder()
			.data(nDto)
			.pagination(pagination)
			.build();
		PagingResponse<List<NoticeVo>> pageDataResult = noticeService.getNoticeList(param);

		return new RestResponse(pageDataResult);
	}


	@ApiDocumentResponse
	@Operation(summary = "공지사항 상세 조회", description = "공지사항 상세 조회 합니다.", tags = {"소통마당 > 공지사항"})
	@GetMapping("/{boardKey}")
	public RestResponse getNoticeDetail(@ModelAttribute NoticeDto nDto, @PathVariable("boardKey") int boardKey) {

		// The path value replaces any boardKey bound from query parameters; this handler runs no
		// validator and builds no pagination.
		nDto.setBoardKey(boardKey);
		// The same BC01 and NC03 codes as the list are forced here, so each detail lookup carries
		// the same category filter as the list.
		nDto.setBoardCategoryCode(BoardCategoryCode.BOARD_CATEGORY_CODE_01.getCode());  // 공지사항
		nDto.setNoticeCategoryCode(NoticeCategoryCode.NOTICE_CATEGORY_CODE_03.getCode());  // 택배서비스


		BaseDto<NoticeDto> param = BaseDto.<NoticeDto>builder()
			.data(nDto)
			.build();

		// Detail, attached files and neighbouring posts are fetched in three separate service
		// calls sharing one BaseDto, and each result goes under its own map key even when it is
		// null, since HashMap accepts null values.
		NoticeVo detail = noticeService.getNoticeDetail(param);
		List<BoardFileVo> fileList = noticeService.getNoticeDetailFileList(param);
		List<NoticeVo> prevNext = noticeService.getPrevNext(param);
		Map<String, Object> result = new HashMap<>();
		result.put("detail", detail);
		result.put("fileList", fileList);
		result.put("prevNext", prevNext);

		return new RestResponse(result);
	}
}
