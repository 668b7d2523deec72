/*
 * typeName returns the matching SurveyTypes constant's name, lowercased in the default locale, or
 * "" for null or unmatched values. isMultipleChoice is true for either multiple-choice type and
 * false for null.
 */
package app.ui;

import java.util.Locale;

public final class SurveyTypeUtils {
    public static String typeName(Integer value) {
        for (SurveyTypes surveyType : SurveyTypes.values()) {
            int checkType = surveyType.getType();
            if (value != null && checkType == value) {
                return surveyType.name().toLowerCase(Locale.getDefault());
            }
        }
        return "";
    }

    public static boolean isMultipleChoice(Integer value) {
        return (value != null && value == SurveyTypes.MULTIPLE_CHOICE.getType()) ||
               (value != null && value == SurveyTypes.MULTIPLE_CHOICE_INPUT.getType());
    }

}
