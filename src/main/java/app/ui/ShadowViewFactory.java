/*
 * Builds a hidden shade view with id vw_shadow_for_setting and a dark gray fill. It starts fully
 * transparent and gone.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShadowViewFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        View shadow = new View(context);
        shadow.setId(R.id.vw_shadow_for_setting);
        // With alpha 0, the shade stays invisible even after its visibility is changed, until its
        // alpha is raised.
        ViewUtils5.setViewAlpha(shadow, 0.0f);
        String colorStr = "#111111";
        // The hex string is turned into a color int by ColorProtector.parseColor before it is used
        // as the background.
        int color = ColorProtector.parseColor(colorStr);
        shadow.setBackgroundColor(color);
        ViewUtils5.setGone(8, shadow);
        a.LIZ(shadow);
        return shadow;
    }
}
