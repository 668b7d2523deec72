/*
 * Starts a template load on an MvTemplateRepository inside a coroutine step, unless a load is
 * already running or templates are already held. invokeSuspend checks isFetching and getTemplates
 * first. It then calls loadTemplate with the captured template id, the count from
 * StudioTemplateConfig.tabListCount and a TemplatePreloadListener that wraps the captured
 * SceneTaskRunnable. Either path ends the trace and returns Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.tools.mvtemplate.TemplateNewPreloadTask$run$1$1$1", f = "TemplateNewPreloadTask.kt", l = {}, m = "invokeSuspend")
public final class TemplatePreloadRunner extends _0mlP implements Function2 {
    public final String templateId;
    public final MvTemplateRepository editor;
    public final SceneTaskRunnable task;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateNewPreloadTask@abef.run$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Skipping while a fetch is in progress or templates already exist keeps a second load
        // from starting; getTemplates must not return null, or isEmpty throws.
        if (editor.isFetching() || !editor.getTemplates().isEmpty()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("TemplateNewPreloadTask@abef.run$1$1$1");
            return unit;
        }
        MvTemplateRepository mvTemplateRepository = editor;
        String id = templateId;
        int count = StudioTemplateConfig.tabListCount();
        SceneTaskRunnable sceneTaskRunnable = task;
        // The two boolean arguments are true and false in that order, and each call builds a new
        // listener around the same SceneTaskRunnable.
        mvTemplateRepository.loadTemplate(true, id, count, false, new TemplatePreloadListener(sceneTaskRunnable));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TemplateNewPreloadTask@abef.run$1$1$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((TemplatePreloadRunner) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public TemplatePreloadRunner(MvTemplateRepository mvTemplateRepository, String templateId, SceneTaskRunnable sceneTaskRunnable, _03KS<? super TemplatePreloadRunner> continuation) {
        super(2, (_03KS) continuation);
        this.editor = mvTemplateRepository;
        this.templateId = templateId;
        this.task = sceneTaskRunnable;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new TemplatePreloadRunner(this.editor, this.templateId, this.task, (_03KS) continuation);
    }
}
