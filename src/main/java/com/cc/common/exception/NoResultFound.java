package com.cc.common.exception;

/**
 * ExceptionControllerAdvisor maps this to a 404 response with an empty body.
 */
public class NoResultFound extends BasedException {
    /* Present an object was not found */
}
