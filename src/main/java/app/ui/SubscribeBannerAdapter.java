/*
 * Adapter for EmoteSeparatorItem rows that inflates R.layout.gs5 into a SubscribeBannerViewHolder
 * and passes it the listener that receives the banner's dismiss.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubscribeBannerAdapter extends BaseEmoteAdapter<EmoteSeparatorItem, SubscribeBannerViewHolder> {
    public final EmoteEventListener listener;

    public SubscribeBannerAdapter(EmoteEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
                                                       @NonNull ViewGroup viewGroup) {
        return new SubscribeBannerViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gs5,
                viewGroup, false), listener);
    }
}
