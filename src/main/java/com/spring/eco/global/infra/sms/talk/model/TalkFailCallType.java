package com.spring.eco.global.infra.sms.talk.model;

// 알림톡 발송 실패 시 대체 전송 유형
public enum TalkFailCallType {
    AT, ES, ET, EF
}
