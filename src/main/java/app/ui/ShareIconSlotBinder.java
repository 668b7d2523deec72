/*
 * Binds a ShareIconState to the share button slot. A null state changes nothing. Otherwise it sets
 * the main image, shows or hides the q9y TUX icon and shifts the uc2 image to match, copies the
 * size from the state's layout params, and hides a visible fov view. The q9y and fov views are
 * looked up under LJJIJIIJIL(), while uc2 is looked up under getContentView().
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * View slot binder for the share button icon.
 * Handles icon drawable, TUX icon, layout params, and the visibility of the fov view.
 */
public final class ShareIconSlotBinder extends BaseLambda implements Function2 {
    public ShareIconSlotBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ReusedUISlotAssem bindAndSetListener = (ReusedUISlotAssem) o;
        ShareIconState state = (ShareIconState) o1;
        // getClass() throws NullPointerException here if the assem is null, before any view is
        // touched.
        bindAndSetListener.getClass();
        if (state != null) {
            IconSlotHelper helper = IconSlotHelper.INSTANCE;
            Drawable drawable = state.drawable;
            // The main drawable goes onto the uc2 view only when present; a null drawable leaves
            // the current image in place.
            if (drawable != null) {
                ((BitmapImageView) bindAndSetListener.getContentView().findViewById(R.id.uc2)).setImageDrawable(drawable);
            }
            Drawable drawable2 = state.tuxDrawable;
            // With a TUX drawable, q9y is made visible (0) but given alpha 0, so it takes up its
            // place without being seen.
            if (drawable2 != null) {
                TuxIconView tuxIcon = (TuxIconView) bindAndSetListener.LJJIJIIJIL().findViewById(R.id.q9y);
                if (tuxIcon != null) {
                    ViewHelper.setVisibility(tuxIcon, 0);
                }
                TuxIconView tuxIcon2 = (TuxIconView) bindAndSetListener.LJJIJIIJIL().findViewById(R.id.q9y);
                if (tuxIcon2 != null) {
                    tuxIcon2.setImageDrawable(drawable2);
                }
                View imageView = bindAndSetListener.getContentView().findViewById(R.id.uc2);
                if (imageView != null) {
                    // The uc2 image is lifted by 3 dp, converted to pixels through DpConverter2,
                    // while the TUX icon is present.
                    float offset = DpConverter2.dpToPx(-3);
                    ViewPreparer.prepare(imageView);
                    imageView.setTranslationY(offset);
                }
                TuxIconView tuxIcon3 = (TuxIconView) bindAndSetListener.LJJIJIIJIL().findViewById(R.id.q9y);
                if (tuxIcon3 != null) {
                    ViewHelper.setAlpha(tuxIcon3, 0.0f);
                }
            } else {
                // Without a TUX drawable, q9y is set to 8 (gone).
                TuxIconView tuxIcon = (TuxIconView) bindAndSetListener.LJJIJIIJIL().findViewById(R.id.q9y);
                if (tuxIcon != null) {
                    ViewHelper.setVisibility(tuxIcon, 8);
                }
                View imageView = bindAndSetListener.getContentView().findViewById(R.id.uc2);
                if (imageView != null) {
                    ViewPreparer.prepare(imageView);
                    // Translation is reset to 0 so a -3 dp shift from an earlier binding with a
                    // TUX drawable does not carry over.
                    imageView.setTranslationY(0.0f);
                }
            }
            ViewGroup.LayoutParams layoutParams = state.layoutParams;
            // Only width and height are copied into uc2's existing params, so its other layout
            // fields are kept; the params are then applied again through ViewHelper.
            if (layoutParams != null) {
                ViewGroup.LayoutParams layoutParams2 = bindAndSetListener.getContentView().findViewById(R.id.uc2).getLayoutParams();
                layoutParams2.width = layoutParams.width;
                layoutParams2.height = layoutParams.height;
                ViewHelper.setLayoutParams((RemoteImageView) bindAndSetListener.getContentView().findViewById(R.id.uc2), layoutParams2);
            }
            View fovView = bindAndSetListener.LJJIJIIJIL().findViewById(R.id.fov);
            // Visibility 0 is visible; only in that case is fov set to 8 (gone), so a hidden or
            // missing fov view is left alone.
            if (fovView != null && fovView.getVisibility() == 0) {
                TuxIconView fovIcon = (TuxIconView) bindAndSetListener.LJJIJIIJIL().findViewById(R.id.fov);
                if (fovIcon != null) {
                    ViewHelper.setVisibility(fovIcon, 8);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
