/*
 * Parses one chunk of a load-more search response, packaged as a two-argument suspendable task.
 * invoke gets a fresh instance from create, which copies the parser, raw JSON, page trace stats
 * and extras, and runs invokeSuspend with Unit. invokeSuspend runs parse on the data with the
 * trace stats and wraps the extras, the raw data and the parsed state in a LoadMoreChunk, all
 * between begin and end trace markers.
 */
package app.ui;

import com.google.gson.n;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.EcVSearchLoadMoreRepo$doLoadMoreChunkRequest$1$4$1$onNext$1$1$parseDataTask$1", f = "EcVSearchLoadMoreRepo.kt", l = {}, m = "invokeSuspend")
public final class SearchLoadMoreParseTask extends _0mlP implements Function2 {

    public final SearchBffParser task;
    public final n data;
    public final SearchTraceStats pageInfo;
    // Copied unchanged into the returned chunk.
    public final Map<String, Object> extras;

    public SearchLoadMoreParseTask(SearchBffParser task, n data, SearchTraceStats pageInfo, Map<String, Object> extras, _03KS<? super SearchLoadMoreParseTask> completion) {
        super(2, (_03KS) completion);
        this.task = task;
        this.data = data;
        this.pageInfo = pageInfo;
        this.extras = extras;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new SearchLoadMoreParseTask(task, data, pageInfo, extras, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // The scope is handed to create but unused; the new instance resumes with Unit.
        return ((SearchLoadMoreParseTask) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.doLoadMoreChunkRequest$1$4$1$onNext$1$1$parseDataTask$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        SearchResultState3 state = this.task.parse(this.data, this.pageInfo);
        // Both the raw JSON and its parsed state travel together in the chunk.
        LoadMoreChunk chunk = new LoadMoreChunk(this.extras, this.data, state);
        TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.doLoadMoreChunkRequest$1$4$1$onNext$1$1$parseDataTask$1");
        return chunk;
    }
}
