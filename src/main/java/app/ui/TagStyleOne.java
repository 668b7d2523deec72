/*
 * Styles a given TuxButton as a capsule tag. The text colour comes from the esf theme attribute
 * and the rounded background is filled from the erk attribute, both resolved against the stored
 * context. It then returns Unit to its Function1 caller.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagStyleOne extends LambdaBase implements Function1 {
    public final ContextThemeWrapper localContext;

    public TagStyleOne(ContextThemeWrapper context) {
        super(1);
        localContext = context;
    }

    @Override
    public final Object invoke(Object button) {
        // Any argument other than a TuxButton makes this cast throw ClassCastException.
        TuxButton tuxButton = (TuxButton) button;
        tuxButton.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.esf, localContext));
        tuxButton.setCapsule(true);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.erk;
        // Radius is truncated to whole pixels.
        builder.cornerRadius = (float) (int) DisplayUtils3.dpToPx(99.0F);
        tuxButton.setBackground(builder.build(localContext));
        return Unit.INSTANCE;
    }
}
