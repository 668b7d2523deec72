/*
 * Builds a SizeConfig from the builder's context and the given view, lets the optional action
 * configure it, then stores it as the builder's titleItem; a null action stores it unconfigured.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SheetBinder {

    public static final void bindSheet(
            TextSheetBuilder textSheetBuilder,
            View view,
            Function1 action) {
        SizeConfig sizeConfig = new SizeConfig(textSheetBuilder.context, view);
        if (action != null) {
            action.invoke(sizeConfig);
        }
        textSheetBuilder.titleItem = sizeConfig;
    }
}
