package com.spring.eco.global.infra.sms.talk.model;

/**
 * 알림톡 발송 데이터 (VscAlimTalkMapper)
 */
public class TalkDto {
}
