/*
 * Property reference to SocialAvatarReviewState.selectedAvatar, the same as
 * SelectedAvatarPropertyA and SelectedAvatarPropertyB.
 */
package app.ui;

public final class SelectedAvatarPropertyC extends PropertyRefBase {
    public static final SelectedAvatarPropertyC INSTANCE = new SelectedAvatarPropertyC();

    public SelectedAvatarPropertyC() {
        super(SocialAvatarReviewState.class, "selectedAvatar", "getSelectedAvatar()Lcom/ss/android/ugc/profile/business/ur/socialavatar/review/SocialAvatarPreviewItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a SocialAvatarReviewState throws ClassCastException.
        return ((SocialAvatarReviewState) obj).selectedAvatar;
    }
}
