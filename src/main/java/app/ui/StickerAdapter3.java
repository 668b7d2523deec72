/*
 * RecyclerView adapter for a row of sticker cells that each show a selection highlight. The caller
 * supplies stickerItems and selectedStickers; updateItems pairs each sticker with whether its id
 * appears among the selected keys, diffs the result against the current items, swaps in the new
 * list and dispatches the changes. A full bind sets the holder's AiMojiKey and starts a 42dp image
 * load only when every needed id and url is present, then applies the selection state. A payload
 * bind updates only the highlight. Holders report selections through an AdapterSelectListener that
 * forwards to the adapter's current selectListener.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class StickerAdapter3 extends RecyclerAdapter {
    /**
     * The rows currently shown; they start empty, and updateItems replaces the whole list rather
     * than changing it in place.
     */
    public List<StickerSelectionItem> items;
    /**
     * Keys whose stickerId marks a sticker as selected; only updateItems reads them, so a change
     * shows up only after calling it.
     */
    public List<AiMojiKey> selectedStickers;
    /**
     * Source stickers in display order, from which updateItems builds items.
     */
    public List<StickerItem> stickerItems;
    /**
     * Can be replaced at any time; it starts as the no-op listener, so forwarding from holders
     * never meets null.
     */
    public SelectListener selectListener;

    public StickerAdapter3(EmptyList2 selectedStickers, EmptyList2 stickerItems) {
        this.selectedStickers = selectedStickers;
        this.stickerItems = stickerItems;
        this.selectListener = EmptySelectListener.EMPTY;
        // Items start empty even when stickerItems is not, so nothing is shown until updateItems
        // runs.
        this.items = EmptyList2.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(StickerViewHolder6 viewHolder, int position) {
        // getOrNull returns null for a position outside items; the bind then stops before anything
        // is set, including the selection state.
        StickerSelectionItem selectionItem = (StickerSelectionItem) ListUtils17.getOrNull(position, items);
        if (selectionItem == null) {
            return;
        }
        StickerItem item = selectionItem.item;
        StickerBase stickerBase = item.getStickerBase();
        // Each nested check needs a non-null value. If the sticker base, image url list, avatar
        // user id or sticker id is missing, the key is not reassigned and no image loads, but the
        // highlight is still applied below.
        if (stickerBase != null) {
            StickerImage image = stickerBase.getImage();
            if (image != null) {
                List<String> urlList = image.getUrlList();
                if (urlList != null) {
                    SocialAvatarStickerItem socialAvatarInfo = item.getSocialAvatarInfo();
                    if (socialAvatarInfo != null) {
                        Long userId = socialAvatarInfo.getUserId();
                        if (userId != null) {
                            long userIdValue = userId;
                            StickerBase currentBase = item.getStickerBase();
                            if (currentBase != null) {
                                Long stickerId = currentBase.getId();
                                if (stickerId != null) {
                                    long stickerIdValue = stickerId;
                                    // The key carries the user id, the sticker id, the image url
                                    // list wrapped in a UrlListSupplier, and the sticker converted
                                    // to sticker info.
                                    viewHolder.key = new AiMojiKey(userIdValue, stickerIdValue,
                                            new UrlListSupplier(urlList, 13), StickerModelUtils.toStickerInfo(item));
                                    // Prefer a single thumbnail url, otherwise load through the full url model
                                    StickerImage thumbnail = stickerBase.getThumbnail();
                                    UrlModel model;
                                    ImageRequestBuilder request;
                                    if (thumbnail != null) {
                                        model = StickerModelUtils.toUrlModel(thumbnail);
                                        if (model != null) {
                                            List<String> thumbnailUrls = model.getUrlList();
                                            // Example: a thumbnail with exactly one url loads that
                                            // url directly; zero or several urls, or no url list,
                                            // go through the converted UrlModel instead.
                                            if (thumbnailUrls != null && thumbnailUrls.size() == 1) {
                                                request = ImageLoader.loadUrl(ListUtils17.first(model.getUrlList()));
                                            } else {
                                                request = ImageLoader.loadModel(UrlModelConverter.convert(model));
                                            }
                                        } else {
                                            // Reached when the thumbnail converts to a null model;
                                            // that null model is still passed to the converter and
                                            // loader.
                                            request = ImageLoader.loadModel(UrlModelConverter.convert(model));
                                        }
                                    } else {
                                        // With no thumbnail at all, the same null-model load path
                                        // is taken.
                                        model = null;
                                        request = ImageLoader.loadModel(UrlModelConverter.convert(model));
                                    }
                                    // Each image is decoded at 42dp square in ARGB_8888 into the
                                    // holder's image view, while the cell itself is 60dp square.
                                    ImageCacheHelper.setCacheType(request, ImageCacheType.STABLE_STICKER);
                                    int width = DimensionUtils2.roundToInt(DpConverter2.toPx(42));
                                    int height = DimensionUtils2.roundToInt(DpConverter2.toPx(42));
                                    request.width = width;
                                    request.height = height;
                                    request.setBizTag("AimojiViewHolder");
                                    request.bitmapConfig = Bitmap.Config.ARGB_8888;
                                    request.targetView = viewHolder.imageView;
                                    ViewUtils5.submit(request);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for every row found in items, even when the key and image were skipped above.
        viewHolder.setSelected(selectionItem.selected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts the holder and delegates to the typed bind above.
        onBindViewHolder((StickerViewHolder6) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        StickerViewHolder6 viewHolder = (StickerViewHolder6) holder;
        // Empty payloads mean a full rebind. Otherwise only SelectionPayload2 entries are applied,
        // in list order so the last one wins, and any other payload type is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof SelectionPayload2) {
                    SelectionPayload2 selectionPayload = (SelectionPayload2) payload;
                    viewHolder.setSelected(selectionPayload.isSelected);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a plain 60dp-square SmartImageView with no inflated layout.
        SmartImageView imageView = new SmartImageView(parent.getContext());
        ViewUtils5.setLayoutParams(imageView, new ViewGroup.LayoutParams(DensityUtils9.dpToPx(60.0), DensityUtils9.dpToPx(60.0)));
        // The holder gets a forwarder bound to this adapter rather than to the current listener,
        // so a later change of selectListener still reaches existing holders.
        RecyclerView.ViewHolder viewHolder = new StickerViewHolder6(imageView, new AdapterSelectListener(this));
        // Tagging the item view with its parent is best effort; any Throwable here is swallowed.
        try {
            View view = viewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
            }
        } catch (Throwable e) {
        }
        // Stores the parent's hash code under a second tag id.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // An item view that already has a parent is detached before RecyclerView takes it
            if (viewHolder.itemView.getParent() != null) {
                boolean isCatchOnCreateViewHolder = true;
                try {
                    // The setting defaults to true and stays true if reading it throws.
                    SettingsManager.LIZLLL();
                    isCatchOnCreateViewHolder = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                // When enabled, the case is logged with the holder class, parent class and view
                // type before the view is detached.
                if (isCatchOnCreateViewHolder) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ").append(StickerViewHolder6.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType);
                    ErrorReporter22.log(stringBuffer.toString());
                    ViewGroup parent2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parent2);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this guard go to two reporters, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records this holder's class name for crash context just before returning.
        CrashContext.lastViewHolderName = StickerViewHolder6.class.getName();
        return viewHolder;
    }

    public void updateItems() {
        List<StickerItem> stickers = this.stickerItems;
        // Pre-sizes the new list from the sticker count, falling back to 10 when the size is not
        // known.
        ArrayList selectionItems = new ArrayList(CollectionUtils2.collectionSizeOrDefault(stickers, 10));

        for (StickerItem item : stickers) {
            List<AiMojiKey> selectedStickers = this.selectedStickers;
            boolean isSelected = false;

            // Linear scan for each sticker, so the cost is stickers times keys; a sticker with no
            // base or id is never selected. Example: keys with stickerIds 5 and 9 select only
            // stickers whose base id is 5 or 9.
            for (AiMojiKey stickerId : selectedStickers) {
                StickerBase base = item.getStickerBase();
                if (base != null) {
                    Long id = base.getId();
                    if (id != null && stickerId.stickerId == id.longValue()) {
                        isSelected = true;
                        break;
                    }
                }
            }

            selectionItems.add(new StickerSelectionItem(item, isSelected));
        }

        // The diff is taken against the old items before they are replaced; items must be updated
        // before dispatchUpdatesTo so that rebinds triggered by the updates read the new list.
        DiffResult4 diffResult = DiffCalculator.calculateDiff(new StickerDiffCallback(this.items, (List) selectionItems), true);
        this.items = selectionItems;
        diffResult.dispatchUpdatesTo(this);
    }
}
