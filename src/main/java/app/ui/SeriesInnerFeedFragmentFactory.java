/*
 * Singleton zero-argument function that refers to the SeriesInnerFeedSafRootFragment constructor.
 * Each invoke returns a newly constructed fragment, never a shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedSafRootFragment;

import kotlin.jvm.functions.Function0;

public final class SeriesInnerFeedFragmentFactory extends FunctionReferenceBase implements Function0 {
    public static final SeriesInnerFeedFragmentFactory INSTANCE = new SeriesInnerFeedFragmentFactory();

    public SeriesInnerFeedFragmentFactory() {
        super(0, SeriesInnerFeedSafRootFragment.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new SeriesInnerFeedSafRootFragment();
    }
}
