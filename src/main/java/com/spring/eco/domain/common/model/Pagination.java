package com.spring.eco.domain.common.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Page window: 1-based page number and page size in, row offset, total count and page count out.
 */
@Getter
@Setter
public class Pagination {
    private int currentPageNo;
    private int sizePerPage;
    private int totalCount;
    private int totalPageCount;
    private int firstIndex;     // SQL OFFSET

    public void setPageInfo(int totalCount) {
        this.totalCount = totalCount;
        // Rounds up: 25 rows at 10 per page give 3 pages.
        this.totalPageCount = (totalCount + sizePerPage - 1) / sizePerPage;
        // Page 3 of size 10 gives offset 20.
        this.firstIndex = (currentPageNo - 1) * sizePerPage;
    }
}
