/*
 * Validator for the letter-number-special-character rule; it returns a result with no message.
 */
package app.ui;

import com.bytedance.mt.protector.impl.PatternProtector;

public final class StrongPasswordRule implements Validator2 {
    public static final ValidationRule rule = ValidationRule.LETTER_NUMBER_SPECIAL_CHAR_CONTAINED;
    public final PasswordPatternValidator validator;

    public StrongPasswordRule() {
        this.validator = new PasswordPatternValidator();
    }

    // Valid only when the password has a special character, a letter and a digit.
    @Override
    public ValidationRuleResult validate(String str) {
        // The special set includes underscore, tilde, common punctuation, brackets, slash,
        // backslash and hyphen; spaces, quotes and braces do not count.
        boolean containsSpecialChar = PatternProtector.compile(".*[_~!@#$%^&*()+,.:;=<>?\\/|\\-\\[\\]\\\\].*").matcher(str).matches();
        if (containsSpecialChar) {
            // The letter and digit checks run only when a special character was found; for
            // example, abc1! passes, while abc! and Abc123 fail.
            containsSpecialChar = PatternProtector.compile(".*[A-Za-z].*").matcher(str).matches()
                    && PatternProtector.compile(".*[\\d].*").matcher(str).matches();
        }
        return new ValidationRuleResult(rule, containsSpecialChar, null);
    }
}
