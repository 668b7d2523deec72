/*
 * Chooses which items a mini program's share panel shows, and derives sharing scene keys from the
 * program's type. buildShareItems reads metadata from the view model in the params, then takes
 * either an offline branch or a normal branch. Both branches end with a restart item and, when the
 * stage or developer preference allows, a debug item.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import java.util.Collections

/**
 * Share item factory.
 */
object ShareItemFactory2 {

    fun buildShareItems(params: ShareActionParams): List<SharePanelItem> {
        /**
         * 构建分享面板的Item集合
         */
        val list: MutableList<SharePanelItem> = mutableListOf<SharePanelItem>()


        //小程序元信息
        var minisViewModel = params.minisViewModel
        // value is null when there is no view model, no live-data value or no data; the cast to a
        // nullable type passes that null through.
        val value: MinisMetaResp? = minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?;



        //1.下架逻辑
        val isOffline = value != null && value.minisStatus == MinisStatus.MINIS_STATUS_OFFLINE.ordinal

        // Offline comes either from the metadata status or from the provider's share data being
        // the exact ERROR_OFFLINE_NOT_AVAILABLE instance (=== tests identity). This branch returns
        // early with only the offline, restart and optional debug items.
        if (isOffline || params.minisDataProvider?.getShareData() === ErrorCode23.ERROR_OFFLINE_NOT_AVAILABLE) {
            list.add(OfflinePaymentShareItem(params))
            list.add(RestartShareItem(params))// 重启小程序

            // 调试阶段，或开启了开发者选项的非APP类型，显示调试入口
            val path = params.schemaData?.minisStage
            // The native-debug and preview stages add the debug item regardless of metadata or the
            // developer preference.
            if (path === MinisStage.MINIS_STAGE_NATIVE_DEBUG || path === MinisStage.MINIS_STAGE_PREVIEW) {
                list.add(OpenDebugShareItem(params))
            } else if (MinisPopupStore.getDebugPrefs()
                    .getBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_DEVELOPER_OPTIONS", false) && value != null){
                if (value.minisType != MinisType.MINIS_TYPE_APP.ordinal){
                    list.add(OpenDebugShareItem(params))
                }
            }
            return list
        }
        //2.上架逻辑
        if (params.hasEntered != false) {
            // A game gets AddToHome first, and an app gets it after privacy settings, so its
            // position depends on type. Other types, or missing metadata, get none.
            if (value != null && value.minisType == MinisType.MINIS_TYPE_GAME.ordinal) {
                list.add(AddToHomeShareItem(params))
            }
            list.add(MinisLinkShareItem(params))
            if (value != null && value.minisType == MinisType.MINIS_TYPE_APP.ordinal) {
                list.add(SubscriptionsShareItem(params))
            }
            list.add(PrivacySettingsShareItem(params))
            if (value != null && value.minisType == MinisType.MINIS_TYPE_APP.ordinal) {
                list.add(AddToHomeShareItem(params))
            }
            list.addAll(Collections.singletonList(MinisReportShareItem(params)))
        }
        list.add(RestartShareItem(params))// 重启小程序


        // 调试阶段，或开启了开发者选项的非APP类型，显示调试入口
        val path = params.schemaData?.minisStage
        if (path === MinisStage.MINIS_STAGE_NATIVE_DEBUG || path === MinisStage.MINIS_STAGE_PREVIEW) {
            list.add(OpenDebugShareItem(params))
        } else if (MinisPopupStore.getDebugPrefs()
                .getBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_DEVELOPER_OPTIONS", false)
        ) {
            if (value != null) {
                if (value.minisType != MinisType.MINIS_TYPE_APP.ordinal) {
                    list.add(OpenDebugShareItem(params))
                }
            }
        }

        return list
    }



    val bundle = Bundle()
    /**
     * 根据小程序类型获取分享的scene
     */
    fun getDramaSceneKey(params: ShareActionParams, url: String?): String {
        // For an app type, a single drama gives "short_drama" and otherwise
        // "short_drama_collection". A game gives "game", and any other resolved type returns its
        // enum name.
        if (MinisType.resolveType(
                (params.minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?)?.minisType
            ) === MinisType.MINIS_TYPE_APP
        ) {
            if (MinisDramaUtils.isSingleDrama(params.minisViewModel, url)) {
                return "short_drama"
            }
            return "short_drama_collection"
        } else if (MinisType.resolveType(
                (params.minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?)?.minisType
            ) === MinisType.MINIS_TYPE_GAME
        ) {
            return "game"
        }
        return MinisType.resolveType(
            (params.minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?)?.minisType
        )
            .name
    }
    /**
     * Unlike getDramaSceneKey, apps always give "short_drama" without a single-drama check, and
     * games give "mini_game" rather than "game".
     */
    fun getSceneKey(params: ShareActionParams): String {
        if (MinisType.resolveType(
                (params.minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?)?.minisType
            ) === MinisType.MINIS_TYPE_APP
        ) {
            return "short_drama"
        } else if (MinisType.resolveType(
                (params.minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?)?.minisType
            ) === MinisType.MINIS_TYPE_GAME
        ) {
            return "mini_game"
        }
        return MinisType.resolveType(
            (params.minisViewModel?.metaLiveData?.value?.data as MinisMetaResp?)?.minisType
        )
            .name
    }
}
