/*
 * Controls one sound effect: loading it from a path, play, pause, reset, volume adjustment and
 * release. adjustVolume can throw reflection exceptions that callers must handle.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.SoundEffect;

import java.lang.reflect.InvocationTargetException;

public interface SoundEffectController {

    void load(SoundEffect soundEffect, String path);

    void play();

    void pause();

    void reset();

    void adjustVolume(float volume) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    void release();
}
