/*
 * Holds the two icons and two labels of a social list item, looked up once from the item view by
 * id.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SocialItemViewHolder extends RecyclerView.ViewHolder {
    public final TitleTextView bottomLabel;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TitleTextView topLabel;

    public SocialItemViewHolder(View view) {
        super(view);
        this.leftIcon = (ImageView) view.findViewById(R.id.rq2);
        this.rightIcon = (ImageView) view.findViewById(R.id.rq3);
        this.topLabel = (TitleTextView) view.findViewById(R.id.rq5);
        this.bottomLabel = (TitleTextView) view.findViewById(R.id.rq1);
        // The result of isRtl is discarded, so layout direction changes nothing in this holder.
        ResourceUtils4.isRtl();
    }
}
