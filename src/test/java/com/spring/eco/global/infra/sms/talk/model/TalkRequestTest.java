/*
 * Checks that the talk request builder cleans up phone numbers, fills in a default sender and sets
 * the reserve time, and that its setters reject bad values at once. A second test looks up message
 * templates by code and checks their placeholder lists.
 */
package com.spring.eco.global.infra.sms.talk.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.spring.eco.global.infra.sms.talk.consts.TalkInfo;
import com.spring.eco.global.infra.sms.talk.error.RequestParsingException;

import java.util.List;

import org.junit.jupiter.api.Test;

class TalkRequestTest {

    @Test
    void builderNormalizesNumbersAndReserveMinutes() {
        // Hyphens are removed from the receiver number, an empty sender becomes the default one,
        // and 5000 minutes is capped at 1440, one day.
        TalkRequest request = new TalkRequest.Builder(TalkType.ALT, "010-1234-5678")
                .senderTel("").isReserve(true).reserveMinute(5000).build();
        assertThat(request.getReceiverTel()).isEqualTo("01012345678");
        assertThat(request.getSenderTel()).isEqualTo(TalkInfo.DEFAULT_SENDER_TEL);
        assertThat(request.getReserveMinute()).isEqualTo(1440);

        // Without isReserve the reserve minutes stay 0 even though 30 was given, and the sender
        // loses its hyphens.
        TalkRequest notReserved = new TalkRequest.Builder(TalkType.SMS, "010-1111-2222")
                .senderTel("02-123-4567").reserveMinute(30).build();
        assertThat(notReserved.getSenderTel()).isEqualTo("021234567");
        assertThat(notReserved.getReserveMinute()).isZero();

        // The builder's setter throws at the call itself, before build is reached.
        assertThatThrownBy(() -> new TalkRequest.Builder(TalkType.SMS, "0101").smsMessage(null))
                .isInstanceOf(RequestParsingException.class);
        assertThatThrownBy(() -> new TalkRequest.Builder(TalkType.SMS, "0101").reserveMinute(-1))
                .isInstanceOf(RequestParsingException.class);
    }

    @Test
    void templateFoundByCodeWithTrimmedPlaceholders() {
        // An exact code match returns the constant; an unknown code gives null, not an exception.
        assertThat(TalkTemplate.find("gsl_501")).isEqualTo(TalkTemplate.STAFF_STATUS);
        assertThat(TalkTemplate.find("none")).isNull();
        // Placeholders come back in template order with surrounding spaces removed.
        assertThat(TalkTemplate.STAFF_STATUS.getDataPlaceholdersList())
                .containsExactly("#{해당도서관담당사서}", "#{도서관명}", "#{일자}", "#{내생애도서신청정보}", "#{두루두루신청정보}");
        assertThat(TalkTemplate.USER_JOIN.getDataPlaceholdersList()).isEqualTo(List.of("#{회원명}"));
    }
}
