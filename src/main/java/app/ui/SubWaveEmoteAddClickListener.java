/*
 * Click handler for the add cell of the sub-wave emote page. It finds the fragment hosting the
 * cell's view, queues a state read on the page view model that opens the host emote picker, and
 * records an add tap.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteAddCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

public final class SubWaveEmoteAddClickListener implements View.OnClickListener {
    public final SubWaveEmoteAddCell cell;

    public SubWaveEmoteAddClickListener(SubWaveEmoteAddCell subWaveEmoteAddCell) {
        this.cell = subWaveEmoteAddCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = ViewTagHelper.findFragment(this.cell.itemView);
        // With no fragment found the click does nothing at all, the tracking call included.
        if (fragment != null) {
            SubWaveEmoteAddCell subWaveEmoteAddCell = this.cell;
            SubWaveEmotePageViewModel subWaveEmotePageViewModel = (SubWaveEmotePageViewModel) subWaveEmoteAddCell.viewModelLazy.getValue();
            int i = subWaveEmoteAddCell.pageCellTypeId;
            int i2 = subWaveEmoteAddCell.pageCellSubTypeId;
            // The cell's type and subtype ids and the host subscription service are captured here;
            // the picker opens only when withState hands the lambda the current page state.
            subWaveEmotePageViewModel.withState(new SubWaveEmoteAddSubmitLambda(ServiceLocator.getService(IHostSubscription.class), fragment, i, i2, subWaveEmotePageViewModel));
            subWaveEmotePageViewModel.trackRewardClick("add");
        }
    }
}
