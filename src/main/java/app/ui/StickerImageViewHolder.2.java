/*
 * Looks up the RemoteImageView under R.id.glh in the item view once and keeps it, so binding code
 * can reuse it on each bind.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

public class StickerImageViewHolder extends RecyclerView.ViewHolder {
    public final RemoteImageView image;

    public StickerImageViewHolder(View view) {
        super(view);
        this.image = (RemoteImageView) view.findViewById(R.id.glh);
        View videoSticker = view.findViewById(R.id.xdb);
    }
}
