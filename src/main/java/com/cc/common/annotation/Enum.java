package com.cc.common.annotation;

import com.cc.common.exception.Feedback;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * A string is valid only when it equals the text of one of clazz's constants.
 */
@Documented
@Constraint(validatedBy = EnumValidatorImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Enum {

    Class<? extends java.lang.Enum<?>> clazz();

    String message() default Feedback.UNEXPECTED_VALUE_SUPPLIED;

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
