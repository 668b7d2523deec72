/*
 * Zero-argument function whose every invoke builds a fresh StoryAvatarManager, so any reuse is
 * left to the caller, such as a lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryAvatarManagerFactory extends LambdaBase implements Function0<StoryAvatarManager> {
    public StoryAvatarManagerFactory() {
        super(0);
    }

    @Override
    public final StoryAvatarManager invoke() {
        return new StoryAvatarManager();
    }
}
