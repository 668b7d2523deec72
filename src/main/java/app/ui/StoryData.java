/*
 * StoryDataContract implementation that pairs a float progress value with a ProgressMode and is
 * compared and hashed by both.
 */
package app.ui;

public final class StoryData implements StoryDataContract {
    public final float process;
    public final ProgressMode progressMode;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoryData)) return false;
        StoryData that = (StoryData) other;
        if (Float.compare(this.process, that.process) != 0) return false;
        // progressMode is compared by reference with ==, so two distinct but equivalent
        // ProgressMode objects make the records unequal, while two nulls compare equal.
        return this.progressMode == that.progressMode;
    }

    public final int hashCode() {
        int h = Float.floatToIntBits(this.process);
        // A null progressMode contributes 0, so hashCode does not throw on null, just as equals
        // accepts null.
        int r = this.progressMode == null ? 0 : this.progressMode.hashCode();
        return h * 31 + r;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StoryData(process=");
        sb.append(this.process);
        sb.append(", ");
        sb.append("progressMode=");
        sb.append(this.progressMode);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public StoryData(float process, ProgressMode progressMode) {
        this.process = process;
        this.progressMode = progressMode;
    }
}
