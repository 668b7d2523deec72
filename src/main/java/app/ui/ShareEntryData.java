/*
 * Immutable wrapper around one ShareStyle, compared by reference and hashed by the style's own
 * hash.
 */
package app.ui;

public final class ShareEntryData {
    public final ShareStyle style;

    public ShareEntryData(ShareStyle style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShareEntryData)) return false;
        ShareEntryData other = (ShareEntryData) object;
        if (style != other.style) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null style is allowed here and hashes to 0; equals also accepts it, since != on two
        // nulls is false.
        if (style == null) {
            return 0;
        } else {
            return style.hashCode();
        }
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ShareEntryData(style=").append(style).append(')'));
    }
}
