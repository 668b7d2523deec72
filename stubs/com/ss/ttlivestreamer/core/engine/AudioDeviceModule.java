package com.ss.ttlivestreamer.core.engine;

import java.nio.ByteBuffer;

/**
 * Stands for the maker's live streamer's audio device module (recording and playout on the device's
 * audio). With no audio engine here, it keeps the settings that its engine thread applies and
 * whether it records and plays; a pushed frame is counted and dropped.
 */
public class AudioDeviceModule {
    public volatile boolean audioEffectEnabled;
    public volatile boolean autoGainControlEnabled;
    public volatile boolean earMonitorEnabled;
    public volatile boolean echoCancellationEnabled;
    public volatile boolean lowLatencyEnabled;
    public volatile boolean noiseSuppressionEnabled;
    public volatile boolean speakerphoneEnabled;
    public volatile boolean stereoEnabled;
    public volatile boolean playoutMuted;
    public volatile boolean recordingMuted;
    public volatile String audioDevice;
    public volatile int audioMode;
    public volatile int audioSource;
    public volatile float earMonitorVolume;
    public volatile float musicVolume;
    public volatile long nativeContext;
    public volatile float playoutVolume;
    public volatile float recordVolume;
    public volatile int streamType;
    public volatile float voiceVolume;
    public volatile boolean recording;
    public volatile boolean playing;
    public volatile long pushedFrames;

    public static void enableAudioEffectInternal(AudioDeviceModule module, boolean value) {
        module.audioEffectEnabled = value;
    }

    public static void enableAutoGainControlInternal(AudioDeviceModule module, boolean value) {
        module.autoGainControlEnabled = value;
    }

    public static void enableEarMonitorInternal(AudioDeviceModule module, boolean value) {
        module.earMonitorEnabled = value;
    }

    public static void enableEchoCancellationInternal(AudioDeviceModule module, boolean value) {
        module.echoCancellationEnabled = value;
    }

    public static void enableLowLatencyInternal(AudioDeviceModule module, boolean value) {
        module.lowLatencyEnabled = value;
    }

    public static void enableNoiseSuppressionInternal(AudioDeviceModule module, boolean value) {
        module.noiseSuppressionEnabled = value;
    }

    public static void enableSpeakerphoneInternal(AudioDeviceModule module, boolean value) {
        module.speakerphoneEnabled = value;
    }

    public static void enableStereoInternal(AudioDeviceModule module, boolean value) {
        module.stereoEnabled = value;
    }

    public static void mutePlayoutInternal(AudioDeviceModule module, boolean value) {
        module.playoutMuted = value;
    }

    public static void muteRecordingInternal(AudioDeviceModule module, boolean value) {
        module.recordingMuted = value;
    }

    public static void setAudioDeviceInternal(AudioDeviceModule module, String value) {
        module.audioDevice = value;
    }

    public static void setAudioModeInternal(AudioDeviceModule module, int value) {
        module.audioMode = value;
    }

    public static void setAudioSourceInternal(AudioDeviceModule module, int value) {
        module.audioSource = value;
    }

    public static void setEarMonitorVolumeInternal(AudioDeviceModule module, float value) {
        module.earMonitorVolume = value;
    }

    public static void setMusicVolumeInternal(AudioDeviceModule module, float value) {
        module.musicVolume = value;
    }

    public static void setNativeContextInternal(AudioDeviceModule module, long value) {
        module.nativeContext = value;
    }

    public static void setPlayoutVolumeInternal(AudioDeviceModule module, float value) {
        module.playoutVolume = value;
    }

    public static void setRecordVolumeInternal(AudioDeviceModule module, float value) {
        module.recordVolume = value;
    }

    public static void setStreamTypeInternal(AudioDeviceModule module, int value) {
        module.streamType = value;
    }

    public static void setVoiceVolumeInternal(AudioDeviceModule module, float value) {
        module.voiceVolume = value;
    }

    public static void startRecordingInternal(AudioDeviceModule module) {
        module.recording = true;
    }

    public static void stopRecordingInternal(AudioDeviceModule module) {
        module.recording = false;
    }

    public static void startPlayoutInternal(AudioDeviceModule module) {
        module.playing = true;
    }

    public static void stopPlayoutInternal(AudioDeviceModule module) {
        module.playing = false;
    }

    public static void pushAudioFrameInternal(AudioDeviceModule module, ByteBuffer buffer, int frameSize, int sampleRate,
            int channels, long timestamp) {
        module.pushedFrames++;
    }
}
