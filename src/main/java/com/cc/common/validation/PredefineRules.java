/*
 * Supplies ready-made rule lists to pass to RuleBuilder.build, which links a validator for each
 * rule in list order after its base link. Every list except the number ones starts with a presence
 * rule, MANDATORY or NOT_MANDATORY. That way the presence validator is linked ahead of the blank,
 * length and custom validators.
 */
package com.cc.common.validation;

import java.util.List;

public class PredefineRules {

    /**
     * List.of yields unmodifiable lists, so callers cannot alter these shared constants.
     */
    public static final List<ValidationRule> MANDATORY =
            List.of(
                    ValidationRule.MANDATORY);

    public static final List<ValidationRule> MANDATORY_NOT_BLANK =
            List.of(
                    ValidationRule.MANDATORY,
                    ValidationRule.NOT_BLANK);

    /**
     * CUSTOM_RULES is always the last rule in a list, so the custom validator is linked just
     * before any caller-supplied validator that RuleBuilder appends.
     */
    public static final List<ValidationRule> MANDATORY_NOT_BLANK_CUSTOM_RULES =
            List.of(
                    ValidationRule.MANDATORY,
                    ValidationRule.NOT_BLANK,
                    ValidationRule.CUSTOM_RULES);

    public static final List<ValidationRule> MANDATORY_NOT_BLANK_LENGTH_CHECK =
            List.of(
                    ValidationRule.MANDATORY,
                    ValidationRule.NOT_BLANK,
                    ValidationRule.LENGTH_CHECK);

    public static final List<ValidationRule> MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES =
            List.of(
                    ValidationRule.MANDATORY,
                    ValidationRule.NOT_BLANK,
                    ValidationRule.LENGTH_CHECK,
                    ValidationRule.CUSTOM_RULES);
    public static final List<ValidationRule> NOT_MANDATORY_NOT_BLANK =
            List.of(
                    ValidationRule.NOT_MANDATORY,
                    ValidationRule.NOT_BLANK);

    public static final List<ValidationRule> NOT_MANDATORY_NOT_BLANK_CUSTOM_RULES =
            List.of(
                    ValidationRule.NOT_MANDATORY,
                    ValidationRule.NOT_BLANK,
                    ValidationRule.CUSTOM_RULES);

    public static final List<ValidationRule> NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK =
            List.of(
                    ValidationRule.NOT_MANDATORY,
                    ValidationRule.NOT_BLANK,
                    ValidationRule.LENGTH_CHECK);

    public static final List<ValidationRule> NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES =
            List.of(
                    ValidationRule.NOT_MANDATORY,
                    ValidationRule.NOT_BLANK,
                    ValidationRule.LENGTH_CHECK,
                    ValidationRule.CUSTOM_RULES);

    /**
     * The number lists have no presence rule, so the chain for NUMBER_LIMIT_CHECK is just the base
     * link, the number limit validator and any caller validator.
     */
    public static final List<ValidationRule> NUMBER_LIMIT_CHECK =
            List.of(ValidationRule.NUMBER_LIMIT_CHECK);

    public static final List<ValidationRule> NUMBER_LIMIT_CHECK_CUSTOM_RULES =
            List.of(ValidationRule.NUMBER_LIMIT_CHECK,
                    ValidationRule.CUSTOM_RULES);


    /**
     * Only the static lists are meant for use, so no instance can be made.
     */
    private PredefineRules() {}

}
