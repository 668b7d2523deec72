/*
 * Builds a new popup on each long press and stores it in StickerTipHelper.currentTip, so that
 * StickerTipHelper.dismiss can close it later. The popup is anchored above the pressed view with
 * an arrow and holds a rounded 56 by 48 container around a 24 by 24 trash icon. Its click listener
 * is bound to the holder.
 */
package app.ui;

import Y.ACListenerS127S0100000_8;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Long-click listener for sticker/effect holder views.
 * Shows a ViewPopupBuilder-based popup with a trash bin icon when the item is long-pressed.
 */
public final class StickerLongClickListener implements View.OnLongClickListener {
    /**
     * Supplies the item view's context and is handed to the popup's click listener.
     */
    public final BaseEffectViewHolder2<?> holder;

    public StickerLongClickListener(BaseEffectViewHolder2<?> holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        PopupBuilder2 builder = new ViewPopupBuilder(holder.itemView.getContext());

        // anchor view, position above, offset, timeout, style
        PopupParams params = builder.params;
        // params is changed in place, so these assignments configure the builder directly.
        params.anchor = view;
        params.position = PopupPosition4.TOP;
        builder.setArrowVisible(true, null);
        builder.params.offsetY = DimensionUtils2.toPx(DpConverter2.toDp(-4));
        builder.params.timeout = -1001L;
        builder.setStyleAttr(R.attr.e5);

        FrameLayout container = new FrameLayout(holder.itemView.getContext());
        FrameLayout.LayoutParams outerLp = new FrameLayout.LayoutParams(
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(56))),
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(48))));
        // 17 is Gravity.CENTER, which centres the container within its parent.
        outerLp.gravity = 17;
        ViewUtils2.setLayoutParams(container, outerLp);

        GradientDrawableBuilder bg = new GradientDrawableBuilder();
        // Rounded background themed from the same attribute as the popup style.
        bg.cornerRadius = DpConverter2.toDp(8);
        bg.backgroundColorAttr = R.attr.e5;
        container.setBackground(bg.build(container.getContext()));

        TuxIconView iconView = new TuxIconView(container.getContext(), null, R.attr.xb);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(24))),
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(24))));
        // Gravity 17 centres the icon inside the container.
        iconLp.gravity = 17;
        ViewUtils2.applyLayoutParams(iconView, iconLp);
        iconView.setIconRes(R.raw.icon_trash_bin_filled);
        iconView.setIconHeight(DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(24))));
        iconView.setIconWidth(DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(24))));
        iconView.setTintColorRes(R.attr.z2);
        container.addView(iconView);

        // The custom view becomes the popup's content before build is called.
        builder.params.customView = container;

        Popup2 built = builder.build();
        // Stored in the static field before showing, so StickerTipHelper can reach the popup. A
        // later long press replaces the reference.
        StickerTipHelper.currentTip = built;
        built.setClickListener(true, new ACListenerS127S0100000_8(this.holder, 105));

        Popup2 tip = StickerTipHelper.currentTip;
        if (tip != null) {
            // Shows whatever popup the static field holds at this point.
            tip.show();
        }

        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
