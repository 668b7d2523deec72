/*
 * RecyclerView row for one survey option. It finds its title, radio button and divider, and routes
 * clicks on both the row and the radio button to the adapter through one
 * SurveyOptionClickListener. It switches to light-on-dark colors when the adapter is not in light
 * mode.
 */
package app.ui;

import synthetic.SurveyOptionClickListener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click3.TrackingClickListener;

import clickwrapper.ClickListenerWrapper;

public final class SurveyOptionViewHolder extends RecyclerView.ViewHolder {
    public final View divider;
    public final RadioButton radioButton;
    public final TextView titleView;

    public SurveyOptionViewHolder(final DurationOptionAdapter surveyOptionAdapter, View view) {
        super(view);

        titleView = view.findViewById(R.id.ocb);
        radioButton = view.findViewById(R.id.ocg);
        divider = view.findViewById(R.id.m67);

        SurveyOptionClickListener actionListener = new SurveyOptionClickListener(surveyOptionAdapter, this, 82);
        View.OnClickListener listener = actionListener;
        // The radio button gets the listener wrapped in TrackingClickListener, and first in
        // ClickListenerWrapper when the flag is set; the row root gets the bare actionListener.
        if (FeatureFlags134.trackClicks) {
            listener = new ClickListenerWrapper(actionListener);
        }
        TrackingClickListener trackingListener = new TrackingClickListener(listener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(radioButton);
        }
        radioButton.setOnClickListener(trackingListener);

        ViewUtils5.setRootClickListener(actionListener, view);

        if (!surveyOptionAdapter.lightMode) {
            // -1 is opaque white and #80FFFFFF half-transparent white; light mode keeps the
            // layout's own colors.
            titleView.setTextColor(-1);
            divider.setBackgroundColor(ColorProtector.parseColor("#80FFFFFF"));
        }
    }
}
