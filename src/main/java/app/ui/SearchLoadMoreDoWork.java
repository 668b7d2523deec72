/*
 * Preloads search resources for a load-more request, packaged as a two-argument suspendable task.
 * invokeSuspend views the JSON params as a map through JsonObjectMap and drops entries whose value
 * is null. It copies the rest into a new insertion-ordered map. When
 * PreloadConfigHolder6.configArray is non-empty, it passes that map, a fixed search path and the
 * request keyword to preloadResource. invoke creates a fresh instance through create and runs it
 * with Unit.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._01x5;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0Nkk;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.EcVSearchLoadMoreRepo$doWork$2$4", f = "EcVSearchLoadMoreRepo.kt", l = {}, m = "invokeSuspend")
public final class SearchLoadMoreDoWork extends _0mlP implements Function2 {

    public final n params;
    public final MixSearchLoadMoreLoader repo;
    public final SearchRequest2 request;

    public SearchLoadMoreDoWork(n params, MixSearchLoadMoreLoader repo, SearchRequest2 request, _03KS<? super SearchLoadMoreDoWork> completion) {
        super(2, (_03KS) completion);
        this.params = params;
        this.repo = repo;
        this.request = request;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new SearchLoadMoreDoWork(params, repo, request, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SearchLoadMoreDoWork) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.doWork$2$4");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        n params = this.params;
        JsonObjectMap tellorState = new JsonObjectMap(params);
        // Only entries with non-null values are kept, in their original key order.
        LinkedHashMap destination$ = new LinkedHashMap();
        for (Map.Entry entry : tellorState.entrySet()) {
            if (entry.getValue() != null) {
                destination$.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable tellorState2 = destination$.entrySet();
        int selectData = _0Nkk.LIZIZ(_01x5.LJIJJ(tellorState2, 10));
        // The initial capacity never drops below 16, whatever selectData holds.
        Map grouped = new LinkedHashMap<>(selectData < 16 ? 16 : selectData);
        Iterator<Map.Entry<Object, Object>> exportResult = tellorState2.iterator();
        // Each kept entry is copied key for key through a Pair. Example: entries a=1, b=null, c=2
        // end as grouped {a=1, c=2}, in that order.
        while (exportResult.hasNext()) {
            Map.Entry wrapAsEblSave = exportResult.next();
            Object resolveUserId = wrapAsEblSave.getKey();
            Object loginSendCode = wrapAsEblSave.getValue();
            Pair validateLocationAccess = new Pair(resolveUserId, loginSendCode);
            grouped.put(validateLocationAccess.getFirst(), validateLocationAccess.getSecond());
        }
        MixSearchLoadMoreLoader this$ = this.repo;
        // The request keyword is passed along with the preload.
        String keyword = this.request.params.getKeyword();
        this$.getClass();
        // With an empty configArray the preload is skipped and only Unit is returned.
        if (PreloadConfigHolder6.configArray.length != 0) {
            try {
                EcomResourceBystander provider = EcomResourceBystander.instance;
                provider.getClass();
                EcomResourceBystander.preloadResource(grouped, "/aweme/v1/search/single/bff/ecom/", null, keyword, null);
            } catch (Exception fireBurst) {
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.doWork$2$4");
        return unit;
    }
}
