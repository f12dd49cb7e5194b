/*
 * Builds an immutable description of one notification-talk or text send. The Builder takes a
 * message type and receiver number up front, collects optional settings through chained setters
 * that reject null, and build() passes the builder to the private constructor. The constructor
 * cleans what it copies: it strips dashes from phone numbers, substitutes the default sender
 * number when none is given, and clamps the reserve delay. The getters therefore expose only these
 * cleaned, final values.
 */
package com.spring.eco.global.infra.sms.talk.model;

import com.spring.eco.global.infra.sms.talk.consts.TalkInfo;
import com.spring.eco.global.infra.sms.talk.error.RequestParsingException;
import com.spring.eco.global.utils.object.EcoStringUtil;

import java.util.ArrayList;

public class TalkRequest {
    private final TalkType msgType;                 // 메세지 유형 (SMS, LMS, MMS, ALT)
    private final TalkFailCallType failCallType;    // 알림톡 발송 실패 시 대체 전송 유형 (AT, ES, ET, EF)
    private final TalkTemplate template;                 // 알림톡 메세지 템플릿
    private final String senderTel;                 // 즉시 대체 발송 시, 보내는 사람 전화번호
    private final String receiverTel;               // 받는 사람 전화번호
    private final ArrayList<String> templateData;   // 템플릿 치환 데이터
    private final String smsMessage;                // 문자 발송 시 사용할 메세지
    private final String link;                      // 링크
    private final boolean isReserve;                // 예약 전송 여부
    private final int reserveMinute;                // 예약 발송 시간(분), 0 ~ MAX_RESERVE_MINUTE
    private final boolean isRequireFast;            // 즉시 발송 필요 여부

    private TalkRequest(Builder builder) {
        this.msgType = builder.msgType;
        this.failCallType = builder.failCallType;
        this.template = builder.template;
        // 비어 있으면 기본 발신 번호를 사용한다.
        this.senderTel = EcoStringUtil.isEmpty(builder.senderTel) ? TalkInfo.DEFAULT_SENDER_TEL : builder.senderTel.replace("-", "");
        // Unlike the sender, the receiver has no fallback. A null number given to the Builder
        // constructor makes this replace call throw NullPointerException during build(). Otherwise
        // '02-123-4567' becomes '021234567'.
        this.receiverTel = builder.receiverTel.replace("-", "");
        // The caller's list instance is kept as is, so later changes to that list are visible
        // through getTemplateData().
        this.templateData = builder.templateData;
        this.smsMessage = builder.smsMessage;
        this.link = builder.link;
        this.isReserve = builder.isReserve;

        // The builder's reserveMinute stays a null Integer when its setter was never called, and
        // that counts as 0 here.
        int requestedMinute = builder.reserveMinute == null ? 0 : builder.reserveMinute;
        // 예약 설정 시에만 세팅한다.
        if (isReserve) {
            if(requestedMinute < 0) this.reserveMinute = 0;
            else this.reserveMinute = Math.min(requestedMinute, TalkInfo.MAX_RESERVE_MINUTE);
        } else {
            this.reserveMinute = 0;
        }

        this.isRequireFast = builder.isRequireFast;
    }

    @Override
    public String toString() {
        return "TalkRequest [" +
                "msgType=" + msgType +
                ", failCallType=" + failCallType +
                ", template=" + template +
                ", senderTel=" + senderTel +
                ", receiverTel=" + receiverTel +
                ", templateData=" + templateData +
                ", smsMessage=" + smsMessage +
                ", link=" + link +
                ", isReserve=" + isReserve +
                ", reserveMinute=" + reserveMinute +
                ", isRequireFast=" + isRequireFast +
                "]";
    }

    public TalkType getMsgType() {
        return msgType;
    }

    public TalkFailCallType getFailCallType() {
        return failCallType;
    }

    public TalkTemplate getTemplate() {
        return template;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public ArrayList<String> getTemplateData() {
        return templateData;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public String getLink() {
        return link;
    }

    public boolean isReserve() {
        return isReserve;
    }

    public int getReserveMinute() {
        return reserveMinute;
    }

    public boolean isRequireFast() {
        return isRequireFast;
    }

    /**
     * Only msgType and receiverTel are fixed by the constructor, and every other field is
     * optional. A request built without calling, for example, template() carries a null template,
     * and both boolean flags default to false.
     */
    public static class Builder {
        private final TalkType msgType;                 // 메세지 유형 (SMS, LMS, MMS, ALT)
        private TalkFailCallType failCallType;    // 알림톡 발송 실패 시 대체 전송 유형
        private TalkTemplate template;                 // 알림톡 메세지 템플릿
        private String senderTel;                 // 즉시 대체 발송 시, 보내는 사람 전화번호
        private final String receiverTel;               // 받는 사람 전화번호
        private ArrayList<String> templateData;   // 템플릿 치환 데이터
        private String smsMessage;
        private String link;
        private boolean isReserve;
        private Integer reserveMinute;
        private boolean isRequireFast;

        public Builder(TalkType msgType, String receiverTel) {
            this.msgType = msgType;
            this.receiverTel = receiverTel;
        }

        /**
         * Each object-valued setter fails fast with RequestParsingException on null. An optional
         * field can be left unset but can never be explicitly set to null.
         */
        public Builder failCallType(TalkFailCallType failCallType) {
            if(failCallType == null) throw new RequestParsingException("failCallType must not be null");
            this.failCallType = failCallType;
            return this;
        }

        public Builder template(TalkTemplate template) {
            if(template == null) throw new RequestParsingException("template must not be null");
            this.template = template;
            return this;
        }

        public Builder senderTel(String senderTel) {
            if(senderTel == null) throw new RequestParsingException("senderTel must not be null");
            this.senderTel = senderTel;
            return this;
        }

        public Builder templateData(ArrayList<String> templateData) {
            if(templateData == null) throw new RequestParsingException("templateData must not be null");
            this.templateData = templateData;
            return this;
        }

        public Builder smsMessage(String smsMessage) {
            if(smsMessage == null) throw new RequestParsingException("smsMessage must not be null");
            this.smsMessage = smsMessage;
            return this;
        }

        public Builder link(String link) {
            if(link == null) throw new RequestParsingException("link must not be null");
            this.link = link;
            return this;
        }

        public Builder isReserve(boolean isReserve) {
            this.isReserve = isReserve;
            return this;
        }

        /**
         * Negatives are rejected at call time. The value is applied only if isReserve(true) is
         * also set, and because both are read at build(), the two setters may be called in any
         * order.
         */
        public Builder reserveMinute(int reserveMinute) {
            if(reserveMinute < 0) throw new RequestParsingException("reserveMinute must not be less than 0");
            this.reserveMinute = reserveMinute;
            return this;
        }

        public Builder isRequireFast(boolean isRequireFast) {
            this.isRequireFast = isRequireFast;
            return this;
        }

        /**
         * Reads the builder's current state on each call, so repeated calls yield separate
         * requests that reflect any setter calls made in between.
         */
        public TalkRequest build() {
            return new TalkRequest(this);
        }
    }
}
