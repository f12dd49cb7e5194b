package com.spring.eco.global.error.exception;

/**
 * Thrown when no LoginUser can be made from the session user.
 */
public class LoginUserParsingException extends RuntimeException {

    /**
     * Unchecked, so it propagates without throws clauses.
     */
    public LoginUserParsingException(String message) {
        super(message);
    }
}
