/*
 * Mutable bean carrying member, delivery and consent data for one AlimTalk message. It is read
 * from the database as its AlimTalkVo subclass. Every field is set and read through plain
 * accessors with no validation, so any field may be null. Only setPostUserServiceType is
 * overridden, in AlimTalkVo, where it also derives display text.
 */
package com.spring.eco.domain.common.model;

import java.util.Date;
import java.util.List;

/**
 * 알림톡 엔티티
 */
public class AlimTalkEntity {

    //기본정보
    private Long cbUserKey;						// 회원키
    private String cbUserId;                      // 회원ID
    private String cbUserName;
    private String cbUserEmail;
    private String cbPhoneNum;
    /**
     * A Long here, while BestBookDto keeps its regionKey as a String.
     */
    private Long regionKey;
    private String pblName;
    //배송정보
    private String postUserServiceType;			// 서비스타입
    private String postUserServiceStatus;		// 서비스상태코드
    private Date postUserMylifeStart;			// 이용기간 시작
    private Date postUserMylifeEnd;				// 이용기간 종료

    /**
     * The address is stored as two independent parts; nothing here joins them.
     */
    private String postUserAddress1;
    private String postUserAddress2;

    private List<String> postNumberList;     	// 운송장번호
    /**
     * A single String, unlike the List<String> that getBookTitles returns, so any joining of
     * titles is done outside this class.
     */
    private String bookTitles;

    private Long pblNo;
    /**
     * Independent of cbUserName; the two are never synchronized here.
     */
    private String userName;
    // 수신 여부
    private String talkAcceptYn;
    /**
     * Consent flags are kept as raw strings, and their values are not checked.
     */
    private String smsAcceptYn;


    public Long getCbUserKey() {
        return cbUserKey;
    }

    public String getCbUserId() {
        return cbUserId;
    }

    public String getCbUserName() {
        return cbUserName;
    }

    public String getCbUserEmail() {
        return cbUserEmail;
    }

    public String getCbPhoneNum() {
        return cbPhoneNum;
    }

    public Long getRegionKey() {
        return regionKey;
    }

    public String getPblName() {
        return pblName;
    }

    public String getPostUserServiceType() {
        return postUserServiceType;
    }

    public String getPostUserServiceStatus() {
        return postUserServiceStatus;
    }

    public Date getPostUserMylifeStart() {
        return postUserMylifeStart;
    }

    public Date getPostUserMylifeEnd() {
        return postUserMylifeEnd;
    }

    public String getPostUserAddress1() {
        return postUserAddress1;
    }

    public String getPostUserAddress2() {
        return postUserAddress2;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getPostNumberList() {
        return postNumberList;
    }

    public String getBookTitles() {
        return bookTitles;
    }

    public Long getPblNo() {
        return pblNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getTalkAcceptYn() {
        return talkAcceptYn;
    }

    public String getSmsAcceptYn() {
        return smsAcceptYn;
    }

    public void setCbUserKey(final Long cbUserKey) {
        this.cbUserKey = cbUserKey;
    }

    public void setCbUserId(final String cbUserId) {
        this.cbUserId = cbUserId;
    }

    public void setCbUserName(final String cbUserName) {
        this.cbUserName = cbUserName;
    }

    public void setCbUserEmail(final String cbUserEmail) {
        this.cbUserEmail = cbUserEmail;
    }

    public void setCbPhoneNum(final String cbPhoneNum) {
        this.cbPhoneNum = cbPhoneNum;
    }

    public void setRegionKey(final Long regionKey) {
        this.regionKey = regionKey;
    }

    public void setPblName(final String pblName) {
        this.pblName = pblName;
    }

    /**
     * AlimTalkVo overrides this setter to also fill postUserTypeStr, so callers on a Vo should set
     * the type through it.
     */
    public void setPostUserServiceType(final String postUserServiceType) {
        this.postUserServiceType = postUserServiceType;
    }

    public void setPostUserServiceStatus(final String postUserServiceStatus) {
        this.postUserServiceStatus = postUserServiceStatus;
    }

    /**
     * The Date setters store the caller's mutable Date reference as is.
     */
    public void setPostUserMylifeStart(final Date postUserMylifeStart) {
        this.postUserMylifeStart = postUserMylifeStart;
    }

    public void setPostUserMylifeEnd(final Date postUserMylifeEnd) {
        this.postUserMylifeEnd = postUserMylifeEnd;
    }

    public void setPostUserAddress1(final String postUserAddress1) {
        this.postUserAddress1 = postUserAddress1;
    }

    public void setPostUserAddress2(final String postUserAddress2) {
        this.postUserAddress2 = postUserAddress2;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public void setPostNumberList(final List<String> postNumberList) {
        this.postNumberList = postNumberList;
    }

    public void setBookTitles(final String bookTitles) {
        this.bookTitles = bookTitles;
    }

    public void setPblNo(final Long pblNo) {
        this.pblNo = pblNo;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setTalkAcceptYn(final String talkAcceptYn) {
        this.talkAcceptYn = talkAcceptYn;
    }

    public void setSmsAcceptYn(final String smsAcceptYn) {
        this.smsAcceptYn = smsAcceptYn;
    }
}
