/*
 * Checks the FAQ and notice REST endpoints against a fixed set of board, category and file rows
 * that each test writes first through JDBC. The setup gives every case known keys and categories,
 * so the expected counts, page contents and neighbours can be worked out from the inserted rows
 * alone. Each request goes through MockMvc, and the test checks the JSON body at the paths the
 * client reads. The last test reads the generated OpenAPI document to confirm that the
 * controllers' operations and declared responses are published.
 */
package com.spring.eco.domain.communication.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * FAQ and notice endpoints on rows that the test's transaction writes and rolls back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class BoardControllerTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void insertBoards() {
        // Removes file rows before board rows and category rows last, so every test sees only the
        // rows inserted below; the test transaction brings the earlier rows back afterwards.
        jdbc.execute("DELETE FROM board_file; DELETE FROM board; DELETE FROM faq_category; DELETE FROM notice_category");
        jdbc.execute("INSERT INTO faq_category VALUES ('FC01', '가입'), ('FC02', '택배')");
        jdbc.execute("INSERT INTO notice_category VALUES ('NC01', '홈페이지'), ('NC03', '택배서비스')");
        // Rows 1 to 3 are BC05 FAQs and 11 to 14 are BC01 notices; row 4 (BC02 with an FAQ
        // category) and row 15 (BC04 with a notice category) check that a category code alone does
        // not put a row in either list.
        jdbc.execute("INSERT INTO board (board_key, board_category_code, notice_category_code, faq_category_code, board_title) VALUES "
                + "(1, 'BC05', NULL, 'FC01', 'faq1'), (2, 'BC05', NULL, 'FC02', 'faq2'), (3, 'BC05', NULL, 'FC02', 'faq3'), "
                + "(4, 'BC02', NULL, 'FC02', 'qna'), (11, 'BC01', 'NC03', NULL, 'n1'), (12, 'BC01', 'NC01', NULL, 'home'), "
                + "(13, 'BC01', 'NC03', NULL, 'n2'), (14, 'BC01', 'NC03', NULL, 'n3'), (15, 'BC04', 'NC03', NULL, 'rep')");
        // Board 12 gets a file only so the test can check that the file does not show up when that
        // board is not returned.
        jdbc.execute("INSERT INTO board_file (board_key, file_name) VALUES (13, 'a.pdf'), (12, 'b.pdf')");
    }

    @Test
    void faqCategoriesNarrowedByCode() throws Exception {
        // Without a filter both FAQ categories come back; with FC02 only that one category is
        // left.
        mvc.perform(get("/api/bbs/faq/faq-code")).andExpect(jsonPath("$.data.length()").value(2));
        mvc.perform(get("/api/bbs/faq/faq-code").param("faqCategoryCode", "FC02"))
                .andExpect(jsonPath("$.data[*].faqCategoryName").value(containsInAnyOrder("택배")));
    }

    @Test
    void faqListPagedOverFaqRowsOnly() throws Exception {
        // Only rows 1 to 3 count, so totalCount is 3 and 2 per page gives 2 pages; page 2 holds
        // the one remaining row, and expecting faq1 there means the list puts higher keys first.
        mvc.perform(get("/api/bbs/faq").param("page", "2").param("sizePerPage", "2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.pagination.totalCount").value(3))
                .andExpect(jsonPath("$.data.pagination.totalPageCount").value(2))
                .andExpect(jsonPath("$.data.listData[*].boardTitle").value(containsInAnyOrder("faq1")));
        // FC02 with room for 5 returns faq2 and faq3 but not row 4, which has FC02 but is not a
        // BC05 row.
        mvc.perform(get("/api/bbs/faq").param("page", "1").param("sizePerPage", "5").param("faqCategoryCode", "FC02"))
                .andExpect(jsonPath("$.data.listData[*].boardTitle").value(containsInAnyOrder("faq3", "faq2")));
    }

    @Test
    void badPagingGivesFieldErrors() throws Exception {
        // An empty page and a non-numeric size are both rejected with 400.
        mvc.perform(get("/api/bbs/faq").param("page", "").param("sizePerPage", "x"))
                .andExpect(status().isBadRequest());
        // Page 0 is numeric and is still rejected, so page numbers start at 1.
        mvc.perform(get("/api/bbs/notice").param("page", "0").param("sizePerPage", "10"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void noticeCategoriesAndPagedList() throws Exception {
        mvc.perform(get("/api/bbs/notice/nc-code"))
                .andExpect(jsonPath("$.data[*].noticeCategoryCode").value(containsInAnyOrder("NC01", "NC03")));
        // The count of 3 covers notices 11, 13 and 14, leaving out row 12 (NC01) and row 15
        // (BC04); the first page of 2 holds the two highest keys.
        mvc.perform(get("/api/bbs/notice").param("page", "1").param("sizePerPage", "2"))
                .andExpect(jsonPath("$.data.pagination.totalCount").value(3))
                .andExpect(jsonPath("$.data.listData[*].boardTitle").value(containsInAnyOrder("n3", "n2")));
    }

    @Test
    void noticeDetailWithFilesAndNeighbours() throws Exception {
        // The neighbours of 13 are 11 and 14, so row 12 between them is skipped.
        mvc.perform(get("/api/bbs/notice/13"))
                .andExpect(jsonPath("$.data.detail.boardTitle").value("n2"))
                .andExpect(jsonPath("$.data.fileList[*].fileName").value(containsInAnyOrder("a.pdf")))
                .andExpect(jsonPath("$.data.prevNext[*].boardTitle").value(containsInAnyOrder("n1", "n3")));
        // Board 12 has b.pdf stored, yet the response has no detail and an empty file list.
        mvc.perform(get("/api/bbs/notice/12"))
                .andExpect(jsonPath("$.data.detail").doesNotExist())
                .andExpect(jsonPath("$.data.fileList.length()").value(0));
    }

    @Test
    void apiDocsListTheControllers() throws Exception {
        // Reads the springdoc document, which needs a declared 401 on the token refresh GET and
        // the three operation summaries among all GET summaries.
        mvc.perform(get("/v3/api-docs"))
                .andExpect(jsonPath("$.paths['/api/token/refresh'].get.responses['401']").exists())
                .andExpect(jsonPath("$.paths.*.get.summary").value(hasItems("토큰 상태 체크 API", "FAQ 목록 조회", "공지사항 상세 조회")));
    }
}
