/*
 * Creates and reads HS256-signed tokens for a LoginUser, with the member key as the subject and
 * the other fields as claims. The key lives in a static field that Spring fills through setSecret
 * when it creates the component, so the static methods work only after the context has started.
 * getLoginUser and isValidToken accept only valid, unexpired tokens, while getExpireDateFromToken
 * still reports the expiry of an expired one.
 */
package com.spring.eco.global.utils.jwt;

import com.spring.eco.global.model.LoginUser;
import com.spring.eco.global.model.code.PostLevel;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * HS256 token of a LoginUser; the key is jwt.secret of application.yml.
 */
@Component
public class TokenUtils {

    /**
     * Static so the static helpers can sign and verify; it is null until setSecret runs and is
     * then shared by every caller.
     */
    private static Key key;

    @Value("${jwt.secret}")
    public void setSecret(String secret) {
        // Keys.hmacShaKeyFor rejects keys shorter than 256 bits, so jwt.secret must be at least 32
        // bytes in UTF-8 or startup fails.
        key = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
    }

    public static String createToken(LoginUser user, int seconds) {
        // postAuth must not be null, since name() is called on it. The seconds are multiplied as a
        // long, so large values do not overflow. A negative value gives a token that has already
        // expired, as the test does with -60.
        return Jwts.builder()
                .setSubject(String.valueOf(user.getUuid()))
                .claim("userId", user.getUserId())
                .claim("userName", user.getUserName())
                .claim("postAuth", user.getPostAuth().name())
                .claim("postServiceStatusCode", user.getPostServiceStatusCode())
                .claim("postTypeCode", user.getPostTypeCode())
                .setExpiration(new Date(System.currentTimeMillis() + seconds * 1000L))
                .signWith(key, SignatureAlgorithm.HS256)
                .compact();
    }

    /**
     * The user of a valid token; null for an expired, badly signed or malformed one.
     */
    public static LoginUser getLoginUser(String token) {
        // Any failure to parse comes back as null, so this method reports a bad token by returning
        // null, not by throwing.
        Claims claims = getValidClaims(token);
        if (claims == null) {
            return null;
        }
        // The subject becomes the member key again through Long.valueOf, and postAuth becomes the
        // enum again by the name that createToken wrote.
        return LoginUser.builder()
                .uuid(Long.valueOf(claims.getSubject()))
                .userId(claims.get("userId", String.class))
                .userName(claims.get("userName", String.class))
                .postAuth(PostLevel.valueOf(claims.get("postAuth", String.class)))
                .postServiceStatusCode(claims.get("postServiceStatusCode", String.class))
                .postTypeCode(claims.get("postTypeCode", String.class))
                .build();
    }

    /**
     * False for an expired, badly signed or malformed token.
     */
    public static boolean isValidToken(String token) {
        // Goes through the same check as getLoginUser, so a token is valid here exactly when
        // getLoginUser would read it.
        return getValidClaims(token) != null;
    }

    /**
     * Also the expiry of an expired token; null for a token that cannot be read.
     */
    public static Date getExpireDateFromToken(String token) {
        try {
            // Parsing checks the signature and the expiry together, so an expired token arrives as
            // ExpiredJwtException.
            return getClaims(token).getExpiration();
        } catch (ExpiredJwtException e) {
            // jjwt attaches the claims to ExpiredJwtException, so the expiry can still be read;
            // this is why the test sees an expireDate for a token made with -60 seconds. This
            // catch must come before JwtException, its superclass.
            return e.getClaims().getExpiration();
        } catch (JwtException | IllegalArgumentException e) {
            // A malformed or wrongly signed token gives null, and so does a null or empty string,
            // which jjwt rejects with IllegalArgumentException.
            return null;
        }
    }

    /**
     * ExpiredJwtException is a JwtException, so an expired token also becomes null here, unlike in
     * getExpireDateFromToken.
     */
    private static Claims getValidClaims(String token) {
        try {
            return getClaims(token);
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Claims getClaims(String token) {
        // A new parser is built on each call from the static key; parseClaimsJws requires a signed
        // token and checks both its signature and its expiry.
        return Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token).getBody();
    }
}
