/*
 * A zero-arity lambda that returns a new SpecBindRunnable for the feed assem on each invoke, so
 * every caller gets a separate runnable.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

import kotlin.jvm.functions.Function0;

public final class SpecBindRunnableProvider extends LambdaBase implements Function0 {
    public final MFFeedAssem assem;

    public SpecBindRunnableProvider(MFFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return new SpecBindRunnable(assem);
    }
}
