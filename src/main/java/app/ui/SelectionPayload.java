/*
 * Immutable value that holds a selection's previous and current state, with equality, hash and
 * text all based on both flags.
 */
package app.ui;

public final class SelectionPayload {
    public final boolean wasSelected;
    public final boolean isSelected;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionPayload)) {
            return false;
        }
        SelectionPayload selectionPayload = (SelectionPayload) obj;
        // Both flags must match, and only another SelectionPayload can be equal, so (true, false)
        // differs from (false, true).
        if (this.wasSelected == selectionPayload.wasSelected && this.isSelected == selectionPayload.isSelected) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplying the first flag's hash by 31 makes the order of the two flags matter in the
        // combined hash.
        return (LangUtils.hashBoolean(this.wasSelected) * 31) + LangUtils.hashBoolean(this.isSelected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("SelectionPayload(wasSelected=");
        sb.append(this.wasSelected);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    /**
     * The first argument is the previous state and the second is the current one.
     */
    public SelectionPayload(boolean z, boolean z2) {
        this.wasSelected = z;
        this.isSelected = z2;
    }
}
