package app.ui

import java.io.Serializable
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS571S0100000_9

// 搜索 schema 参数策略注册表，并按来源字符串解析入口类型
object SearchExperimentRegistry {

    // 所有策略注册表
    val strategies: Map<String, CacheStrategyBase<out Serializable>> =
        mutableMapOf<String, CacheStrategyBase<out Serializable>>().apply {
            put("common_source", CommonSourceSetting)
            put("use_new_middle_view", NewMiddleViewStrategy)
            put("btm_root_enter_from_type", BtmRootEnterFromTypeSetting)
            put("use_ec_container", EcContainerStrategy)
            put("deals_skin_enter_from", DealsSkinEnterFromStrategy)
            put("disable_ai_search", AiSearchDisableStrategy)
            put("default_hint_word", DefaultHintWordSetting)
            put("result_disable_bg", ResultDisableBgSetting)
            put("result_bg_url", ResultBgUrlSetting)
            put("result_bg_color", ResultBgColorStrategy)
            put("result_search_bar_mode", ResultSearchBarModeSetting)
            put("disable_vision_search", VisionSearchDisableStrategy)
            put("photo_search_align_mall", PhotoSearchAlignMallStrategy)
            put("photo_search_enable", PhotoSearchEnableSetting)
            put("disable_search_bar_ellipsis", SearchBarEllipsisStrategy)
            put("enable_new_user_module", NewUserModuleStrategy)
            put("disable_guess_strategy", GuessDisableStrategy)
            put("guess_cache_strategy", GuessCacheStrategy)
            put("enable_disk_guess_cache_strategy", DiskGuessCacheStrategy)
            put("middle_req_source", MiddleReqSourceStrategy)
            put("middle_request_preload", MiddleRequestPreloadStrategy)
            put("entrance_hint_word_in_top_once", EntranceHintWordStrategy)
            put("middle_guess_business_id", MiddleGuessBusinessIdStrategy)
            put("history_isolate_strategy", HistoryIsolateStrategy2)
            put("disable_history_strategy", HistoryDisableStrategy)
            put("history_max_count", HistoryMaxCountStrategy)
            put("middle_history_control_style", MiddleHistoryControlStyleSetting)
            put("disable_sug_strategy", SugDisableStrategy)
            put("middle_sug_source", MiddleSugSourceStrategy)
            put("back_button_style", BackButtonStyleStrategy)
            put("result_source", ResultSourceStrategy)
            put("result_channel", ResultChannelStrategy)
            put("disable_chunk", DisableChunkSetting)
            put("result_disable_filter", ResultDisableFilterSetting)
            put("shop_lynx_schema", ShopLynxSchemaSetting)
            put("shop_api_version", ShopApiVersionSetting)
            put("disable_life_retain", LifeRetainDisableStrategy)
            put("enable_chunk_delay", EnableChunkDelaySetting)
            put("enable_shift_filter", EnableShiftFilterSetting)
            put("single_tab_type", SingleTabTypeSetting)
            put("trigger_show_old_result_experiment", OldResultExperimentStrategy)
            put("enter_from_second", EnterFromSecondSetting)
            put("vertical_search_scene", VerticalSearchSceneSetting)
            put("result_type", ResultTypeStrategy)
            put("result_search_type", ResultSearchTypeSetting)
            put("result_page_search_type", ResultPageSearchTypeSetting)
            put("middle_search_position", MiddleSearchPositionSetting)
            put("expand_height", ExpandHeightStrategy)
            put("tux_sheet_mode", TuxSheetModeStrategy)
            put("enable_swipe_right_to_close", SwipeRightToCloseStrategy)
            put("enable_slide_down_to_close", SlideDownToCloseStrategy)
            put("enable_slide_vertical", SlideVerticalStrategy)
            put("enable_slide_back_seven_screen", SlideBackSevenScreenStrategy)
            put("enable_slide_following_hand_opt", SlideFollowingHandStrategy)
            put("enable_player_control", PlayerControlStrategy)
            put("half_search_disable_mall_event", HalfSearchDisableMallStrategy)
            put("container_type", ContainerTypeSetting)
            put("skeleton_type", SkeletonTypeStrategy)
            put("page_type", PageTypeSetting)
            put("enable_show_photo_bubble_guide_in_guess", PhotoBubbleGuideStrategy)
            if (ExperimentIntFlagB.isEnabled()) {
                put("guess_cache_read_strategy", GuessCacheReadStrategy)
                put("guess_cache_write_strategy", GuessCacheWriteStrategy)
                remove("disable_vision_search")
            }
        }

    // 收集启用策略的 key，再加上配置下发的 schema 参数 key
    val enabledKeys: Set<String> = buildSet {
        for (s in strategies.values) {
            if (s.isEnabled()) {
                add(s.strategyKey())
            }
        }
        val ecKeys = SettingsManager2.getPrimaryProvider()
            .getStringArray("ec_search_schema_params", SchemaParamDefaults.defaultKeys)
            ?: SchemaParamDefaults.defaultKeys
        for (k in ecKeys) {
            add(k)
        }
    }

    fun resolveSource(src: String): EntranceViewType {
        for ((check, res) in sourceResolvers) {
            if (check(src)) {
                return res(src)
            }
        }
        return EntranceViewType.NONE
    }

    val sourceResolvers: List<Pair<(String) -> Boolean, (String) -> EntranceViewType>> =
        buildList {
            for (type in EntranceViewType.values()) {
                add(
                    (AwS571S0100000_9(type, 435) as (String) -> Boolean) to
                        (AwS571S0100000_9(type, 436) as (String) -> EntranceViewType)
                )
            }
            add(
                (AFwS231S0000000_9.`get$arr$`(395) as (String) -> Boolean) to
                    (AFwS231S0000000_9.`get$arr$`(396) as (String) -> EntranceViewType)
            )
            add(
                (AFwS231S0000000_9.`get$arr$`(397) as (String) -> Boolean) to
                    (AFwS231S0000000_9.`get$arr$`(398) as (String) -> EntranceViewType)
            )
        }
}
