/*
 * Pushes a contact search result to a SearchRelationModel's listener inside a coroutine step. The
 * constructor captures the contacts, a _01Dh holding the keyword, the total and two weights.
 * invokeSuspend calls onContactsChanged with these values when resultListener is set, passing the
 * numbers through _0mi6.LJ and _0mi6.LIZJ. It returns Unit in that case, or null when there is no
 * listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

import X._01Dh;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.SupportSearchRelationModel$doRealSearchWithSDK$1$2", f = "SupportSearchRelationModel.kt", l = {}, m = "invokeSuspend")
public final class SearchResultNotifier extends _0mlP implements Function2 {
    public final List<IMContact> contacts;
    // The keyword's element field is read only when invokeSuspend runs, so a value written there
    // after construction is the one delivered.
    public final _01Dh<String> keyword;
    public final SearchRelationModel model;
    public final int total;
    public final double weight;
    public final double secondaryWeight;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearchWithSDK$1$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ContactListener contactListener = this.model.resultListener;
        // Left null when no listener is set, which makes null the method's result.
        Unit unit = null;
        if (contactListener != null) {
            // The order is contacts, keyword, total, weight, secondaryWeight; both weights are
            // doubles, so the compiler would not catch the two being swapped.
            contactListener.onContactsChanged(contacts, keyword.element, _0mi6.LJ(total), _0mi6.LIZJ(weight), _0mi6.LIZJ(secondaryWeight));
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("SupportSearchRelationModel@b348.doRealSearchWithSDK$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SearchResultNotifier) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchResultNotifier(SearchRelationModel searchRelationModel, List<IMContact> contacts, _01Dh<String> keyword, int total, double weight, double secondaryWeight, _03KS<? super SearchResultNotifier> continuation) {
        super(2, (_03KS) continuation);
        this.model = searchRelationModel;
        this.contacts = contacts;
        this.keyword = keyword;
        this.total = total;
        this.weight = weight;
        this.secondaryWeight = secondaryWeight;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SearchResultNotifier(this.model, this.contacts, this.keyword, this.total, this.weight, this.secondaryWeight, (_03KS) continuation);
    }
}
