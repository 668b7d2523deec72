/*
 * One listener class serves eight seek bars, with the final type choosing both the target's class
 * and the behaviour. Types 0 to 2 drive an AudioLevelPaddedPanel and 3 to 5 an AudioLevelPanel: a
 * user drag sends the progress to a voice, recording or music callback and rewrites a value label,
 * while touch start and stop do nothing. Types 6 and 7 drive a VolumeFragment's music and
 * video-voice tracks and act only while that track is enabled. They toggle the thumb at drag start
 * and stop, forward changes to the model and report the final progress on release.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarListener4 implements SeekBar.OnSeekBarChangeListener {
    /**
     * The target must match the type: a panel for 0 to 5 and a VolumeFragment for 6 and 7; a
     * mismatch surfaces as a ClassCastException on the first event.
     */
    public Object target;
    public final int type;

    public SeekBarListener4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public static final void onProgressChanged0(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-initiated changes are forwarded, so progress set from code does not echo back
        // into the callbacks or the label.
        if (fromUser) {
            AudioLevelPaddedPanel panel = (AudioLevelPaddedPanel) self.target;
            AudioLevelCallbacks callbacks = (AudioLevelCallbacks) panel.getCallbacks();
            callbacks.onVoice.invoke(progress);
            TextView valueText = panel.musicValueText;
            if (valueText == null) {
                valueText = null;
            }
            // Type 0 is the one panel handler that formats its label through formatLevel; the
            // others build the text as the number followed by a percent sign.
            valueText.setText(AudioLevelPaddedPanel.formatLevel(progress));
        }
    }

    public static final void onProgressChanged1(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            AudioLevelPaddedPanel panel = (AudioLevelPaddedPanel) self.target;
            AudioLevelCallbacks callbacks = (AudioLevelCallbacks) panel.getCallbacks();
            callbacks.onRecording.invoke(progress);
            TextView valueText = panel.recordingValueText;
            if (valueText == null) {
                valueText = null;
            }
            // The label text is the raw progress with a percent sign, e.g. 42 shows as 42%, with
            // no scaling of the value.
            valueText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%')));
        }
    }

    public static final void onProgressChanged2(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            AudioLevelPaddedPanel panel = (AudioLevelPaddedPanel) self.target;
            AudioLevelCallbacks callbacks = (AudioLevelCallbacks) panel.getCallbacks();
            // Progress goes to onMusic and is shown in voiceValueText, the reverse of type 0's
            // pairing of onVoice with musicValueText.
            callbacks.onMusic.invoke(progress);
            TextView valueText = panel.voiceValueText;
            if (valueText == null) {
                valueText = null;
            }
            valueText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%')));
        }
    }

    public static final void onProgressChanged3(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Types 3 to 5 repeat types 0 to 2 on AudioLevelPanel with its alternative callbacks
            // and the same label pairings, and all three use the percent format.
            AudioLevelPanel panel = (AudioLevelPanel) self.target;
            AudioLevelCallbacksAlternative callbacks = (AudioLevelCallbacksAlternative) panel.getCallbacks();
            callbacks.onVoice.invoke(progress);
            TextView valueText = panel.musicValueText;
            if (valueText == null) {
                valueText = null;
            }
            valueText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%')));
        }
    }

    public static final void onProgressChanged4(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            AudioLevelPanel panel = (AudioLevelPanel) self.target;
            AudioLevelCallbacksAlternative callbacks = (AudioLevelCallbacksAlternative) panel.getCallbacks();
            callbacks.onRecording.invoke(progress);
            TextView valueText = panel.recordingValueText;
            if (valueText == null) {
                valueText = null;
            }
            valueText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%')));
        }
    }

    public static final void onProgressChanged5(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            AudioLevelPanel panel = (AudioLevelPanel) self.target;
            AudioLevelCallbacksAlternative callbacks = (AudioLevelCallbacksAlternative) panel.getCallbacks();
            callbacks.onMusic.invoke(progress);
            TextView valueText = panel.voiceValueText;
            if (valueText == null) {
                valueText = null;
            }
            valueText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%')));
        }
    }

    public static final void onProgressChanged6(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            VolumeFragment fragment = (VolumeFragment) self.target;
            // A disabled music track ignores drags entirely, so the model is not told of changes
            // while the track is off.
            if (fragment.isTrackEnabled(TrackType3.MUSIC)) {
                // getModel is cast to AudioModel on every change, so the fragment's model must be
                // an AudioModel whenever the music track is enabled.
                AudioModel model = (AudioModel) fragment.getModel();
                model.musicVolumeChanged.invoke(progress);
            }
        }
    }

    public static final void onProgressChanged7(SeekBarListener4 self, SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            VolumeFragment fragment = (VolumeFragment) self.target;
            // Same gate as type 6, but on the video-voice track and its own model callback.
            if (fragment.isTrackEnabled(TrackType3.VIDEO_VOICE)) {
                AudioModel model = (AudioModel) fragment.getModel();
                model.videoVoiceVolumeChanged.invoke(progress);
            }
        }
    }

    /**
     * Touch start and stop do nothing for the panel types, so those panels react only through
     * onProgressChanged.
     */
    public static final void onStartTrackingTouch0(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStartTrackingTouch1(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStartTrackingTouch2(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStartTrackingTouch3(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStartTrackingTouch4(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStartTrackingTouch5(SeekBarListener4 self, SeekBar seekBar) {
    }

    /**
     * Type 6 toggles the thumb only when the music track is enabled.
     */
    public static final void onStartTrackingTouch6(SeekBarListener4 self, SeekBar seekBar) {
        VolumeFragment fragment = (VolumeFragment) self.target;
        if (fragment.isTrackEnabled(TrackType3.MUSIC)) {
            // The cast to NewProgressSeekBar means types 6 and 7 must be attached to that bar
            // class, or a drag start fails.
            NewProgressSeekBar bar = (NewProgressSeekBar) seekBar;
            bar.toggleThumb();
        }
    }

    public static final void onStartTrackingTouch7(SeekBarListener4 self, SeekBar seekBar) {
        // Like type 6, the thumb toggles at drag start only while video voice is enabled.
        VolumeFragment fragment = (VolumeFragment) self.target;
        if (fragment.isTrackEnabled(TrackType3.VIDEO_VOICE)) {
            NewProgressSeekBar bar = (NewProgressSeekBar) seekBar;
            bar.toggleThumb();
        }
    }

    public static final void onStopTrackingTouch0(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStopTrackingTouch1(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStopTrackingTouch2(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStopTrackingTouch3(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStopTrackingTouch4(SeekBarListener4 self, SeekBar seekBar) {
    }
    public static final void onStopTrackingTouch5(SeekBarListener4 self, SeekBar seekBar) {
    }

    public static final void onStopTrackingTouch6(SeekBarListener4 self, SeekBar seekBar) {
        VolumeFragment fragment = (VolumeFragment) self.target;
        if (fragment.isTrackEnabled(TrackType3.MUSIC)) {
            NewProgressSeekBar bar = (NewProgressSeekBar) seekBar;
            // This toggle pairs with the one at drag start; the bar's progress is then read, after
            // the toggle, and passed to musicVolumeStopped as the release value.
            bar.toggleThumb();
            AudioModel model = (AudioModel) fragment.getModel();
            model.musicVolumeStopped.invoke(bar.getProgress());
        }
    }

    public static final void onStopTrackingTouch7(SeekBarListener4 self, SeekBar seekBar) {
        VolumeFragment fragment = (VolumeFragment) self.target;
        if (fragment.isTrackEnabled(TrackType3.VIDEO_VOICE)) {
            NewProgressSeekBar bar = (NewProgressSeekBar) seekBar;
            bar.toggleThumb();
            AudioModel model = (AudioModel) fragment.getModel();
            // Video voice reports its release value through videoVoiceVolumeStopped, separately
            // from the per-step videoVoiceVolumeChanged calls.
            model.videoVoiceVolumeStopped.invoke(bar.getProgress());
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no default branch, a type outside 0 to 7 ignores the event, and the same holds for
        // the two touch dispatchers below.
        switch (this.type) {
            case 0: onProgressChanged0(this, seekBar, progress, fromUser); break;
            case 1: onProgressChanged1(this, seekBar, progress, fromUser); break;
            case 2: onProgressChanged2(this, seekBar, progress, fromUser); break;
            case 3: onProgressChanged3(this, seekBar, progress, fromUser); break;
            case 4: onProgressChanged4(this, seekBar, progress, fromUser); break;
            case 5: onProgressChanged5(this, seekBar, progress, fromUser); break;
            case 6: onProgressChanged6(this, seekBar, progress, fromUser); break;
            case 7: onProgressChanged7(this, seekBar, progress, fromUser); break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0: onStartTrackingTouch0(this, seekBar); break;
            case 1: onStartTrackingTouch1(this, seekBar); break;
            case 2: onStartTrackingTouch2(this, seekBar); break;
            case 3: onStartTrackingTouch3(this, seekBar); break;
            case 4: onStartTrackingTouch4(this, seekBar); break;
            case 5: onStartTrackingTouch5(this, seekBar); break;
            case 6: onStartTrackingTouch6(this, seekBar); break;
            case 7: onStartTrackingTouch7(this, seekBar); break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0: onStopTrackingTouch0(this, seekBar); break;
            case 1: onStopTrackingTouch1(this, seekBar); break;
            case 2: onStopTrackingTouch2(this, seekBar); break;
            case 3: onStopTrackingTouch3(this, seekBar); break;
            case 4: onStopTrackingTouch4(this, seekBar); break;
            case 5: onStopTrackingTouch5(this, seekBar); break;
            case 6: onStopTrackingTouch6(this, seekBar); break;
            case 7: onStopTrackingTouch7(this, seekBar); break;
        }
    }
}
