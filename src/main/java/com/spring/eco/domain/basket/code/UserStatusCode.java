/*
 * Lists the member service statuses by one-letter code; PostUserRole compares stored status
 * strings against these codes.
 */
package com.spring.eco.domain.basket.code;

import lombok.Getter;

@Getter
public enum UserStatusCode {
      STATUS_APPLY("A", "신청")
    , STATUS_YES("Y", "이용중")
    , STATUS_REJECT("R", "거절")
    , STATUS_CANCEL("C", "탈퇴")
    ;

    private final String code;

    UserStatusCode(String code, String comment) {
        this.code = code;
    }
}
