/*
 * Click handler for the add cell on the suggest-emote page. A disabled cell shows a toast whose
 * text depends on a host setting; an enabled cell finds its fragment and queues
 * SuggestEmoteAddSubmitLambda on the page view model to open the picker. In both cases, even when
 * no fragment is found, a click event with the entrance page, anchor id and upload user type is
 * sent afterwards.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteAddCell;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.ss.android.ugc.tiktok.lite.R;

public final class SuggestEmoteAddClickListener implements View.OnClickListener {
    public final SuggestEmoteAddCell cell;

    public SuggestEmoteAddClickListener(SuggestEmoteAddCell suggestEmoteAddCell) {
        this.cell = suggestEmoteAddCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SuggestEmoteAddCell suggestEmoteAddCell = this.cell;
        if (suggestEmoteAddCell.addDisabled) {
            IHostSetting iHostSetting = ServiceLocator.getService(IHostSetting.class);
            // useAlternateCopy picks which of two string resources the toast shows.
            ToastUtils.showText(DisplayUtils.getString(iHostSetting.useAlternateCopy() ? R.string.mf4 : R.string.v27));
        } else {
            Fragment fragment = ViewTagHelper.findFragment(suggestEmoteAddCell.itemView);
            // No fragment means no picker, but the tracking below still runs.
            if (fragment != null) {
                SuggestEmoteAddCell suggestEmoteAddCell2 = this.cell;
                SuggestEmotePageViewModel suggestEmotePageViewModel = (SuggestEmotePageViewModel) suggestEmoteAddCell2.viewModelLazy.getValue();
                int i = suggestEmoteAddCell2.pageCellTypeId;
                int i2 = suggestEmoteAddCell2.pageCellSubTypeId;
                suggestEmotePageViewModel.withState(new SuggestEmoteAddSubmitLambda(ServiceLocator.getService(IHostSubscription.class), fragment, i, i2, suggestEmotePageViewModel));
            }
        }
        // The view model is taken again from the lazy holder, since the earlier local exists only
        // in the enabled branch.
        SuggestEmotePageViewModel suggestEmotePageViewModel2 = (SuggestEmotePageViewModel) this.cell.viewModelLazy.getValue();
        EventBuilder event = LiveEventFactory.createEvent("livesdk_subscription_suggest_emotes_add_click");
        // put takes the value first and the key second, as in the other tracking calls.
        event.put(suggestEmotePageViewModel2.getEntranceState().entrancePage, "entrance_page");
        event.put(suggestEmotePageViewModel2.getEntranceState().anchorId, "anchor_id");
        event.put(suggestEmotePageViewModel2.getEntranceState().uploadUserType, "upload_user_type");
        event.send();
    }
}
