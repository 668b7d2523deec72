/*
 * Handles the load events of a head image cell without any helper reloads. On success it stores
 * the image size, applies the item's success background colour, moves the list helper's page index
 * when this cell is at the scroll offset outside preview mode, and reports a tab change. A view
 * failure only stores the throwable, and the other callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;

public final class SeaHeadImageListenerSimple implements ImageRequestListener3 {
    /**
     * Receives the image size on success and the throwable on view failure, and nothing else.
     */
    public final CellPayload loadState;
    public final CommerceHeadViewHolder headHolder;
    public final SmartImageView imageView;
    public final SeaImageItemVO imageItem;
    /**
     * Compared with the list helper's scroll offset to decide whether to set the page index.
     */
    public final int position;

    public SeaHeadImageListenerSimple(CellPayload loadState, CommerceHeadViewHolder holder, SmartImageView imageView, SeaImageItemVO item, int position) {
        this.loadState = loadState;
        this.headHolder = holder;
        this.imageView = imageView;
        this.imageItem = item;
        this.position = position;
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
        // The size is stored first, so it is recorded even if a later step throws.
        loadState.setImageInfo(imageInfo);
        CommerceHeadViewHolder holder = headHolder;
        SmartImageView smartImageView = imageView;
        CustomColor loadSuccessBgColor = imageItem.loadSuccessBgColor;
        // getClass() only makes a null holder fail here, because applyBackgroundColor is static.
        holder.getClass();
        CommerceHeadViewHolder.applyBackgroundColor(smartImageView, loadSuccessBgColor);
        // Becomes true only when boundData, its dataContext and cacheFlag are all present and
        // true.
        boolean isPreview = false;
        if (headHolder.boundData != null) {
            if (headHolder.boundData.dataContext != null) {
                if (headHolder.boundData.dataContext.cacheFlag) {
                    isPreview = true;
                }
            }
        }
        if (!isPreview) {
            ISeaListHelper listHelper = headHolder.getListHelper();
            if (listHelper != null) {
                // Example: position 1 with a scroll offset of 1 calls setPageIndex(1), and an
                // offset of 2 leaves the page index unchanged.
                if (position == listHelper.getScrollOffset()) {
                    ISeaListHelper pageHelper = headHolder.getListHelper();
                    if (pageHelper != null) {
                        pageHelper.setPageIndex(position);
                    }
                }
            }
        }
        ISeaTrackHelper trackHelper = headHolder.getTrackHelper();
        if (trackHelper != null) {
            String tabType = "image";
            if (headHolder.boundData != null) {
                if (headHolder.boundData.dataContext != null) {
                    if (headHolder.boundData.dataContext.cacheFlag) {
                        tabType = "preview";
                    }
                }
            }
            // The track helper receives the adapter position, the tab type, null, and the URI of
            // the holder's imageItem, or null when either is missing.
            trackHelper
                .trackTabChange(headHolder.getBindingAdapterPosition(), tabType, null,
                    headHolder.imageItem == null ? null
                        : (headHolder.imageItem.image == null ? null : headHolder.imageItem.image.getUri()));
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        // Background, page index and tracking stay unchanged on failure.
        loadState.setError(th);
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageInfo) {
    }
}
