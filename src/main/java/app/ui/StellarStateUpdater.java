/*
 * Deferred action, run through invoke, that writes a page name, type, extra and optional trace id
 * into the PageTracker4 of a StellarFragment's view model, then returns Unit.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StellarStateUpdater implements Function0 {
    public final StellarFragment fragment;
    public final String pageName;
    public final String pageType;
    public final String code;
    public final String extra;

    /**
     * The arguments are captured at construction, but the view model and tracker are looked up
     * only when invoke runs.
     */
    public StellarStateUpdater(StellarFragment fragment, String str, String str2, String str3, String str4) {
        this.fragment = fragment;
        this.pageName = str;
        this.pageType = str2;
        this.code = str3;
        this.extra = str4;
    }

    @Override
    public final Object invoke() {
        StellarViewModel viewModel10 = this.fragment.getViewModel10();
        String str = this.pageName;
        String str2 = this.pageType;
        String str3 = this.code;
        String str4 = this.extra;
        // The tracker is changed in place, so anything else holding this view model sees the new
        // values.
        PageTracker4 pageTracker4 = viewModel10.pageTracker;
        pageTracker4.pageName = str;
        pageTracker4.pageType = str2;
        pageTracker4.extra = str4;
        // A null or empty code leaves the previous traceId untouched, whereas name, type and extra
        // are overwritten even when null.
        if (str3 != null && str3.length() > 0) {
            pageTracker4.traceId = str3;
        }
        return Unit.INSTANCE;
    }
}
