/*
 * Toast event with no state, printed as resource id 0.
 */
package app.ui;

public final class ShowToastDefault extends ToastEventBase {

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("ShowToast(resId=").append(0).append(')'));
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Any two instances are equal, matching the constant hash 0.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowToastDefault)) return false;
        return true;
    }
}
