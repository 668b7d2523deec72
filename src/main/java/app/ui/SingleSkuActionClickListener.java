/*
 * Debounced click handler for a single-sku action cell. It reaches the router through the state
 * listener from viewModelLazy and its container, then routes the action captured at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioSingleSkuActionAssem;

/**
 * Debounced click listener specialized for single-sku action assem.
 */
public final class SingleSkuActionClickListener extends DebouncedClickListener9 {
    public final ServiceBioSingleSkuActionAssem assem;
    public final BaseDiffItem6 action;

    /**
     * The action comes before the assem here, the reverse of the field order used by the other
     * cell listeners.
     */
    public SingleSkuActionClickListener(BaseDiffItem6 action, ServiceBioSingleSkuActionAssem assem) {
        super(300L);
        this.action = action;
        this.assem = assem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Nothing is routed when either the view or the captured action is null.
        if (view != null && action != null) {
            ServiceBioStateListener stateListener = (ServiceBioStateListener) assem.viewModelLazy.getValue();
            ServiceBioContainer container = stateListener.container;
            if (container != null) {
                ServiceBioActionRouter router = container.router;
                // A missing container or router drops the click without any error.
                if (router != null) {
                    Context context = assem.getContentView().getContext();
                    // The context comes from the cell's content view, and every routed click uses
                    // FEATURE_LIST as its position.
                    router.route(context, action, ButtonPosition2.FEATURE_LIST);
                }
            }
        }
    }
}
