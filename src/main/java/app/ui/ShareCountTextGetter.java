/*
 * Singleton property reference to ShareCountState.shareCountText; get casts its argument to
 * ShareCountState and returns that field.
 */
package app.ui;

public final class ShareCountTextGetter extends PropertyRefBase {
    public static final ShareCountTextGetter INSTANCE = new ShareCountTextGetter();

    public ShareCountTextGetter() {
        super(ShareCountState.class, "shareCountText", "getShareCountText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ShareCountState) obj).shareCountText;
    }
}
