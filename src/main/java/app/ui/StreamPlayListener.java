/*
 * Play listener that keeps streamed voice conversion in step with playback. On each time update it
 * records the position on the stream, then either syncs playback or pauses the player while
 * downloads lag behind; the other callbacks do nothing.
 */
package app.ui;

public final class StreamPlayListener implements PlayListener {

    public final VoiceConversionStream stream;

    public StreamPlayListener(VoiceConversionStream voiceConversionStream) {
        this.stream = voiceConversionStream;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onTimeUpdate(int i, long j) {
        this.stream.playTimeUs = j;
        long validDownloadUs = VoiceConversionUtils.getValidDownloadUs(this.stream.playStatus, this.stream.currentEffect);
        // With 2,000,000 microseconds downloaded, a position of 1,500,000 syncs playback; at
        // 2,500,000 it pauses only while audio or dub is still downloading, and a zero downloaded
        // range never pauses.
        if (validDownloadUs >= j) {
            VoiceConversionStream.syncPlayback(this.stream);
        } else if (validDownloadUs > 0 && (VoiceConversionUtils.isAudioDownloading(this.stream.currentEffect) || VoiceConversionUtils.isDubDownloading(this.stream.currentEffect))) {
            // Marks a pending play only if none is already marked.
            this.stream.pendingPlay.compareAndSet(false, true);
            ToolsLog.info("VoiceConversionStream", "video pause");
            ToolsLog.info("VoiceConversionStream", "pause()");
            this.stream.player.pause();
            ToolsLog.info("VoiceConversionStream", "StreamVCCallback onResult play false");
        }
    }
}
