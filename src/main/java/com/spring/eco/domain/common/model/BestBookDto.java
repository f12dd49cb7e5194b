/*
 * Plain bean for one best-book row, read and written in lists through CommonMapper's best-book
 * queries. It carries bibliographic fields, a rank and a count, region data and a registration
 * date. Every field is nullable and unvalidated.
 */
package com.spring.eco.domain.common.model;

import java.util.Date;

public class BestBookDto {
    private String bookTitle;
    private String bookAuthor;
    private String bookPub;
    private String bookPubYear;
    private String bookIsbn;
    private Date regDate;
    /**
     * The accessors getMON and setMON give the bean property name MON. Java bean decapitalizing
     * leaves names whose first two letters are uppercase unchanged.
     */
    private String MON;
    private String abbrId;
    private String callNo;
    private String bookImgUrl;
    /**
     * The boxed Integer lets a missing rank or count stay null instead of defaulting to 0.
     */
    private Integer rank;
    private Integer abbrCnt;
    /**
     * A String here, while AlimTalkEntity holds regionKey as a Long.
     */
    private String regionKey;
    private String regionName;

    public String getBookTitle() {
        return bookTitle;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookPub() {
        return bookPub;
    }

    public String getBookPubYear() {
        return bookPubYear;
    }

    public String getBookIsbn() {
        return bookIsbn;
    }

    public Date getRegDate() {
        return regDate;
    }

    public String getMON() {
        return MON;
    }

    public String getAbbrId() {
        return abbrId;
    }

    public String getCallNo() {
        return callNo;
    }

    public String getBookImgUrl() {
        return bookImgUrl;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getAbbrCnt() {
        return abbrCnt;
    }

    public String getRegionKey() {
        return regionKey;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setBookTitle(final String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookAuthor(final String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setBookPub(final String bookPub) {
        this.bookPub = bookPub;
    }

    public void setBookPubYear(final String bookPubYear) {
        this.bookPubYear = bookPubYear;
    }

    public void setBookIsbn(final String bookIsbn) {
        this.bookIsbn = bookIsbn;
    }

    /**
     * Stores the caller's mutable Date reference as is, not a copy.
     */
    public void setRegDate(final Date regDate) {
        this.regDate = regDate;
    }

    public void setMON(final String MON) {
        this.MON = MON;
    }

    public void setAbbrId(final String abbrId) {
        this.abbrId = abbrId;
    }

    public void setCallNo(final String callNo) {
        this.callNo = callNo;
    }

    public void setBookImgUrl(final String bookImgUrl) {
        this.bookImgUrl = bookImgUrl;
    }

    public void setRank(final Integer rank) {
        this.rank = rank;
    }

    public void setAbbrCnt(final Integer abbrCnt) {
        this.abbrCnt = abbrCnt;
    }

    public void setRegionKey(final String regionKey) {
        this.regionKey = regionKey;
    }

    public void setRegionName(final String regionName) {
        this.regionName = regionName;
    }
}
