package com.cc.common.validation.validator;

import com.cc.common.exception.BasedException;
import com.cc.common.validation.Validator;

import java.util.Map;

import org.springframework.lang.NonNull;

/**
 * The head of every chain, and the base of the rule validators. When failure gives a message, it
 * is put into errors under the field name and the chain stops there; else the same arguments are
 * handed on to the next link.
 */
public class BasedValidator implements Validator {

    private Validator nextChain;

    @Override
    public void setNextChain(Validator nextChain) {
        this.nextChain = nextChain;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors,
                         @NonNull String fieldName,
                         Object value,
                         Object... args) throws BasedException {
        String message = failure(value, args);

        if (message != null) {
            errors.put(fieldName, message);
        } else if (nextChain != null) {
            nextChain.validate(errors, fieldName, value, args);
        }
    }

    /**
     * The rule's message when value breaks it, or null when it holds. The head holds every value.
     */
    protected String failure(Object value, Object... args) {
        return null;
    }
}
