/*
 * Mutable settings for one item, filled field by field and turned into an AccessibleActionDelegate
 * by build. Every field except role starts null, and role starts as NONE. build passes all ten
 * fields in a fixed order to the constructor, so any reordering there must be matched here, and
 * each call creates a new delegate from the current values.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SurveyItemConfig {

    public CharSequence title;
    public AccessibilityRole role = AccessibilityRole.NONE;
    public CharSequence subtitle;
    public PlaceholderInterface3 icon;
    public View.OnClickListener clickListener;
    public CharSequence description;
    public Function0<Boolean> enabledProvider;
    public CharSequence hint;
    public Function0<Boolean> visibleProvider;
    public Function1<? super AccessibilityNodeInfoCompat, Unit> accessibilityAction;

    public final AccessibleActionDelegate build() {
        return new AccessibleActionDelegate(
                this.title,
                this.role,
                this.subtitle,
                this.icon,
                this.clickListener,
                this.description,
                this.enabledProvider,
                this.hint,
                this.visibleProvider,
                this.accessibilityAction
        );
    }
}
