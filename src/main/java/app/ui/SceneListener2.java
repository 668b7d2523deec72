/*
 * Lists the callbacks a scene receives: a channel turning on or off for a card type, view binding,
 * position mode changes, and creation and destruction with its SceneContext.
 */
package app.ui;

import android.view.View;

import java.util.Map;

/**
 * 功能场景的生命周期
 */
public interface SceneListener2 {
    void onChannelStateChanged(PinCardType type, boolean enabled);
    void onViewBound(View rootView, Map<String, ? extends Object> bundle);
    void onModeChanged(PinCardPosition newMode, Map<String, ? extends Object> bundle);
    void onSceneCreated(SceneContext context, Map<String, ? extends Object> bundle);
    void onSceneDestroyed(SceneContext context, Map<String, ? extends Object> bundle);
}
