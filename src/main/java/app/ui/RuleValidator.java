/*
 * Validation contract: each implementation checks one string and returns a ValidationRuleResult.
 */
package app.ui;

public interface RuleValidator {
    ValidationRuleResult validate(String text);
}
