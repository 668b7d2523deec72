/*
 * Immutable value holding a gift id with its progress and target. The no-argument form uses -1 for
 * the gift id and 0 for both counts. equals and hashCode both use all three fields, so equal
 * states hash the same.
 */
package app.ui;

public final class SubGoalState {
    public final long giftId;
    public final long progress;
    public final long target;

    public SubGoalState() {
        this(-1L, 0L, 0L);
    }

    public SubGoalState(long j, long j2, long j3) {
        this.giftId = j;
        this.progress = j2;
        this.target = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubGoalState)) {
            return false;
        }
        SubGoalState subGoalState = (SubGoalState) obj;
        return this.giftId == subGoalState.giftId && this.progress == subGoalState.progress && this.target == subGoalState.target;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31 in field order, giftId first.
        return (((CommonUtils.hashLong(this.giftId) * 31) + CommonUtils.hashLong(this.progress)) * 31) + CommonUtils.hashLong(this.target);
    }

    @Override
    public final String toString() {
        // Output looks like SubGoal(giftId=5, progress=2, target=10). The builder is obtained from
        // and released back to a shared cache.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("SubGoal(giftId=");
        sb.append(this.giftId);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }
}
