/*
 * Opens the appeal page for a suggest emote cell whose item has DSA status 1 or 4. Any other
 * status, or a cell with no bound item, leaves the click without effect. The violation id from the
 * emote's audit info and the cell's entry source are the parameters passed, with the configured
 * appeal URL, to the subscribe router.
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

public final class SuggestEmoteAppealOnlyClickListener implements View.OnClickListener {
    public final SuggestEmoteListEmoteCell cell;

    public SuggestEmoteAppealOnlyClickListener(SuggestEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SuggestEmoteListEmoteCellData data = this.cell.item;
        if (data != null && (data.suggestEmoteDSAStatus == 1 || data.suggestEmoteDSAStatus == 4)) {
            SubscribeDSAMap dSALinkMap = SubscriptionDSAUrl.INSTANCE.getValue();
            // The map is filled only when both the emote and its audit info exist, so a missing
            // audit record still opens the page, just without violation_id or enter_from.
            HashMap<String, String> hashMap = new HashMap<>();
            SuggestEmoteListEmoteCell cell = this.cell;
            SuggestEmoteListEmoteCellData data2 = cell.item;
            if (data2 != null) {
                UserEmote userEmote = data2.emote;
                if (userEmote != null) {
                    AuditInfo auditInfo = userEmote.auditInfo;
                    if (auditInfo != null) {
                        hashMap.put("violation_id", String.valueOf(auditInfo.violationId));
                        hashMap.put("enter_from", cell.enterFrom);
                    }
                }
            }
            ServiceLocator26.get(ISubscribeService.class).getDsaAbility();
            // The appeal URL is read from the setting each time the handler runs.
            SubscribeRouter.openLinkWithParams(this.cell.itemView.getContext(), dSALinkMap.getAppealUrl(), hashMap);
        }
    }
}
