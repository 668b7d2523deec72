/*
 * Adapter for EmoteCountItem rows. It inflates the same R.layout.gfa as SubscribeCountAdapter but
 * builds a SubscribedCountViewHolder with the listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubscribedCountAdapter extends BaseEmoteAdapter<EmoteCountItem, SubscribedCountViewHolder> {
    public final EmoteEventListener listener;

    public SubscribedCountAdapter(EmoteEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
                                                              @NonNull ViewGroup viewGroup) {
        return new SubscribedCountViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gfa,
                viewGroup, false), listener);
    }
}
