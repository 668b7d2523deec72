/*
 * Kotlin no-argument function that supplies the lookup table from tab visibility rule keys to
 * FilterRule values. The keys are plain strings, so callers match rules by these exact texts. The
 * constants they map to are a separate, independent choice.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TabVisibilityRulesProvider extends LambdaBase implements Function0 {

    /**
     * The 0 matches the zero arguments that Function0.invoke takes.
     */
    public TabVisibilityRulesProvider() {
        super(0);
    }

    /**
     * The table is built again on every call from the pairs below, not held in a field. Callers
     * get a mutable map they can change.
     */
    @Override
    public Object invoke() {
        // There are 19 pairs and every key is distinct, so none overwrites another. Some keys do
        // not spell out their constant. For example, can_show_in_activity_special maps to
        // OPKEY_CAN_SHOW_ACTIVITY, and can_not_show_in_first_launch maps to
        // OPEKY_CAN_NOT_SHOW_NOT_IN_FIRST_LAUNCH. Renaming a constant therefore leaves the key
        // unchanged, and changing a key string changes which rule the key selects.
        return MapUtilsKt.mutableMapOf(
                new Pair<>("can_show_log_in", FilterRule.CAN_SHOW_LOG_IN),
                new Pair<>("can_show_not_log_in", FilterRule.CAN_SHOW_NOT_LOG_IN),
                new Pair<>("can_show_over_18_years_old", FilterRule.CAN_SHOW_OVER_18_YEARS_OLD),
                new Pair<>("can_not_show_update_session", FilterRule.CAN_NOT_SHOW_UPDATE_SESSION),
                new Pair<>("can_not_show_restricted_mode", FilterRule.CAN_NOT_SHOW_RESTRICTED_MODE),
                new Pair<>("can_show_child_mode", FilterRule.CAN_SHOW_CHILD_MODE),
                new Pair<>("can_show_in_top_live_special", FilterRule.CAN_SHOW_IN_TOP_LIVE_SPECIAL),
                new Pair<>("can_show_in_stem_special", FilterRule.CAN_SHOW_IN_STEM_SPECIAL),
                new Pair<>("can_show_in_corner_live_special", FilterRule.CAN_SHOW_IN_CORNER_LIVE_SPECIAL),
                new Pair<>("can_show_in_coin_special", FilterRule.OPKEY_CAN_SHOW_IN_COIN_SPECIAL),
                new Pair<>("can_not_show_out_of_ec_list_region", FilterRule.OPKEY_CAN_NOT_SHOW_OUT_OF_EC_LIST_REGION),
                new Pair<>("can_show_in_pad_topic", FilterRule.OPEKY_CAN_SHOW_IN_PAD_TOPIC),
                new Pair<>("can_show_in_pad_topic_1", FilterRule.OPEKY_CAN_SHOW_IN_PAD_TOPIC_1),
                new Pair<>("can_show_check_nearby_config_cache", FilterRule.OPEKY_CAN_SHOW_CHECK_NEARBY_CONFIG_CACHE),
                new Pair<>("can_show_friends_when_use_default", FilterRule.OPKEY_CAN_SHOW_FRIENDS_WHEN_USE_DEFAULT),
                new Pair<>("can_show_in_activity_special", FilterRule.OPKEY_CAN_SHOW_ACTIVITY),
                new Pair<>("can_show_not_in_pad", FilterRule.OPEKY_CAN_SHOW_NOT_IN_PAD),
                new Pair<>("can_not_show_in_first_launch", FilterRule.OPEKY_CAN_NOT_SHOW_NOT_IN_FIRST_LAUNCH),
                new Pair<>("can_show_in_corner_tako_special", FilterRule.CAN_SHOW_IN_CORNER_TAKO_SPECIAL)
        );
    }
}
