/*
 * No-argument action that shows a toast with a fixed string resource on the current top activity.
 * It does nothing when no valid top activity exists.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowCreativeToastAction extends LambdaBase implements Function0 {
    public final int messageRes;

    public ShowCreativeToastAction() {
        super(0);
        // The message resource is fixed at construction, so every invocation shows the same text.
        this.messageRes = com.ss.android.ugc.tiktok.lite.R.string.yr7;
    }

    @Override
    public final Object invoke() {
        // When there is no top activity the toast is skipped, and Unit is still returned.
        Activity topActivity = ActivityStack.getValidTopActivity();
        if (topActivity != null) {
            CreativeToastBuilder builder = new com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder();
            builder.messageRes(this.messageRes);
            // The builder carries only the message resource; the helper receives the activity, the
            // number 2028 as given, and the builder.
            ToastHelper7.show(topActivity, 2028, builder);
        }
        return Unit.INSTANCE;
    }
}
