/*
 * Handles category-1 subscription exceptions by error and sub code, with toasts, payment error
 * dialogs, or a URI passed to the action handler service. Code 203 picks a dialog by sub code. Sub
 * code 3 adds a button action, SubscriptionPaymentAction, that opens the configured helper page.
 * Both static fields are read once, when the class is initialised, and SubscriptionPaymentAction
 * reads them too.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubPaymentGpHelperUrlSetting;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class SubscribeHelperHandler extends AbsPaymentExceptionHandler {
    public static final String helperUrl = LiveSubPaymentGpHelperUrlSetting.INSTANCE.getValue();
    public static final int hostSubId = ServiceLocator12.get(IHostSubscription.class).getBizCertId();

    @Override
    public final boolean canHandle(SubscriptionExceptionConfig exceptionInfo) {
        // Accepts only category 1, the second entry in SubscribeErrorRouter's handler list.
        return exceptionInfo.category == 1;
    }

    @Override
    public final void handle(SubscriptionExceptionConfig exceptionInfo) {
        Context context = exceptionInfo.context;
        // A null context stops handling with a generic toast before any code is examined.
        if (context == null) {
            ToastUtils.showResource(R.string.uxz);
            return;
        }
        Map<String, Object> params = CommonParams.VALUES;
        int i = exceptionInfo.errorCode;
        int i2 = exceptionInfo.subCode;
        // -202 and 208 share a single prompt toast that has no exception attached.
        if (i == -202 || i == 208) {
            ViewUtils.execute(new ToastPromptAction(null, R.string.q06));
            return;
        }
        if (i == 203) {
            // Sub code 3 is the only branch with a non-empty third string and a real action; every
            // other 203 branch passes an empty string and NoOpAction6.
            if (i2 == 3) {
                showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.uql), ResourceUtils4.getStringResource(R.string.khu), ResourceUtils4.getStringResource(R.string.khm), new SubscriptionPaymentAction(this, context));
                return;
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    if (i2 != 2032) {
                        // Sub codes not listed, for example 7, get a body chosen by whether the
                        // network is available.
                        showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.uql), NetworkChecker9.isNetworkAvailable() ? ResourceUtils4.getStringResource(R.string.q04) : ResourceUtils4.getStringResource(R.string.q05), "", new NoOpAction6());
                        return;
                    } else {
                        showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.khs), ResourceUtils4.getStringResource(R.string.wqn), "", new NoOpAction6());
                        return;
                    }
                }
                showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.khs), ResourceUtils4.getStringResource(R.string.kht), "", new NoOpAction6());
                return;
            }
            showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.khs), ResourceUtils4.getStringResource(R.string.khl), "", new NoOpAction6());
            return;
        }
        // 204 and 205 skip to the plain text toast at the end; 206 is handled below; any other
        // code gets the generic prompt toast.
        if (i != 204 && i != 205) {
            if (i != 206) {
                ViewUtils.execute(new ToastPromptAction(null, R.string.owu));
                return;
            }
            // For 206 the extra message is parsed as a URI and handed to IActionHandlerService;
            // without text, a fallback prompt toast is shown.
            if (ViewUtils.hasText(exceptionInfo.extraMessage)) {
                ServiceLocator12.get(IActionHandlerService.class).handle(exceptionInfo.context, UriProtector.parse(exceptionInfo.extraMessage));
                return;
            }
            ViewUtils.execute(new ToastPromptAction(null, R.string.pc8));
            return;
        }
        ToastUtils.showText(ResourceUtils4.getStringResource(R.string.ozo));
    }
}
