/*
 * Holds the fixed wording of validation messages, both as String constants and as static methods
 * that format the same phrases with limits or a suggested fix appended.
 */
package com.cc.common.exception;

public class Feedback {

    public static final String IS_REQUIRED_BUT_NULL_OR_BLANK_SUPPLIED = "is required but null or empty supplied.";
    public static final String IS_REQUIRED_BUT_NULL_SUPPLIED = "is required but null supplied.";
    public static final String UNEXPECTED_FORMAT_SUPPLIED = "unexpected format supplied.";
    public static final String UNEXPECTED_VALUE_SUPPLIED = "unexpected value supplied.";
    public static final String UNEXPECTED_VALUE_OR_FORMAT_SUPPLIED = "unexpected value or format supplied.";
    public static final String IS_ALREADY_EXISTED = "is already existed.";
    public static final String IS_MISMATCHED = "is mismatched.";

    /**
     * These three phrase constants carry no numbers and no period; the same-named methods further
     * down return the complete sentence, so CHAR_MUST_BE_BETWEEN(3, 20) gives character length
     * must be between 3 and 20.
     */
    public static final String CHAR_MUST_BE_BETWEEN = "character length must be between";
    public static final String NUMBER_MUST_BE_LOWER_THAN = "number must be lower than";
    public static final String NUMBER_MUST_BE_GREATER_THAN = "number must be greater than";


    /**
     * Only static members are used, so construction is blocked.
     */
    private Feedback() {}

    public static String CHAR_MUST_NOT_GREATER_THAN(int maxLength) {
        // With maxLength 50 this returns character length must not greater than 50.
        return String.format("character length must not greater than %d.", maxLength);
    }

    public static String CHAR_MUST_BE_BETWEEN(int min, int max) {
        return String.format("character length must be between %d and %d.", min, max);
    }

    public static String NUMBER_MUST_BE_GREATER_THAN(long min) {
        return String.format("number must be greater than %d.", min);
    }

    public static String NUMBER_MUST_NOT_GREATER_THAN(long max) {
        return String.format("number must not greater than %d.", max);
    }

    public static String NUMBER_MUST_BE_LOWER_THAN(long max) {
        // NUMBER_MUST_BE_LOWER_THAN(100) reads number must be lower than 100., which states a
        // strict bound, whereas NUMBER_MUST_NOT_GREATER_THAN(100) states that 100 itself is
        // allowed.
        return String.format("number must be lower than %d.", max);
    }

    public static String NUMBER_MUST_NOT_LOWER_THAN(long min) {
        return String.format("number must not lower than %d.", min);
    }

    /**
     * The constant already ends in a period, so the result for "use digits" is "unexpected format
     * supplied. use digits."
     */
    public static String UNEXPECTED_FORMAT_SUPPLIED(String solution) {
        return String.format("%s %s.", UNEXPECTED_FORMAT_SUPPLIED, solution);
    }

    public static String UNEXPECTED_VALUE_SUPPLIED(String solution) {
        // This is built like UNEXPECTED_FORMAT_SUPPLIED(String): a solution of use A or B gives
        // unexpected value supplied. use A or B.
        return String.format("%s %s.", UNEXPECTED_VALUE_SUPPLIED, solution);
    }

    public static String UNEXPECTED_VALUE_OR_FORMAT_SUPPLIED(String solution) {
        return String.format("%s %s.", UNEXPECTED_VALUE_OR_FORMAT_SUPPLIED, solution);
    }

    public static String NUMBER_MUST_BE_BETWEEN(long min, long max) {
        // No period is appended here or in DIGIT_MUST_BE_BETWEEN, so (1, 10) gives number must be
        // between 1 and 10.
        return String.format("number must be between %d and %d", min, max);
    }

    public static String DIGIT_MUST_BE_BETWEEN(long min, long max) {
        return String.format("digit must be between %d and %d", min, max);
    }
}
