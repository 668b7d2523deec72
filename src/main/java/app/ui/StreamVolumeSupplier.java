/*
 * Function0 behind AudioAccountHelper's lazy maximum stream volume. It returns what
 * ViewUtils5.getStreamVolume gives for stream 3, or -1 when there is no AudioManager.
 */
package app.ui;

import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

public final class StreamVolumeSupplier extends LambdaBase implements Function0 {
    public StreamVolumeSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        AudioManager audioManager = AudioAccountHelper.audioManager;
        return Integer.valueOf(audioManager != null ? ViewUtils5.getStreamVolume(audioManager, 3) : -1);
    }
}
