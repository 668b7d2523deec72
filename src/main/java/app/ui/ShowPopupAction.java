/*
 * Zero-argument action that, when invoked, builds a tooltip dialog for the stored activity,
 * anchored to the stored view at the end position with an offset from the stored point, sets its
 * dismiss callback, shows it and returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPopupAction extends BaseLambda implements Function0<Object> {
    public final Activity activity;
    public final View anchorView;
    public final int x;
    public final int y;

    public ShowPopupAction(int x, int y, Activity activity, View view) {
        super(0);
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.anchorView = view;
    }

    @Override
    public final Object invoke() {
        TooltipBuilder builder = new TooltipBuilder2(this.activity);
        int i = this.x;
        // Offset is x less 16 dp and y plus 10 dp, both converted to pixels; if 16 dp is 32 px and
        // 10 dp is 20 px, x 200 and y 50 give 168 and 70.
        builder.setOffset(i - DimensionUtils2.toPx(DpConverter2.dp(16)), this.y + DimensionUtils2.toPx(DpConverter2.dp(10)));
        PopupPosition4 position = PopupPosition4.END;
        builder.params.position = position;
        builder.params.anchorView = this.anchorView;
        builder.params.duration = 3000L;
        TooltipPopupDialog popupDialog = builder.build();
        popupDialog.setDismissCallback(new TextToImagePreloadTask());
        popupDialog.show();
        return Unit.INSTANCE;
    }
}
