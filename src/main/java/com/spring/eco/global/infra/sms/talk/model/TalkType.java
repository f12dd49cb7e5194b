package com.spring.eco.global.infra.sms.talk.model;

// 메세지 유형
public enum TalkType {
    SMS, LMS, MMS, ALT
}
