/*
 * Bridge handler that, on first use, resolves a SparkContext and KitView for its container, builds
 * a SparkCallContext and creates the method holder. On each call it then decodes the parameters
 * and runs the holder's JsbAsyncMethod with a MethodResultCallback. If resolution fails, holder
 * stays null and resolution is retried on the next call. Every failure answers the callback with a
 * map holding code -1000 and a message instead of throwing. Subclasses supply only createHolder.
 */
package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SparkJsbHandler extends JsbMethodHandler
{
    /**
     * volatile so that the unlocked null check sees a holder published by another thread.
     */
    public volatile JsbMethodHolder holder;
    public SparkCallContext callContext;
    public SparkContext sparkContext;

    public abstract JsbMethodHolder createHolder(SparkContext sparkcontext);

    @Override
    public final void realHandle(Map<String, ? extends Object> map, final Callback16 callback, BridgeContext2 bridgecontext2)
        throws JSONException
    {
        Object params = map;
        // -1000 is the code in every error map this method sends.
        Integer errorCode = -1000;
        // Resolve the spark context, call context and method holder once, on first use.
        if(holder == null)
        {
            synchronized(this)
            {
                // Checked again under the lock so that two threads racing past the first check do
                // not both resolve and create a holder.
                if(holder == null)
                {
                    ContainerContext container = containerContext;
                    String containerId;
                    if(container != null)
                        containerId = container.containerId;
                    else
                        containerId = null;
                    ValueBox<KitView> kitViewBox = new ValueBox<>();
                    KitView kitView;
                    if(containerId != null)
                        kitView = ContainerRegistry2.getKitView(containerId);
                    else
                        kitView = null;
                    kitViewBox.element = kitView;
                    BridgeContext3 hybridContext;
                    // Fallback order for the hybrid context: the kit view's own, then
                    // SparkContextCompanion.findContext by container id, then the container's
                    // BridgeContext3 service.
                    if(kitView == null || (hybridContext = kitView.getHybridContext()) == null)
                    {
                        hybridContext = SparkContextCompanion.findContext(containerId);
                        if(hybridContext == null)
                        {
                            ContainerContext container1 = containerContext;
                            if(container1 != null)
                                hybridContext = container1.getService(BridgeContext3.class);
                            else
                                hybridContext = null;
                        }
                    }
                    SparkContext context;
                    // A hybrid context that is not a SparkContext counts as missing, the same as
                    // null.
                    if(hybridContext instanceof SparkContext)
                        context = (SparkContext)hybridContext;
                    else
                        context = null;
                    sparkContext = context;
                    if(context == null)
                    {
                        // The message records whether a kit view and a container id were found,
                        // for example "kitView isExist: false, containerId isExist: true".
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair<>("code", errorCode);
                        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sparkContext is null, kitView isExist: ")
                                .append(kitViewBox.element != null).append(", containerId isExist: ").append(containerId != null)
                                .append(", need to check it with JSB team"));
                        pairs[1] = new Pair<>("msg", message);
                        callback.onResult(MapUtilsKt.mapOfPairs(pairs));
                        return;
                    }
                    // With no kit view from the container, the one returned by LJIJI() on the
                    // spark context is used.
                    KitView element = kitViewBox.element;
                    if(element == null)
                        element = context.LJIJI();
                    kitViewBox.element = element;
                    if(element == null)
                    {
                        Map<String, Object> result = new LinkedHashMap<>();
                        result.put("code", errorCode);
                        result.put("msg", "view is null, not in spark environment, need to check it with JSB team");
                        callback.onResult(result);
                        return;
                    }
                    SparkCallContext sparkCallContext = new SparkCallContext(element);
                    View view = element.getView();
                    sparkCallContext.context = view != null ? view.getContext() : null;
                    sparkCallContext.view = element.getView();
                    BridgeContext3 elementContext = element.getHybridContext();
                    // Without a hybrid context on the kit view, the resolved context is used.
                    if(elementContext == null)
                        elementContext = hybridContext;
                    // elementContext is non-null here, because the fallback hybridContext already
                    // passed the SparkContext check; a missing hybridParams or Uri yields the text
                    // "null".
                    HybridParamsHolder hybridParams = elementContext.hybridParams;
                    sparkCallContext.uri = String.valueOf(hybridParams != null ? hybridParams.getUri() : null);
                    callContext = sparkCallContext;
                    // holder is assigned last, after callContext and sparkContext, so a thread
                    // that sees it through the volatile read also sees those fields.
                    SparkContext currentSparkContext = sparkContext;
                    if(currentSparkContext != null)
                        holder = createHolder(currentSparkContext);
                }
            }
        }
        JsbMethodHolder currentHolder = holder;
        JsbAsyncMethod method;
        if(currentHolder != null)
        {
            // getMethod() is called on every request; a null method, or a missing call or spark
            // context, falls through to the error map below.
            method = currentHolder.getMethod();
            if(method != null && callContext != null && sparkContext != null)
            {
                // If the map carries real_original_params, that value replaces the map; only a
                // JSONObject is used as parameters, and anything else, including the map itself,
                // becomes an empty object.
                Object originalParams = map.get("real_original_params");
                if(originalParams != null)
                    params = originalParams;
                JSONObject paramsJson = params instanceof JSONObject ? (JSONObject)params : new JSONObject();
                JsbCallContext jsbcallcontext = callContext;
                if(jsbcallcontext != null)
                {
                    ContainerContext container = containerContext;
                    // The shared call context's Android context is replaced on each call with the
                    // container's activity, or with null when there is no container.
                    jsbcallcontext.context = container != null ? container.getActivity() : null;
                    Object args = RawArgDecoder.decodeArgs(ViewUtils5.jsonToString(paramsJson), method);
                    MethodResultCallback resultCallback = new MethodResultCallback(this, callback);
                    method.callContext = jsbcallcontext;
                    method.callback = resultCallback;
                    method.execute(args, jsbcallcontext);
                }
                return;
            }
        } else
        {
            method = null;
        }
        // Reached when there is no holder or when the method or a context is missing; the message
        // prints each through toString, so absent ones show as null.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", errorCode);
        result.put("msg",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("bridge is null, not in spark environment, need to check it with JSB team; currentBridge: ")
                .append(method).append(" && callContext: ").append(callContext).append(" && sparkContext: ")
                .append(sparkContext)));
        callback.onResult(result);
    }
}
