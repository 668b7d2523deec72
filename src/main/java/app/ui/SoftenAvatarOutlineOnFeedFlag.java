/*
 * Returns the boolean setting soften_avatar_outline_on_feed from the primary provider as a boxed
 * Boolean, read anew each time invoke() runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class SoftenAvatarOutlineOnFeedFlag extends LambdaBase implements Function0 {
        public SoftenAvatarOutlineOnFeedFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "soften_avatar_outline_on_feed", true, false);
        }
    }
