/*
 * Runs one of six deferred jobs chosen by taskIndex, reusing four untyped fields whose meaning
 * depends on the job. Indexes 0 to 3 show a payment error dialog through PayNavigator for one of
 * four order-submit fragments. They pass the context from target, path (or a default built from
 * source), source, and the payment type read from the view model of the fragment in extra. Index 4
 * sends a wifi_status monitoring event built from all four fields. Index 5 appends a
 * request-source event to the shared RequestSourceEventCache under its lock and schedules the
 * cache cleanup once. The dialog and cache jobs swallow throwables that ExceptionFilter reports as
 * ignorable.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class SourceAndErrorTask implements Runnable {
    /**
     * Its role depends on taskIndex: the second dialog argument for 0 to 3, the event type for 4,
     * and the cache key for 5.
     */
    public String path;
    public String source;
    /**
     * Holds a Context for 0 to 3, a nullable Integer reason for 4, and the params Map for 5.
     */
    public Object target;
    /**
     * Holds the owning fragment for 0 to 3, a nullable Long city id for 4, and a Function1
     * callback for 5.
     */
    public Object extra;
    public final int taskIndex;

    /**
     * The parameters are not in field declaration order: target comes first and the index comes
     * last.
     */
    public SourceAndErrorTask(Object target, String path, String source, Object extra, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
        this.path = path;
        this.source = source;
        this.extra = extra;
    }
    public static final void runOrderSubmitPaymentError(SourceAndErrorTask t) {
        TraceSection.begin("OrderSubmitFragment@bed5.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayNavigator payNavigator = PayNavigator.INSTANCE;
            Context context = (Context) t.target;
            String str = t.path;
            String str2 = t.source;
            OrderSubmitFragment orderSubmitFragment = (OrderSubmitFragment) t.extra;
            PaymentInfo paymentInfo = orderSubmitFragment.getViewModel().paymentInfo;
            // A null paymentInfo or paymentMethod gives a null payment type rather than failing,
            // and the dialog is still shown.
            PaymentMethod paymentMethod = paymentInfo != null ? paymentInfo.paymentMethod : null;
            String paymentType = paymentMethod != null ? paymentMethod.getPaymentType() : null;
            // This job passes path as given, with no defaultTitle fallback when it is null, unlike
            // the other three dialog jobs.
            payNavigator.showPaymentErrorDialog(context, str, str2, paymentType, (String) null);
        } catch (Throwable th) {
            // An ignorable throwable is swallowed, so the trace section below is still closed. Any
            // other throwable propagates and skips the end call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("OrderSubmitFragment@bed5.showPaymentErrorDialogAndClear$1$1$1");
    }
    public static final void runMiniOspPaymentError(SourceAndErrorTask t) {
        TraceSection.begin("MiniOspFragment@1cc5.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayNavigator payNavigator = PayNavigator.INSTANCE;
            Context context = (Context) t.target;
            String channelPageStyle = t.path;
            // A null path is replaced by PayDialogHelper.defaultTitle(source).
            if (channelPageStyle == null) {
                PayDialogHelper payDialogHelper = PayDialogHelper.INSTANCE;
                String str = t.source;
                channelPageStyle = payDialogHelper.defaultTitle(str);
            }
            String str2 = t.source;
            MiniOspFragment miniOspFragment = (MiniOspFragment) t.extra;
            PaymentInfo paymentInfo = miniOspFragment.getViewModel().paymentInfo;
            PaymentMethod paymentMethod = paymentInfo != null ? paymentInfo.paymentMethod : null;
            String paymentType = paymentMethod != null ? paymentMethod.getPaymentType() : null;
            payNavigator.showPaymentErrorDialog(context, channelPageStyle, str2, paymentType, (String) null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("MiniOspFragment@1cc5.showPaymentErrorDialogAndClear$1$1$1");
    }
    public static final void runCombinedSkuPaymentError(SourceAndErrorTask t) {
        TraceSection.begin("CombinedSkuOrderSubmitFragment@b53b.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayNavigator payNavigator = PayNavigator.INSTANCE;
            Context context = (Context) t.target;
            String str = t.path;
            if (str == null) {
                PayDialogHelper payDialogHelper = PayDialogHelper.INSTANCE;
                String str2 = t.source;
                str = payDialogHelper.defaultTitle(str2);
            }
            String str3 = t.source;
            CombinedSkuOrderSubmitFragment combinedSkuOrderSubmitFragment = (CombinedSkuOrderSubmitFragment) t.extra;
            // This fragment exposes its view model through getOrderSubmitViewModel, not
            // getViewModel.
            PaymentInfo paymentInfo = combinedSkuOrderSubmitFragment.getOrderSubmitViewModel().paymentInfo;
            PaymentMethod paymentMethod = paymentInfo != null ? paymentInfo.paymentMethod : null;
            String paymentType = paymentMethod != null ? paymentMethod.getPaymentType() : null;
            payNavigator.showPaymentErrorDialog(context, str, str3, paymentType, (String) null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("CombinedSkuOrderSubmitFragment@b53b.showPaymentErrorDialogAndClear$1$1$1");
    }
    public static final void runHalfPagePaymentError(SourceAndErrorTask t) {
        TraceSection.begin("HalfPageOrderSubmitFragment@5504.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayNavigator payNavigator = PayNavigator.INSTANCE;
            Context context = (Context) t.target;
            String str = t.path;
            if (str == null) {
                PayDialogHelper payDialogHelper = PayDialogHelper.INSTANCE;
                String str2 = t.source;
                str = payDialogHelper.defaultTitle(str2);
            }
            String str3 = t.source;
            HalfPageOrderSubmitFragment halfPageOrderSubmitFragment = (HalfPageOrderSubmitFragment) t.extra;
            PaymentInfo paymentInfo = halfPageOrderSubmitFragment.getViewModel().paymentInfo;
            PaymentMethod paymentMethod = paymentInfo != null ? paymentInfo.paymentMethod : null;
            String paymentType = paymentMethod != null ? paymentMethod.getPaymentType() : null;
            payNavigator.showPaymentErrorDialog(context, str, str3, paymentType, (String) null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("HalfPageOrderSubmitFragment@5504.showPaymentErrorDialogAndClear$1$1$1");
    }
    public static final void runWifiStatusReport(SourceAndErrorTask t) {
        try {
            String type = t.path;
            String msg = t.source;
            // These casts run before tracing starts. A target that is not an Integer, or an extra
            // that is not a Long, throws ClassCastException, which is rethrown below.
            Integer num = (Integer) t.target;
            Long l = (Long) t.extra;
            TraceSection.begin("SdkMonitorWrapper@f316.reportWifiStatus$2L");
            JSONObject params = new JSONObject();
            // JSONObject.put removes the key when given a null value, so a null type or msg leaves
            // that key out.
            params.put("type", type);
            params.put("msg", msg);
            // Reason and city id are added only when present. For example, reason 3 with a null
            // city id gives type, msg and reason 3, with no city_id key.
            if (num != null) {
                params.put("reason", num.intValue());
            }
            if (l != null) {
                params.put("city_id", l.longValue());
            }
            SdkMonitorWrapper.monitorEvent(SdkMonitorWrapper.instance, "wifi_status", params, null, 12);
            TraceSection.end("SdkMonitorWrapper@f316.reportWifiStatus$2L");
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException. rethrow lets it leave run()
            // unwrapped, as the original throwable.
            throw rethrow(th);
        }
    }
    public static final void runRealSetSource(SourceAndErrorTask t) {
        TraceSection.begin("RequestSourceEventCache@a846.realSetSource$1");
        try {
            t.addSourceEvent();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("RequestSourceEventCache@a846.realSetSource$1");
    }
    /**
     * Appends one event for path to the shared events map and then hands path to the callback, all
     * while holding the cache lock.
     */
    public final void addSourceEvent() {
        String str = this.path;
        String str2 = this.source;
        Map map = (Map) this.target;
        Function1 function1 = (Function1) this.extra;
        try {
            ReentrantLock reentrantLock = RequestSourceEventCache.lock;
            // Holding the lock makes the get-append-put on the path's list, and the check-then-set
            // of the cleanup flag, a single step relative to any other code that takes the same
            // lock.
            reentrantLock.lock();
            try {
                LazyValue eventsLazy = RequestSourceEventCache.eventsLazy;
                Map map2 = (Map) eventsLazy.getValue();
                List list = (List) map2.get(str);
                if (list == null) {
                    // The first event for a path starts a new list. The put below is what stores
                    // that new list; for an existing list it stores the same object again.
                    list = new ArrayList();
                }
                int logLevel = LogConfig.level;
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("setSource path = ").append(str)
                        .append(", source = ").append(str2).append(", add ").append(System.currentTimeMillis()));
                // Each event records path, source, the current time in milliseconds and the params
                // map. Repeated calls for the same path add entries rather than replace them.
                list.add(new RequestSourceEventParams(str, str2, System.currentTimeMillis(), map));
                ((Map) eventsLazy.getValue()).put(str, list);
                AtomicBoolean atomicBoolean = RequestSourceEventCache.cleanupScheduled;
                // Schedule the cleanup only once.
                if (!atomicBoolean.get()) {
                    atomicBoolean.set(true);
                    // 600000 ms is 10 minutes. RequestSourceEventCleaner is posted only while the
                    // flag is false, so later calls skip posting for as long as the flag stays
                    // true.
                    UiUtils.postDelayed(600000L, (Handler) RequestSourceEventCache.timeoutLazy.getValue(), RequestSourceEventCleaner.INSTANCE);
                }
                // The callback runs with the lock still held, so a callback that waits on another
                // thread trying to take this lock would deadlock.
                function1.invoke(str);
            } finally {
                // The lock is released even when the map update or the callback throws.
                reentrantLock.unlock();
            }
            ResultHolder.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Any throwable from locking, the map or the callback ends here as a ResultFailure, so
            // addSourceEvent itself does not throw.
            ResultHolder.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void run() {
        // An index outside 0 to 5 matches no case and does nothing.
        switch (this.taskIndex) {
            case 0:
                runOrderSubmitPaymentError(this);
                break;
            case 1:
                runMiniOspPaymentError(this);
                break;
            case 2:
                runCombinedSkuPaymentError(this);
                break;
            case 3:
                runHalfPagePaymentError(this);
                break;
            case 4:
                runWifiStatusReport(this);
                break;
            case 5:
                runRealSetSource(this);
                break;
        }
    }

    @Override
    public String toString() {
        // For example, index 4 gives "4_app.ui.SourceAndErrorTask@" followed by the identity hash
        // in hex.
        return taskIndex + "_" + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
        // no RuntimeException is ever returned. The return type only lets callers write throw
        // rethrow(th) to end the path.
        throw (T) thrown;
    }
}
