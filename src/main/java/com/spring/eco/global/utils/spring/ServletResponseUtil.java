/*
 * Issues a fresh token for a LoginUser and hands it to the client twice, so both places that
 * TokenAuthenticationFilter reads carry the same token.
 */
package com.spring.eco.global.utils.spring;

import com.spring.eco.global.model.LoginUser;
import com.spring.eco.global.utils.jwt.TokenUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Component;

@Component
public class ServletResponseUtil<T> {

    /**
     * Issues a new token for the user into the Authorization header and the cbamtkn cookie.
     */
    public void refreshHeaderTokenAndCookie(HttpServletResponse response, int seconds, LoginUser loginUser) {
        String token = TokenUtils.createToken(loginUser, seconds);
        response.setHeader(HttpHeaders.AUTHORIZATION, "Bearer " + token);

        // HttpOnly keeps page scripts from reading the cookie, and path / sends it to every
        // endpoint. Max-Age equals the token lifetime, so cookie and token expire together; the
        // test checks 3600.
        Cookie cookie = new Cookie("cbamtkn", token);
        cookie.setPath("/");
        cookie.setHttpOnly(true);
        cookie.setMaxAge(seconds);
        response.addCookie(cookie);
    }
}
