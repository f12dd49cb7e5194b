package com.spring.eco.domain.common.model;

import com.spring.eco.global.model.LoginUser;

import lombok.Builder;
import lombok.Getter;

/**
 * Mapper parameter: the request data, the signed-in user and the paging.
 */
@Getter
@Builder
public class BaseDto<T> {
    private T data;
    private LoginUser user;
    /**
     * FaqService and NoticeService list calls dereference this, so list queries need it set.
     */
    private Pagination pagination;
}
