/*
 * Spring Validator for NoticeDto. It applies FaqValidator's paging rule to page and sizePerPage
 * and checks no other field.
 */
package com.spring.eco.domain.communication.validator;

import com.spring.eco.domain.communication.model.notice.NoticeDto;

import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

@Component
public class NoticeValidator implements Validator {

    @Override
    public boolean supports(Class<?> clazz) {
        return NoticeDto.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object target, Errors errors) {
        FaqValidator.validatePaging(errors);
    }
}
