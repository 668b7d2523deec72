/*
 * Second bridge method registered under the same shareOpenPlatform name, with the same
 * login-or-share flow. Unlike ShareOpenPlatformMethod it keeps no fields: enter-from, enter-method
 * and the client key are read from params where they are used. It also tolerates null params and a
 * missing action type, either of which produces no fetch.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ShareOpenPlatformMethodV2 extends ShareOpenPlatformMethodV2Base {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext contextProviderFactory) {
        ShareOpenPlatformParamsV2 params = (ShareOpenPlatformParamsV2) model;

        boolean isLogin = ServiceLocator31.getAccountService().isLogin();
        // When not logged in, login needs both the SDK context and its activity, and share is
        // never called from here.
        if(!isLogin) {
            final BridgeSdkContext sdkContext = this.IBridgeSdkContext;
            if(sdkContext != null) {
                Activity activity = sdkContext.getActivity();
                if(activity != null) {
                    LoginRequestBuilder builder = new LoginRequestBuilder();
                    builder.activity = activity;
                    builder.enterFrom = params.getEnterFrom();
                    builder.enterMethod = params.getEnterMethod();
                    ResultDispatcher3 callback = new ResultDispatcher3(this, params, 18);
                    builder.callback = callback;

                    LoginRequest2 loginRequest = builder.build();
                    ServiceLocator31.getLoginService().showLoginAndRegisterView(loginRequest);
                }
            }
            return;
        }


        share(params);

    }

    public final void share(ShareOpenPlatformParamsV2 params) {
        // Null params do nothing.
        if(params != null) {
            String key = null;
            String extra = null;
            Integer action = null;
            Number actionType = params.getActionType();
            // Without an action type, action stays null, so the fetch below is skipped even though
            // key and extra are read.
            if(actionType != null) {
                action = actionType.intValue();
                key = params.getAnchorSourceType();
                extra = params.getExtra();
            } else if(params != null) {
                key = params.getAnchorSourceType();
                extra = params.getExtra();
            }
            // For example, action 1 with key "a" fetches, while action null, 2, or 1 with an empty
            // key do nothing. A fractional action type is truncated by intValue first.
            if(action != null && action == 1 && StringParser.isNotEmpty(key)) {
                ShareRepository shareRepository = ShareRepositoryProvider.repository;
                String clientKey = params.getClientKey();
                Integer n4 = 4;
                // The result is discarded; the call throws NullPointerException if the provider
                // holds no repository.
                shareRepository.getClass();
                // The V2 callback receives the params, this method and extra, and runs on
                // Task.mainExecutor.
                ShareRepository.api.fetch(clientKey, extra, key, n4, null)
                        .continueWith( new ShareOpenPlatformCallbackV2<>(params, this, extra), Task.mainExecutor, null);
            }
        }
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until a HostActivity appears. A
     * non-wrapper or a null base yields null, and a plain Activity is a wrapper, so the search
     * continues past it.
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
