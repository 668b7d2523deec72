/*
 * Immutable scroll event carrying the first visible position, that item's instanceId and component
 * type (both may be null), and the finger direction. It is named "SlashScrollPositionEvent".
 */
package app.ui;

public final class ScrollPositionEvent extends EventTracker2 {

    public final int position;

    public final String instanceId;

    public final ComponentType8 componentType;

    public final ScrollDirection scrollDirection;

    /**
     * Values are stored as given with no checks, so a null instanceId or componentType passes
     * straight through to consumers.
     */
    public ScrollPositionEvent(int position, String instanceId, ComponentType8 componentType8, ScrollDirection scrollDirection) {
        this.position = position;
        this.instanceId = instanceId;
        this.componentType = componentType8;
        this.scrollDirection = scrollDirection;
    }

    @Override
    public final String getEventName() {
        return "SlashScrollPositionEvent";
    }
}
