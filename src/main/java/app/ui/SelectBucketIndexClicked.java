/*
 * An immutable event carrying a MediaType8, built with a false flag in FlagState5. Equality
 * compares the type by reference, and the hash uses the type's own hash.
 */
package app.ui;

public final class SelectBucketIndexClicked extends FlagState5 {
    public final MediaType8 type;

    public SelectBucketIndexClicked(MediaType8 mediaType) {
        super(false);
        this.type = mediaType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectBucketIndexClicked)) {
            return false;
        }
        // Compared with ==, so equal events need the same MediaType8 instance.
        return this.type == ((SelectBucketIndexClicked) other).type;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as "SelectBucketIndexClicked(type=…)" using the type's toString.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SelectBucketIndexClicked(type=").append(this.type).append(')'));
    }
}
