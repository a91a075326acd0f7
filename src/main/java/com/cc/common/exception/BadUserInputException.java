package com.cc.common.exception;

import java.util.Map;

/**
 * ExceptionControllerAdvisor maps this to a 400 response that carries the errors map as its
 * "message".
 */
public class BadUserInputException extends BasedException {

    public BadUserInputException(Map<String, ?> errors) {
        this.msg = errors;
    }
}
