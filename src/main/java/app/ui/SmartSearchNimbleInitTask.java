/*
 * Coroutine body that sets up the smart search template. It calls triggerGeckoEvent, downloads the
 * smart_search_markdown template files with no view types and a fresh map, and then registers the
 * same four view factories and nine action handlers that NimbleTemplateRegistrar uses. Trace
 * markers wrap the whole body, and it finishes by returning Unit.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.nimble.SmartSearchNimbleCore$initSmartSearchNimble$1", f = "SmartSearchNimbleCore.kt", l = {}, m = "invokeSuspend")
public final class SmartSearchNimbleInitTask extends SuspendLambda implements Function2 {

    // The 2 matches Function2's two arguments, and the continuation is handed to the superclass.
    public SmartSearchNimbleInitTask(Continuation<? super SmartSearchNimbleInitTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmartSearchNimbleInitTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new SmartSearchNimbleInitTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SmartSearchNimbleCore@f844.initSmartSearchNimble$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // A new map is created on each run and handed to downloadTemplateFiles.
        LinkedHashMap map = new LinkedHashMap();

        NimbleTemplates2 templates = NimbleTemplates2.instance;
        templates.getClass();
        NimbleTemplates2.triggerGeckoEvent();
        // EmptyList2.INSTANCE passes no view types, unlike registerTemplates, which supplies one
        // view type per entry.
        NimbleTemplates2.downloadTemplateFiles(
                "smart_search_markdown",
                EmptyList2.INSTANCE,
                map
        );

        List<NimbleViewFactory> factories = ListUtils9.listOf(
                new NimbleViewFactory[]{
                        new Top1MarkdownTemplateFactory(),
                        new Top1ImageListFactory(),
                        new Top1SurroundedImageListFactory(),
                        new SearchFeedbackCardFactory()
                }
        );
        NimbleTemplates2.registerViewFactories(factories);

        List<ActionHandler6> handlers = ListUtils9.listOf(
                new ActionHandler6[]{
                        new Top1FeedbackAction(),
                        new Top1OpenLandingPageAction(),
                        new Top1TrackEventAction(),
                        new TextTemplateHandler(),
                        new TrackerEventHandler(),
                        new Top1SurroundedVideoShowAction2(),
                        new Top1SurroundedVideoClickAction(),
                        new HelpPostCardOpenLandingPageHandler(),
                        new HelpPostCardShowRecordAction()
                }
        );
        NimbleTemplates2.registerActionHandlers(handlers);

        Unit unit = Unit.INSTANCE;
        // The trace section closes under the same label it opened with, just before Unit is
        // returned.
        TraceSection.end("SmartSearchNimbleCore@f844.initSmartSearchNimble$1");
        return unit;
    }
}
