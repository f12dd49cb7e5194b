/*
 * MyBatis mapper for AlimTalk sending. It submits a TalkDto, reads an SMS message by code, and
 * loads send details as an AlimTalkVo and book titles as a list of strings.
 */
package com.spring.eco.domain.common.mapper;

import com.spring.eco.domain.common.model.AlimTalkVo;
import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.global.infra.sms.talk.model.TalkDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface VscAlimTalkMapper {

    public int sendAlimTalk(TalkDto obj);

    public String getSmsMessage(String code);

    // 발송정보 조회
    public AlimTalkVo getAlimTalkInfo(BaseDto<?> baseDto);

    // 도서정보 조회
    public List<String> getBookTitles(BaseDto<?> pblNo);
}
