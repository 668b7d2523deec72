/*
 * Reports a content-list refresh event for a search request, packaged as a two-argument
 * suspendable task. invokeSuspend turns the JSON params into a map through JsonObjectMap and keeps
 * only entries with non-null values. It copies them into a new insertion-ordered map, then calls
 * reportEvent with a fixed -100 value, a fixed search path, the request keyword and that map.
 * invoke builds a fresh instance through create and runs it with Unit.
 */
package app.ui;

import com.google.gson.n;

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

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.EcVSearchRefreshRepo$doContentListRefreshWork$2$5", f = "EcVSearchRefreshRepo.kt", l = {}, m = "invokeSuspend")
public final class SearchRefreshContentListWork extends _0mlP implements Function2 {

    public final n params;
    public final MixSearchLoader repo;
    public final SearchRequest2 request;

    public SearchRefreshContentListWork(n params, MixSearchLoader repo, SearchRequest2 request, _03KS<? super SearchRefreshContentListWork> completion) {
        super(2, (_03KS) completion);
        this.params = params;
        this.repo = repo;
        this.request = request;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new SearchRefreshContentListWork(params, repo, request, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SearchRefreshContentListWork) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcVSearchRefreshRepo@3203.doContentListRefreshWork$2$5");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        n params = this.params;
        JsonObjectMap tellorState = new JsonObjectMap(params);
        // Null-valued entries are dropped here; the surviving keys keep their order.
        LinkedHashMap destination$ = new LinkedHashMap();
        for (Map.Entry entry : tellorState.entrySet()) {
            if (entry.getValue() != null) {
                destination$.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable tellorState2 = destination$.entrySet();
        int selectData = _0Nkk.LIZIZ(_01x5.LJIJJ(tellorState2, 10));
        // The initial capacity is at least 16, however small selectData is.
        Map grouped = new LinkedHashMap<>(selectData < 16 ? 16 : selectData);
        Iterator<Map.Entry<Object, Object>> exportResult = tellorState2.iterator();
        // Copies each kept entry through a Pair. Example: a=1, b=null, c=2 leaves grouped as {a=1,
        // c=2}.
        while (exportResult.hasNext()) {
            Map.Entry wrapAsEblSave = exportResult.next();
            Object resolveUserId = wrapAsEblSave.getKey();
            Object loginSendCode = wrapAsEblSave.getValue();
            Pair validateLocationAccess = new Pair(resolveUserId, loginSendCode);
            grouped.put(validateLocationAccess.getFirst(), validateLocationAccess.getSecond());
        }
        MixSearchLoader this$ = this.repo;
        String hostname = this.request.params.getKeyword();
        // Fixed value passed as the first argument to reportEvent.
        Integer baseUrl = -100;
        this$.getClass();
        // There is no config check or catch around this call, unlike the preload task, so an
        // exception from reportEvent leaves invokeSuspend.
        MixSearchLoader.reportEvent(baseUrl, "/aweme/v1/search/single/bff/ecom/", hostname, null, grouped);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcVSearchRefreshRepo@3203.doContentListRefreshWork$2$5");
        return unit;
    }
}
