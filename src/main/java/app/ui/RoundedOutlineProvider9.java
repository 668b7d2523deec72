/*
 * Gives a view a rounded-rectangle outline that covers its full bounds, with the corner radius
 * taken from the owner that the variant selects.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundedOutlineProvider9 extends ViewOutlineProvider {
    // Selects which owner type supplies the corner radius
    public final int variant;
    public Object owner;

    public RoundedOutlineProvider9(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.variant) {
            case 0: {
                // Variant 0 tolerates nulls: a null view gives a zero-size rectangle and a null
                // outline is left alone. The radius is 8 converted by PageCacheUtils.toRadius with
                // the banner's context.
                int height = 0;
                if (outline != null) {
                    int width = view != null ? view.getWidth() : 0;
                    if (view != null) {
                        height = view.getHeight();
                    }
                    outline.setRoundRect(0, 0, width, height, PageCacheUtils.toRadius(8.0d, ((ReferralBannerView3) this.owner).context));
                }
                return;
            }
            case 1:
                // Variant 1 assumes both arguments are non-null and uses the holder's stored
                // radius as is.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((CornerRadiusHolder) this.owner).cornerRadius);
                return;
            default:
                return;
        }
    }
}
