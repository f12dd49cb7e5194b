/*
 * Integration tests that start the application on a random port and call the token endpoints over
 * HTTP. Each test gets a member in cb_user and post_user with stored status Y, while the tokens it
 * sends claim level APPLY and status A. That gap shows whether an endpoint reads the database or
 * trusts the token. The status endpoint reports only validity and expiry, refresh reissues the
 * token with the stored level, and refresh without the cookie answers 401 with a full body.
 */
package com.spring.eco.domain.common.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.spring.eco.global.model.LoginUser;
import com.spring.eco.global.model.code.PostLevel;
import com.spring.eco.global.utils.jwt.TokenUtils;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Through a real server: the 401 answer must reach the client whole.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TokenControllerTest {

    /**
     * Fixed key used by the inserts, the deletes and the token subject; cleanUp deletes by it.
     */
    private static final long USER_KEY = 990001L;

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void insertMember() {
        // Clearing first removes rows left by an earlier run that stopped before its @AfterEach,
        // so the inserts start from a clean state.
        cleanUp();
        jdbc.update("INSERT INTO cb_user (cb_user_key, cb_user_id, cb_user_name) VALUES (?, 'token-user', '홍길동')", USER_KEY);
        // Status Y is the STATUS_YES code, which PostUserRole maps to USE; the refresh test
        // depends on it.
        jdbc.update("INSERT INTO post_user (cb_user_key, post_user_service_status, post_user_type) VALUES (?, 'Y', 'G')", USER_KEY);
    }

    @AfterEach
    void cleanUp() {
        jdbc.update("DELETE FROM post_user WHERE cb_user_key = ?", USER_KEY);
        jdbc.update("DELETE FROM cb_user WHERE cb_user_key = ?", USER_KEY);
    }

    private String token(int seconds) {
        // Claims APPLY and A, unlike the stored Y, so the level of a reissued token shows where it
        // was taken from.
        return TokenUtils.createToken(LoginUser.builder().uuid(USER_KEY).postAuth(PostLevel.APPLY)
                .postServiceStatusCode("A").build(), seconds);
    }

    /**
     * A raw Map body lets each test read the JSON keys directly; a null name sends no extra
     * header.
     */
    private ResponseEntity<Map> get(String path, String name, String value) {
        HttpHeaders headers = new HttpHeaders();
        if (name != null) {
            headers.add(name, value);
        }
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), Map.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(ResponseEntity<Map> response) {
        // Returns the data member of the RestResponse envelope.
        return (Map<String, Object>) response.getBody().get("data");
    }

    @Test
    void tokenStatusReportsValidityAndExpiry() {
        Map<String, Object> valid = data(get("/api/token", HttpHeaders.COOKIE, "cbamtkn=" + token(600)));
        assertThat(valid.get("tokenValid")).isEqualTo(true);
        assertThat(valid.get("expireDate")).isNotNull();

        // A token that expired 60 seconds ago is invalid but still yields its expiry, through the
        // ExpiredJwtException branch of TokenUtils.
        Map<String, Object> expired = data(get("/api/token", HttpHeaders.COOKIE, "cbamtkn=" + token(-60)));
        assertThat(expired.get("tokenValid")).isEqualTo(false);
        assertThat(expired.get("expireDate")).isNotNull();

        // An unreadable token gives neither validity nor an expiry.
        Map<String, Object> malformed = data(get("/api/token", HttpHeaders.COOKIE, "cbamtkn=a.b.c"));
        assertThat(malformed.get("tokenValid")).isEqualTo(false);
        assertThat(malformed.get("expireDate")).isNull();

        Map<String, Object> none = data(get("/api/token", null, null));
        // With no token, data holds only tokenValid and has no expireDate key at all.
        assertThat(none).containsOnlyKeys("tokenValid").containsEntry("tokenValid", false);
    }

    @Test
    void refreshReissuesTokenWithStoredLevel() {
        ResponseEntity<Map> response = get("/api/token/refresh", HttpHeaders.COOKIE, "cbamtkn=" + token(600));

        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        String cookie = response.getHeaders().getFirst(HttpHeaders.SET_COOKIE);
        // Max-Age 3600 shows that refresh grants a fixed one-hour lifetime whatever remained on
        // the token it was sent.
        assertThat(cookie).startsWith("cbamtkn=").contains("Max-Age=3600", "Path=/", "HttpOnly");
        String header = response.getHeaders().getFirst(HttpHeaders.AUTHORIZATION);
        LoginUser refreshed = TokenUtils.getLoginUser(header.substring("Bearer ".length()));
        assertThat(refreshed.getUuid()).isEqualTo(USER_KEY);
        // USE, not the APPLY in the sent token, shows that the level was derived again from the
        // stored status Y.
        assertThat(refreshed.getPostAuth()).isEqualTo(PostLevel.USE);
    }

    @Test
    void refreshWithoutCookieIsUnauthorizedAndWithoutTokenIsBadRequest() {
        // A valid Bearer header alone authenticates in TokenAuthenticationFilter, yet refresh
        // still requires the cookie and answers 401.
        ResponseEntity<Map> headerOnly = get("/api/token/refresh", HttpHeaders.AUTHORIZATION, "Bearer " + token(600));
        assertThat(headerOnly.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
        // The body echoes the sent token's claims, APPLY and A, together with the status enum
        // written by name.
        assertThat(data(headerOnly))
                .containsEntry("status", "NOT_LOGIN").containsEntry("postLevel", "APPLY")
                .containsEntry("postServiceStatusCode", "A");

        ResponseEntity<Map> none = get("/api/token/refresh", null, null);
        assertThat(none.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        // With no token at all the answer is a 400, and the login-required message sits at the top
        // level of the body, not under data.
        assertThat(none.getBody().get("message")).isEqualTo("로그인이 필요합니다.");
    }
}
