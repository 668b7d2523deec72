/*
 * Immutable value describing one finished task load: success, its NoticeType, whether it was the
 * first request, and an id. equals, hashCode and toString all cover the same four fields, so equal
 * results behave the same as map keys or set members.
 */
package app.ui;

public final class TaskLoadCompleteInfo {
    public final boolean isFirstRequest;
    public final boolean isSuccess;
    public final NoticeType loadType;
    public final int uniqueId;

    public TaskLoadCompleteInfo(boolean isSuccess, NoticeType loadType, boolean isFirstRequest, int uniqueId) {
        this.isSuccess = isSuccess;
        this.loadType = loadType;
        this.isFirstRequest = isFirstRequest;
        this.uniqueId = uniqueId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskLoadCompleteInfo)) {
            return false;
        }
        TaskLoadCompleteInfo info = (TaskLoadCompleteInfo) other;
        if (this.isSuccess != info.isSuccess) {
            return false;
        }
        // loadType is compared with != rather than equals, so two loadType values count as equal
        // only when they are the same object.
        if (this.loadType != info.loadType) {
            return false;
        }
        if (this.isFirstRequest != info.isFirstRequest) {
            return false;
        }
        return this.uniqueId == info.uniqueId;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31 in the order isSuccess, loadType,
        // isFirstRequest, uniqueId. loadType must be non-null or this call throws.
        return (((ViewUtils.hashBoolean(this.isSuccess) * 31 + this.loadType.hashCode()) * 31 + ViewUtils.hashBoolean(this.isFirstRequest)) * 31) + this.uniqueId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("TaskLoadCompleteInfo(isSuccess=").append(this.isSuccess).append(", loadType=");
        return StringBuilderUtils.build(builder.append(this.loadType).append(", isFirstRequest=").append(this.isFirstRequest).append(", uniqueId=").append(this.uniqueId).append(')'));
    }
}
