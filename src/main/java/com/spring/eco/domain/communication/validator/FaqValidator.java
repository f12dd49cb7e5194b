/*
 * Spring Validator for FaqDto that checks only the paging fields; NoticeValidator reuses its
 * static check.
 */
package com.spring.eco.domain.communication.validator;

import com.spring.eco.domain.communication.model.faq.FaqDto;

import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

@Component
public class FaqValidator implements Validator {

    @Override
    public boolean supports(Class<?> clazz) {
        return FaqDto.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object target, Errors errors) {
        validatePaging(errors);
    }

    /**
     * page and sizePerPage must be positive whole numbers that fit an int.
     */
    static void validatePaging(Errors errors) {
        // Each field is checked on its own, so page and sizePerPage can both be rejected in one
        // pass.
        for (String field : new String[] {"page", "sizePerPage"}) {
            Object value = errors.getFieldValue(field);
            // The pattern allows 1 to 9 digits with no leading zero, so accepted values run from 1
            // to 999,999,999 and always fit an int. Null, "0", "-1" and "01" are rejected.
            if (value == null || !value.toString().matches("[1-9][0-9]{0,8}")) {
                errors.rejectValue(field, "invalid", field + "는 1 이상의 숫자여야 합니다.");
            }
        }
    }
}
