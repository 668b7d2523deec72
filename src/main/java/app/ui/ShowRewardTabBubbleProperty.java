/*
 * Property reference that reads the showRewardTabBubble field of a CoinTabDataState, shared
 * through a single INSTANCE.
 */
package app.ui;

public final class ShowRewardTabBubbleProperty extends PropertyReferenceBase {

    public static final ShowRewardTabBubbleProperty INSTANCE = new ShowRewardTabBubbleProperty();

    public ShowRewardTabBubbleProperty() {
        super(CoinTabDataState.class, "showRewardTabBubble", "getShowRewardTabBubble()Z", 0);
    }

    @Override
    public Object get(Object $this$invokeGetter) {
        // The boolean comes back boxed, and the cast throws for any argument that is not a
        // CoinTabDataState.
        return ((CoinTabDataState) $this$invokeGetter).showRewardTabBubble;
    }
}
