/*
 * One link of a validation chain: setNextChain names the following link, and validate checks one
 * field's value with a shared errors map.
 */
package com.cc.common.validation;

import com.cc.common.exception.BasedException;

import java.util.Map;

import org.springframework.lang.NonNull;

public interface Validator {
    void setNextChain(Validator nextChain);

    void validate(@NonNull Map<String, Object> errors,
                  @NonNull String fieldName,
                  Object value,
                  Object... args) throws BasedException;
}
