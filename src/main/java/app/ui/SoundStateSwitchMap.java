/*
 * Maps each SoundState constant's ordinal to a fixed case number from 1 to 4, for use by switch
 * statements over SoundState.
 */
package app.ui;

/**
 * SoundState 枚举到 switch 分支序号的映射表
 */
public final class SoundStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$SoundState;

    static {
        // The array is sized from the enum at load time; any slot not written below keeps 0.
        int[] iArr = new int[SoundState.values().length];
        // Each write is guarded by NoSuchFieldError, so a constant missing at runtime leaves its
        // slot 0 instead of failing class initialization.
        try {
            iArr[SoundState.SOUND_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SoundState.SOUND_ON.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[SoundState.COPYRIGHT_MUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[SoundState.NOTING.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$app$ui$SoundState = iArr;
    }
}
