/*
 * Immutable pair of an effect filter predicate and a factory that builds EffectSdkInfo from an
 * effect and a boolean flag.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerFilterPair {
    public final Function1<Effect, Boolean> filter;
    public final Function2<Effect, Boolean, EffectSdkInfo> configFactory;

    public StickerFilterPair(EffectFilter2 filter, UploadPicStickerFunction configFactory) {
        super();
        this.filter = filter;
        this.configFactory = configFactory;
    }
}
