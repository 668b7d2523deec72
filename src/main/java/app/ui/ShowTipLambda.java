/*
 * Callback that shows a tip toast built from a light-interaction resource. When the resource has a
 * non-empty toast string and the argument is non-empty, the string is formatted with the argument.
 * The toast is anchored to the given view, or to the activity resolved from the context when there
 * is no view, and is placed a fixed distance below the status bar. A ToastClickListener built from
 * the context, action URL and params is attached to it.
 */
package app.ui;

import app.listener.ToastClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowTipLambda extends LambdaBase implements Function2 {
    public final LightInteractionCommonResource commonResource;
    public final String argument;

    public final View anchorView;
    public final Context context;

    public final boolean isExpanded;
    public final String actionUrl;

    public final Map<String, String> params;
    public ShowTipLambda(LightInteractionCommonResource lightInteractionCommonResource, String str, View view, Context context2, boolean z, String str2, Map<String, String> map) {
        super(2);
        this.commonResource = lightInteractionCommonResource;
        this.argument = str;

        this.anchorView = view;
        this.context = context2;
        this.isExpanded = z;

        this.actionUrl = str2;
        this.params = map;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        String toastString = this.commonResource.getToastString();
        // A null or empty toast string produces no toast.
        if (toastString != null && toastString.length() > 0 && 1 != 0) {
            // The toast string is used as a format pattern with exactly one argument.
            String formatString = ViewUtils5.formatString(toastString, Arrays.copyOf(new Object[]{this.argument}, 1));
            if (formatString != null) {
                View view = this.anchorView;
                ToastBuilder5 builder;
                // In both branches an empty argument returns without showing anything. The view
                // branch needs no activity, while the other branch also gives up when no activity
                // can be resolved.
                if (view != null) {
                    if (TextUtils.isEmpty(this.argument)) {
                        return Unit.INSTANCE;
                    }
                    builder = new ToastBuilder5(view);
                } else {
                    HostActivity resolveActivity = TuxDialogHelper.resolveActivity(this.context);
                    if (resolveActivity == null || TextUtils.isEmpty(this.argument)) {
                        return Unit.INSTANCE;
                    }
                    builder = new ToastBuilder5(resolveActivity);
                }
                Context context2 = this.context;
                boolean z2 = this.isExpanded;
                String str2 = this.actionUrl;
                Map<String, String> map = this.params;
                int statusBarHeight = ScreenUtils10.getStatusBarHeight(context2);
                builder.setThemeRes(R.style.x2);
                builder.setMessage(formatString);
                ToastConfig config = builder.config;
                config.gravity = 0;
                config.layoutMode = 0;
                // The offset is 70 dp when expanded and 48 dp otherwise, plus the status bar. For
                // example, collapsed at density 2 with a 48 px status bar gives 96 + 48 = 144 px.
                builder.setYOffset((z2 ? DimensionUtils2.toIntPixels(DpConverter2.dpToPx(Integer.valueOf(70)))
                        : DimensionUtils2.toIntPixels(DpConverter2.dpToPx(Integer.valueOf(48)))) + statusBarHeight);
                ToastClickListener listener = new ToastClickListener(context2, str2, map, 2);
                builder.config.listener = listener;
                builder.show();
            }
        }
        return Unit.INSTANCE;
    }
}
