/*
 * Treats a spark load as complete only once both the render and the runtime page event have
 * arrived, in either order. onRender and onPageEvent each set their own flag and complete if the
 * other has already arrived. Completion marks the cache entry succeeded and registers it under the
 * schema, or, when the schema check says invalid, hands the view to the callback waiting on the
 * entry's key. onRender can also complete early when the history gate knows the schema.
 */
package app.ui;

public final class SparkLoadCallback extends AbsKitHandler {
    public final String schema;
    public final BooleanHolder rendered;
    public final ValueBox<KitView> kitViewRef;
    public final BooleanHolder runtimeReady;
    public final SparkCache cache;
    public final boolean cacheFlag;

    public SparkLoadCallback(BooleanHolder booleanHolder, ValueBox<KitView> kitViewRef, String str, BooleanHolder booleanHolder2, SparkCache cache, boolean cacheFlag) {
        this.rendered = booleanHolder;
        this.kitViewRef = kitViewRef;
        this.schema = str;
        this.runtimeReady = booleanHolder2;
        this.cache = cache;
        this.cacheFlag = cacheFlag;
    }

    @Override
    public final void onLoadErrorDetail(KitView kitView, String str, String str2) {
        // Errors change state only when the schema check reports invalid; otherwise they are
        // ignored here.
        if (SchemaUtils.isInvalid(this.schema)) {
            this.cache.status = PreloadStatus2.FAILED;
            // Removing the callback means it fires at most once per key.
            KitLifeCycle callback = LoadCallbackRegistry.callbacks.remove(this.cache.key);
            if (callback != null) {
                callback.onLoadErrorDetail(kitView, str, str2);
            }
        }
    }

    @Override
    public final void onRender(KitView kitView) {
        // The view is stored first so that a later onPageEvent can complete with it.
        this.rendered.element = true;
        this.kitViewRef.element = kitView;
        if (this.runtimeReady.element) {
            this.cache.status = PreloadStatus2.SUCCEED;
            if (!SchemaUtils.isInvalid(this.schema)) {
                LoadCallbackRegistry.register(this.cacheFlag, this.schema, this.cache);
            } else {
                KitLifeCycle callback = LoadCallbackRegistry.callbacks.remove(this.cache.key);
                if (callback != null) {
                    callback.onRender(kitView);
                }
            }
        } else {
            // A render that arrives before the runtime is ready is reported as a runtime_not_ready
            // load error.
            EventReporter13 reporter = new EventReporter13();
            reporter.put("type", "load_error");
            reporter.setLevel(1);
            reporter.put("error", "runtime_not_ready");
            reporter.put("schema", this.schema);
            reporter.report();
            String str = this.schema;
            // If the history gate knows the schema, the entry completes anyway; otherwise
            // completion waits for onPageEvent.
            if (SearchLynxHistoryGate.hasSchema(str)) {
                this.cache.status = PreloadStatus2.SUCCEED;
                if (!SchemaUtils.isInvalid(this.schema)) {
                    LoadCallbackRegistry.register(this.cacheFlag, this.schema, this.cache);
                } else {
                    KitLifeCycle callback = LoadCallbackRegistry.callbacks.remove(this.cache.key);
                    if (callback != null) {
                        callback.onRender(kitView);
                    }
                }
            }
        }
    }

    @Override
    public final void onPageEvent(BridgeEvent event) {
        // Completes only if onRender already stored a view. If the page event comes first,
        // rendered is still false and onRender completes the load later.
        this.runtimeReady.element = true;
        KitView kitView2 = this.kitViewRef.element;
        if (kitView2 != null && this.rendered.element) {
            this.cache.status = PreloadStatus2.SUCCEED;
            if (!SchemaUtils.isInvalid(this.schema)) {
                LoadCallbackRegistry.register(this.cacheFlag, this.schema, this.cache);
            } else {
                KitLifeCycle callback = LoadCallbackRegistry.callbacks.remove(this.cache.key);
                if (callback != null) {
                    callback.onRender(kitView2);
                }
            }
        }
    }
}
