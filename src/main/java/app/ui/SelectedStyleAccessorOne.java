/*
 * Singleton property reference naming SocialAvatarReviewState's selectedStyle and its getter
 * signature; get reads that field straight from a receiver of that type.
 */
package app.ui;

public final class SelectedStyleAccessorOne extends PropertyReference {
    public static final SelectedStyleAccessorOne INSTANCE = new SelectedStyleAccessorOne();

    public SelectedStyleAccessorOne() {
        super(SocialAvatarReviewState.class, "selectedStyle", "getSelectedStyle()Lcom/ss/android/ugc/profile/business/ur/socialavatar/review/SocialAvatarStyleItem;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SocialAvatarReviewState) receiver).selectedStyle;
    }
}
