/*
 * Looks up the member data needed to issue a token and turns a missing member into a
 * BusinessException, which reaches the client as a 400.
 */
package com.spring.eco.domain.common.service;

import com.spring.eco.domain.common.mapper.CommonMapper;
import com.spring.eco.domain.user.model.user.LoginVo;
import com.spring.eco.global.error.exception.BusinessException;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class CommonService {

    private final CommonMapper commonMapper;

    /**
     * 토큰 발급용 회원 정보 조회
     */
    public LoginVo getUserInfoForTokenByKey(Long cbUserKey) {
        LoginVo loginVo = commonMapper.getUserInfoForTokenByKey(cbUserKey);
        // A null from the mapper means no member has this key, so callers of this method never
        // receive null.
        if (loginVo == null) {
            throw new BusinessException("사용자 정보가 존재하지 않습니다.");
        }
        return loginVo;
    }
}
