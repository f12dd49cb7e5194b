/*
 * Writes the 401 JSON answer for a request that needs a sign-in it lacks. The body is a
 * RestResponse whose data map holds the login status, the post level, the service status code and
 * a message. The injected Jackson ObjectMapper serializes it.
 */
package com.spring.eco.global.config.security.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.spring.eco.global.code.LoginAuthorizeStatus;
import com.spring.eco.global.model.RestResponse;
import com.spring.eco.global.model.code.PostLevel;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class UnAuthResponseHandler {

    private final ObjectMapper objectMapper;

    /**
     * Answers 401 and closes the response, so what the controller returns afterwards is not written.
     */
    public void handleUnAuthorizeRequest(HttpServletRequest request, HttpServletResponse response,
                                         LoginAuthorizeStatus status, PostLevel postLevel,
                                         String postServiceStatusCode, String message) throws IOException {
        // HashMap accepts null values, so callers may pass null for the level or the status code.
        // The enums are written by name, as TokenControllerTest expects with "NOT_LOGIN" and
        // "APPLY".
        Map<String, Object> body = new HashMap<>();
        body.put("status", status);
        body.put("postLevel", postLevel);
        body.put("postServiceStatusCode", postServiceStatusCode);
        body.put("message", message);

        // Status and content type are set before the stream is opened, because headers can no
        // longer change once the response is committed.
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setContentType(MediaType.APPLICATION_JSON_VALUE);
        OutputStream out = response.getOutputStream();
        objectMapper.writeValue(out, new RestResponse(body));
        out.close();
    }
}
