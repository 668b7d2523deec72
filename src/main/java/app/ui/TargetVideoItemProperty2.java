/*
 * Singleton property reference whose get casts its argument to LiveHighlightState and returns
 * targetVideoItem. Its getter descriptor names an Async type.
 */
package app.ui;

public final class TargetVideoItemProperty2 extends PropertyReference {
    public static final TargetVideoItemProperty2 instance;

    static {
        instance = new TargetVideoItemProperty2();
    }

    public TargetVideoItemProperty2() {
        super(LiveHighlightState.class, "targetVideoItem", "getTargetVideoItem()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveHighlightState) obj).targetVideoItem;
    }
}
