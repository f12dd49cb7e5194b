package com.spring.eco.global.infra.sms.talk.consts;

/**
 * 문자 관련한 설정값
 */
public interface TalkInfo {
    String MESSAGE_TITLE = "한빛자료센터입니다";   // LMS 제목
    String FAST_SEND_TYPE = "FF";               // message_type 중 즉시 발송 필요
    String DEFAULT_SENDER_TEL = "0000000000";   // 발신 번호
    /**
     * Reserve minutes above this value are clamped down to it when a TalkRequest is built, so 1440
     * still means at most one day ahead.
     */
    int MAX_RESERVE_MINUTE = 1440;              // 최대 발송 예약 시간(분단위), 24시간
}
