/*
 * Lists the pre-registered notification-talk templates, each pairing a template code with a
 * comma-separated string of the placeholders its content expects. find() maps an incoming code
 * back to its constant, and getDataPlaceholdersList() turns the placeholder string into an ordered
 * list of names.
 */
package com.spring.eco.global.infra.sms.talk.model;

import java.util.ArrayList;
import java.util.List;

// 사전등록된 알림톡 템플릿 코드
public enum TalkTemplate {
    // ===========================================================================================
    // 회원 대출 알림.
    // ===========================================================================================
    USER_BOOKING("gsl_001", "#{회원명},#{대출예약전자책정보}"),
    USER_BOOKING_WAIT("gsl_051", "#{회원명},#{기간정보},#{대출예약전자책정보}"),
    // ===========================================================================================
    // 회원 희망도서/자료실 신청 결과 안내(공통).
    // ===========================================================================================
    USER_POST_APR("gsl_201", "#{회원명},#{신청서비스명}"),
    USER_POST_REJECT("gsl_211", "#{회원명},#{소속도서관명},#{신청서비스명}"),
    // ===========================================================================================
    // 회원 희망도서 신청 결과 안내.
    // ===========================================================================================
    USER_M_APPLY("gsl_231", "#{회원명},#{신청도서정보상세}"),
    USER_M_SEND("gsl_251", "#{회원명},#{신청도서정보상세}"),
    USER_M_REJECT("gsl_261", "#{회원명},#{신청도서정보상세}"),
    // ===========================================================================================
    // 회원 반납 알림.
    // ===========================================================================================
    USER_M_SEND_READY("gsl_281", "#{회원명},#{도서관명},#{도서명},#{권수}"),
    USER_M_RETURN("gsl_291", "#{회원명}"),
    // ===========================================================================================
    // 직원 현황 알림.
    // ===========================================================================================
    STAFF_STATUS("gsl_501", "#{해당도서관담당사서},#{도서관명},#{일자},#{내생애도서신청정보}, #{두루두루신청정보}"),
    // ===========================================================================================
    // 커뮤니티(가입/비밀번호/아이디).
    // ===========================================================================================
    USER_JOIN("gsl_801", "#{회원명}"),
    USER_POST_JOIN("gsl_831", "#{회원명},#{소속도서관명},#{신청서비스명},#{소속도서관명}"),
    USER_FIND_PASS_EMAIL("gsl_901", "#{회원명}"),
    USER_FIND_PASS("gsl_902", "#{회원명},#{아이디},#{임시비밀번호}"),
    USER_CHANGE_PASS("gsl_911", "#{회원명}"),
    USER_FIND_ID("gsl_924", "#{회원명},#{아이디}"),
    USER_FIND_ID_EMAIL("gsl_941", "#{회원명}"),
    USER_WITHDRAW("gsl_951", "#{회원명}"),
    USER_QNA_ANSWER("gsl_961", "#{회원명}");

    /**
     * Codes are distinct across all constants, so a given code identifies at most one template in
     * find().
     */
    private final String code;               // 템플릿 코드
    private final String dataPlaceholders;   // 템플릿 내용 관련해서 추가 치환 데이터 정보

    TalkTemplate(String code, String dataPlaceholders) {
        this.code = code;
        this.dataPlaceholders = dataPlaceholders;
    }

    /**
     * placeholder 문자열을 리스트로 파싱해주는 메서드.
     */
    public List<String> getDataPlaceholdersList() {
        // Splitting and then trimming makes the space in STAFF_STATUS's ', #{두루두루신청정보}' harmless.
        // Repeated names are kept, so USER_POST_JOIN yields four entries with 소속도서관명 at positions
        // 2 and 4.
        String[] placeholdersArray = this.dataPlaceholders.split(",");
        // A fresh list is built on every call, so callers may change it without affecting the enum
        // or other callers.
        List<String> placeholdersList = new ArrayList<>();
        for (String placeholder : placeholdersArray) {
            placeholdersList.add(placeholder.trim());
        }
        return placeholdersList;
    }

    /**
     * Scans every constant in declaration order. An unknown code, or null, matches nothing and
     * yields null rather than an exception, so callers must check the result.
     */
    public static TalkTemplate find(String code) {
        for(TalkTemplate template : TalkTemplate.values()) {
            if(template.getCode().equals(code)) return template;
        }

        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDataPlaceholders() {
        return dataPlaceholders;
    }
}
