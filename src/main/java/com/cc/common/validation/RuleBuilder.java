/*
 * Turns a list of rule names into a linked chain of validators and returns its head. Every call
 * starts from a BasedValidator and appends one validator per recognised rule in list order. It
 * then adds the caller's validator if one is given, drops repeats and links neighbours with
 * setNextChain.
 */
package com.cc.common.validation;

import com.cc.common.validation.validator.BasedValidator;
import com.cc.common.validation.validator.CharBlankValidator;
import com.cc.common.validation.validator.CharLengthValidator;
import com.cc.common.validation.validator.CustomRuleValidator;
import com.cc.common.validation.validator.MandatoryValidator;
import com.cc.common.validation.validator.NotMandatoryValidator;
import com.cc.common.validation.validator.NumberLimitValidator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.springframework.lang.NonNull;

public class RuleBuilder {

    private RuleBuilder() {}

    public static Validator build(@NonNull List<ValidationRule> rules, Validator validator) {
        // Fresh instances are made on each call, so chains never share links. A rule listed twice
        // adds the same instance twice; only its first place is kept below, so no cycle forms.
        Validator basedValidator = new BasedValidator();
        Validator mandatoryValidator = new MandatoryValidator();
        Validator notMandatoryValidator = new NotMandatoryValidator();
        Validator charBlankValidator = new CharBlankValidator();
        Validator charLengthValidator = new CharLengthValidator();
        Validator customRuleValidator = new CustomRuleValidator();
        Validator numberLimitValidator = new NumberLimitValidator();

        List<Validator> chain = new ArrayList<>();

        chain.add(basedValidator);

        for (ValidationRule rule: rules) {
            if (rule == ValidationRule.MANDATORY) { chain.add(mandatoryValidator); continue; }
            if (rule == ValidationRule.NOT_MANDATORY) { chain.add(notMandatoryValidator); continue; }
            if (rule == ValidationRule.NOT_BLANK) { chain.add(charBlankValidator); continue; }
            if (rule == ValidationRule.LENGTH_CHECK) { chain.add(charLengthValidator); continue; }
            if (rule == ValidationRule.NUMBER_LIMIT_CHECK) { chain.add(numberLimitValidator); continue; }
            // A rule that matches none of these checks adds no link.
            if (rule == ValidationRule.CUSTOM_RULES) { chain.add(customRuleValidator); }
        }

        // When present, the caller's validator is always placed after every built-in link.
        if (validator != null) {
            chain.add(validator);
        }

        // For example, [MANDATORY, NOT_BLANK, MANDATORY] first gives base, mandatory, blank,
        // mandatory; keeping only first occurrences leaves base, mandatory, blank.
        chain = new ArrayList<>(new LinkedHashSet<>(chain));

        // building the chain structure
        for (int i = 0; i<chain.size(); i++) {
            // Each link is pointed at the one after it, and the last link gets no setNextChain
            // call here.
            if (i != 0) {
                chain.get(i - 1).setNextChain(chain.get(i));
            }
        }

        // The head is always basedValidator, because it was added first and nothing else can come
        // before it.
        return basedValidator;
    }
}
