/*
 * Click handler for the suggested-emote entrance on the sub-wave page. When the entrance has info,
 * it queues EmoteReviewUrlAction on the page view model with the view's context, then sends a
 * click event with the current user id as anchor_id and the red-dot flag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveSuggestEmoteEntrance;
import com.bytedance.android.livesdk.userservice.UserService;

public final class SubWaveEntranceClickListener implements View.OnClickListener {
    public final SubWaveSuggestEmoteEntrance entrance;

    public SubWaveEntranceClickListener(SubWaveSuggestEmoteEntrance subWaveSuggestEmoteEntrance) {
        this.entrance = subWaveSuggestEmoteEntrance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubWaveSuggestEmoteEntrance subWaveSuggestEmoteEntrance = this.entrance;
        // Without entrance info the click is ignored entirely, with no action and no event.
        if (subWaveSuggestEmoteEntrance.entranceInfo != null) {
            SubWaveEmotePageViewModel subWaveEmotePageViewModel = (SubWaveEmotePageViewModel) subWaveSuggestEmoteEntrance.viewModelLazy.getValue();
            Context context = view.getContext();
            subWaveEmotePageViewModel.withState(new EmoteReviewUrlAction(subWaveEmotePageViewModel, context));
            SuggestEntranceInfo entranceInfo = subWaveSuggestEmoteEntrance.entranceInfo;
            // entranceInfo is read again; is_red_dot is 1 when hasRedDot is set, else 0.
            boolean z = entranceInfo != null ? entranceInfo.hasRedDot : false;
            EventBuilder event = LiveEventFactory.createEvent("livesdk_import_emotes_from_subscriber_click");
            // put takes the value first and the key second.
            event.put(UserService.getInstance().user().getCurrentUser().getId(), "anchor_id");
            event.put(z ? "1" : "0", "is_red_dot");
            event.put("", "price_level");
            event.put("1", "is_sub_wave_reward");
            event.send();
        }
    }
}
