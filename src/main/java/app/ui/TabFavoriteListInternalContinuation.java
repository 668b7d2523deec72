/*
 * Saves the state of a suspended favorite-tab list fetch and, on resumption, calls
 * TemplateFavoriteService.fetchTemplateTabFavoriteListInternal with itself as the continuation
 * inside a named trace section.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteService", f = "TemplateFavoriteService.kt", l = 216, m = "fetchTemplateTabFavoriteListInternal")
public final class TabFavoriteListInternalContinuation extends SuspendContinuationImpl {
    public Function2 L$0;
    public Object result;
    public int label;
    public final TemplateFavoriteService service;
    public TabFavoriteListInternalContinuation(TemplateFavoriteService templateFavoriteService, Continuation<? super TabFavoriteListInternalContinuation> continuation) {
        super(continuation);
        this.service = templateFavoriteService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateFavoriteService@db.fetchTemplateTabFavoriteListInternal$1");
        this.result = result;
        // The sign bit of label marks this continuation as resumed, so the callee continues from
        // its saved step instead of starting a new fetch.
        this.label |= Integer.MIN_VALUE;
        Object tabFavoriteListInternal = this.service.fetchTemplateTabFavoriteListInternal(0, 0, null, this);
        TraceLogger.end("TemplateFavoriteService@db.fetchTemplateTabFavoriteListInternal$1");
        return tabFavoriteListInternal;
    }
}
