/*
 * Value object for user info that turns the service type code into a display label whenever the
 * type is set.
 */
package com.spring.eco.domain.info.model;

import com.spring.eco.domain.basket.code.ServiceTypeCode;

/**
 * <pre>
 * 유저 정보용 Value Object
 * </pre>
 */
public class UserInfoVo extends UserInfoEntity{
    private String postUserTypeStr;

    @Override
    public void setPostUserServiceType(String postUserServiceType) {
        super.setPostUserServiceType(postUserServiceType);
        // A code matching neither service type leaves postUserTypeStr unchanged, so an earlier
        // label or one from setPostUserTypeStr stays.
        if (postUserServiceType.equals(ServiceTypeCode.SERVICE_MYLIFE.getCode()))
            this.postUserTypeStr = "내 생애 첫 도서관";
        else if (postUserServiceType.equals(ServiceTypeCode.SERVICE_DURU.getCode()))
            this.postUserTypeStr = "두루두루";
    }

    public String getPostUserTypeStr() {
        return postUserTypeStr;
    }

    public void setPostUserTypeStr(final String postUserTypeStr) {
        this.postUserTypeStr = postUserTypeStr;
    }
}
