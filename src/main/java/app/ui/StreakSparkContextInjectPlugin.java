/*
 * Plugin named chatPageDynamicContext that fills a Spark page's initData with JSON holding a
 * dynamic_context object. injectContext reads two query parameters from the page URL: the
 * comma-separated dynamic_context_handler list and conversation_id. It passes them, with an empty
 * object, to a background DynamicContextCoroutine, then serializes the result into initData. The
 * constructor fetches a dispatchers holder and builds a coroutine scope from it.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class StreakSparkContextInjectPlugin extends HybridHandlerBase {
    public static final PropertyInfo<Object>[] properties = new PropertyInfo[] {
        new PropertyRef(StreakSparkContextInjectPlugin.class, "ttDispatchers", "getTtDispatchers()Lcom/ss/android/ugc/aweme/im/saas/host/api/utils/IMDispatchers;", 0)
    };
    public volatile DispatchersHolder3 dispatchersHolder;

    @Override
    public final void injectContext(SparkContext context, String data) {
        try {
            super.injectContext(context, data);
            Uri uri = UriProtector.parse(context.getUrl());
            Object contextResult;
            try {
                // String.valueOf turns a missing parameter into the text "null", so the split
                // still yields a list, for example ["null"], rather than failing.
                contextResult = StringsKt.splitDefault(String.valueOf(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "dynamic_context_handler")), new String[]{","}, 0, 6);
                Result2.constructor_impl(contextResult);
            } catch (Throwable e) {
                contextResult = new ResultFailure(e);
                Result2.constructor_impl(contextResult);
            }
            List contextParams = (List) (Result2.isFailure_impl(contextResult) ? null : contextResult);
            // Null here comes only from a caught exception while reading or splitting, and in that
            // case nothing is injected.
            if (contextParams == null) {
                return;
            }
            Object idResult;
            try {
                idResult = String.valueOf(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "conversation_id"));
                Result2.constructor_impl(idResult);
            } catch (Throwable e) {
                idResult = new ResultFailure(e);
                Result2.constructor_impl(idResult);
            }
            String conv = (String) (Result2.isFailure_impl(idResult) ? null : idResult);
            if (conv == null) {
                return;
            }
            boolean enabled = StreakPetLogger.DEBUG_ENABLED;
            StreakPetLogger.logDebug("StreakSparkContextInjectPlugin conversation_id = " + conv + ", contextParam = " + contextParams);
            // An empty conversation_id is only logged, and injection continues with it.
            if (conv.length() == 0) {
                StreakPetLogger.logDebug("StreakSparkContextInjectPlugin conversation_id is null");
            }
            JSONObject object = new JSONObject();
            JSONObject dynamic = new JSONObject();
            // The coroutine receives the same dynamic object that is put into object on the next
            // line.
            CoroutineLauncher6.launch(new DynamicContextCoroutine(contextParams, conv, dynamic, null));
            object.put("dynamic_context", dynamic);
            StreakPetLogger.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakSparkContextInjectPlugin with initData = ").append((Object) ViewUtils5.toJsonString(object).subSequence(0, 10))));
            context.initData = ViewUtils5.toJsonString(object);
        } catch (Throwable failure) {
            // Any Throwable, checked or not, leaves through rethrow with its own type, unwrapped.
            throw rethrow(failure);
        }
    }

    @Override
    public final String getPluginName() {
        return "chatPageDynamicContext";
    }

    public StreakSparkContextInjectPlugin() {
        // The volatile field is checked once without the lock and again inside it, so
        // provideDispatchersHolder runs at most once per instance.
        DispatchersHolder3 holder = dispatchersHolder;
        if (holder == null) {
            synchronized(this) {
                holder = dispatchersHolder;
                if (holder == null) {
                    holder = (DispatchersHolder3) ServiceLocator36.provideDispatchersHolder();
                    dispatchersHolder = holder;
                }
            }
        }
        // The scope's context is the holder's context combined with a new job.
        CoroutineScopeFactory2.create(holder.context.plus(JobFactory.create()));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets a checked exception escape without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
