package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SubscribeErrorRouter {
    /**
     * The payment handler accepts category 0 and the helper handler accepts category 1, so each of
     * these categories reaches exactly one handler and any other category goes to the default.
     */
    public static final List<AbsPaymentExceptionHandler> handlers = ListUtils9.listOf(new AbsPaymentExceptionHandler[]{new SubscribePaymentErrorHandler(), new SubscribeHelperHandler()});

    public static String getErrorMessage(Integer errorCode, Integer subCode, String message) {
        // A message that ViewUtils.hasText accepts is returned as is; only otherwise is a resource
        // chosen from the codes.
        if (!ViewUtils.hasText(message)) {
            // -1000 is checked before every other rule, so its sub code never matters.
            if (errorCode != null && errorCode.intValue() == -1000) {
                message = ResourceUtils4.getStringResource(R.string.khq);
            } else {
                // Error 301 with sub code 3 gets wording that depends on whether the
                // com.android.vending package is installed; for example, (301, 3) without it
                // yields khp.
                if (isAbnormalPopup(errorCode, subCode)) {
                    if (isMarketAvailable()) {
                        message = ResourceUtils4.getStringResource(R.string.kho);
                    } else {
                        message = ResourceUtils4.getStringResource(R.string.khp);
                    }
                } else {
                    if (errorCode != null) {
                        if (errorCode.intValue() == 0) {
                            message = ResourceUtils4.getStringResource(R.string.wqo);
                        } else if (errorCode.intValue() == 301 || errorCode.intValue() == 302) {
                            message = ResourceUtils4.getStringResource(R.string.q00);
                        } else {
                            message = ResourceUtils4.getStringResource(R.string.wnq);
                        }
                    } else {
                        message = ResourceUtils4.getStringResource(R.string.wnq);
                    }
                }
            }
        }
        // Guards against a null resource lookup, so callers always receive a non-null string.
        return message == null ? "" : message;
    }

    public static void route(SubscriptionExceptionConfig exceptionInfo) {
        for (AbsPaymentExceptionHandler absPaymentExceptionHandler : handlers) {
            if (absPaymentExceptionHandler.canHandle(exceptionInfo)) {
                absPaymentExceptionHandler.handle(exceptionInfo);
                return;
            }
        }
        DefaultSubscribeErrorHandler.INSTANCE.handle(exceptionInfo);
    }

    /**
     * Returns true when no context or PackageManager is available, so an unknown state counts as
     * the store being present; only NameNotFoundException gives false.
     */
    public static boolean isMarketAvailable() {
        Context applicationContext = GlobalContext.getApplicationContext();
        PackageManager packageManager = applicationContext != null ? applicationContext.getPackageManager() : null;
        if (packageManager == null) {
            return true;
        }
        try {
            // the lookup helper declares no checked exception; this keeps the catch below legal
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            ViewUtils2.getPackageInfo(packageManager, "com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static void openMarketPage(Context context) {
        Intent intentSelector = new Intent("android.intent.action.VIEW", UriProtector.parse("market://details"));
        intentSelector.putExtra("pns.sandbox.dataflow_id", 1207965953);
        if (context != null) {
            try {
                // The launch is reported to the router page monitor before IntentHelper.launch and
                // ActivityStarter.startActivity are called.
                RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intentSelector, "Context_startActivity_1");
                IntentHelper.launch(intentSelector, context);
                ActivityStarter.startActivity(context, intentSelector,
                        new ProtectorToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGlBxb1YgOQfEiPBk7rPjNhcFbdNvdcfQ==",
                        null));
            } catch (Exception e) {
                ViewUtils2.logException(e);
            }
        }
    }

    public static boolean isAbnormalPopup(Integer errorCode, Integer subCode) {
        // Both values must be non-null and match exactly; for example, (301, null) and (302, 3)
        // both give false.
        return errorCode != null && errorCode.intValue() == 301 && subCode != null && subCode.intValue() == 3;
    }
}
