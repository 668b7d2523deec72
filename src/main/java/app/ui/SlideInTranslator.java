/*
 * Page transformer that passes PhotoModePager.halfGap times the page position to
 * ViewUtils5.applyTranslation, so position -1 shifts by -halfGap.
 */
package app.ui;

import android.view.View;

public final class SlideInTranslator implements PageOffsetTransformer {
    public static final SlideInTranslator INSTANCE = new SlideInTranslator();

    @Override
    public void transformPage(View v, float position) {
        ViewUtils5.applyTranslation(v, PhotoModePager.halfGap * position);
    }
}
