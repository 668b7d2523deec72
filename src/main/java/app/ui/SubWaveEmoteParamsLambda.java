/*
 * Ignores its argument, builds the image picker params for a sub wave emote cell, stores them on
 * the cell as emoteParams and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmoteParamsLambda extends LambdaBase implements Function1 {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteParamsLambda(SubWaveEmoteListEmoteCell cell) {
        super(1);
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object value) {
        SubWaveEmoteListEmoteCell cell = this.cell;
        IHostSubscription.Params params = new IHostSubscription.Params();
        SubWaveEmoteListEmoteCell cell2 = this.cell;
        // Each side must be between 255 and 4096 pixels. The upload callback scales a bitmap wider
        // or taller than the maximum to exactly 4096 by 4096.
        params.min_width = 255;
        params.min_height = 255;
        params.max_width = 4096;
        params.max_height = 4096;
        // The upload callback compares this limit with Bitmap.getByteCount, so it counts bytes.
        params.max_size = 20480000;
        cell2.getClass();
        params.max_count = 0;
        params.emotesShowStyle = 1;
        String enterFrom = cell2.enterFrom;
        // The log info is a one-entry map that tags the picker with the cell's entry source under
        // show_entrance.
        params.logInfo = SingletonMaps.mapOf(new Pair("show_entrance", enterFrom));
        cell.emoteParams = params;
        return Unit.INSTANCE;
    }
}
