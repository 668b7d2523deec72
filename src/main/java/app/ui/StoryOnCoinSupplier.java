/*
 * Combines the client version check with the tt_story_on_coin setting to decide the story-on-coin
 * flag.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class StoryOnCoinSupplier extends LambdaBase implements Function0<Boolean> {
    public StoryOnCoinSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // The && stops early, so tt_story_on_coin is read only after clientVersion is true. For
        // example, version true and setting 0 gives true, while setting 1 gives false.
        return Boolean.valueOf(StoryCoinFlags.clientVersion.getValue().booleanValue() && SettingsManager.getInstance().getInt("tt_story_on_coin", 0) == 0);
    }
}
