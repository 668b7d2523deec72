/*
 * Reducer, built by SuggestEmoteBitmapReplaceAction, that copies the state with a ResultHolder of
 * the (before, after) pair and false for the flag argument, exactly as
 * SuggestEmotePairReplaceAction does.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SuggestEmotePairSetAction extends LambdaBase implements Function1 {
    public final SuggestEmoteListEmoteCellData after;
    public final SuggestEmoteListEmoteCellData before;

    public SuggestEmotePairSetAction(SuggestEmoteListEmoteCellData before, SuggestEmoteListEmoteCellData after) {
        super(1);
        this.before = before;
        this.after = after;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;
        Pair pair = new Pair(this.before, this.after);
        // A fresh holder is built on each call, so each swap yields a new result object.
        ResultHolder resultHolder = new ResultHolder(pair);
        return SuggestEmotePageState.copy$default(state, null, null, false, resultHolder, null, null, null, 119);
    }
}
