/*
 * Value class for a tab button that pairs a function type and a title resource with color
 * attributes and a manual-select flag, all three of which the constructor fixes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Configuration of a tab button.
 */
public final class TabBtnConfig {
    public final ButtonFuncType funcType;
    public final int titleResId;
    public final int selectedColorRes;
    public final int defColorRes;
    public final boolean manualSelect;

    public TabBtnConfig(
        ButtonFuncType funcType,
        int titleResId
    ) {
        this.funcType = funcType;
        this.titleResId = titleResId;
        // Both colors are theme attribute ids from R.attr and manualSelect is true, so instances
        // differ only in funcType and titleResId.
        this.selectedColorRes = R.attr.a0r;
        this.defColorRes = R.attr.yu;
        this.manualSelect = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabBtnConfig)) return false;
        TabBtnConfig o = (TabBtnConfig) other;
        // funcType is compared by reference, not with equals.
        if (funcType != o.funcType) return false;
        if (titleResId != o.titleResId) return false;
        if (selectedColorRes != o.selectedColorRes) return false;
        if (defColorRes != o.defColorRes) return false;
        if (manualSelect != o.manualSelect) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when funcType is null, so hashing needs a non-null funcType
        // from the constructor.
        int result = funcType.hashCode();
        result = 31 * result + titleResId;
        result = 31 * result + selectedColorRes;
        result = 31 * result + defColorRes;
        result = 31 * result + HashUtils.hashBoolean(manualSelect);
        return result;
    }

    @Override
    public String toString() {
        return "TabBtnConfig(funcType=" + funcType +
            ", titleResId=" + titleResId +
            ", selectedColorRes=" + selectedColorRes +
            ", defColorRes=" + defColorRes +
            ", manualSelect=" + manualSelect + ')';
    }
}
