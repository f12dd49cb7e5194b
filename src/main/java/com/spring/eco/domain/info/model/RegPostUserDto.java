/*
 * Request data that groups the member keys, the chosen library, the service type and status codes,
 * and the postal address.
 */
package com.spring.eco.domain.info.model;

import lombok.Data;

/**
 * 택배 서비스 신청, 회원정보 수정 데이터
 */
@Data
public class RegPostUserDto {
    private Long cbUserKey;
    private String cyberUserId;             // 연동 ID
    private Long pblNo;
    private String postUserServiceType;
    private String postServiceStatus;
    private String postUserType;
    private String postUserZipCode;
    private String postUserAddress1;
    private String postUserAddress2;
}
