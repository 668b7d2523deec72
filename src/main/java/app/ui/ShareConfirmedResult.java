/*
 * A confirmed share result holding the share time in milliseconds, compared and hashed by that
 * time.
 */
package app.ui;

public final class ShareConfirmedResult implements ShareResult {
    public final long shareTimeMillis;

    public ShareConfirmedResult(long j) {
        this.shareTimeMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShareConfirmedResult && this.shareTimeMillis == ((ShareConfirmedResult) obj).shareTimeMillis);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.shareTimeMillis);
    }

    @Override
    public final String toString() {
        // Text is labelled Yes rather than the class name, so logs show Yes(shareTimeMillis=...)
        // for this result.
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Yes(shareTimeMillis=");
        sbConcat.append(this.shareTimeMillis);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
