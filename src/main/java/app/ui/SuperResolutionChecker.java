/*
 * Answers three SuperResolveFilter questions about super-resolution: per URL model, per aweme id
 * and per entry source. The constructor fetches the strategy config and the anchor service once;
 * either may be null, so each use checks it. Per-aweme answers come from strategy flags picked by
 * the aweme's category. The other two checks use a settings flag with a local-path lookup, or an
 * e-commerce video service.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;
import com.ss.android.ugc.aweme.video.local.LocalVideoPlayerManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

// 超分（Super-Resolution，SR）相关的判定。
public final class SuperResolutionChecker implements SuperResolveFilter {

    public final SuperResolutionStrategyConfigV2 strategyConfig;
    public final IECommerceAnchorService anchorService;

    public SuperResolutionChecker() {
        strategyConfig = PlayerFactory.getInstance().getConfig().getCommonConfig().getSuperResolutionStrategyConfigV2();
        anchorService = ServiceManager.get().getService(IECommerceAnchorService.class);
    }

    /**
     * 开关 enable_force_close_self_publish_video_sr 开启，且该视频在本地有播放路径时返回 true。
     */
    @Override
    public boolean shouldSuperResolve(SimVideoUrlModel urlModel) {
        // The flag comes from the cached AwemeTypeChecker value when
        // LazySettingsConfig.useCachedValues is set, and otherwise from a fresh settings read;
        // with the flag off the answer is false.
        if (LazySettingsConfig.useCachedValues
                ? ((Boolean) AwemeTypeChecker.forceCloseSelfPublishSr.getValue()).booleanValue()
                : SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_force_close_self_publish_video_sr", true, false)) {
            // LocalVideoPlayerManager looks paths up by VideoUrlModel, so the Sim model is
            // converted first; a null or empty path gives false.
            VideoUrlModel thirdUrlModel = SimVideoConverter.toVideoUrlModel(urlModel);
            if (TextUtils.isEmpty(LocalVideoPlayerManager.getInstance().getLocalPath(thirdUrlModel))) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean shouldSuperResolveAweme(String awemeId) {
        // A null or empty id, a missing IAwemeService or an unknown aweme all fall through to
        // false.
        if (TextUtils.isEmpty(awemeId)) {
            return false;
        }
        IAwemeService awemeService = ServiceManager.get().getService(IAwemeService.class);
        if (awemeService != null) {
            Aweme aweme = awemeService.getAwemeById(awemeId);
            if (aweme != null) {
                // The checks run in order and the first match decides: an ad with a hidden anchor
                // uses ecomVideoSr, not adSr; an aweme in none of the three categories gets false;
                // and a null strategyConfig gives false in every branch.
                if (anchorService != null && anchorService.isAnchorHidden(aweme)) {
                    return strategyConfig != null && strategyConfig.ecomVideoSr;
                } else if (aweme.isAd()) {
                    return strategyConfig != null && strategyConfig.adSr;
                } else if (ContextUtils3.isPgcAweme(aweme)) {
                    return strategyConfig != null && strategyConfig.pgcSr;
                }
            }
        }
        //非法情况直接不超分
        return false;
    }

    /**
     * 从 gec_feed_video 进入时由电商视频服务判定，其余情况返回 true。
     */
    @Override
    public boolean shouldSuperResolveSource(SimVideoUrlModel urlModel, String enterFrom) {
        // Missing inputs default to true; TextUtils.isEmpty also covers null, so the switch never
        // receives a null string.
        if (urlModel == null || TextUtils.isEmpty(enterFrom)) {
            return true;
        }
        switch (enterFrom) {
            case "gec_feed_video":
                IECommerceVideoService videoService = ServiceManager.get().getService(IECommerceVideoService.class);
                if (videoService != null) {
                    return videoService.isEcomVideo(urlModel.getSourceId());
                }
                // With no IECommerceVideoService the break falls through to true, as does any
                // other enterFrom value.
                break;
        }
        return true;
    }
}
