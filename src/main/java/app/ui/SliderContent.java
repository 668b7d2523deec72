/*
 * Composable lambda that redraws SliderWithValue with the captured value, change callback, music
 * data, enabled flag and modifier. The incoming integer argument is read and ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderContent extends LambdaBase implements Function2 {
    public final float value;
    public final Function1<Float, Unit> onValueChange;
    public final MusicData2 musicData;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SliderContent(float value, Function1<? super Float, Unit> onValueChange, MusicData2 musicData, boolean enabled, Modifier2 modifier, int changedFlags, int defaultFlags) {
        super(2);
        this.value = value;
        // Unchecked cast narrows the wildcard type; a callback that cannot take a Float fails only
        // when it is called.
        this.onValueChange = (Function1<Float, Unit>) onValueChange;
        this.musicData = musicData;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is set on changedFlags before ChangedFlags.updateChangedFlags adjusts them;
        // defaultFlags are passed unchanged.
        SettingsComponentsKt.SliderWithValue(value, onValueChange, musicData, enabled, modifier, composer, ChangedFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
