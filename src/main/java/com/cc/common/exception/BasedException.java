package com.cc.common.exception;

import java.util.Date;

/**
 * The checked base of the library's exceptions. ExceptionControllerAdvisor reads timestamp, the
 * moment the exception was made, and msg, its detail.
 */
public class BasedException extends Exception {

    protected final Date timestamp = new Date();
    protected Object msg;
}
