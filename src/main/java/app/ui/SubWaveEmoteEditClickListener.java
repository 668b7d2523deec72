/*
 * Click handler that starts editing a sub wave emote by loading its bitmap, then records an edit
 * click on the page view model, with no status checks.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

public final class SubWaveEmoteEditClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteEditClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        this.cell.loadEmoteBitmap();
        this.cell.getEmotePageViewModel().trackRewardClick("edit");
    }
}
