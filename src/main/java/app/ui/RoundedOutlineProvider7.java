/*
 * Gives views a rounded-rectangle outline chosen by kind. Kinds 0 and 2 use
 * CouponDimens.cornerRadius and return early when the view or outline is null. Kind 1 uses
 * SeaSkuPanelFragment.sheetHeightRatio as its radius and has no null check. Each stretches the
 * rectangle below the view by the radius, so only the top corners look rounded. Other kinds use
 * the default outline.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment;

public class RoundedOutlineProvider7 extends ViewOutlineProvider {
    public final int kind;

    public RoundedOutlineProvider7(int kind) {
        this.kind = kind;
    }

    private void applyCouponOutline(View view, Outline outline) {
            if (view == null || outline == null) {
                return;
            }
            // Example: a 300x200 view with radius 16 gets a rect from (0,0) to (300,216). The int
            // cast truncates a fractional height.
            outline.setRoundRect(0, 0, view.getWidth(), (int) (((float) view.getHeight()) + CouponDimens.cornerRadius), CouponDimens.cornerRadius);
    }

    private void applySeaSkuOutline(View view, Outline outline) {
        // Same shape as the coupon case but with a different radius; a null view or outline throws
        // here.
        outline.setRoundRect(0, 0, view.getWidth(), (int) (((float) view.getHeight()) + SeaSkuPanelFragment.sheetHeightRatio), SeaSkuPanelFragment.sheetHeightRatio);
    }

    private void applyCouponOutlineChecked(View view, Outline outline) {
        if (view == null || outline == null) {
            return;
        }
        outline.setRoundRect(0, 0, view.getWidth(), (int) (((float) view.getHeight()) + CouponDimens.cornerRadius), CouponDimens.cornerRadius);
    }


    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                applyCouponOutline(view, outline);
                return;
            case 1:
                applySeaSkuOutline(view, outline);
                return;
            case 2:
                applyCouponOutlineChecked(view, outline);
                return;
            default:
                super.getOutline(view, outline);
        }
    }
}
