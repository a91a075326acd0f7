package com.cc.common.validation.validator;

import com.cc.common.exception.BasedException;

import java.util.Map;

import org.springframework.lang.NonNull;

/**
 * A null value may be left out: it ends the chain with no message.
 */
public class NotMandatoryValidator extends BasedValidator {

    @Override
    public void validate(@NonNull Map<String, Object> errors,
                         @NonNull String fieldName,
                         Object value,
                         Object... args) throws BasedException {
        if (value != null) {
            super.validate(errors, fieldName, value, args);
        }
    }
}
