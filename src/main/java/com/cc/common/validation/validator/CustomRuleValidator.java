package com.cc.common.validation.validator;

import com.cc.common.exception.Feedback;

import java.util.function.Predicate;

/**
 * Every element of args that is a Predicate is a custom rule, and the value must pass them all.
 */
public class CustomRuleValidator extends BasedValidator {

    @Override
    @SuppressWarnings("unchecked")
    protected String failure(Object value, Object... args) {
        for (Object arg : args) {
            if (arg instanceof Predicate && !((Predicate<Object>) arg).test(value)) {
                return Feedback.UNEXPECTED_VALUE_OR_FORMAT_SUPPLIED;
            }
        }

        return null;
    }
}
