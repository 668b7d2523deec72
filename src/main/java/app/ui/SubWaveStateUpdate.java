/*
 * Reducer that returns a state copy with the given items, a (count, limit) pair, the add button
 * flag and a ResultHolder of TRUE.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SubWaveStateUpdate extends LambdaBase implements Function1 {
    public final _025v addBtnFlag;
    public final _02uD counter;
    public final int limit;
    public final ArrayList<EmoteListItem> items;

    public SubWaveStateUpdate(_02uD counter, int limit, _025v addBtnFlag, ArrayList<EmoteListItem> items) {
        super(1);
        this.counter = counter;
        this.limit = limit;
        this.addBtnFlag = addBtnFlag;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState state = (SubWaveEmotePageState) obj;
        // The holders are read here, when the reducer runs, so changes made to them after
        // construction are included.
        Pair pair = new Pair(Integer.valueOf(this.counter.element), Integer.valueOf(this.limit));
        ResultHolder resultHolder = new ResultHolder(Boolean.TRUE);
        boolean z2 = this.addBtnFlag.element;
        return SubWaveEmotePageState.copy$default(state, null, this.items, pair, z2, null, null, resultHolder, 49);
    }
}
