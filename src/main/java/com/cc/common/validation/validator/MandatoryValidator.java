/*
 * Fails only a null value; any other value, even empty text, goes on to the next link.
 */
package com.cc.common.validation.validator;

import com.cc.common.exception.Feedback;

public class MandatoryValidator extends BasedValidator {

    @Override
    protected String failure(Object value, Object... args) {
        return value == null ? Feedback.IS_REQUIRED_BUT_NULL_SUPPLIED : null;
    }
}
