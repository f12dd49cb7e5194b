/*
 * Unchecked exception for a send request whose values cannot be used; it carries only a message.
 */
package com.spring.eco.global.infra.sms.talk.error;

/**
 * 발송 요청 값 오류
 */
public class RequestParsingException extends RuntimeException {

    public RequestParsingException(String message) {
        super(message);
    }
}
