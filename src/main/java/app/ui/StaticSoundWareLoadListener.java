/*
 * Image-load callback for a sound effect's static image at a given position. Success is logged at
 * info level, and failure is logged at warn level with the URL and also sent to ErrorReporter18,
 * both using the effect's static image name. The start and animatable callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import webcast.data.multi_guest_social_data.SoundWareEffect;

public final class StaticSoundWareLoadListener implements ImageLoadListener5 {
    public final SoundWareEffect effect;
    public final int position;

    public StaticSoundWareLoadListener(int i, SoundWareEffect soundWareEffect) {
        this.position = i;
        this.effect = soundWareEffect;
    }

    @Override
    public final void onAnimatableReady(Animatable animatable) {
    }

    @Override
    public final void onLoadFail(String str, Exception exc) {
        // The same built message is logged and reported, so both carry the position, the image
        // name and the URL.
        String sb = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatarDress, position=").append(this.position).append(", soundWareEffect = ").append(this.effect.staticImageName).append(", imageUrl = ").append(str).append(", load fail"));
        Logger26.warn("MultiGuestVoiceWaveSettingSheet", sb);
        ErrorReporter18.report(sb, exc);
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadSuccess(int i, int i2, String str) {
        Logger26.info("MultiGuestVoiceWaveSettingSheet", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatarDress, position=").append(this.position).append(", soundWareEffect = ").append(this.effect.staticImageName).append(",load success")));
    }
}
