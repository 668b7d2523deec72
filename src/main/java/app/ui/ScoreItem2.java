/*
 * One named input for scoring: a fetcher that returns the current Number when invoked, plus its
 * item configuration. The constructor narrows the fetcher's generic type with an unchecked cast,
 * and toString lists the name, fetcher and config.
 */
package app.ui;

import com.bytedance.android.livesdk.performance.PerfItemConfig;

import kotlin.jvm.functions.Function0;

public final class ScoreItem2 {
    public final String name;
    public final Function0<Number> fetcher;
    public final PerfItemConfig config;

    public ScoreItem2(String name, Function0<? extends Number> value, PerfItemConfig config) {
        this.name = name;
        this.fetcher = (Function0<Number>) value;
        this.config = config;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("name=");
        sb.append(this.name);
        sb.append(", fetcher=");
        sb.append(this.fetcher);
        sb.append(", config=");
        sb.append(this.config);
        return StringBuilderUtils.release(sb);
    }
}
