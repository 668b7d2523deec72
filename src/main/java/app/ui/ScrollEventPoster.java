/*
 * Static helpers that post scroll-phase events to EventBus through LIZLLL().LJIILL, with one new
 * event per call. Drag, fling and release posts pass progress through to the event. Idle and stop
 * events carry offset 0.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class ScrollEventPoster {
    /**
     * Neither argument is stored.
     */
    public ScrollEventPoster(String first, String second) {}

    public static final void postProgress(float progress, int index) {
        // Each post returns early while ScrollEventSwitch reports disabled, so no event is built
        // or posted.
        if (!ScrollEventSwitch.isEnabled()) return;
        EventBus.LIZLLL().LJIILL(new ScrollDragEvent(progress, index));
    }

    public static final void postIdle() {
        if (!ScrollEventSwitch.isEnabled()) return;
        EventBus.LIZLLL().LJIILL(new ScrollIdleEvent());
    }

    public static final void postFling(float progress, int index) {
        if (!ScrollEventSwitch.isEnabled()) return;
        EventBus.LIZLLL().LJIILL(new ScrollFlingEvent(progress, index));
    }

    public static final void postScrollRelease(float progress, int index) {
        if (!ScrollEventSwitch.isEnabled()) return;
        EventBus.LIZLLL().LJIILL(new ScrollReleaseEvent(progress, index));
    }

    public static final void postRelease() {
        if (!ScrollEventSwitch.isEnabled()) return;
        EventBus.LIZLLL().LJIILL(new ScrollStopEvent());
    }
}
