/*
 * Immutable view-model state wrapping one status value, with equality, hashing and toString all
 * based on that value.
 */
package app.ui;

public final class SelectorStatusVMState implements ViewState2 {

    public final ViewState7 status;

    public SelectorStatusVMState(ViewState7 e) {
        this.status = e;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectorStatusVMState)) {
            return false;
        }
        // == is enough because the status is an enum constant compared by identity; two states
        // with null status are equal.
        return this.status == ((SelectorStatusVMState) other).status;
    }

    @Override
    public final int hashCode() {
        ViewState7 e = this.status;
        // A null status hashes to 0, matching equals, which treats two null statuses as equal.
        if (e == null) {
            return 0;
        }
        return e.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("SelectorStatusVMState(status=").append(this.status).append(')'));
    }
}
