package com.cc.common.exception;

/**
 * ExceptionControllerAdvisor maps this to a 500 response with a generic body and logs only its
 * msg.
 */
public class UnknownException extends BasedException {

    /* Present a situation where the application is unable to process a situation. */
}
