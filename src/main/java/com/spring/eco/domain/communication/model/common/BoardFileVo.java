/*
 * One attachment of a board post, linked to it by boardKey, with its name and size.
 */
package com.spring.eco.domain.communication.model.common;

import lombok.Data;

@Data
public class BoardFileVo {
    private Long fileKey;
    private Long boardKey;
    private String fileName;
    private Long fileSize;
}
