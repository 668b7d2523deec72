/*
 * Singleton provider holding the single-avatar guide layout name, which the photo and video guide
 * card providers append to their own lists.
 */
package app.ui;

public final class SingleAvatarGuideNames extends LayoutNameProvider {
    public static final SingleAvatarGuideNames INSTANCE = new SingleAvatarGuideNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_guide_card_single_avatar");
    }
}
