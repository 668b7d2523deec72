/*
 * Bridge handler that passes click parameters to the POI card view that encloses the bridge's
 * view. It takes the SDK context's view and, if that view is a LiteLynxView, walks up its parents
 * to the first PoiVideoAnchorView. It stores the params on that card, posts a follow-up runnable
 * to it and replies with an empty map result.
 */
package app.ui;

import Y.ARunnableS97S0100000_12;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

import spark.lynx.view.LiteLynxView;

public final class SearchPoiCardClickHandler extends PoiCardClickMethodBase {

    @Override
    public final void handle(XBaseParamModel params, final CompletionBlock callback, final BridgeContext2 rawCallback) {
        PoiCardClickParams poiCardClickParams = (PoiCardClickParams) params;

        try {
            Map<String, Object> targetParam = poiCardClickParams.getParams();
            View view = null;
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                view = sdkContext.getView();
            }

            if (view instanceof LiteLynxView) {
                View instance = (LiteLynxView) view;

                // Walk up the view tree to the enclosing POI card
                for (ViewParent parent = instance.getParent(); parent != null; parent = parent.getParent()) {
                    // The nearest matching ancestor wins, and the loop ends at the root, where
                    // getParent returns null.
                    if (parent instanceof PoiVideoAnchorView) {
                        final PoiVideoAnchorView poiCardView = (PoiVideoAnchorView) parent;
                        // The params are stored before the runnable is posted, so they are in
                        // place before the posted work can run.
                        poiCardView.setJsbClickParams(targetParam);

                        HandlerHook.viewPost(poiCardView, new ARunnableS97S0100000_12((Object) poiCardView, 118));
                        ((CompletionBlock) callback).onSuccess(new EmptyMapResultModel(), "");
                        return;
                    }
                }
            }

            // Reached when the view is absent, is not a LiteLynxView, or has no matching ancestor;
            // the code is -1.
            BridgeCallbacks.report(callback, -1, "PoiCardView instance not found in SDK context", (Object)null, 4);
        } catch (final Exception e) {
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Failed to handle searchPoiCardClick: ").append(e.getMessage()));
            // Any exception gives code -2 with a prefixed message, for example "Failed to handle
            // searchPoiCardClick: boom".
            BridgeCallbacks.report(callback, -2, message, (Object)null, 4);
        }
    }
}
