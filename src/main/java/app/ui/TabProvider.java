/*
 * Contract for a top tab: name, position, availability check, enabling and page creation.
 */
package app.ui;

public interface TabProvider {
    LiveHostView createFragment(TopLiveHost<?> topLiveHost, TabPageHost tabPageHost, LiveRoomHost liveRoomHost);

    boolean matches(String str, String str2);

    void enable();

    String name();

    int position();
}
