package app.ui;

/**
 * Shared reference to CollageState.showScene. get throws ClassCastException for non-CollageState
 * arguments.
 */
public final class ShowSceneProperty extends StatePropertyReference {
    public static final ShowSceneProperty INSTANCE = new ShowSceneProperty();

    public ShowSceneProperty() {
        super(CollageState.class, "showScene", "getShowScene()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).showScene;
    }
}
