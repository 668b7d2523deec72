/*
 * Reconciles a stored integer with a given CaptionSwitch2 state. It either reports through a
 * callback or returns the given state's value; it returns null when neither applies.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingStateTransition {

    public static final int NO_CHANGE = 0;

    /**
     * A manual stored state that differs from the given one wins: the callback gets its on flag
     * and null is returned. Otherwise, a manual given state that differs returns its value;
     * anything else returns null.
     */
    public static Integer resolveManual(Integer num, CaptionSwitch2 captionSwitch2, Function1 function1) {
        CaptionSwitch2.Companion.getClass();
        CaptionSwitch2 captionSwitch22 = SettingStateParser.fromValue(num);
        if (captionSwitch22.isManual() && captionSwitch2 != captionSwitch22) {
            function1.invoke(Boolean.valueOf(captionSwitch22.isOn()));
            return null;
        } else {
            if (captionSwitch2.isManual() && captionSwitch22 != captionSwitch2) {
                return Integer.valueOf(captionSwitch2.getValue());
            }
            return null;
        }
    }

    /**
     * Nothing happens when both states match. A manual given state returns its value; otherwise
     * the callback fires only if the stored state is manual or default.
     */
    public static Integer resolveDefault(Integer num, CaptionSwitch2 captionSwitch2, Function0 function0) {
        CaptionSwitch2.Companion.getClass();
        CaptionSwitch2 captionSwitch22 = SettingStateParser.fromValue(num);
        if (captionSwitch2 != captionSwitch22) {
            if (captionSwitch2.isManual()) {
                return Integer.valueOf(captionSwitch2.getValue());
            }
            if (captionSwitch22.isManual() || captionSwitch22.isDefault()) {
                function0.invoke();
            }
        }
        return null;
    }
}
