/*
 * Immutable value that pairs a target index with a ScrollMode, and derives equality, hashing and a
 * readable string from both fields.
 */
package app.ui;

// Simple instruction holder: target index + scroll mode.
public final class ScrollInstructions {

    public final int index;
    public final ScrollMode mode;

    public ScrollInstructions(int index, ScrollMode mode) {
        this.index = index;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ScrollInstructions)) {
            return false;
        }

        ScrollInstructions other = (ScrollInstructions) obj;

        // Index is compared first. Modes are then compared by identity, which is sufficient for
        // enum constants.
        if (this.index != other.index) {
            return false;
        }

        return this.mode == other.mode;
    }

    @Override
    public int hashCode() {
        // Example: index 3 gives 93 plus the mode's hash. Equal objects share both index and mode,
        // so they hash alike.
        return index * 31 + mode.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();

        // The mode is printed under the label type, for example ScrollInstructions(index=3,
        // type=ANIMATED).
        sb.append("ScrollInstructions(index=")
                .append(index)
                .append(", type=")
                .append(mode)
                .append(')');

        return StringBuilderUtils.buildString(sb);
    }
}
