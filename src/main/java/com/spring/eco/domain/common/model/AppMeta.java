package com.spring.eco.domain.common.model;

/**
 * APP META 정보
 */
public interface AppMeta {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant.
     */
    String version = "v2";
}
