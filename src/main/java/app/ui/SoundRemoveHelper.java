package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 音效下架相关逻辑：
 * 1. 封装音效下架图标的曝光、点击事件上报逻辑
 * 2. 封装音效下架图标的显示判断
 */
public final class SoundRemoveHelper {
    public static final SoundRemoveHelper INSTANCE = new SoundRemoveHelper();

    /**
     * 音效下架图标点击事件逻辑
     * @param helper 调用方实例
     * @param view 点击的图标视图
     * @param aweme 作品数据实体
     * @param searchParams 可选搜索参数（搜索场景上报用）
     * @param eventParams 可选自定义上报参数Map
     * @param defaultMask 默认参数掩码，置位的可选参数按 null 处理
     */
    public static void onSoundRemoveClick(SoundRemoveHelper helper, View view, Aweme aweme, SearchParams searchParams, Map<String, String> eventParams, int defaultMask) {
        // Bit 4 clears searchParams and bit 8 clears eventParams. For example, mask 12 clears
        // both, so logSoundRemoveEvent returns without reporting while the toast still shows.
        SearchParams params = (defaultMask & 4) != 0 ? null : searchParams;
        Map<String, String> extraParams = (defaultMask & 8) != 0 ? null : eventParams;
        // The view must be non-null: it anchors the toast, and its context supplies the message
        // text.
        Context context = view.getContext();
        // 显示提示
        ToastBuilder3 toast = new ToastBuilder3(view);
        toast.setMessage(context.getString(R.string.fm8));
        toast.show();
        // 事件上报：音效下架点击事件
        logSoundRemoveEvent("sounds_remove_click", aweme, params, extraParams);
    }

    /**
     * 音效下架事件上报统一方法
     * @param eventName 事件名称
     * @param aweme 作品数据实体
     * @param searchParams 搜索参数（可选）
     * @param eventParams 自定义事件参数Map（可选）
     */
    public static void logSoundRemoveEvent(String eventName, Aweme aweme, SearchParams searchParams, Map<String, String> eventParams) {
        Map<String, String> params;
        // searchParams wins when present: eventParams is then ignored and a fresh map is built
        // from the search fields.
        if (searchParams != null) {
            // 搜索相关上报参数组装
            params = new LinkedHashMap<>();
            params.put("enter_from", searchParams.enterFrom);
            params.put("search_type", searchParams.searchType);
            params.put("search_id", searchParams.searchId);
            params.put("search_result_id", searchParams.searchResultId);
            String aid;
            // group_id falls back to an empty string when the video or its id is missing.
            params.put("group_id", aweme == null || (aid = aweme.getAid()) == null ? "" : aid);
            params.put("search_keyword", searchParams.searchKeyword);
            // is_fullscreen is always sent as "0" in the search branch.
            params.put("is_fullscreen", "0");
        } else if (eventParams == null) {
            // 无参数时不执行上报
            return;
        } else {
            // 使用自定义传入参数
            params = eventParams;
        }
        // 事件上报
        EventLogger13.trackEventAll(eventName, params);
    }

    /**
     * 判断是否需要显示音效下架图标（曝光事件也在此处上报）
     * @param helper 调用方实例
     * @param aweme 作品数据实体
     * @param isForceHide 是否强制隐藏图标
     * @param subtitleIcon 字幕图标视图
     * @param soundRemoveIcon 音效下架图标视图
     * @param searchParams 搜索参数（可选）
     * @param eventParams 自定义事件参数（可选）
     * @param defaultMask 默认参数掩码，置位的可选参数按 null 处理
     */
    public static void updateSoundRemoveVisibility(SoundRemoveHelper helper, Aweme aweme, boolean isForceHide, SubtitleIconView subtitleIcon, TuxIconView soundRemoveIcon, SearchParams searchParams, Map<String, String> eventParams, int defaultMask) {
        // This method uses bit 0x10 for searchParams and 0x20 for eventParams, unlike the click
        // handler's 4 and 8.
        if ((defaultMask & 0x10) != 0) {
            searchParams = null;
        }
        if ((defaultMask & 0x20) != 0) {
            eventParams = null;
        }
        // 默认隐藏字幕图标
        if (subtitleIcon != null) {
            // The subtitle icon is hidden on every call here; the values 0 and 8 match
            // View.VISIBLE and View.GONE.
            ViewUtils2.setVisibility(subtitleIcon, 8);
        }
        if (soundRemoveIcon != null) {
            // 不强制隐藏 + 作品被音效下架时，显示图标并上报曝光
            int visibility = (!isForceHide && AwemeMuteChecker.isCopyrightMuted(aweme)) ? 0 : 8;
            // The show event is reported on every call that ends visible, even if the icon was
            // already showing.
            if (visibility == 0) {
                logSoundRemoveEvent("sounds_remove_show", aweme, searchParams, eventParams);
            }
            ViewUtils2.setVisibilityState(soundRemoveIcon, visibility);
        }
    }

    /**
     * 核心方法：更新字幕图标 VS 音效下架图标的显示状态（互斥逻辑）
     * 规则：作品因版权被静音且满足开关条件 → 显示音效下架图标 + 隐藏字幕；否则在功能开启时显示字幕 + 隐藏音效下架图标
     * 同时处理曝光事件上报
     * @param helper 调用方实例
     * @param aweme 作品数据实体
     * @param subtitleIcon 字幕图标视图
     * @param soundRemoveIcon 音效下架图标视图
     * @param searchParams 搜索参数（可选）
     * @param eventParams 自定义事件参数（可选）
     * @param defaultMask 默认参数掩码，置位的可选参数按 null 处理
     */
    public static void updateSoundRemoveState(SoundRemoveHelper helper, Aweme aweme, SubtitleIconView subtitleIcon, TuxIconView soundRemoveIcon, SearchParams searchParams, Map<String, String> eventParams, int defaultMask) {
        // This method uses bit 8 for searchParams and 0x10 for eventParams.
        if ((defaultMask & 8) != 0) {
            searchParams = null;
        }
        if ((defaultMask & 0x10) != 0) {
            eventParams = null;
        }
        AwemeStatus.VideoMuteInfo videoMuteInfo;
        AwemeStatus status = aweme != null ? AwemeExtKt.getStatusSafety(aweme) : null;
        Boolean isMute = (status == null || (videoMuteInfo = status.getVideoMuteInfo()) == null) ? null : videoMuteInfo.isMute();
        AwemeStatus status2 = aweme != null ? AwemeExtKt.getStatusSafety(aweme) : null;
        AwemeStatus.VideoMuteInfo videoMuteInfo2 = status2 != null ? status2.getVideoMuteInfo() : null;
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("isMute = ").append(isMute).append(", copyright = ").append(videoMuteInfo2 != null ? videoMuteInfo2.getIsCopyrightViolation() : null));
        boolean shouldShowSoundRemoveIcon = false;
        if (AwemeMuteChecker.isCopyrightMuted(aweme)) {
            // MuteState2 is refreshed before muteStatus is read, so the check below sees its
            // current value.
            MuteState2.refresh();
            shouldShowSoundRemoveIcon = MuteState2.muteStatus == 0 || !MuteFeature.isEnabled();
        }
        if (shouldShowSoundRemoveIcon) {
            // 显示音效下架图标，隐藏字幕图标
            if (subtitleIcon != null) {
                ViewUtils2.setVisibility(subtitleIcon, 8);
            }
            // The show event is reported only when the icon isn't already visible, so repeated
            // calls don't report again; a null icon still reports.
            if (soundRemoveIcon == null || soundRemoveIcon.getVisibility() != 0) {
                logSoundRemoveEvent("sounds_remove_show", aweme, searchParams, eventParams);
                if (soundRemoveIcon != null) {
                    ViewUtils2.setVisibilityState(soundRemoveIcon, 0);
                }
            }
        } else {
            // 显示字幕图标，隐藏音效下架图标
            if (MuteFeature.isEnabled() && subtitleIcon != null) {
                ViewUtils2.setVisibility(subtitleIcon, 0);
            }
            if (soundRemoveIcon != null) {
                ViewUtils2.setVisibilityState(soundRemoveIcon, 8);
            }
        }
    }
}
