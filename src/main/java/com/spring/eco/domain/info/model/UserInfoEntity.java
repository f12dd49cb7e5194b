package com.spring.eco.domain.info.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 회원 정보와 택배 서비스 정보
 */
@Getter
@Setter
public class UserInfoEntity {
    private Long cbUserKey;                 // 회원키
    private String cbUserId;
    private String cbUserName;
    private String cbPhoneNum;
    private String cbUserEmail;
    private String cbZipcode;
    private String cbUserAddress1;
    private String cbUserAddress2;
    private String talkAcceptYn;
    private String smsAcceptYn;
    private Long pblNo;                     // 소속 도서관
    private String pblName;
    private String postUserServiceType;     // 서비스타입
    /**
     * Holds the raw status code string; compare it through UserStatusCode codes.
     */
    private String postUserServiceStatus;   // 서비스상태코드
    private String postUserType;            // 회원 유형코드
    /**
     * java.util.Date is mutable, and the getter hands out the stored instance.
     */
    private Date postUserMylifeStart;       // 이용기간 시작
    private Date postUserMylifeEnd;         // 이용기간 종료
}
