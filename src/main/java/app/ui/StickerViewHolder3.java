/*
 * Holds a sticker list item's view and its AvatarView6, along with a filter, an optional max count
 * and an index supplied by its owner. It shows or hides a badge label only when badges were
 * enabled at construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class StickerViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * 100 dp converted to pixels once, through DisplayUtils3, when the class loads.
     */
    public static final int ITEM_SIZE_PX = (int) DisplayUtils3.dpToPx(100);
    public final Function1<RoomSticker, Boolean> filter;
    public final Integer maxCount;
    public final boolean showBadge;
    public final AvatarView6 sticker;
    public View countLabel;
    public Integer itemIndex;

    public StickerViewHolder3(boolean z, View view, Integer num, Function1<? super RoomSticker, Boolean> function1) {
        super(view);
        this.showBadge = z;
        this.maxCount = num;
        this.filter = (Function1<RoomSticker, Boolean>) function1;
        this.sticker = (AvatarView6) view.findViewById(R.id.k4b);
    }

    public final void setBadgeVisible(boolean z) {
        // With badges disabled the call does nothing, and the label is never looked up.
        if (!this.showBadge) {
            return;
        }
        View view = this.countLabel;
        // The label is found on the first call and cached in countLabel for later calls.
        if (view == null) {
            view = this.itemView.findViewById(R.id.vjr);
        }
        this.countLabel = view;
        LiveUtilsKt.setVisibleOrGone(this.countLabel, z);
    }
}
