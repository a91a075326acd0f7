package com.cc.common.validation.validator;

import com.cc.common.exception.Feedback;

/**
 * args[0] and args[1] are the least and the greatest number, both allowed. The number lists have
 * no MANDATORY in front, so null fails here.
 */
public class NumberLimitValidator extends BasedValidator {

    @Override
    protected String failure(Object value, Object... args) {
        if (value == null) {
            return Feedback.IS_REQUIRED_BUT_NULL_SUPPLIED;
        }

        if (!(value instanceof Number)) {
            return Feedback.UNEXPECTED_FORMAT_SUPPLIED;
        }

        long min = ((Number) args[0]).longValue();
        long max = ((Number) args[1]).longValue();
        double number = ((Number) value).doubleValue();

        return number < min || number > max ? Feedback.NUMBER_MUST_BE_BETWEEN(min, max) : null;
    }
}
