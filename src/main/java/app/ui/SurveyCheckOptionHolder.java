/*
 * Looks up the title view and the two checkable views of a check-option row once, so binding can
 * set text and check state without searching the view tree again. The adapter shows one of the two
 * check views, depending on whether the list is clickable.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveyCheckOptionHolder extends RecyclerView.ViewHolder {
    public final CheckableView2 checkView;
    public final CheckableView2 checkViewAlt;
    public final TuxTextView titleView;

    public SurveyCheckOptionHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.zig);
        this.checkView = (CheckableView2) view.findViewById(R.id.chx);
        this.checkViewAlt = (CheckableView2) view.findViewById(R.id.fih);
    }
}
