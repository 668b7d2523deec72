/*
 * Property reference to SocialAvatarReviewState.selectedAvatar, identical to
 * SelectedAvatarPropertyA and shared as one instance.
 */
package app.ui;

public final class SelectedAvatarPropertyB extends PropertyRefBase {
    public static final SelectedAvatarPropertyB INSTANCE = new SelectedAvatarPropertyB();

    public SelectedAvatarPropertyB() {
        super(SocialAvatarReviewState.class, "selectedAvatar", "getSelectedAvatar()Lcom/ss/android/ugc/profile/business/ur/socialavatar/review/SocialAvatarPreviewItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and returns its selectedAvatar field.
        return ((SocialAvatarReviewState) obj).selectedAvatar;
    }
}
