/*
 * Function for a suggest emote cell that ignores its argument and returns Unit, after building a
 * picker params object and a one-entry show_entrance map from the cell's entry source.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteShowEntranceLambda extends LambdaBase implements Function1 {
    public final SuggestEmoteListEmoteCell cell;

    public SuggestEmoteShowEntranceLambda(SuggestEmoteListEmoteCell cell) {
        super(1);
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object value) {
        SuggestEmoteListEmoteCell cell = this.cell;
        new IHostSubscription.Params();
        SuggestEmoteListEmoteCell cell2 = this.cell;
        cell2.getClass();
        String enterFrom = cell2.enterFrom;
        SingletonMaps.mapOf(new Pair("show_entrance", enterFrom));
        cell.getClass();
        return Unit.INSTANCE;
    }
}
