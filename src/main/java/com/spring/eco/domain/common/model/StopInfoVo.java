package com.spring.eco.domain.common.model;

/**
 * Result or parameter of a CommonMapper, PetraMapper or SystemLoginMapper method that nothing calls.
 */
public class StopInfoVo {
}
