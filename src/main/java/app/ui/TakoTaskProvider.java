/*
 * Singleton task provider that builds a new TakoNewInitTask on every generate call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoNewInitTask;

public final class TakoTaskProvider implements TaskProvider {
    public static final TakoTaskProvider INSTANCE = new TakoTaskProvider();

    @Override // X.TaskProvider
    public final ExecutionOwner generate() {
        return new TakoNewInitTask();
    }
}
