/*
 * Click handler that only opens the appeal page for a sub wave emote cell, and only when the bound
 * item's DSA status is 1 or 4. It fills a parameter map with the emote's violation id and the
 * cell's entry source, then opens the configured appeal URL with it through the subscribe router.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.AuditInfo;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdk.livesetting.decoration.SubscribeDSAMap;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;

import java.util.HashMap;

public final class SubWaveEmoteAppealOnlyClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteAppealOnlyClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SubWaveEmoteCellData data = this.cell.emoteItem;
        // A null item ends the check before the status is read, so an unbound cell ignores the
        // click.
        if (data != null && (data.subWaveDsaStatus == 1 || data.subWaveDsaStatus == 4)) {
            SubscribeDSAMap dSALinkMap = SubscriptionDSAUrl.INSTANCE.getValue();
            HashMap<String, String> hashMap = new HashMap<>();
            SubWaveEmoteListEmoteCell cell = this.cell;
            SubWaveEmoteCellData data2 = cell.emoteItem;
            if (data2 != null) {
                EmoteModel emoteModel = data2.emote;
                if (emoteModel != null) {
                    AuditInfo auditInfo = emoteModel.auditInfo;
                    // The map is filled only when both the emote and its audit info exist.
                    // Otherwise the appeal URL opens with no parameters.
                    if (auditInfo != null) {
                        hashMap.put("violation_id", String.valueOf(auditInfo.violationId));
                        hashMap.put("enter_from", cell.enterFrom);
                    }
                }
            }
            ServiceLocator26.get(ISubscribeService.class).getDsaAbility();
            SubscribeRouter.openLinkWithParams(this.cell.itemView.getContext(), dSALinkMap.getAppealUrl(), hashMap);
        }
    }
}
