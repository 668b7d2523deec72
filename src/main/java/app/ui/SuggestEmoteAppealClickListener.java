/*
 * Click handler for a suggest emote cell that opens the appeal page when the bound item's DSA
 * status is 1 or 4, and ignores the click otherwise. It collects the emote's violation id and the
 * cell's entry source into a parameter map, then opens the configured appeal URL with that map
 * through the subscribe router.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.AuditInfo;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;
import com.bytedance.android.livesdk.livesetting.decoration.SubscribeDSAMap;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;

import java.util.HashMap;

public final class SuggestEmoteAppealClickListener implements View.OnClickListener {
    public final SuggestEmoteListEmoteCell cell;

    public SuggestEmoteAppealClickListener(SuggestEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SuggestEmoteListEmoteCellData data = this.cell.item;
        // A null item ends the handler before the status is read.
        if (data != null && (data.suggestEmoteDSAStatus == 1 || data.suggestEmoteDSAStatus == 4)) {
            SubscribeDSAMap dSALinkMap = SubscriptionDSAUrl.INSTANCE.getValue();
            HashMap<String, String> hashMap = new HashMap<>();
            SuggestEmoteListEmoteCell cell = this.cell;
            SuggestEmoteListEmoteCellData data2 = cell.item;
            if (data2 != null) {
                UserEmote userEmote = data2.emote;
                if (userEmote != null) {
                    AuditInfo auditInfo = userEmote.auditInfo;
                    // Without the emote or its audit info, the map stays empty and the appeal URL
                    // opens with no parameters.
                    if (auditInfo != null) {
                        // The id is written as its decimal string; for example, 123 becomes "123".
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
