/*
 * Custom constraint layout for one task entry. It inflates one of two layouts, chosen by the
 * LiveCenterStructureOpt switch, and caches the title, icon, progress bar and progress label. The
 * task field is not set here.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.RealtimeLiveCenterLopInfo;

public final class TaskItemView extends ConstraintLayout {
    public final LiveIconView icon;
    public final ProgressBar progressBar;
    public final ScalableTextView2 progressLabel;
    public final ScalableTextView2 title;
    public RealtimeLiveCenterLopInfo.Task task;

    public TaskItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutRes = LiveCenterStructureOpt.INSTANCE.isEnable() ? R.layout.h18 : R.layout.h17;
        // The lookups below depend on this inflation. An id missing from the chosen layout leaves
        // its field null.
        ViewGroup.inflate(context, layoutRes, this);
        this.title = (ScalableTextView2) findViewById(R.id.xd5);
        this.icon = (LiveIconView) findViewById(R.id.jpg);
        this.progressBar = (ProgressBar) findViewById(R.id.wqj);
        this.progressLabel = (ScalableTextView2) findViewById(R.id.wqv);
    }
}
