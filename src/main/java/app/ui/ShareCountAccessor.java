/*
 * Singleton property reference exposing ShareState.shareCount, which is a String rather than a
 * number.
 */
package app.ui;

public final class ShareCountAccessor extends PropertyReference {
    public static final ShareCountAccessor INSTANCE = new ShareCountAccessor();

    public ShareCountAccessor() {
        super(ShareState.class, "shareCount", "getShareCount()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Plain field read from the cast receiver.
        return ((ShareState) obj).shareCount;
    }
}
