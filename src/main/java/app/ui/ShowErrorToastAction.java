/*
 * Zero-argument action that shows a toast on the detail host's mix page view, with a fixed string
 * resource, an x-mark icon and duration -1. It returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorToastAction extends LambdaBase implements Function0 {

    public final GameDetailMixPageHost presenter;

    public ShowErrorToastAction(GameDetailMixPageHost gameDetailMixPageHost) {
        super(0);
        this.presenter = gameDetailMixPageHost;
    }

    @Override
    public final Object invoke() {
        MixPageContainer mixPageContainer = this.presenter.getMixPage().getView();
        ToastBuilder6 toastBuilder = new ToastBuilder6(mixPageContainer);
        toastBuilder.setTextRes(com.ss.android.ugc.tiktok.lite.R.string.wz0);
        toastBuilder.setIconRes(com.ss.android.ugc.tiktok.lite.R.raw.icon_x_mark_circle_fill);
        toastBuilder.setDuration(-1);
        toastBuilder.show();
        // Returns Unit because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}
