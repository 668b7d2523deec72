/*
 * Turns text-to-speech engine events into audition playback events for one request. The first
 * received audio triggers onPlay once, and success passes the audio file on. Failure, cancellation
 * and the end of the stream each become onStop. Success and failure also clear the service's
 * isSynthesizing flag, while cancellation and stream finish leave it as it is.
 */
package app.ui;

import com.mammon.audiosdk.structures.SAMICoreServerEvent;
import com.mammon.audiosdk.structures.SAMICoreTtsResult;
import com.ss.android.ugc.aweme.services.audio.ITTSCallback;
import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback;
import com.ss.android.ugc.gamora.editor.audioservice.service.vopinstantclone.VopInstantCloneCameraServiceImpl;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TTSAudioCallback implements ITTSCallback {
    public final VopInstantCloneCameraServiceImpl service;
    public final PlayAuditionCallback callback;
    /**
     * Shared flag holder. Its element is set after onPlay, so later first-audio events for the
     * same request are ignored.
     */
    public final ObjectRef<AtomicBoolean> started;

    public TTSAudioCallback(VopInstantCloneCameraServiceImpl vopInstantCloneCameraServiceImpl, PlayAuditionCallback playAuditionCallback, ObjectRef<AtomicBoolean> objectRef) {
        this.service = vopInstantCloneCameraServiceImpl;
        this.callback = playAuditionCallback;
        this.started = objectRef;
    }

    @Override
    public final void onConnectToServerSuc() {
    }

    @Override
    public final void onFailure(int i, int i2, String str, String str2, SAMICoreServerEvent sAMICoreServerEvent) {
        // Error codes, messages and the server event are dropped, so the listener only learns that
        // playback stopped.
        this.service.isSynthesizing = false;
        this.callback.onStop();
    }

    @Override
    public final void onFirstAudioReceived(SAMICoreTtsResult sAMICoreTtsResult) {
        // Once the element is true, further first-audio events do nothing.
        if (this.started.element.get()) {
            return;
        }
        this.callback.onPlay();
        this.started.element.set(true);
    }

    @Override
    public final void onSuccess(int i, File file, String str, SAMICoreServerEvent sAMICoreServerEvent) {
        this.service.isSynthesizing = false;
        // Only the int and the file are forwarded. The string and the server event are not used.
        this.callback.onAudioFileSuccess(i, file);
    }

    @Override
    public final void onCancel(int i) {
        this.callback.onStop();
    }

    @Override
    public final void onStreamTTSPlayFinish() {
        this.callback.onStop();
    }
}
