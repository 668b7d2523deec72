/*
 * Singleton property reference to PostModeShareState.shareCountText, built the same way as
 * ShareCountTextGetter but read from the post-mode share state.
 */
package app.ui;

public final class ShareCountTextGetterAlt extends PropertyRefBase {
    public static final ShareCountTextGetterAlt INSTANCE = new ShareCountTextGetterAlt();

    public ShareCountTextGetterAlt() {
        super(PostModeShareState.class, "shareCountText", "getShareCountText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeShareState) obj).shareCountText;
    }
}
