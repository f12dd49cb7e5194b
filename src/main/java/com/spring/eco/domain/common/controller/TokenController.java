/*
 * Serves two GET endpoints under /api/token. One reports whether the token in the "cbamtkn" cookie
 * is valid and when it expires. The other rebuilds the caller's authentication from member data
 * freshly loaded by key and reissues the token. On refresh, data flows from the Principal to a
 * LoginUser, then through getAuthentication (CommonService lookup, PostUserRole authority, then
 * LoginSessionUser, LoginUser and LoginSecurityUser), then into the security context, and finally
 * to ServletResponseUtil, which writes the new header token and cookie. The four collaborators are
 * constructor-injected finals, and the controller keeps no per-request state of its own.
 */
package com.spring.eco.domain.common.controller;

import com.spring.eco.domain.common.service.CommonService;
import com.spring.eco.domain.common.util.PostUserRole;
import com.spring.eco.domain.user.model.user.LoginVo;
import com.spring.eco.global.code.LoginAuthorizeStatus;
import com.spring.eco.global.config.security.handler.UnAuthResponseHandler;
import com.spring.eco.global.error.exception.BusinessException;
import com.spring.eco.global.error.exception.LoginUserParsingException;
import com.spring.eco.global.model.LoginSecurityUser;
import com.spring.eco.global.model.LoginSessionUser;
import com.spring.eco.global.model.LoginUser;
import com.spring.eco.global.model.RestResponse;
import com.spring.eco.global.model.code.PostLevel;
import com.spring.eco.global.swagger.annotation.ApiDocumentResponse;
import com.spring.eco.global.utils.jwt.TokenUtils;
import com.spring.eco.global.utils.object.EcoDateUtil;
import com.spring.eco.global.utils.spring.ServletResponseUtil;

import io.swagger.v3.oas.annotations.Operation;

import java.security.Principal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.WebUtils;

@RestController
@RequestMapping(value = "/api/token")
public class TokenController {

    private static final Logger log = LoggerFactory.getLogger(TokenController.class);

    /**
     * Writes the reissued token into the response header and cookie on a successful refresh.
     */
    private final ServletResponseUtil<RestResponse> servletResponseUtil;
    /**
     * Writes the rejection response itself when refresh is called by a logged-in user who has no
     * token cookie.
     */
    private final UnAuthResponseHandler unAuthResponseHandler;
    private final CommonService commonService;
    private final PostUserRole postUserRole;

    /**
     * Needs no logged-in principal. The returned map always has tokenValid, and has expireDate
     * only when the cookie exists. For example, a request without the cookie yields {tokenValid:
     * false}.
     */
    @ApiDocumentResponse
    @Operation(summary = "토큰 상태 체크 API",
    		description = "토큰 상태 체크 API",
    		tags = "Token 관리")
    @GetMapping(value = "")
    public RestResponse getTokenStatus(HttpServletRequest request) {

        Map<String, Object> map = new HashMap<>();
        // Starts false so that a missing cookie reports an invalid token.
        boolean tokenValid = false;

        Cookie cookie = WebUtils.getCookie(request, "cbamtkn");
        if (cookie != null) {
            String token = cookie.getValue();
            // The expiry is read and stored in the map whatever the validity check below decides,
            // so both values are reported side by side.
            Date expireDate = TokenUtils.getExpireDateFromToken(token);

            map.put("expireDate", expireDate);

            // The formatted string is used only for the log line.
            String strDate = EcoDateUtil.dateToString(expireDate, "yyyy-MM-dd HH:mm:ss");
            log.info("expireDate: {}", strDate);

            tokenValid = TokenUtils.isValidToken(token);
        }
        map.put("tokenValid", tokenValid);

        return new RestResponse(map);
    }

    /**
     * There are three outcomes. With no resolvable user, a BusinessException is thrown. With the
     * cookie present, the authentication is rebuilt, the context is replaced, the token is
     * reissued and the _LOGIN_USER session attribute is removed, then OK is returned. With the
     * cookie absent, the handler writes the response and the method returns null.
     */
    @ApiDocumentResponse
    @Operation(summary = "토큰 refresh API",
        description = "토큰 refresh API",
        tags = "Token 관리")
    @GetMapping(value = "/refresh")
    public RestResponse refreshTokenStatus(HttpServletRequest request,
                                           HttpServletResponse response,
                                           Principal principal
    ) throws Exception {

        // A null result here sends the request to the exception branch before any cookie is read.
        LoginUser loginUser = LoginUser.of(principal);

        if (loginUser != null) {
            // The user's uuid is the member key passed to the database lookup.
            Long cbUserKey = loginUser.getUuid();

            Cookie cookie = WebUtils.getCookie(request, "cbamtkn");
            if (cookie != null) {
                // The authentication is built from member data reloaded by key, not from the
                // principal's fields, so authority changes stored since login are picked up.
                Authentication authentication = getAuthentication(request, cbUserKey);
                if (authentication != null) {
                    SecurityContextHolder.getContext().setAuthentication(authentication);

                    // The cast holds because getAuthentication always builds the token with a
                    // LoginSecurityUser as principal.
                    LoginSecurityUser loginSecurityUser = (LoginSecurityUser) authentication.getPrincipal();
                    // Reissues the header token and cookie for one hour (3600 seconds).
                    servletResponseUtil.refreshHeaderTokenAndCookie(response, 3600, loginSecurityUser.getLoginUser());

                    // getSession() creates a session if none exists, and the _LOGIN_USER attribute
                    // is then removed from it.
                    HttpSession session = request.getSession();
                    session.removeAttribute("_LOGIN_USER");  // 세션 제거

                }
            } else {
                // The handler receives NOT_LOGIN together with the current user's post level and
                // service status code; the last argument is passed as null.
                LoginAuthorizeStatus loginAuthorizeStatus = LoginAuthorizeStatus.NOT_LOGIN;
                PostLevel postLevel = loginUser.getPostAuth();
                String postServiceStatusCode = loginUser.getPostServiceStatusCode();
                unAuthResponseHandler.handleUnAuthorizeRequest(request, response, loginAuthorizeStatus, postLevel, postServiceStatusCode, null);
                return null;
            }
        } else {
            throw new BusinessException("로그인이 필요합니다.");
        }

        // The unauthorized branch has already written its response and returned above.
        return RestResponse.OK();
    }

    /**
     * Loads the member as a LoginVo, sets its post authority, and converts it step by step:
     * LoginSessionUser, then LoginUser, then LoginSecurityUser. It returns a token with null
     * credentials and the security user's authorities. It never returns null; a failed conversion
     * throws instead.
     */
    private Authentication getAuthentication(HttpServletRequest request, Long cbUserKey) throws Exception {
        // 회원정보 조회
        LoginVo loginUser = commonService.getUserInfoForTokenByKey(cbUserKey);
        // Authority is computed from the loaded data and stored before conversion, so it carries
        // into the session user and the final authorities.
        loginUser.setPostAuth(postUserRole.checkPostAuth(loginUser));

        LoginSessionUser sessionUser = LoginSessionUser.of(loginUser);

        LoginUser user = null;
        try {
            // A parse failure is logged and then rethrown unchanged to the caller.
            user = LoginUser.of(sessionUser);
        } catch (LoginUserParsingException e) {
            log.error("LoginUser parse error", e);
            throw e;
        }

        // A null conversion result becomes a NullPointerException with a message, so callers never
        // receive a null authentication.
        if (user == null) {
            log.error("LoginUser parse error");
            throw new NullPointerException("LoginUser parse error");
        }

        LoginSecurityUser userDetails = new LoginSecurityUser(user);

        // Spring's three-argument constructor produces a token already marked authenticated, and
        // no password is carried.
        return new UsernamePasswordAuthenticationToken(userDetails, null, userDetails.getAuthorities());
    }

    public TokenController(final ServletResponseUtil<RestResponse> servletResponseUtil, final UnAuthResponseHandler unAuthResponseHandler, final CommonService commonService, final PostUserRole postUserRole) {
        this.servletResponseUtil = servletResponseUtil;
        this.unAuthResponseHandler = unAuthResponseHandler;
        this.commonService = commonService;
        this.postUserRole = postUserRole;
    }
}
