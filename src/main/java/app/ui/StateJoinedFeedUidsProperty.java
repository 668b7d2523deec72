/*
 * Exposes the joinedFeedUids list of a VibeFeedConsumeState as a property reference, with a static
 * INSTANCE for shared use.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.joinedFeedUids].
 */
public final class StateJoinedFeedUidsProperty extends PropertyReference {

    public static final StateJoinedFeedUidsProperty INSTANCE = new StateJoinedFeedUidsProperty();

    public StateJoinedFeedUidsProperty() {
        super(VibeFeedConsumeState.class,
                "joinedFeedUids", "getJoinedFeedUids()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Returns the list field as stored; the cast throws ClassCastException for any other
        // receiver type.
        return ((VibeFeedConsumeState) receiver).joinedFeedUids;
    }
}
