package app.ui;

/**
 * Immutable prediction result: a PullStrategy with a fetch time and a keep time, compared field by
 * field. The no-arg constructor yields PullStrategy.DEFAULT with both times 0.
 */
public final class SmartPredictResult {
    public final long fetchTime;
    public final long keepTime;
    public final PullStrategy predictType;

    public SmartPredictResult() {
        this(PullStrategy.DEFAULT, 0L, 0L);
    }

    /**
     * Parameter order is (strategy, fetchTime, keepTime). Both times are longs, so swapping them
     * still compiles.
     */
    public SmartPredictResult(PullStrategy pullStrategy, long j, long j2) {
        this.predictType = pullStrategy;
        this.fetchTime = j;
        this.keepTime = j2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartPredictResult)) {
            return false;
        }
        SmartPredictResult smartPredictResult = (SmartPredictResult) obj;
        // The strategy is compared by reference first.
        if (this.predictType != smartPredictResult.predictType) {
            return false;
        }
        if (!(this.fetchTime == smartPredictResult.fetchTime)) {
            return false;
        }
        return this.keepTime == smartPredictResult.keepTime;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order. With s as the predictType hash and f, k as the
        // long hashes, the result is 31*(31*s + f) + k. predictType must be non-null.
        return ViewUtils5.hashLong(this.keepTime) + ((ViewUtils5.hashLong(this.fetchTime) + (this.predictType.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SmartPredictResult(");
        newBuilder.append("predictType=");
        newBuilder.append(this.predictType);
        newBuilder.append(", fetchTime=");
        newBuilder.append(this.fetchTime);
        newBuilder.append(", keepTime=");
        newBuilder.append(this.keepTime);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
