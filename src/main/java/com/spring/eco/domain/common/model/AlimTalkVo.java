/*
 * Adds display text for the service type, derived inside setPostUserServiceType after the parent
 * field is stored. equals, hashCode and toString consider only postUserTypeStr. Two instances with
 * different member data but the same display text therefore compare equal and hash alike.
 */
package com.spring.eco.domain.common.model;

import com.spring.eco.domain.basket.code.ServiceTypeCode;

public class AlimTalkVo extends AlimTalkEntity {
    private String postUserTypeStr;

    /**
     * A null type, or a code matching neither constant, leaves postUserTypeStr unchanged. For
     * example, passing the SERVICE_DURU code stores it in the parent and sets the text to "두루두루".
     */
    @Override
    public void setPostUserServiceType(String postUserServiceType) {
        super.setPostUserServiceType(postUserServiceType);

        if (postUserServiceType == null) {
            return;
        }
        if(postUserServiceType.equals(ServiceTypeCode.SERVICE_MYLIFE.getCode())) {
            this.postUserTypeStr = "내 생애 첫 도서관";
        }
        else if(postUserServiceType.equals(ServiceTypeCode.SERVICE_DURU.getCode())) {
            this.postUserTypeStr = "두루두루";
        }
    }

    public AlimTalkVo() {

    }

    /**
     * Sets only the display text; all inherited fields stay null.
     */
    public AlimTalkVo(final String postUserTypeStr) {
        this.postUserTypeStr = postUserTypeStr;
    }

    public String getPostUserTypeStr() {
        return postUserTypeStr;
    }

    public void setPostUserTypeStr(final String postUserTypeStr) {
        this.postUserTypeStr = postUserTypeStr;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AlimTalkVo)) return false;
        final AlimTalkVo other = (AlimTalkVo) o;
        // canEqual lets a subclass refuse equality, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        if (postUserTypeStr == null ? other.postUserTypeStr != null : !postUserTypeStr.equals(other.postUserTypeStr)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AlimTalkVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // A null text contributes 43, giving 1 * 59 + 43 = 102.
        result = result * PRIME + (postUserTypeStr == null ? 43 : postUserTypeStr.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AlimTalkVo(postUserTypeStr=" + this.getPostUserTypeStr() + ")";
    }
}
