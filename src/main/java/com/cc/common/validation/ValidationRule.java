package com.cc.common.validation;

/**
 * The rules that RuleBuilder turns into validators.
 */
public enum ValidationRule {
    MANDATORY,
    NOT_MANDATORY,
    NOT_BLANK,
    LENGTH_CHECK,
    NUMBER_LIMIT_CHECK,
    CUSTOM_RULES
}
