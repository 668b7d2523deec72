/*
 * Toolbar item handler for the smart text sticker that holds its cell state and exposes its
 * dependency container. When executed, it resets the stored sticker limits and records a click.
 * Actions go to ComponentBinder. The draft saver comes from the container through a service
 * delegate, and execute reads that delegate on each run.
 */
package app.ui;

public final class SmartTextStickerComponent implements ToolbarItemHandler<ToolbarItem3>, DiContainerOwner {
    public final DiContainer diContainer;
    public final StateFlow2 state;

    /**
     * Holds one descriptor; execute passes element 0 to the delegate's getValue, so this index
     * must stay in step with that call.
     */
    public static final PropertyDescriptor<Object>[] $$delegatedProperties = new PropertyDescriptor[]{new PropertyDescriptorImpl(SmartTextStickerComponent.class, "editToolBarClickCallbacksApiComponent", "getEditToolBarClickCallbacksApiComponent()Lcom/ss/android/ugc/gamora/editor/toolbar/business/EditToolBarClickCallbacksApiComponent;", 0)};
    public final ServiceDelegate draftSaverDelegate$delegate;

    public SmartTextStickerComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The state starts as InitialState, and getState returns this same object.
        this.state = StateFlowSymbols.of(new InitialState<>());
        // The draft saver is looked up in the container through a delegate; execute reads it with
        // getValue and copes with a null result.
        this.draftSaverDelegate$delegate = DiProvider.service(diContainer, DraftSaver.class, null);
    }

    @Override
    public final ValueState<CellModel2<ToolbarItem3>> getState() {
        return this.state;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final void handleAction(ToolbarAction action) {
        ComponentBinder.dispatchAction(this, action);
    }

    @Override
    public final void execute() {
        // Reset the stored smart text sticker limits; write failures are ignored.
        if (!SmartTextStickerStore.isLimitResetSkipped()) {
            if (!SmartTextStickerStore.isLimitResetSkipped()) {
                // Each write has its own try, so a failed count write does not stop the disabled
                // flag from being cleared.
                try {
                    SmartTextStickerStore.getKeva().storeInt(SmartTextStickerStore.buildKey("smart_text_sticker_total_count"), 0);
                } catch (Exception ignored) {
                }
                try {
                    SmartTextStickerStore.getKeva().storeBoolean(SmartTextStickerStore.buildKey("smart_text_sticker_disabled_permanently"), false);
                } catch (Exception ignored) {
                }
            }
            // The pending flag is cleared whenever the reset was not skipped, even if both writes
            // threw.
            SmartTextStickerStore.limitResetPending = false;
        }
        DraftSaver draftSaver = (DraftSaver) this.draftSaverDelegate$delegate.getValue(this, $$delegatedProperties[0]);
        if (draftSaver != null) {
            // The click is tracked under the event name click_button with a null second argument.
            draftSaver.track("click_button", null);
        }
    }
}
