/*
 * Builds views for star-type ads marker items. It matches items whose type equals the STAR marker
 * value and inflates a layout whose text view shows the item's text.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class StarViewFactory implements AdViewFactory {
    @Override
    public final boolean matches(AdsMarkerItem adsMarkerItem) {
        // The enum value is held as a Number and compared as an int with the item's type.
        return adsMarkerItem.type == ((Number) AdsMarkerType.STAR.getValue()).intValue();
    }

    @Override
    public final View createView(ViewGroup viewGroup, AdsMarkerItem adsMarkerItem) {
        Context context = viewGroup.getContext();
        // Returns null instead of a view when the parent has no context.
        if (context == null) {
            return null;
        }
        View inflate = ViewInflater.inflate(context, R.layout.n5, (ViewGroup) null, false);
        // -2 is WRAP_CONTENT in both dimensions; the view was inflated without a parent, so its
        // layout params are set here.
        ViewUtils5.setLayoutParamsCompat(inflate, new LinearLayout.LayoutParams(-2, -2));
        ((TextView) inflate.findViewById(R.id.vah)).setText(adsMarkerItem.text);
        return inflate;
    }
}
