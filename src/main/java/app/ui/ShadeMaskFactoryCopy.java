/*
 * Builds the image view used as the mask, gives it its id, passes it to
 * ViewUtils5.setViewVisibility with 8, and applies a shade through ShadeAttributeBinder before
 * a.LIZ and the return. The shade is described by five strings, each applied by attribute name: a
 * color as an attr-tagged LabeledTextValue, an opacity from 0 at the start to 0.18 at the end, the
 * ease_in_out shader, and the vertical style.
 */
package app.ui;

import attrs.ShadeAttributeBinder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.ss.android.ugc.tiktok.lite.R;

import text.model.TextValue;

public final class ShadeMaskFactoryCopy implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();

        AnimatedImageView2 animatedImageView2 = new AnimatedImageView2(context);
        animatedImageView2.setId(R.id.video_seek_duration_mask);
        ViewUtils5.setViewVisibility(8, animatedImageView2);
        new ShadeAttributeBinder();
        {
            TextValue labeledTextValue = new TextValue.LabeledTextValue("2131099745", "attr");
            // Each apply call sets one attribute, keyed by its name.
            ShadeAttributeBinder.apply("app:tux_shadeColor", labeledTextValue, animatedImageView2);

        }
        {
            TextValue textValue = new TextValue.SingleTextValue("0");
            ShadeAttributeBinder.apply("app:tux_beginShadeOpacity", textValue, animatedImageView2);

        }
        {
            TextValue textValue = new TextValue.SingleTextValue("0.18");
            ShadeAttributeBinder.apply("app:tux_endShadeOpacity", textValue, animatedImageView2);

        }
        {
            TextValue textValue = new TextValue.SingleTextValue("ease_in_out");
            ShadeAttributeBinder.apply("app:tux_shader", textValue, animatedImageView2);

        }
        {
            TextValue textValue = new TextValue.SingleTextValue("vertical");
            ShadeAttributeBinder.apply("app:tux_style", textValue, animatedImageView2);

        }

        a.LIZ(animatedImageView2);
        return animatedImageView2;
    }
}
