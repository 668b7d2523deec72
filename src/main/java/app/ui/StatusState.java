package app.ui;

/**
 * SyncState whose condition checks for the integer value of one StatusCode. Each createState call
 * builds a new EqualsCondition from status.getValue(). Equality compares the status fields by
 * reference with ==, and the hash is the status's own hash. toString shows it as
 * Equals(status=...).
 */
public final class StatusState extends SyncState {
    public final StatusCode status;

    public StatusState(final StatusCode status) {
        super();
        this.status = status;
    }

    @Override
    public final IntCondition createState() {
        return new EqualsCondition(this.status.getValue());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatusState)) {
            return false;
        }
        final StatusState other = (StatusState) o;
        return this.status == other.status;
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.buildString(StringBuilders.newStringBuilder().append("Equals(status=").append(this.status).append(')'));
    }
}
