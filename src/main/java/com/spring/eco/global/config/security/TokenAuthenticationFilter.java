/*
 * Runs once per request and, when a readable token is present, puts an authenticated principal
 * into the Spring Security context. The token comes from a Bearer Authorization header first, and
 * from the cbamtkn cookie only when no such header exists. TokenUtils turns the token into a
 * LoginUser, which is wrapped in a LoginSecurityUser whose one authority comes from its PostLevel.
 * The chain always continues, so a request without a token, or with a bad one, goes on
 * unauthenticated.
 */
package com.spring.eco.global.config.security;

import com.spring.eco.global.model.LoginSecurityUser;
import com.spring.eco.global.model.LoginUser;
import com.spring.eco.global.utils.jwt.TokenUtils;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.WebUtils;

/**
 * Signs the request in with the token of the Authorization header, or else of the cbamtkn cookie.
 */
public class TokenAuthenticationFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String token = null;
        String header = request.getHeader(HttpHeaders.AUTHORIZATION);
        // A header that does not start with "Bearer " counts as absent and the cookie is read
        // instead. A Bearer header wins even when its token turns out invalid.
        if (header != null && header.startsWith("Bearer ")) {
            // 7 is the length of "Bearer ", so only the token is left.
            token = header.substring(7);
        } else {
            Cookie cookie = WebUtils.getCookie(request, "cbamtkn");
            if (cookie != null) {
                token = cookie.getValue();
            }
        }

        // getLoginUser gives null for an expired, wrongly signed or malformed token, so such a
        // token leaves the context empty.
        LoginUser loginUser = token == null ? null : TokenUtils.getLoginUser(token);
        if (loginUser != null) {
            LoginSecurityUser user = new LoginSecurityUser(loginUser);
            SecurityContextHolder.getContext().setAuthentication(
                    new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
        }
        // Reached on every path, so a missing or rejected token never ends the request here.
        chain.doFilter(request, response);
    }
}
