/*
 * Item model for a switch row that has only a title. Its icon and subtitle are null, checked is
 * always true, and the given toggle listener is stored as its checked-change listener.
 */
package app.ui;

import android.widget.CompoundButton;

public final class SwitchItem2 extends AbstractItemModel {
    public final boolean checked;
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    public final Integer iconRes5;
    public final CharSequence subtitle3;
    public final CharSequence title;

    @Override
    public final CharSequence getSubtitle() {
        return this.subtitle3;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final Integer getIconRes() {
        return this.iconRes5;
    }

    public SwitchItem2(CharSequence charSequence, SwitchToggleListener2 switchToggleListener2) {
        super(charSequence, null, null);
        this.title = charSequence;
        this.iconRes5 = null;
        this.subtitle3 = null;
        this.checked = true;
        // This assignment compiles only if SwitchToggleListener2 is an OnCheckedChangeListener
        // subtype, and the listener is stored even if null.
        this.checkedListener = switchToggleListener2;
    }
}
