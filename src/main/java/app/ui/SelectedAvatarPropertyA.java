/*
 * Property reference to the selectedAvatar of SocialAvatarReviewState, passed to PropertyRefBase
 * and shared as INSTANCE.
 */
package app.ui;

public final class SelectedAvatarPropertyA extends PropertyRefBase {
    public static final SelectedAvatarPropertyA INSTANCE = new SelectedAvatarPropertyA();

    public SelectedAvatarPropertyA() {
        super(SocialAvatarReviewState.class, "selectedAvatar", "getSelectedAvatar()Lcom/ss/android/ugc/profile/business/ur/socialavatar/review/SocialAvatarPreviewItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a null selection yields null.
        return ((SocialAvatarReviewState) obj).selectedAvatar;
    }
}
