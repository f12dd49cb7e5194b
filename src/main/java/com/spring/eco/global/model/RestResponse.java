/*
 * Common JSON envelope that puts the payload under data; OK() answers with data set to null.
 */
package com.spring.eco.global.model;

import lombok.Getter;

/**
 * API 공통 응답
 */
@Getter
public class RestResponse {
    private final Object data;

    public RestResponse(Object data) {
        this.data = data;
    }

    public static RestResponse OK() {
        return new RestResponse(null);
    }
}
