/*
 * Singleton property reference for SocialAvatarReviewState.selectedStyle, passing class, name and
 * getter signature to the base and reading the field directly.
 */
package app.ui;

public final class SelectedStyleAccessorTwo extends PropertyReference {
    public static final SelectedStyleAccessorTwo INSTANCE = new SelectedStyleAccessorTwo();

    public SelectedStyleAccessorTwo() {
        super(SocialAvatarReviewState.class, "selectedStyle", "getSelectedStyle()Lcom/ss/android/ugc/profile/business/ur/socialavatar/review/SocialAvatarStyleItem;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SocialAvatarReviewState) receiver).selectedStyle;
    }
}
