/*
 * Singleton property reference to the selectedStyle property of SocialAvatarReviewState; a
 * receiver of any other type makes get throw ClassCastException.
 */
package app.ui;

public final class SelectedStyleAccessorThree extends PropertyReference {
    public static final SelectedStyleAccessorThree INSTANCE = new SelectedStyleAccessorThree();

    public SelectedStyleAccessorThree() {
        super(SocialAvatarReviewState.class, "selectedStyle", "getSelectedStyle()Lcom/ss/android/ugc/profile/business/ur/socialavatar/review/SocialAvatarStyleItem;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SocialAvatarReviewState) receiver).selectedStyle;
    }
}
