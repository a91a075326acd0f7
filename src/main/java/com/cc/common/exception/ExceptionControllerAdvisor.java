/*
 * Turns exceptions thrown by controllers into JSON error responses. Each handler builds a map with
 * summary, path and a timestamp, plus errors or a message, and its @ResponseStatus sets the HTTP
 * code: 400 for bad input, 500 for unknown or downstream client failures, and 404 with an empty
 * body for missing results. The validation handlers flatten field errors into a field-to-message
 * map. The downstream handler passes on the body of a 400 response from another service instead of
 * building its own map.
 */
package com.cc.common.exception;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.client.HttpClientErrorException;

@RestControllerAdvice
public class ExceptionControllerAdvisor {

    private final Logger logger = LoggerFactory.getLogger(ExceptionControllerAdvisor.class);

    @ExceptionHandler(BadUserInputException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Map<String, Object> invalidUserInput(BadUserInputException ex, HttpServletRequest request) {

        Map<String, Object> error = new HashMap<>();
        error.put("summary", "invalid user input");
        error.put("body", "form data");
        // This handler alone takes its timestamp from the exception itself; the others use the
        // session's last access time.
        error.put("timestamp", ex.timestamp);
        error.put("message", ex.msg);
        error.put("path", request.getRequestURI());

        return error;
    }

    @ExceptionHandler(BindException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Object  invalidUserInput(BindException ex, HttpServletRequest request) {
        List<FieldError> errorFields = ex.getFieldErrors();
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> errors = new HashMap<>();

        // The map holds one entry per field, so a field with several failed constraints keeps only
        // the last message put; with no field errors, errors is an empty map.
        for (FieldError error : errorFields) {
            String message = error.getDefaultMessage();
            String field = error.getField();
            errors.put(field, message);
        }

        result.put("summary", "invalid user input");
        result.put("body", "form data");
        result.put("errors", errors);
        // getSession() creates a session when the request has none, so this call may start a new
        // session; the date is that session's last access time in milliseconds.
        result.put("timestamp", new Date(request.getSession().getLastAccessedTime()));
        result.put("path", request.getRequestURI());

        return result;
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Object invalidUserInput(HttpMessageNotReadableException httpMessageNotReadableException, HttpServletRequest request) {

        Map<String, Object> result = new HashMap<>();

        result.put("summary", "invalid user input");
        result.put("body", "request body");
        // Without a cause the body is missing; with one, it could not be parsed.
        result.put("errors", httpMessageNotReadableException.getCause() == null
                ? "required request body is missing" : "unreadable request body");
        result.put("timestamp", new Date(request.getSession().getLastAccessedTime()));
        result.put("path", request.getRequestURI());

        return result;

    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Object invalidUserInput(MethodArgumentNotValidException ex, HttpServletRequest request) {

        // This is the same flattening as the BindException handler, but over errors from a
        // validated request body, hence body is reported as request body.
        List<FieldError> errorFields = ex.getBindingResult().getFieldErrors();
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> errors = new HashMap<>();

        for (FieldError error : errorFields) {
            String message = error.getDefaultMessage();
            String field = error.getField();
            errors.put(field, message);
        }

        result.put("summary", "invalid user input");
        result.put("body", "request body");
        result.put("errors", errors);
        result.put("timestamp", new Date(request.getSession().getLastAccessedTime()));
        result.put("path", request.getRequestURI());

        return result;
    }

    @ExceptionHandler(UnknownException.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public Object unknownError(UnknownException ex, HttpServletRequest request) {
        Map<String, Object> result = new HashMap<>();

        result.put("summary", "unknown exception");
        result.put("errors", "unknown exception");
        result.put("timestamp", new Date(request.getSession().getLastAccessedTime()));
        result.put("path", request.getRequestURI());

        // Only this handler and the downstream one log; the response hides the cause, while the
        // log keeps the path and the exception's msg.
        logger.error("path: {}, ex: {}", request.getRequestURI(), ex.msg);
        return result;
    }

    @ExceptionHandler(HttpClientErrorException.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public Object invalidUserInput(HttpClientErrorException ex, HttpServletRequest request) {

        // A 400 from a downstream call is passed through: its JSON body is parsed into a Map and
        // returned, so the caller sees the other service's own error fields.
        if (ex.getStatusCode() == HttpStatus.BAD_REQUEST) {
            try {
                return new ObjectMapper().readValue(ex.getResponseBodyAsString(), Map.class);
            } catch (JsonProcessingException e) {
                // The parse error is logged, and the raw body is returned as text in a
                // ResponseEntity carrying the downstream 400 status.
                logger.error("{}", e.getMessage());
                return new ResponseEntity<>(ex.getResponseBodyAsString(), ex.getStatusCode());
            }
        }

        // Any other downstream status, such as 404 or 401, is reported as an unknown exception,
        // with the downstream body kept only in the log.
        Map<String, Object> result = new HashMap<>();
        result.put("errors", "unknown exception");
        result.put("summary", "unknown exception");
        result.put("timestamp", new Date(request.getSession().getLastAccessedTime()));
        result.put("path", request.getRequestURI());
        logger.error("path: {}, response: {}", request.getRequestURI(), ex.getResponseBodyAsString());

        return result;
    }

    /**
     * The method is void with an empty body, so a NoResultFound yields a bare 404 with no content.
     */
    @ExceptionHandler(NoResultFound.class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    public void noResultFound() {
    }
}
