/*
 * Wraps a LoginUser as the principal that TokenAuthenticationFilter stores in the security
 * context, and exposes one authority.
 */
package com.spring.eco.global.model;

import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * Spring Security principal that holds the LoginUser.
 */
@Getter
@RequiredArgsConstructor
public class LoginSecurityUser {
    private final LoginUser loginUser;

    public Collection<GrantedAuthority> getAuthorities() {
        // The authority is ROLE_ plus the PostLevel name, for example ROLE_USE. A null postAuth
        // gives ROLE_null, because string concatenation prints null.
        return List.of(new SimpleGrantedAuthority("ROLE_" + loginUser.getPostAuth()));
    }
}
