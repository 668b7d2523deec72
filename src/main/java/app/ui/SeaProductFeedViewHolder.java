/*
 * Base for SeaFeedAdapter's holders; the adapter calls bind with a non-null feed, its position and
 * the feature gate.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;

public abstract class SeaProductFeedViewHolder extends RecyclerView.ViewHolder {
    public SeaProductFeedViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Feed feed, int position, SellerFeatureGate featureGate);
}
