/*
 * Binds a NoticeItem to a picker cell. It loads the item's local image center-cropped and draws a
 * 2 dp themed outline with 10 dp corners on a second view, whose visibility follows the item's
 * visible flag. It also wires click and accessibility handling for the whole cell.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerViewHolder8 extends EoyBaseViewHolder<NoticeItem> {
    public final Function1<PickerItem, Unit> onClick;

    public StickerViewHolder8(View view, Function1<? super PickerItem, Unit> function1) {
        super(view);
        this.onClick = (Function1<PickerItem, Unit>) function1;
    }

    @Override
    public final void bind(int position, Object item) {
        NoticeItem sticker = (NoticeItem) item;

        View view = this.itemView.findViewById(R.id.v_2);
        View view2 = this.itemView.findViewById(R.id.bmc);
        LocalFile localFile = new LocalFile(sticker.imagePath);
        ImageRequestBuilder4 imageRequestBuilder = ImageLoader2.newBuilder().withFile(localFile);
        imageRequestBuilder.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageRequestBuilder.withAspectRatio(DisplayUtils3.dpToPx(8));
        imageRequestBuilder.into(view);
        // The outline view is optional in the layout, so styling is skipped when it is absent.
        if (view2 != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke((int) DisplayUtils3.dpToPx(2.0f), DisplayUtils3.getThemedColor(R.attr.eqw, this.itemView.getContext()));
            gradientDrawable.setCornerRadius((int) DisplayUtils3.dpToPx(10.0f));
            view2.setBackground(gradientDrawable);
            // The values 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden outline still
            // keeps its space in the layout.
            ViewUtils5.setVisibility(sticker.visible ? 0 : 4, view2);
        }
        // The click handler receives both this holder and the bound item, together with the code
        // 61.
        ViewUtils5.setClickWith(new ACListenerS125S0200000_26(this, sticker, 61), this.itemView);
        // A new delegate is set on every bind, so the spoken text follows the item currently
        // shown.
        this.itemView.setAccessibilityDelegate(new StickerAccessibilityDelegate(sticker));
    }
}
