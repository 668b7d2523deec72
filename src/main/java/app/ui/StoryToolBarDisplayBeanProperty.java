package app.ui;

/**
 * Singleton property reference that reads the displayBean field of a
 * SkylightToolbarIconBridgeState directly. The signature types it as StoryToolBarIconBean.
 */
public final class StoryToolBarDisplayBeanProperty extends PropertyReference3 {
    public static final StoryToolBarDisplayBeanProperty INSTANCE = new StoryToolBarDisplayBeanProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkylightToolbarIconBridgeState) obj).displayBean;
    }

    public StoryToolBarDisplayBeanProperty() {
        super(SkylightToolbarIconBridgeState.class, "displayBean", "getDisplayBean()Lcom/ss/android/ugc/aweme/story/model/StoryToolBarIconBean;", 0);
    }
}
