/*
 * Picks a fallback timeout strategy from the player_socket_dynamic_timeout_strategy setting
 * without consulting any device profile. A first pass takes the first strategy whose
 * speed_4g_label or speed_wifi_label list contains the string "0". Only if none does, a second
 * pass takes the first strategy whose block_label or device_score list contains "0". The chosen
 * strategy is returned as JSON text; no match gives an empty string, and any thrown error gives
 * null.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

public final class SocketTimeoutStrategyParser extends BaseLambda implements Function0 {
    public SocketTimeoutStrategyParser() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            JsonElement settings = (JsonElement) SettingsManager2.getPrimaryProvider().getObject(JsonElement.class, null, "player_socket_dynamic_timeout_strategy", true);
            JsonArray strategies = settings != null ? settings.getAsJsonArray() : null;
            // The result stays empty unless one of the two passes matches.
            String result = new String();
            boolean found = false;
            // First pass: a strategy whose speed labels contain "0".
            if (strategies != null) {
                // For example, if strategy one has block_label ["0"] and strategy two has
                // speed_wifi_label ["0"], this pass picks strategy two and the second pass never
                // runs.
                for (JsonElement elem : strategies) {
                    JsonObject strategyObj = elem != null ? elem.getAsJsonObject() : null;
                    JsonElement conditionElem = strategyObj != null ? strategyObj.LJJIIJ("condition") : null;
                    JsonObject conditionObj = conditionElem != null ? conditionElem.getAsJsonObject() : null;
                    JsonElement wifiLabelElem = conditionObj != null ? conditionObj.LJJIIJ("speed_wifi_label") : null;
                    JsonElement label4gElem = conditionObj != null ? conditionObj.LJJIIJ("speed_4g_label") : null;
                    JsonArray wifiLabels = wifiLabelElem != null ? wifiLabelElem.getAsJsonArray() : new JsonArray();
                    // An absent list becomes empty and is skipped; a non-array value throws, and
                    // the method returns null.
                    JsonArray dataLabels = label4gElem != null ? label4gElem.getAsJsonArray() : new JsonArray();
                    for (JsonElement item : dataLabels) {
                        String label = item != null ? item.LJIILJJIL().LJIJ() : null;
                        // Only an exact match counts, so "00" and "0.0" are not accepted.
                        if (label != null && label.equals("0")) {
                            result = GsonUtils.toJson(strategyObj);
                            found = true;
                            break;
                        }
                    }
                    // Leaving with found set skips the second pass and returns this match; 4G
                    // labels are tried before Wi-Fi labels.
                    if (found) break;
                    for (JsonElement item : wifiLabels) {
                        String label = item != null ? item.LJIILJJIL().LJIJ() : null;
                        if (label != null && label.equals("0")) {
                            result = GsonUtils.toJson(strategyObj);
                            found = true;
                            break;
                        }
                    }
                    if (found) break;
                }
            }
            // Second pass: a strategy whose block label or device score contains "0".
            if (!found && strategies != null) {
                // This pass rescans from the first strategy, so a strategy passed over for its
                // speed labels can still win on its block label or device score.
                for (JsonElement elem : strategies) {
                    JsonObject strategyObj = elem != null ? elem.getAsJsonObject() : null;
                    JsonElement conditionElem = strategyObj != null ? strategyObj.LJJIIJ("condition") : null;
                    JsonObject conditionObj = conditionElem != null ? conditionElem.getAsJsonObject() : null;
                    JsonElement blockLabelElem = conditionObj != null ? conditionObj.LJJIIJ("block_label") : null;
                    JsonArray blockLabels = blockLabelElem != null ? blockLabelElem.getAsJsonArray() : new JsonArray();
                    JsonElement deviceScoreElem = conditionObj != null ? conditionObj.LJJIIJ("device_score") : null;
                    JsonArray deviceScores = deviceScoreElem != null ? deviceScoreElem.getAsJsonArray() : new JsonArray();
                    for (JsonElement item : blockLabels) {
                        String blockVal = item != null ? item.LJIILJJIL().LJIJ() : null;
                        if (blockVal != null && blockVal.equals("0")) {
                            result = GsonUtils.toJson(strategyObj);
                            found = true;
                            break;
                        }
                    }
                    // Here a match returns at once, with the block label tried before the device
                    // score.
                    if (found) return result;
                    for (JsonElement item : deviceScores) {
                        String scoreVal = item != null ? item.LJIILJJIL().LJIJ() : null;
                        if (scoreVal != null && scoreVal.equals("0")) {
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
            // Malformed shapes end up here and yield null, unlike the empty string returned for no
            // match.
            return null;
        }
    }
}
