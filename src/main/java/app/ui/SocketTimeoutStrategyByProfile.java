/*
 * Selects the player socket timeout strategy that matches this device's profile. It reads
 * block_label and device_score from the Solaria profile and loads the
 * player_socket_dynamic_timeout_strategy array from the primary SettingsManager2. It then returns,
 * as JSON text, the first strategy whose condition lists the profile's block label or device
 * score. A missing setting or no match returns an empty string, and any thrown error returns null.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.IStarshipSolariaProfile;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

public final class SocketTimeoutStrategyByProfile extends BaseLambda implements Function0 {
    public SocketTimeoutStrategyByProfile() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            IStarshipSolariaProfile profile = AdaptivePortraitProvider.profile;
            String profileBlockLabel = profile.LIZLLL("block_label");
            String profileDeviceScore = profile.LIZLLL("device_score");
            String result = new String();

            SettingsManager2 config = SettingsManager2.getPrimaryProvider();
            JsonElement settings = (JsonElement) config.getObject(JsonElement.class, null, "player_socket_dynamic_timeout_strategy", true);
            JsonArray strategies = settings != null ? settings.getAsJsonArray() : null;

            if (strategies != null) {
                // Array order sets priority: a device-score match in strategy A beats a
                // block-label match in a later strategy B.
                for (JsonElement elem : strategies) {
                    JsonObject strategyObj = elem != null ? elem.getAsJsonObject() : null;
                    JsonElement conditionElem = strategyObj != null ? strategyObj.LJJIIJ("condition") : null;
                    JsonObject conditionObj = conditionElem != null ? conditionElem.getAsJsonObject() : null;
                    JsonElement blockLabelElem = conditionObj != null ? conditionObj.LJJIIJ("block_label") : null;
                    // An absent list becomes empty and cannot match; a non-array value makes
                    // getAsJsonArray throw, which gives null overall.
                    JsonArray blockLabels = blockLabelElem != null ? blockLabelElem.getAsJsonArray() : new JsonArray();
                    JsonElement deviceScoreElem = conditionObj != null ? conditionObj.LJJIIJ("device_score") : null;
                    JsonArray deviceScores = deviceScoreElem != null ? deviceScoreElem.getAsJsonArray() : new JsonArray();
                    boolean found = false;
                    for (JsonElement item : blockLabels) {
                        String blockVal = item != null ? item.LJIILJJIL().LJIJ() : null;
                        // Only an exact string match counts; a null profile value never matches,
                        // since equals(null) is false.
                        if (blockVal != null && blockVal.equals(profileBlockLabel)) {
                            result = GsonUtils.toJson(strategyObj);
                            found = true;
                            break;
                        }
                    }
                    // The block label is tried before the device score within the same strategy.
                    if (found) return result;
                    for (JsonElement item : deviceScores) {
                        String scoreVal = item != null ? item.LJIILJJIL().LJIJ() : null;
                        if (scoreVal != null && scoreVal.equals(profileDeviceScore)) {
                            result = GsonUtils.toJson(strategyObj);
                            found = true;
                            break;
                        }
                    }
                    if (found) return result;
                }
            }
            return result;
        } catch (Throwable th) {
            return null;
        }
    }
}
