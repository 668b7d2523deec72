/*
 * Handles the load events of a head image cell. On success it stores the image URI in the scroll
 * key set, passes that URI to the image helper and records the size. It then applies the success
 * background and, when refreshHelper is set, reloads through the helper. Page syncing and tab
 * tracking follow, as in the other head image listeners. On a view failure it records the error,
 * reloads the same way and, behind an experiment, replaces the view's drawable with a placeholder
 * icon.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image.ISeaHeadImageHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class SeaHeadImageListener implements ImageRequestListener3 {

    /**
     * Its element is dereferenced in both callbacks, so it must be set before any load event
     * arrives.
     */
    public final ValueBox<Image> imageRef;

    public final CommerceHeadViewHolder headHolder;

    public final CellPayload payload;

    public final SmartImageView imageView;

    public final SeaImageItemVO imageItem;

    /**
     * When true, both success and view failure call loadImage on the image helper. The second
     * argument is true on success and false on failure.
     */
    public final boolean refreshHelper;

    public final int position;

    /**
     * Optional. If it or its keySet is null, the URI is not recorded.
     */
    public final ScrollKeyState scrollKeyState;

    public SeaHeadImageListener(ValueBox<Image> imageRef, CommerceHeadViewHolder headHolder, CellPayload payload, SmartImageView imageView, SeaImageItemVO imageItem, boolean refreshHelper, int position, ScrollKeyState scrollKeyState) {
        this.imageRef = imageRef;
        this.headHolder = headHolder;
        this.payload = payload;
        this.imageView = imageView;
        this.imageItem = imageItem;
        this.refreshHelper = refreshHelper;
        this.position = position;
        this.scrollKeyState = scrollKeyState;
    }

    @Override
    public void onSubmit(Uri uri) {
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Only non-null URIs are added to the key set.
        String scrollKey = imageRef.element.getUri();
        if (scrollKey != null && scrollKeyState != null && scrollKeyState.keySet != null) {
            scrollKeyState.keySet.add(scrollKey);
        }

        ISeaHeadImageHelper imageHelper = headHolder.getImageHelper();
        if (imageHelper != null) {
            imageHelper.markFailed(imageRef.element.getUri());
        }

        // The size is recorded after the helper calls and before the background colour is set.
        payload.setImageInfo(imageSize);
        CommerceHeadViewHolder holder = headHolder;
        SmartImageView smartImageView = imageView;
        CustomColor customColor = imageItem.loadSuccessBgColor;
        // Makes a null holder fail here, since applyBackgroundColor is static.
        holder.getClass();
        CommerceHeadViewHolder.applyBackgroundColor(smartImageView, customColor);
        // The reload uses imageRef's element, not this callback's imageItem.
        if (refreshHelper) {
            ISeaHeadImageHelper loadHelper = headHolder.getImageHelper();
            if (loadHelper != null) {
                loadHelper.loadImage(imageRef.element, true, false);
            }
        }
        // Preview mode means boundData, dataContext and cacheFlag are all present and true.
        // Preview mode skips page syncing and reports "preview" as the tab type.
        boolean isPreviewImage = false;
        if (headHolder.boundData != null) {
            if (headHolder.boundData.dataContext != null && headHolder.boundData.dataContext.cacheFlag) {
                isPreviewImage = true;
            }
        }
        if (!isPreviewImage) {
            ISeaListHelper listHelper = headHolder.getListHelper();
            // Example: position 3 with a scroll offset of 3 sets page index 3. Any other offset
            // leaves the page index unchanged.
            if (listHelper != null && position == listHelper.getScrollOffset()) {
                ISeaListHelper pageHelper = headHolder.getListHelper();
                if (pageHelper != null) {
                    pageHelper.setPageIndex(position);
                }
            }
        }
        ISeaTrackHelper trackHelper = headHolder.getTrackHelper();
        if (trackHelper != null) {
            String tabType = "image";
            if (headHolder.boundData != null) {
                if (headHolder.boundData.dataContext != null && headHolder.boundData.dataContext.cacheFlag) {
                    tabType = "preview";
                }
            }
            // The URI comes from the holder's imageItem and is null when that item or its image is
            // missing.
            trackHelper.trackTabChange(headHolder.getBindingAdapterPosition(), tabType, null,
                headHolder.imageItem == null || headHolder.imageItem.image == null ? null : headHolder.imageItem.image.getUri());
        }
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable th) {
        // The error is recorded before any reload or placeholder work, so it is stored even when
        // the experiment is off.
        payload.setError(th);
        if (refreshHelper) {
            ISeaHeadImageHelper imageHelper = headHolder.getImageHelper();
            if (imageHelper != null) {
                imageHelper.loadImage(imageRef.element, false, false);
            }
        }
        if (ExperimentGate13.isEnabled()) {
            // Show a placeholder icon over a transparent background of the view's size
            SmartImageView smartImageView = imageView;
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            // The icon's width and height are both derived from 36 through DpConverter2 and then
            // DimensionUtils2.
            iconBuilder.width = DimensionUtils2.toPx(DpConverter2.toPx(36));
            iconBuilder.height = DimensionUtils2.toPx(DpConverter2.toPx(36));
            iconBuilder.iconRes = R.raw.icon_image_slash_fill;
            iconBuilder.tintAttr = R.attr.zb;
            TuxIconDrawable tuxIconDrawable = iconBuilder.build(imageView.getContext());
            SmartImageView smartImageView3 = imageView;
            GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
            // The size is the view's current width and height, which are 0 if the view has not
            // been laid out yet.
            backgroundBuilder.width = smartImageView3.getWidth();
            backgroundBuilder.height = smartImageView3.getHeight();
            backgroundBuilder.defaultColor = 0;
            smartImageView.setImageDrawable(RtlUtils4.withBackground(tuxIconDrawable, backgroundBuilder.build(imageView.getContext())));
        }
    }

    @Override
    public void onViewReset(Uri uri, View view) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }

    @Override
    public void onLoadFailed(Uri uri, Throwable th) {
    }
}
