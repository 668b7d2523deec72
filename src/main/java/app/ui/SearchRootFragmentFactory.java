/*
 * Kotlin constructor reference exposed as a Function0. The shared INSTANCE returns a new
 * SearchRootFragment on each invoke. The super call records the referenced no-argument
 * constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import kotlin.jvm.functions.Function0;

public final class SearchRootFragmentFactory extends FunctionReferenceBase implements Function0 {
    public static final SearchRootFragmentFactory INSTANCE;
    static {
        INSTANCE = new SearchRootFragmentFactory();
    }
    public SearchRootFragmentFactory() {
        super(0, (Class)SearchRootFragment.class, "<init>", "<init>()V", 0);
    }
    @Override
    public final Object invoke() {
        return new SearchRootFragment();
    }
}
