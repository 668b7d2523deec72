package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the callback that opens the text-to-image edit scene.
 */
public final class SceneActionHolder {
    public final Function0<Unit> action;

    /**
     * Stored as a plain Function0, so callers can run the action without a component reference.
     */
    public SceneActionHolder(GoToTextToImageEditAction action) {
        this.action = action;
    }
}
