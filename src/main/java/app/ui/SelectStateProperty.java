/*
 * Singleton accessor that returns the selectState field of a SocialAvatarStickerBannerState as
 * stored. An argument of another type fails the cast.
 */
package app.ui;

public final class SelectStateProperty extends PropertyAccessor {
    public static final SelectStateProperty INSTANCE = new SelectStateProperty();

    public final Object get(Object obj) {
        return ((SocialAvatarStickerBannerState) obj).selectState;
    }

    public SelectStateProperty() {
        super(SocialAvatarStickerBannerState.class, "selectState", "getSelectState()Lcom/ss/android/ugc/ur/socialavatar/sticker/SelectState;", 0);
    }
}
