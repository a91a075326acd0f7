package com.cc.common.validation.validator;

import com.cc.common.exception.Feedback;

/**
 * args[0] and args[1] are the least and the most characters, both allowed.
 */
public class CharLengthValidator extends BasedValidator {

    @Override
    protected String failure(Object value, Object... args) {
        int min = ((Number) args[0]).intValue();
        int max = ((Number) args[1]).intValue();
        int length = value.toString().length();

        return length < min || length > max ? Feedback.CHAR_MUST_BE_BETWEEN(min, max) : null;
    }
}
