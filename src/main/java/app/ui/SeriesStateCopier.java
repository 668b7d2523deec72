/*
 * State reducer that returns a copy of FeedStateCopier9 with a new StatusViewLoadingState built
 * from the captured loading and visibility flags.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SeriesStateCopier extends LambdaBase implements Function1 {
    public final boolean $loading;
    public final boolean $statusViewVisible;

    /**
     * The flags are captured once, so a given instance always writes the same status view values
     * whenever it is applied.
     */
    public SeriesStateCopier(boolean z, boolean z2) {
        super(1);
        this.$loading = z;
        this.$statusViewVisible = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        // 262142 marks every field except the status view state as "keep current value"
        return FeedStateCopier9.copy((FeedStateCopier9) obj, new StatusViewLoadingState(this.$loading, this.$statusViewVisible, false, 0, false, 28), null, null, null, null, false, false, null, null, null, null, null, false, null, null, null, 262142);
    }
}
