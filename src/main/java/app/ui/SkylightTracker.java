/*
 * Keeps the last skylight event and, when the gate is on, decides whether a new one is recorded. A
 * recorded event posts the previous event, the new event and the tab name to the main handler,
 * takes the previous scene as its fromPage, and becomes current.
 */
package app.ui;

import Y.ThreeArgRunnable;

import kotlin.text.StringsKt;

public final class SkylightTracker {
    public static SkylightEvent currentEvent;
    public static final SkylightTracker instance = new SkylightTracker();

    public static final void trackSkylight(SkylightEvent event, String tabName) {
        String scene;
        if (SkylightGate.isEnabled()) {
            scene = event.scene;
            SkylightEvent skylightEvent = currentEvent;
            // The comparison ignores case and tolerates nulls, so two null scenes count as equal.
            if (StringsKt.equals(scene, skylightEvent != null ? skylightEvent.scene : null, true)) {
                String action = event.action;
                SkylightEvent skylightEventForAction = currentEvent;
                // Within the same scene only a switch to entering or hiding the skylight is tracked
                if (StringsKt.equals(action, skylightEventForAction != null ? skylightEventForAction.action : null, true) || (!StringsKt.equals("enter_skylight", event.action, true) && !StringsKt.equals("hide_skylight", event.action, true))) {
                    // Example: with current scene A and action enter_skylight, a new A event with
                    // hide_skylight is recorded, while one with any other action returns here.
                    return;
                }
            }
            SkylightEvent skylightEventForAction2 = currentEvent;
            if (skylightEventForAction2 != null) {
                ViewUtils5.postRunnable(MainHandlerProvider3.getHandler(), new ThreeArgRunnable(skylightEventForAction2, event, tabName, 8));
            }
            if (currentEvent == null || (scene = currentEvent.scene) == null) {
                // With no previous scene, fromPage is an empty string.
                scene = "";
            }
            // A video_post_page tab overrides the previous scene.
            if (StringsKt.equals("video_post_page", tabName, true)) {
                scene = "video_post_page";
            }
            event.timestamp = System.currentTimeMillis();
            event.fromPage = scene;
            currentEvent = event;
        }
    }
}
