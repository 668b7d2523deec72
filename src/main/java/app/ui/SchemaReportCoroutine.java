/*
 * Suspend lambda that reports a deep-link schema event for a captured Uri, along with the
 * isEcomSearch flag sent as 1 or 0. The body rethrows a failed incoming result. Then, inside a
 * try, it builds the schema string and sends the event. Any Throwable from that work is caught and
 * dropped, so reporting never fails the caller. invoke runs a copy made by create at once with
 * Unit.
 */
package app.ui;

import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.entrance.ECSearchDeepLinkMallHelper$collectSchema$1", f = "ECSearchDeepLinkMallHelper.kt", l = {}, m = "invokeSuspend")
public final class SchemaReportCoroutine extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final boolean isEcomSearch;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECSearchDeepLinkMallHelper@f1ad.collectSchema$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Uri uri = this.uri;
        boolean z = this.isEcomSearch;
        try {
            String uriString = uri.toString();
            // An empty Uri string sends no event at all.
            if (StringParser.isNotEmpty(uriString) && uriString != null) {
                StringBuilder sb = new StringBuilder();
                // Prefix the scheme when the reported schema lacks it.
                if (!u.LJJIII(uriString, "aweme:", false)) {
                    sb.append("aweme:");
                }
                sb.append(uriString);
                // Example: isEcomSearch true sends is_ecom_search as the boxed integer 1, and
                // false sends 0.
                JsonEventParams.reportEvent("tiktokec_rd_search_schema_report", MapUtilsKt.mapOfPairs(new Pair("schema", sb.toString()), new Pair("is_ecom_search", BoxingUtils.boxInt(z ? 1 : 0))));
            }
            Result2.wrap(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.wrap(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECSearchDeepLinkMallHelper@f1ad.collectSchema$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SchemaReportCoroutine(Uri uri, boolean z, Continuation<? super SchemaReportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.uri = uri;
        this.isEcomSearch = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both captured values are copied into the new instance; the first argument is not used.
        return (Continuation<Unit>) (Continuation) new SchemaReportCoroutine(this.uri, this.isEcomSearch, (Continuation) continuation);
    }
}
