/*
 * Runs a JsbAsyncMethod for a string-encoded call. handle() gets the method from the holder and
 * stores it in methodRef so cancel() can reach it. It then decodes the arguments, builds a
 * KitViewCallContext from the KitView that LJIJI() returns, attaches a SparkResultCallback and
 * calls execute(). cancel() releases and then finishes whatever method methodRef holds.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;

public final class SparkAsyncHandler extends BridgeBaseHandler
{
    public final JsbMethodHolder holder;
    public final SparkContext sparkContext;
    public final ValueBox<JsbAsyncMethod<Object, Object>> methodRef;

    public SparkAsyncHandler(ValueBox<JsbAsyncMethod<Object, Object>> valuebox, SparkContext sparkcontext1, JsbMethodHolder jsbmethodholder)
    {
        methodRef = valuebox;
        sparkContext = sparkcontext1;
        holder = jsbmethodholder;
    }

    @Override
    public final void cancel()
    {
        JsbAsyncMethod<Object, Object> jsbasyncmethod = methodRef.element;
        if(jsbasyncmethod != null)
            jsbasyncmethod.release();
        // methodRef is read again after release(), and finish() clears active, so any later
        // succeed() or fail() on that method is refused.
        jsbasyncmethod = methodRef.element;
        if(jsbasyncmethod != null)
            jsbasyncmethod.finish();
    }

    @Override
    public final void handle(Object obj, JsonCallback2 jsoncallback2)
    {
        // The call is ignored, with nothing sent to jsoncallback2, when LJIJI() returns null or
        // the payload is not a String.
        if(sparkContext.LJIJI() == null || !(obj instanceof String))
            return;
        ValueBox<JsbAsyncMethod<Object, Object>> valuebox = methodRef;
        JsbMethodHolder jsbmethodholder = holder;
        SparkContext sparkcontext = sparkContext;
        try
        {
            JsbAsyncMethod method = jsbmethodholder.getMethod();
            // The box is filled before the null check, so cancel() sees null when no method was
            // produced.
            valuebox.element = method;
            if(method == null)
                throw new IllegalArgumentException("Required value was null.");
            Object args = JsonArgDecoder.decodeArgs((String)obj, method);
            KitView kitview = sparkcontext.LJIJI();
            JsbCallContext kitviewcallcontext = new KitViewCallContext(kitview);
            Uri uri = null;
            View view;
            Context context;
            // The Android context comes from the kit view's View; with no view, context stays
            // null.
            if(kitview != null && (view = kitview.getView()) != null)
                context = view.getContext();
            else
                context = null;
            kitviewcallcontext.context = context;
            kitviewcallcontext.view = kitview != null ? kitview.getView() : null;
            if(kitview != null)
            {
                BridgeContext3 hybridContext = kitview.getHybridContext();
                if(hybridContext != null)
                {
                    HybridParamsHolder hybridParams = hybridContext.hybridParams;
                    if(hybridParams != null)
                        uri = hybridParams.getUri();
                }
            }
            // When no Uri was found, String.valueOf stores the text "null", not a null reference.
            kitviewcallcontext.uri = String.valueOf(uri);
            SparkResultCallback resultCallback = new SparkResultCallback(sparkcontext, jsoncallback2);
            // callback must be set before execute(), since succeed() and fail() call it directly.
            method.callContext = kitviewcallcontext;
            method.callback = resultCallback;
            method.execute(args, kitviewcallcontext);
            Result.constructor_impl(Unit.INSTANCE);
        }
        catch(Throwable throwable)
        {
            // Any throwable, including the null-method case and decoding errors, is caught and
            // wrapped in a ResultFailure; nothing is sent through jsoncallback2 from here.
            Result.constructor_impl(new ResultFailure(throwable));
        }
    }
}
