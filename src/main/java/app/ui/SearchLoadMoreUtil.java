/*
 * Singleton that starts horizontal-list load-more work for a bridge call and decides whether a
 * string is on the load-more whitelist. loadMore finds a lifecycle owner from the bridge view and
 * host activity and launches the load-more coroutine in that owner's lifecycle scope on a lazily
 * fetched dispatcher; it returns without doing anything when no owner or scope exists.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.core.config.SearchLynxHorizontalLoadmoreV2;

import kotlin.text.u;

import unnamed.ByteFrameBuffer;

public final class SearchLoadMoreUtil {
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public static final SearchLoadMoreUtil INSTANCE;
    public volatile TTDispatchers dispatchers;

    static {
        // Holds the property reference for dispatchers, the lazily initialised field.
        DelegatedProperty[] properties = new DelegatedProperty[1];
        DelegatedPropertyReference propertyReference = new DelegatedPropertyReference(SearchLoadMoreUtil.class, "dispatchers",
                "getDispatchers()Lcom/ss/android/ugc/aweme/utils/dispatchers/TTDispatchers;", 0);
        ReflectionSupport.INSTANCE.getClass();
        properties[0] = propertyReference;
        $$delegatedProperties = properties;
        INSTANCE = new SearchLoadMoreUtil();
    }

    public final void loadMore(BridgeSdkContext bridgeSdkContext, ByteFrameBuffer.LoadMoreParams loadMoreParams, CompletionBlock<ByteFrameBuffer.LoadMoreResult> completionBlock, LoadMoreCallback2 callback) {
        View view = bridgeSdkContext != null ? bridgeSdkContext.getView() : null;
        Object context = bridgeSdkContext != null ? bridgeSdkContext.getContext() : null;
        // A context that is not a HostActivity is replaced by null before the owner lookup.
        if (!(context instanceof HostActivity)) {
            context = null;
        }
        LifecycleOwner lifecycleOwner = SAFHelper.findLifecycleOwner(view, (HostActivity) context);
        if (lifecycleOwner == null) {
            return;
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        if (lifecycleScope == null) {
            return;
        }
        // Work runs in the lifecycle scope, so it is tied to that owner's lifecycle.
        CoroutineTaskLauncher2.launch(lifecycleScope, getDispatchers().dispatcher, null, new LoadMoreExecuteCoroutine(loadMoreParams, callback, completionBlock, bridgeSdkContext, null), 2);
    }

    /**
     * Double-checked locking on the volatile field: the lock is taken only while no dispatcher is
     * stored, and the second read stops a racing thread from fetching again.
     */
    public final TTDispatchers getDispatchers() {
        TTDispatchers tTDispatchers = dispatchers;
        if (tTDispatchers == null) {
            synchronized (this) {
                tTDispatchers = dispatchers;
                if (tTDispatchers == null) {
                    tTDispatchers = (TTDispatchers) ServiceLocator36.provideDispatchers();
                    dispatchers = tTDispatchers;
                }
            }
        }
        return tTDispatchers;
    }

    /**
     * Only mode 1 enables the check; any other mode, or an empty string, gives false. Otherwise
     * the string is tested against each whitelist entry with the match call, and the loop stops at
     * the first match.
     */
    public static boolean isWhitelisted(String str) {
        int intValue = ((Number) LoadmoreConfig.mode.getValue()).intValue();
        boolean whitelisted = false;
        if (intValue == 1) {
            if (str.length() == 0) {
                return false;
            }
            for (String entry : ((SearchLynxHorizontalLoadmoreV2.LoadmoreWhiteList) SearchLynxHorizontalLoadmoreV2.WHITE_LIST.getValue()).loadmoreWhiteList) {
                if (u.LJIJ(entry, str, true)) {
                    whitelisted = true;
                    break;
                }
            }
            return whitelisted;
        }
        return false;
    }
}
