/*
 * RecyclerView holder that caches a section's title text and its constraint layout;
 * SuggestionClickListener takes its click context from that layout.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout layout;
    public final TitleTextView titleText;

    public SectionViewHolder(View view) {
        super(view);
        this.titleText = (TitleTextView) view.findViewById(R.id.title);
        this.layout = (ConstraintLayout) view.findViewById(R.id.efv);
    }
}
