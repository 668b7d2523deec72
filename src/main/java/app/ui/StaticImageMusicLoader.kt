/*
 * Emits exactly one playable URL for an AVMusic and then completes, or emits an error. There are
 * three routes. A non-empty stream URL is used directly when urlStream is set. A capsule download
 * is used when streamDownload is set and either the capsule setting is off or the effective
 * connection type is above 4. In every other case the loader falls back to loadMusicStream.
 * Failures from any route become an IllegalStateException whose message holds the code and text.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.creative.model.music.AVMusic

class StaticImageMusicLoader<T>(
    val loader: StaticImageAutoMusicLoader,
    val music: AVMusic,
    val urlStream: Boolean,
    val streamDownload: Boolean,
) : SubscribeSource<String> {
    override fun subscribe(emitter: SourceEmitter<String>) {
        TraceSection.begin("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed\$3")
        // The emitter must be a BasicEmitter; any other emitter type makes this cast throw.
        val basicEmitter = emitter as BasicEmitter<String>
        val onSuccess: (String) -> Unit = { url ->
            basicEmitter.onNext(url)
            basicEmitter.onComplete()
        }
        val onFailure: (Int, String) -> Unit = { errorCode, msg ->
            basicEmitter.onError(IllegalStateException("errorCode: $errorCode msg: $msg"))
        }
        // A loader without a context fails immediately with code 0.
        if (loader.context == null) {
            onFailure(0, "not init")
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val context = loader.context
            if (context != null) {
                if (urlStream) {
                    val url = MusicUrlHelper.getStreamUrl(music)
                    // An empty stream URL falls through to loadMusicStream instead of emitting an
                    // empty string.
                    if (StringHelper.isNotEmpty(url)) {
                        ToolsLog.logWithTag(MusicLogger.tag, "ImageModeMusicStream", "auto music use url stream play: url: $url")
                        onSuccess(url)
                        // Reporting happens after onSuccess has emitted and completed; the time
                        // report passes null for both the path and the elapsed value.
                        MusicCapsuleLoader.reportLoad(currentTimeMillis, true, false, "image_auto_music")
                        CapsuleMusicMonitor.reportMusicTime(
                            loader.editModel,
                            System.currentTimeMillis() - currentTimeMillis,
                            "player_stream",
                            music,
                            null,
                            loader.duration,
                            null
                        )
                    } else {
                        StaticImageAutoMusicLoader.loadMusicStream(music, loader, onSuccess, currentTimeMillis, onFailure, context)
                    }
                } else if (streamDownload && (!CapsuleStreamSetting.enabled.value || TTNetInit.getEffectiveConnectionType() > 4)) {
                    // Loads the music through the capsule downloader instead of the plain stream.
                    val elapsedRef = ElapsedTime()
                    // A fresh ElapsedTime per load is shared with MusicCapsuleCallback2, so its
                    // onSuccess timing reaches its own onUrlResolved report.
                    MusicCapsuleLoader.load(
                        MusicModelConverter.toMusicModel(music),
                        loader.getActivity(),
                        true,
                        CapsuleLoadMode.DEFAULT,
                        MusicCapsuleCallback2(onSuccess, music, loader, currentTimeMillis, elapsedRef, onFailure, context),
                        1000.0f,
                        100
                    )
                } else {
                    StaticImageAutoMusicLoader.loadMusicStream(music, loader, onSuccess, currentTimeMillis, onFailure, context)
                }
            }
        }
        // There is no early return, so the trace section is closed on every route, including the
        // not-init failure.
        TraceSection.end("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed\$3")
    }
}
