/*
 * Validates a String against the enum class given by the annotation's clazz(). initialize stores
 * that enum's constants, and isValid accepts the input only if it equals some constant's
 * toString() exactly.
 */
package com.cc.common.annotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class EnumValidatorImpl implements ConstraintValidator<Enum, String> {

    List<Object> choices = null;

    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {
        for (Object choice: this.choices) {
            // The comparison is case-sensitive, and a null input never matches, so null is
            // rejected.
            if (choice.toString().equals(s)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void initialize(Enum constraintAnnotation) {
        this.choices = new ArrayList<>();
        this.choices.addAll(Arrays.asList(constraintAnnotation.clazz().getEnumConstants()));
    }
 }
