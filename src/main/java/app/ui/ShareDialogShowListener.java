/*
 * When the share dialog is shown, checks whether the view with id uda inside the action's layout
 * is visible. If it is, it logs a ug_share_video_show event for the panel's Aweme.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Objects;

import org.json.JSONObject;

public final class ShareDialogShowListener implements DialogInterface.OnShowListener {
    public final AwemeShareHelper2 panel;

    public final ShareAction2 action;

    public ShareDialogShowListener(AwemeShareHelper2 panel, ShareAction2 action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The view must be present in the shown layout, because getVisibility is called on the
        // lookup result directly.
        int visibility = this.action.findViewById(R.id.uda).getVisibility();
        Aweme awemeRef = this.panel.aweme;
        Objects.requireNonNull(this.panel);
        // Only VISIBLE triggers the event; INVISIBLE and GONE both skip it.
        if (visibility == View.VISIBLE) {
            JSONObject params = ShareEventParams2.baseParams;
            ShareEventLogger3.logEvent(null, awemeRef, "ug_share_video_show");
        }
    }
}
