/*
 * Fails a null value, or one whose text is empty or only whitespace, with the null-or-blank
 * message.
 */
package com.cc.common.validation.validator;

import com.cc.common.exception.Feedback;

public class CharBlankValidator extends BasedValidator {

    @Override
    protected String failure(Object value, Object... args) {
        return value == null || value.toString().isBlank() ? Feedback.IS_REQUIRED_BUT_NULL_OR_BLANK_SUPPLIED : null;
    }
}
