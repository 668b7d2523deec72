/*
 * Handles effect callbacks for a StickerEditorPresenter and hides or shows one view as the effect
 * panel opens or closes. On failure it first forwards the effect to the host's applyEffect. It
 * then picks a follow-up by the kind of effect. AIGC or direct effects become an added sticker
 * built from the data string, magnifier stickers update with a fixed tag, anchor stickers update
 * with the anchor source and all others update with the raw data. onEffectApplied does nothing.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class StickerEffectListener implements EffectActionListener {
    public final StickerEditorPresenter host;

    public StickerEffectListener(StickerEditorPresenter host) {
        this.host = host;
    }

    @Override
    public final void onEffectApplied(Effect effect, String stickerData) {
    }

    @Override
    public final void onEffectFailed(Effect effect, String stickerData) {
        this.host.applyEffect(effect, stickerData);
        if (DynamicStickerChecker.isAigcSticker(effect) || EffectMapper.isDirectEffect(effect)) {
            // For AIGC or direct effects, empty data ends the call with no sticker added and no
            // update.
            if (TextUtils.isEmpty(stickerData)) {
                return;
            }
            // If the data does not parse to a map, the call also returns without adding anything.
            ConcurrentHashMap map = JsonMapUtils2.parseConcurrentMap(stickerData);
            if (map != null) {
                StickerEditorPresenter pres = this.host;
                // Width and height are read as strings and parsed through CastIntegerProtector.
                // cutout counts as true only for the string "true", ignoring case. String.valueOf
                // turns a missing aigc_info into "null". The source "2" and subtype "29" are
                // fixed.
                pres.addSticker(
                        (String) map.get("stickerId"),
                        (String) map.get("path"),
                        CastIntegerProtector.parseInt((String) map.get("width")),
                        CastIntegerProtector.parseInt((String) map.get("height")),
                        Boolean.parseBoolean((String) map.get("cutout")),
                        MapUtilsKt.mapOfPairs(
                                new Pair<>("aigc_info", String.valueOf(map.get("aigc_info"))),
                                new Pair<>("sticker_source", "2"),
                                new Pair<>("info_sticker_subtype", "29")
                        )
                );
                return;
            }
            return;
        }
        // This check runs only after the AIGC and direct cases, so an effect matching both takes
        // the earlier path.
        if (DynamicStickerChecker.isMagnifierSticker(effect)) {
            this.host.updateSticker(effect, "MagnifierSticker");
            return;
        }
        if (!DynamicStickerChecker.isAnchorSticker(effect)) {
            this.host.updateSticker(effect, stickerData);
        } else {
            // The anchor service is looked up on every anchor failure, and its source replaces the
            // sticker data.
            String anchorSource = ServiceManager.get().getService(IECommerceAnchorService.class).getAnchorSource();
            this.host.updateSticker(effect, anchorSource);
        }
    }

    @Override
    public final void onPanelShown() {
        // The view with id g02 is looked up on the host's activity and is left alone if that
        // layout lacks it.
        View lottieAnimationView = ActivityResolver3.getActivity(this.host).findViewById(R.id.g02);
        if (lottieAnimationView != null) {
            // 4 is the value of View.INVISIBLE, so the view keeps its space while the panel is up.
            ViewUtils5.setViewVisibility(4, lottieAnimationView);
        }
    }

    @Override
    public final void onPanelDismissed() {
        View lottieAnimationView = ActivityResolver3.getActivity(this.host).findViewById(R.id.g02);
        if (lottieAnimationView != null) {
            // 0 is the value of View.VISIBLE, which restores the view hidden when the panel
            // appeared.
            ViewUtils5.setViewVisibility(0, lottieAnimationView);
        }
    }
}
