/*
 * Adapter for EmoteFansClubJoinHeaderItem rows that inflates R.layout.gfa into a
 * SubscribeCountViewHolder and gives it the listener for its action button.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubscribeCountAdapter extends BaseEmoteAdapter<EmoteFansClubJoinHeaderItem, SubscribeCountViewHolder> {
    public final EmoteEventListener listener;

    public SubscribeCountAdapter(EmoteEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
                                                     @NonNull ViewGroup viewGroup) {
        return new SubscribeCountViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gfa,
                viewGroup, false), listener);
    }

}
