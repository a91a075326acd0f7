/*
 * Exercises the chains that RuleBuilder makes from PredefineRules lists: a failing rule puts its
 * message under the field name and ends the chain, a null under NOT_MANDATORY ends it with no
 * message, and a value that passes every rule reaches the validator given as the tail. JUnit makes
 * a new instance for each test, so errors and reached start empty in each.
 */
package com.cc.common.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cc.common.exception.Feedback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

class RuleBuilderTest {

    private final Map<String, Object> errors = new HashMap<>();
    private final List<Object> reached = new ArrayList<>();
    private final Predicate<Object> noSpace = value -> !value.toString().contains(" ");

    /** The caller's own validator: records each value that reaches it. */
    private final Validator last = new Validator() {
        @Override
        public void setNextChain(Validator nextChain) {
        }

        @Override
        public void validate(Map<String, Object> errors, String fieldName, Object value, Object... args) {
            reached.add(value);
        }
    };

    /**
     * This passes last as the chain's tail, so reached shows which values passed every rule.
     */
    private void validate(List<ValidationRule> rules, String field, Object value, Object... args) throws Exception {
        RuleBuilder.build(rules, last).validate(errors, field, value, args);
    }

    @Test
    void eachRuleRecordsItsMessage() throws Exception {
        validate(PredefineRules.MANDATORY, "mandatory", null);
        validate(PredefineRules.MANDATORY_NOT_BLANK, "blank", " \t");
        // "abcdef" has 6 characters against a maximum of 5.
        validate(PredefineRules.MANDATORY_NOT_BLANK_LENGTH_CHECK, "long", "abcdef", 1, 5);
        validate(PredefineRules.MANDATORY_NOT_BLANK_CUSTOM_RULES, "custom", "a b", noSpace);
        validate(PredefineRules.NUMBER_LIMIT_CHECK, "nullNumber", null, 1, 10);
        // The text "5" is not a Number, so it fails on format before any limit is compared.
        validate(PredefineRules.NUMBER_LIMIT_CHECK, "text", "5", 1, 10);
        validate(PredefineRules.NUMBER_LIMIT_CHECK, "big", 11, 1, 10);

        assertEquals(Map.of(
                "mandatory", Feedback.IS_REQUIRED_BUT_NULL_SUPPLIED,
                "blank", Feedback.IS_REQUIRED_BUT_NULL_OR_BLANK_SUPPLIED,
                "long", "character length must be between 1 and 5.",
                "custom", Feedback.UNEXPECTED_VALUE_OR_FORMAT_SUPPLIED,
                "nullNumber", Feedback.IS_REQUIRED_BUT_NULL_SUPPLIED,
                "text", Feedback.UNEXPECTED_FORMAT_SUPPLIED,
                "big", "number must be between 1 and 10"), errors);
        // Every call failed, so none of them reached the tail.
        assertEquals(List.of(), reached);
    }

    @Test
    void firstFailingRuleStopsTheChain() throws Exception {
        // The empty string fails NOT_BLANK, so neither the length rule (0 < 1) nor noSpace runs.
        validate(PredefineRules.MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES, "name", "", 1, 5, noSpace);

        assertEquals(Map.of("name", Feedback.IS_REQUIRED_BUT_NULL_OR_BLANK_SUPPLIED), errors);
        assertEquals(List.of(), reached);
    }

    @Test
    void notMandatoryLetsNullThroughSilently() throws Exception {
        // The null stops at NOT_MANDATORY, with no message and no call to the tail.
        validate(PredefineRules.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES, "nickname", null, 1, 5, noSpace);

        assertEquals(Map.of(), errors);
        assertEquals(List.of(), reached);
    }

    @Test
    void valuePassingEveryRuleReachesCallersValidator() throws Exception {
        // Five characters meet the maximum of 5, which is allowed.
        validate(PredefineRules.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES, "name", "abcde", 1, 5, noSpace);
        // There is no Predicate among the args, so the custom rule passes; 1 meets the minimum,
        // which is allowed.
        validate(PredefineRules.NUMBER_LIMIT_CHECK_CUSTOM_RULES, "quantity", 1, 1, 10);

        assertEquals(Map.of(), errors);
        assertEquals(List.of("abcde", 1), reached);
    }

    @Test
    void ruleListedTwiceRunsWithoutLooping() throws Exception {
        // With MANDATORY repeated, the call must still return, here with no errors for "a".
        RuleBuilder.build(List.of(ValidationRule.MANDATORY, ValidationRule.NOT_BLANK, ValidationRule.MANDATORY), null)
                .validate(errors, "name", "a");

        assertEquals(Map.of(), errors);
    }

    @Test
    void feedbackBuildersEndTheConstantWithOnePeriod() {
        // The hint follows the constant's wording after a period and ends with exactly one period,
        // as the expected strings show.
        assertEquals("unexpected format supplied. use digits.", Feedback.UNEXPECTED_FORMAT_SUPPLIED("use digits"));
        assertEquals("unexpected value supplied. use RED.", Feedback.UNEXPECTED_VALUE_SUPPLIED("use RED"));
        assertEquals("unexpected value or format supplied. see docs.",
                Feedback.UNEXPECTED_VALUE_OR_FORMAT_SUPPLIED("see docs"));
    }
}
