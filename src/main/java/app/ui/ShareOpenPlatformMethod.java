/*
 * Bridge method that shares through the share repository for a logged-in user and otherwise opens
 * the login and register view. handle copies the client key, enter-from and enter-method into
 * fields. share then reads clientKey from its field, so it uses whatever the latest handle stored.
 * A share runs only for action type 1 with a non-empty anchor source type. Its fetch task is
 * continued with a callback on the main executor.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import org.json.JSONException;

public final class ShareOpenPlatformMethod extends ShareOpenPlatformMethodBase {
    /**
     * These fields keep values across calls. A getter that throws leaves the previous value in
     * place.
     */
    public String clientKey;
    public String enterFrom;
    public String enterMethod;
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext contextProviderFactory) {
        ShareOpenPlatformParams params = (ShareOpenPlatformParams) model;
        // The if(false) throw compiles as reachable, which is what lets Java accept catching
        // JSONException, a checked exception.
        try {
            // the generated getters may throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            this.clientKey = params.getClientKey();
        } catch (JSONException e) { }
        try {
            if (false) {
                throw (JSONException) null;
            }
            // If getEnterFrom throws, getEnterMethod is never called and enterMethod keeps its old
            // value.
            this.enterFrom = params.getEnterFrom();
            this.enterMethod = params.getEnterMethod();
        } catch (JSONException e) {}

        boolean isLogin = ServiceLocator31.getAccountService().isLogin();
        // When not logged in, handle never calls share. Login opens only when both the SDK context
        // and its activity exist; otherwise the call ends silently.
        if(!isLogin) {
            final BridgeSdkContext sdkContext = this.IBridgeSdkContext;
            if(sdkContext != null) {
                Activity activity = sdkContext.getActivity();
                if(activity != null) {
                    LoginRequestBuilder builder = new LoginRequestBuilder();
                    builder.activity = activity;
                    builder.enterFrom = this.enterFrom;
                    builder.enterMethod = this.enterMethod;
                    ResultDispatcher3 callback = new ResultDispatcher3(this, params, 11);
                    builder.callback = callback;

                    LoginRequest2 loginRequest = builder.build();
                    ServiceLocator31.getLoginService().showLoginAndRegisterView(loginRequest);
                }
            }
            return;
        }
        share(params);
    }

    public final void share(ShareOpenPlatformParams params) {
        // intValue truncates a fractional Number, so 1.9 counts as action 1. A null action type
        // throws NullPointerException here.
        int action = params.getActionType().intValue();
        String extra = params.getExtra();
        String key = params.getAnchorSourceType();
        // Only action 1 with a non-empty anchor source type fetches. For example, action 2, or
        // action 1 with an empty key, returns without doing anything.
        if(action == 1 && StringParser.isNotEmpty(key)) {
            String s = this.clientKey;
            Integer n4 = 4;
            ShareRepository shareRepository = ShareRepositoryProvider.repository;
            // The result is discarded, but the call throws NullPointerException when the provider
            // holds no repository.
            shareRepository.getClass();
            ShareApi shareApi = ShareRepository.api;
            Task challenger = shareApi.fetch(s, extra, key, n4, null);
            ShareOpenPlatformCallback<Object> callback = new ShareOpenPlatformCallback<>( challenger, this, extra);
            // The callback receives the task, this method and extra, and runs on
            // Task.mainExecutor.
            challenger.continueWith( callback, Task.mainExecutor, null);
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until a HostActivity is found. An
     * Activity that is not a HostActivity is itself a ContextWrapper, so the walk continues into
     * its base context. A non-wrapper or a null base ends the walk with null.
     */
    public final HostActivity findHostActivity(Context context) {
        if (context instanceof HostActivity) {
            return (HostActivity)context;
        } else if (context instanceof ContextWrapper) {
            return findHostActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }
}
