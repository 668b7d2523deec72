/*
 * Contract for a voice recorder that reports waveform and spectrum samples, duration and activity
 * state. Its Companion field exposes the shared RecorderHolder instance.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SpeechRecorder
{


	RecorderHolder Companion = RecorderHolder.INSTANCE;

	List<Float> getWaveform();

	boolean isActive();

	/**
	 * Reset recorder state
	 */
	void reset();

	long getDuration();

	boolean isRecording();

	void setVolumeLevel(final int n);

	List<Float> getSpectrum();


	/**
	 * Takes a Continuation as its last parameter, so Kotlin callers see it as a suspend function
	 * that yields a VoiceRecordResult. It also receives a callback that takes a VoiceRecordResult.
	 */
	Object recordSegment(final Context p0, final long p1, final Function1<? super VoiceRecordResult, Unit> p2, final Continuation<? super VoiceRecordResult> p3);
}
