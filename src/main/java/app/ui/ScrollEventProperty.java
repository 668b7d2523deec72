/*
 * Read-only property reference to BulletinCommentListState's scrollEvent field, shared as one
 * singleton. Its get method casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class ScrollEventProperty extends PropertyReference {
    public static final ScrollEventProperty INSTANCE = new ScrollEventProperty();

    public ScrollEventProperty() {
        super(BulletinCommentListState.class,
                "scrollEvent",
                "getScrollEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentListState) receiver).scrollEvent;
    }
}
