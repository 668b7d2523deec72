/*
 * Rate popup dialog action whose show builds a field-less RatePopupResultModel through
 * ModelFactory and passes it, with the stored block, to BridgeCallbacks.complete.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class ShowCompletionAction implements PraiseDialog {
    public final CompletionBlock<RatePopupResultModel> block;

    public ShowCompletionAction(CompletionBlock<RatePopupResultModel> block) {
        this.block = block;
    }

    @Override
    public void show() {
        RatePopupResultModel result = ModelFactory.create(RatePopupResultModel.class, null);
        BridgeCallbacks.complete(block, result);
    }
}
