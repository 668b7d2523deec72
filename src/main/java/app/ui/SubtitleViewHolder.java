/*
 * A sticker holder that, beyond its base class, only looks up and keeps the subtitle text view
 * from the item layout.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubtitleViewHolder extends StickerViewHolderBase {
    public final TextView subtitleView;

    public SubtitleViewHolder(View view) {
        super(view);
        this.subtitleView = (TextView) view.findViewById(R.id.gm6);
    }
}
