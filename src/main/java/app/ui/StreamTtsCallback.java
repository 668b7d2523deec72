/*
 * Relays speech-synthesis events for one text of a TTSPanelUIComponent to that component and sends
 * timing reports measured from startTime. onConnectToServerSuc and the first onFirstAudioReceived
 * stamp the shared connect and first-frame cells, which the cancel, failure and success reports
 * then read. The cells and the started flag are held by reference, so their values are shared with
 * any other holder of them.
 */
package app.ui;

import com.mammon.audiosdk.structures.SAMICoreServerEvent;
import com.mammon.audiosdk.structures.SAMICoreTtsResult;
import com.ss.android.ugc.aweme.services.audio.ITTSCallback;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.io.File;

public final class StreamTtsCallback implements ITTSCallback {
    public final LongCell firstFrameTime;

    public final TTSPanelUIComponent component;

    public final String text;

    public final int textIndex;

    public final ReadTextEffectBean effectBean;

    public final long startTime;

    public final String speakerId;

    public final LongCell connectTime;

    public final BooleanCell started;

    public StreamTtsCallback(TTSPanelUIComponent component, String text, int textIndex, ReadTextEffectBean effectBean, long startTime, String speakerId, LongCell firstFrameTime, LongCell connectTime, BooleanCell started) {
        this.component = component;
        this.text = text;
        this.textIndex = textIndex;
        this.effectBean = effectBean;
        this.startTime = startTime;
        this.speakerId = speakerId;
        this.firstFrameTime = firstFrameTime;
        this.connectTime = connectTime;
        this.started = started;
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onCancel(int i) {
        this.component.onStreamTtsCancel(this.speakerId, this.text, this.effectBean);
        // This report takes the speaker id from the effect bean's speaker, not from the speakerId
        // field that the other reports use.
        String str = this.effectBean.mSpeaker.streamTTSSpkID;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        TtsStatsReporter.reportAction(i, str, 0, jCurrentTimeMillis - j, this.firstFrameTime.element - j, this.connectTime.element - j, 2, this.text.length(), 0, 0, null, -5);
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onConnectToServerSuc() {
        this.connectTime.element = System.currentTimeMillis();
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onFailure(int i, int i2, String str, String str2, SAMICoreServerEvent sAMICoreServerEvent) {
        // for mode 1 the server status code replaces the local error code
        int i3 = (i == 1 && sAMICoreServerEvent != null) ? sAMICoreServerEvent.statusCode : i2;
        // With mode 1 and a server status code of 500, the component receives 500 whatever the
        // local code was; in other modes, or with no event, it gets the local code.
        this.component.onStreamTtsFailure(this.text, i3, str, str2, this.textIndex, this.effectBean);
        String str3 = this.speakerId;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        TtsStatsReporter.reportAction(i, str3, 0, jCurrentTimeMillis - j, this.firstFrameTime.element - j, this.connectTime.element - j, 2, this.text.length(), 0, 0, sAMICoreServerEvent != null ? sAMICoreServerEvent.taskId : null, sAMICoreServerEvent != null ? Integer.valueOf(sAMICoreServerEvent.statusCode) : null);
        // Logs the total time from startTime to the failure.
        AppLogger.error(TTSPanelUIComponent.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("speakid : ").append(this.speakerId).append(" onFailure file cost ").append(System.currentTimeMillis() - this.startTime)));
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onFirstAudioReceived(SAMICoreTtsResult sAMICoreTtsResult) {
        // Logs every call, including repeats after the first, before the guard below.
        AppLogger.error(TTSPanelUIComponent.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("onFirstAudioRecived firstAudio\uff1a").append(sAMICoreTtsResult).append(" , startTTSSuc:").append(this.started.element).append(",reqText:").append(this.text).append(", speakid:").append(this.speakerId)));
        if (this.started.element) {
            return;
        }
        // Only the first audio chunk notifies the component and stamps firstFrameTime; later
        // chunks return above.
        this.component.onTtsFirstAudio(this.text);
        this.started.element = true;
        this.firstFrameTime.element = System.currentTimeMillis();
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onStreamTTSPlayFinish() {
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onSuccess(int i, File file, String str, SAMICoreServerEvent sAMICoreServerEvent) {
        // The component gets the file and startTime before the audio length is read back from the
        // file for the report.
        this.component.onStreamTtsSuccess(i, this.text, this.textIndex, this.effectBean, file, this.startTime);
        int iDuration = AudioFileUtils.getDuration(-1, file.getAbsolutePath());
        // The second argument is 0 here where the fragment callback passes 1; the timestamps go in
        // raw, not as differences.
        TtsStatsReporter.reportSuccess(i, 0, this.speakerId, str, this.text, iDuration, this.firstFrameTime.element, this.startTime, this.connectTime.element, sAMICoreServerEvent);
    }
}
