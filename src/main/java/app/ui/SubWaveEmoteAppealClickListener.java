/*
 * Click handler for a sub wave emote cell that either opens an appeal or starts editing. A DSA
 * status of 1 or 4 opens the configured appeal URL with the violation id and the entry source.
 * Certain statuses, or existing upload info, end the click with no action. Every other case,
 * including a cell with no item, loads the emote bitmap for editing and records an edit click.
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

public final class SubWaveEmoteAppealClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteAppealClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SubWaveEmoteCellData data = this.cell.emoteItem;
        if (data != null) {
            // Statuses 1 and 4 return right after opening the appeal, so they never reach the edit
            // path.
            if (data.subWaveDsaStatus == 1 || data.subWaveDsaStatus == 4) {
                SubscribeDSAMap dSALinkMap = SubscriptionDSAUrl.INSTANCE.getValue();
                HashMap<String, String> hashMap = new HashMap<>();
                SubWaveEmoteListEmoteCell cell = this.cell;
                SubWaveEmoteCellData data2 = cell.emoteItem;
                if (data2 != null) {
                    EmoteModel emoteModel = data2.emote;
                    if (emoteModel != null) {
                        AuditInfo auditInfo = emoteModel.auditInfo;
                        // If the emote or its audit info is missing, the appeal link still opens,
                        // but with an empty parameter map.
                        if (auditInfo != null) {
                            hashMap.put("violation_id", String.valueOf(auditInfo.violationId));
                            hashMap.put("enter_from", cell.enterFrom);
                        }
                    }
                }
                ServiceLocator26.get(ISubscribeService.class).getDsaAbility();
                SubscribeRouter.openLinkWithParams(this.cell.itemView.getContext(), dSALinkMap.getAppealUrl(), hashMap);
                return;
            }
            // Sub wave status 2 or audit status 3 blocks editing, as does an emote that already
            // carries upload info.
            if (data.subWaveDsaStatus == 2 || data.auditStatus == 3) {
                return;
            }
            EmoteModel emoteModel2 = data.emote;
            if (emoteModel2 != null && emoteModel2.emoteUploadInfo != null) {
                return;
            }
        }
        // A cell with no item skips every check above and goes straight to editing.
        SubWaveEmoteListEmoteCell cell2 = this.cell;
        cell2.loadEmoteBitmap();
        cell2.getEmotePageViewModel().trackRewardClick("edit");
    }
}
