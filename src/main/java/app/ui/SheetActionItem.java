/*
 * Action row for a sheet that holds its label, click, visibility and checked-change callbacks,
 * display flags and a radio UI config. It also holds mutable isChecked and pendingState flags that
 * the Checkable3 methods write. checked keeps the constructor value, and setChecked changes only
 * isChecked, which starts false.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetActionItem extends ActionSheetItem implements Checkable3 {
    public final boolean checked;
    public final boolean clickable;
    public boolean isChecked;
    public final Function1<View, Boolean> isVisible;
    public final Function2<View, Boolean, Unit> onCheckedChange;
    public final Function1<View, Unit> onClick;
    public boolean pendingState;
    public final boolean showDivider;
    public final CharSequence subtitle;
    public final CharSequence title;
    public final Integer titleRes;
    public final RadioUiConfig uiConfig;

	// set bits of i mark arguments left at their defaults
	public SheetActionItem(
		Integer titleRes, CharSequence title, CharSequence subtitle,
		Function2 onCheckedChange,
		Function1 onClick,
		Function1 isVisible,
		boolean checked, boolean showDivider, boolean clickable,
		RadioUiConfig radioUiConfig, Function0 primaryAction, int i) {
			// The bits checked are 1, 4, 8, 16, 32, 64, 128, 256, 1024 and 8192, and title is
			// always kept. For example, i = 260 (4 + 256) leaves subtitle null and clickable true
			// whatever was passed, and takes every other field from its argument.
			this.titleRes = (i & 1) != 0 ? null : titleRes;
			this.title = title;
			this.subtitle = (i & 4) != 0 ? null : subtitle;
			this.onCheckedChange = (i & 8) != 0 ? null : onCheckedChange;
			this.onClick = (i & 16) != 0 ? null : onClick;
			this.isVisible = (i & 32) == 0 ? isVisible : null;
			this.checked = (i & 64) != 0 ? false : checked;
			this.showDivider = (i & 128) != 0 ? false : showDivider;
			// Unlike the other boolean flags, clickable defaults to true rather than false.
			this.clickable = (i & 256) != 0 ? true : clickable;
			this.uiConfig = (i & 1024) == 0 ? radioUiConfig : null;
			this.isChecked = false;
			this.pendingState = false;
			this.primaryAction = (i & 8192) == 0 ? primaryAction : null;
			// secondaryAction is always null after construction, while primaryAction comes from
			// the argument unless bit 8192 is set.
			this.secondaryAction = null;
	}

    @Override
    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.pendingState = enabled;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
