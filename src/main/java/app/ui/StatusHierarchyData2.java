/*
 * Value object tagged with MarkerInterfaceA that wraps one FullPageStatus; equals compares it by
 * reference.
 */
package app.ui;

public final class StatusHierarchyData2 implements MarkerInterfaceA {
    public final FullPageStatus status;

    public StatusHierarchyData2(FullPageStatus status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusHierarchyData2)) {
            return false;
        }
        StatusHierarchyData2 other = (StatusHierarchyData2) obj;
        return status == other.status;
    }

    @Override
    public final int hashCode() {
        // status must be non-null because it is dereferenced here.
        return status.hashCode();
    }

    @Override
    public final String toString() {
        // The output reads StatusHierarchyData(type=...) followed by the status's own string form.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StatusHierarchyData(type=").append(status).append(')'));
    }
}
