/*
 * Prompt keyed bottom_button_tako_prompt that binds by showing itself only when the feed policy
 * reports landscape visible, ignoring the bound object, and that exposes the lifecycle it was
 * built with.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class TakoPromptSession extends BasePrompt {

    public final Lifecycle lifecycle;

    public TakoPromptSession(Lifecycle lifecycle) {
        super("bottom_button_tako_prompt");
        this.lifecycle = lifecycle;
    }

    @Override
    public final void bind(Object obj) {
        if (!TakoFeedPolicy.INSTANCE.isLandscapeVisible()) {
            setShown(false);
        } else {
            setShown(true);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
