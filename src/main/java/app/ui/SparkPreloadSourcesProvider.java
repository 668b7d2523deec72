/*
 * Zero-argument function returning the three preload sources in a fixed order: the common source
 * first, then extension sources one and two, each of which checks the common enable flag.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SparkPreloadSourcesProvider extends Lambda implements Function0<List<SparkPreloadSource>> {
    @Override
    public final List<SparkPreloadSource> invoke() {
        return ListUtils16.listOf(new SparkPreloadSource[]{
            EcomSparkCommonPreloadSource.INSTANCE,
            SparkPreloadExtSourceOne.INSTANCE,
            SparkPreloadExtSourceTwo.INSTANCE
        });
    }

    public SparkPreloadSourcesProvider() {
        super(0);
    }
}
