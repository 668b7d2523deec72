/*
 * Singleton property reference that reads the String selectedCategory of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object type.
 */
package app.ui;

public final class SelectedCategoryProperty extends PropertyReference1Impl {
    public static final SelectedCategoryProperty INSTANCE = new SelectedCategoryProperty();

    public SelectedCategoryProperty() {
        super(VideoTransitionPanelSceneState.class, "selectedCategory", "getSelectedCategory()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).selectedCategory;
    }
}
