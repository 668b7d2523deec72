/*
 * Immutable pair of flags, shouldShow and isActive, with value-based equals, hashCode and
 * toString. Two instances are equal exactly when both flags match, and the hash combines the same
 * two flags, so it stays consistent with equals.
 */
package app.ui;

public final
class ShowTagState {
    public final boolean isActive;
    public final boolean shouldShow;

    /**
     * Both flags default to false.
     */
    public ShowTagState() {
        this(false, false);
    }

    /**
     * Takes shouldShow first, then isActive, which is the reverse of the field declaration order.
     */
    public ShowTagState(boolean shouldShow, boolean isActive) {
        this.shouldShow = shouldShow;
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowTagState)) {
            return false;
        }
        ShowTagState that = (ShowTagState) other;
        if (shouldShow != that.shouldShow) {
            return false;
        }
        if (isActive != that.isActive) {
            return false;
        }
        return true;
    }

    /**
     * Combines the flags as 31 times the shouldShow hash plus the isActive hash, so swapping the
     * two flags usually changes the result.
     */
    @Override
    public final int hashCode() {
        int result;
        result = ViewUtils5.hashBoolean(shouldShow);
        result = (31 * result) + ViewUtils5.hashBoolean(isActive);
        return result;
    }

    /**
     * Produces text such as ShowTagState(shouldShow=true, isActive=false).
     */
    @Override
    public final String toString() {
        StringBuilder sbTemp = StringBuilderUtil.newBuilder();
        sbTemp.append("ShowTagState(shouldShow=").append(shouldShow);
        sbTemp.append(", isActive=").append(isActive);
        sbTemp.append(')');
        return StringBuilderUtil.build(sbTemp);
    }
}
