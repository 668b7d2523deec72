/*
 * Feature producer fixed to the ROOM scope through the base constructor.
 */
package app.ui;

public final class RoomScopeFeatureStore extends BaseFeatureProducer {

    public RoomScopeFeatureStore() {
        super(FeatureScope.ROOM);
    }
}
