/*
 * Immutable signed-in member as carried by the token. One can be obtained from a Principal that
 * TokenAuthenticationFilter authenticated, or from a session snapshot. TokenUtils builds it from
 * token claims and writes it back into new tokens.
 */
package com.spring.eco.global.model;

import com.spring.eco.global.error.exception.LoginUserParsingException;
import com.spring.eco.global.model.code.PostLevel;

import java.security.Principal;

import lombok.Builder;
import lombok.Getter;

import org.springframework.security.core.Authentication;

/**
 * 로그인 회원; what the token carries.
 */
@Getter
@Builder
public class LoginUser {
    private final Long uuid;                      // 회원키
    private final String userId;
    private final String userName;
    private final PostLevel postAuth;
    private final String postServiceStatusCode;
    private final String postTypeCode;

    /**
     * The user inside an authenticated Principal; null for none.
     */
    public static LoginUser of(Principal principal) {
        // Both layers must match: the Principal must be an Authentication, and its principal a
        // LoginSecurityUser. A null Principal, or any other kind of authentication, gives null.
        if (principal instanceof Authentication authentication
                && authentication.getPrincipal() instanceof LoginSecurityUser securityUser) {
            return securityUser.getLoginUser();
        }
        return null;
    }

    public static LoginUser of(LoginSessionUser sessionUser) {
        // Unlike the Principal variant, this one throws, because without a key the session user
        // names no member. The other fields are copied as they are, nulls included.
        if (sessionUser == null || sessionUser.getUuid() == null) {
            throw new LoginUserParsingException("LoginSessionUser has no user key");
        }
        return LoginUser.builder()
                .uuid(sessionUser.getUuid())
                .userId(sessionUser.getUserId())
                .userName(sessionUser.getUserName())
                .postAuth(sessionUser.getPostAuth())
                .postServiceStatusCode(sessionUser.getPostServiceStatusCode())
                .postTypeCode(sessionUser.getPostTypeCode())
                .build();
    }
}
