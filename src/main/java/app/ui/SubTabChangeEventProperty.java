/*
 * Property reference for FeedState.subTabChangeEvent, recorded with its getter signature; get
 * casts its argument, so a non-FeedState throws ClassCastException.
 */
package app.ui;

public final class SubTabChangeEventProperty extends StatePropertyReference {
    public static final SubTabChangeEventProperty INSTANCE = new SubTabChangeEventProperty();

    public SubTabChangeEventProperty() {
        super(FeedState.class, "subTabChangeEvent", "getSubTabChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedState) obj).subTabChangeEvent;
    }
}
