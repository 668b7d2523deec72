/*
 * Drives a SeaLynxCard's status from kit lifecycle events and notifies an optional
 * LynxCardCallback. Load start sets LOADING and calls onLoading, page visibility sets CREATED and
 * stores the kit view, and page data sets LOAD_SUCCESS. Render reports the card ready only while
 * the status is LOAD_SUCCESS, so page data must arrive before render for onCardReady to fire. A
 * load error records a status event, sets LOAD_FAIL and reports an error.
 */
package app.ui;

public final class SeaContentLynxCardListener extends KitEventListener {
    public final LynxCardCallback callback;
    public final SeaLynxCard container;
    public final SeaContentLynxCardModel model;

    @Override
    public final void onDestroy() {
        SeaContentLogger2.INSTANCE.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", "onDestroy() called");
    }

    /**
     * Marks success whether or not template bytes arrived; the null check only appears in the log.
     */
    @Override
    public final void onPageData(String str, byte[] bArr) {
        SeaLynxCard seaLynxCard = this.container;
        seaLynxCard.status = CardStatus4.LOAD_SUCCESS;
        SeaContentLogger2 seaContentLogger2 = SeaContentLogger2.INSTANCE;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onResourceLoadFinish.show lynx card,templateArray is null ");
        newBuilder.append(bArr == null);
        newBuilder.append(", baseUrl ");
        newBuilder.append(str);
        seaContentLogger2.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", StringBuilderUtils.toText(newBuilder));
    }

    @Override
    public final void onPageHidden() {
        SeaContentLogger2.INSTANCE.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", "onPreKitCreate() called");
    }

    /**
     * Storing the view here is what lets the card's show, hide and load calls reach it; load only
     * runs while the status is CREATED.
     */
    @Override
    public final void onPageVisible(KitView kitView) {
        SeaContentLogger2.INSTANCE.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", "onPostKitCreated() called");
        SeaLynxCard seaLynxCard = this.container;
        seaLynxCard.status = CardStatus4.CREATED;
        seaLynxCard.view = kitView;
    }

    @Override
    public final void onRender(KitView kitView) {
        SeaContentLogger2.INSTANCE.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", "onLoadFinish() called");
        SeaLynxCard seaLynxCard = this.container;
        // If render arrives before page data, or after a failure, nothing is reported.
        if (seaLynxCard.status == CardStatus4.LOAD_SUCCESS) {
            LynxCardCallback lynxCardCallback = this.callback;
            if (lynxCardCallback != null) {
                lynxCardCallback.onCardReady(this.model.params, seaLynxCard);
            }
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        SeaContentLogger2.INSTANCE.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", "onLoadStart() called");
        // LOADING is set before onLoading so the callback sees the new status.
        this.container.status = CardStatus4.LOADING;
        LynxCardCallback lynxCardCallback = this.callback;
        if (lynxCardCallback != null) {
            lynxCardCallback.onLoading();
        }
    }

    /**
     * The container is the card whose status and view this listener updates; the model supplies
     * params for callbacks and event logging.
     */
    public SeaContentLynxCardListener(SeaLynxCard container, LynxCardCallback lynxCardCallback, SeaContentLynxCardModel seaContentLynxCardModel) {
        super(null);
        this.container = container;
        this.callback = lynxCardCallback;
        this.model = seaContentLynxCardModel;
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError loadError) {
        SeaContentLogger2 seaContentLogger2 = SeaContentLogger2.INSTANCE;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onLoadFailed() called reason: ");
        newBuilder.append(loadError.reason);
        seaContentLogger2.getClass();
        SeaContentLogger2.logRecord("SeaContentLynxCardContainer", StringBuilderUtils.toText(newBuilder));
        SeaLynxCard seaLynxCard = this.container;
        // The container's status logger is optional; when present it gets a LOAD_ERROR event with
        // the error description and the card's schema params.
        SeaContentLogger seaContentLogger = seaLynxCard.listener;
        if (seaContentLogger != null) {
            SeaContentEventType seaContentEventType = SeaContentEventType.LOAD_ERROR;
            String description = loadError.getDescription();
            SeaContentLynxCardModel seaContentLynxCardModel = this.model;
            seaLynxCard.getClass();
            seaContentLogger.logStatus(seaContentEventType, description, SeaLynxCard.buildSchemaParams(seaContentLynxCardModel));
        }
        // LOAD_FAIL is set before the callback runs, so a callback reading the status sees the
        // failure.
        seaLynxCard.status = CardStatus4.LOAD_FAIL;
        LynxCardCallback lynxCardCallback = this.callback;
        if (lynxCardCallback != null) {
            // The error text reads "errorCode:<code>,errorReason:<reason>".
            lynxCardCallback.onError(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("errorCode:").append(loadError.errorCode).append(",errorReason:").append(loadError.reason)), this.model.params);
        }
    }
}
