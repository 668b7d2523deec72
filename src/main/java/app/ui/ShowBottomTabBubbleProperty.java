/*
 * Property reference that reads the showBottomTabBubble field of a CoinTabDataState, shared
 * through a single INSTANCE.
 */
package app.ui;

public final class ShowBottomTabBubbleProperty extends PropertyReferenceBase {

    public static final ShowBottomTabBubbleProperty INSTANCE = new ShowBottomTabBubbleProperty();

    public ShowBottomTabBubbleProperty() {
        super(CoinTabDataState.class, "showBottomTabBubble", "getShowBottomTabBubble()Z", 0);
    }

    @Override
    public Object get(Object $this$invokeGetter) {
        // The boolean comes back boxed, and the cast throws for any argument that is not a
        // CoinTabDataState.
        return ((CoinTabDataState) $this$invokeGetter).showBottomTabBubble;
    }
}
