/*
 * Holds one task row's views, found once by id when the holder is built, plus the host and page
 * type passed in; LiveJourneyTaskAdapter fills them on each bind.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class TaskViewHolder extends RecyclerView.ViewHolder {

    public final LiveCenterHost host;
    public final int pageType;
    public final View taskBackground;
    public final ScalableTextView2 rewardView;
    public final ProgressBar progressBar;
    public final ScalableTextView2 progressText;
    public final ScalableTextView2 titleView;

    public TaskViewHolder(View view, LiveCenterHost liveCenterHost, int i) {
        super(view);
        host = liveCenterHost;
        pageType = i;
        taskBackground = view.findViewById(R.id.wqa);
        // These casts require the ids to resolve to ScalableTextView2 and ProgressBar views in the
        // inflated layout.
        rewardView = (ScalableTextView2) view.findViewById(R.id.wq8);
        progressBar = (ProgressBar) view.findViewById(R.id.mhd);
        progressText = (ScalableTextView2) view.findViewById(R.id.mhe);
        titleView = (ScalableTextView2) view.findViewById(R.id.mhf);
    }
}
