/*
 * Coroutine body that starts streaming voice conversion for a list of effect items under one
 * effect. It builds a video task and a dub task from the stream, derives a play mode from which of
 * them exist and are fully cached, sets up a progress tracker and logs cache statistics. It then
 * either hands off to a launched job or starts dub and/or audio conversion on the stream while
 * hooking its play listener. The stream is the shared state: its play mode, tracker, stop flag and
 * play time are written here, and StreamPlayListener reads the play mode and updates the play
 * time.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$startVoiceChangeByStream$2$1", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class StartVoiceChangeLambda extends SuspendLambda implements Function2 {
    public final CancelCallback $callback;
    public final String $filePath;
    public final Effect $originEffect;
    public final List<EffectItem> $originEffectItemList;
    public final VoiceConversionStream this$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object ks) {
        return ((BaseContinuation) create(coroutineScope, (Continuation) ks)).invokeSuspend(Unit.INSTANCE);
    }

    public StartVoiceChangeLambda(VoiceConversionStream voiceConversionStream, List<EffectItem> list, Effect effect, CancelCallback cancelCallback, String str, Continuation<? super StartVoiceChangeLambda> ks) {
        super(2, (Continuation) ks);
        this.this$0 = voiceConversionStream;
        this.$originEffectItemList = list;
        this.$originEffect = effect;
        this.$callback = cancelCallback;
        this.$filePath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new StartVoiceChangeLambda(this.this$0, this.$originEffectItemList, this.$originEffect, this.$callback, this.$filePath, (Continuation) ks);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        ((VoiceConversionStream2) VoiceAudioServiceFactory.getInstance()).init();
        // The same items and effect are collected twice, with false for the video task and true
        // for the dub task; either result may be null.
        StreamVCTask normalVideoTask = this.this$0.collectTracks(this.$originEffectItemList, this.$originEffect, false);
        StreamVCTask dubTask = this.this$0.collectTracks(this.$originEffectItemList, this.$originEffect, true);
        // Pick which tracks still need conversion from the cache state of both tasks.
        VoiceStreamMode playStatus;
        // No video task gives ALL without a dub task and ONLY_DUB with one. A fully cached video
        // task gives IDLE only when the dub task exists and is fully cached, otherwise ONLY_DUB.
        // An uncached video task gives ALL when an uncached dub task exists, otherwise
        // ONLY_AUDIO_WITHOUT_DUB.
        if (normalVideoTask == null) {
            playStatus = dubTask == null ? VoiceStreamMode.ALL : VoiceStreamMode.ONLY_DUB;
        } else if (normalVideoTask.allCached) {
            playStatus = dubTask == null || !dubTask.allCached ? VoiceStreamMode.ONLY_DUB : VoiceStreamMode.IDLE;
        } else {
            playStatus = dubTask != null && !dubTask.allCached ? VoiceStreamMode.ALL : VoiceStreamMode.ONLY_AUDIO_WITHOUT_DUB;
        }
        this.this$0.playStatus = playStatus;
        // Output audios already held by the tasks are subtracted from the item count; for example,
        // 5 items with 2 video and 1 dub outputs leave 3 to download.
        int alreadyDownloadSize2 = 0;
        if (normalVideoTask != null) {
            alreadyDownloadSize2 = 0 + normalVideoTask.outputAudios.size();
        }
        if (dubTask != null) {
            alreadyDownloadSize2 += dubTask.outputAudios.size();
        }
        int toDownload = this.$originEffectItemList.size() - alreadyDownloadSize2;
        EventLogger14 eventLogger14 = this.this$0.eventLogger;
        EventCommon eventCommon = eventLogger14.commonParams;
        // The logged vc_type is the enum ordinal, so reordering VoiceStreamMode changes the
        // reported values.
        String str = String.valueOf(this.this$0.playStatus.ordinal());
        eventCommon.put("vc_type", str);
        VoiceConversionStream voiceConversionStream = this.this$0;
        // A new tracker is made on every start, sized by the total item count and the remaining
        // download count computed above.
        voiceConversionStream.streamCallback = new DownloadProgressTracker(this.$originEffectItemList.size(), toDownload, new ProgressRange());
        this.this$0.eventLogger.sendQualityEvent(0);
        // If any existing task has left the IDE state, a stream job is launched and this body
        // returns, skipping all cache logging and player setup.
        if (normalVideoTask != null && normalVideoTask.state != StreamTaskState.IDE || dubTask != null && dubTask.state != StreamTaskState.IDE) {
            BuildersKt__Builders_commonKt.launch$default(this.this$0.coroutineScope, null, null, new StartVoiceChangeStreamJob(this.$callback, this.$filePath, null), 3);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1");
            return unit;
        }
        // Report how much of the source duration is served from the cache.
        VoiceConversionStream stream = this.this$0;
        Effect effect = this.$originEffect;
        long videoDuration = 0L;
        // Durations start as the sums of each task's segment durations; a missing task or segment
        // list counts as zero.
        if (normalVideoTask != null && normalVideoTask.segmentDurations != null) {
            for (Long duration : normalVideoTask.segmentDurations) {
                videoDuration += duration;
            }
        }
        long audioDuration = 0L;
        if (dubTask != null && dubTask.segmentDurations != null) {
            for (Long duration : dubTask.segmentDurations) {
                audioDuration += duration;
            }
        }
        // These flags are taken before cached item durations are added below, so they reflect only
        // the tasks' own segments.
        boolean noVideoLoading = videoDuration == 0L;
        boolean noAudioLoading = audioDuration == 0L;
        stream.eventLogger.putParam("effect_name", effect.getName());
        stream.eventLogger.putParam("speakerID", EffectSpeakerUtils.getSpeakerId(effect));
        stream.eventLogger.putParam("user_cancel", "0");
        ArrayList<EffectItem> cachedItems = new ArrayList<>();
        for (EffectItem item : this.$originEffectItemList) {
            // The cache lookup is keyed by item and the effect's speaker id, so the same item
            // under another speaker counts as uncached.
            if (stream.voiceCache.hasCache(item, EffectSpeakerUtils.getSpeakerId(effect))) {
                cachedItems.add(item);
            }
        }
        long cachedDuration = 0L;
        for (EffectItem item : cachedItems) {
            long itemDuration = VoiceConversionUtils.getItemDuration(item);
            cachedDuration += itemDuration;
            // Each cached item adds to the dub or the video total by its type and sends one
            // quality event per item, 34 for dub and 33 for video.
            if (VoiceConversionUtils.isDubItem(item)) {
                audioDuration += itemDuration;
                stream.eventLogger.putDubParam("origin_duration_ms", String.valueOf(itemDuration));
                stream.eventLogger.putDubParam("cache_status", "1");
                stream.eventLogger.sendQualityEvent(34);
                continue;
            }
            videoDuration += itemDuration;
            stream.eventLogger.putVideoParam("origin_duration_ms", String.valueOf(itemDuration));
            stream.eventLogger.putVideoParam("cache_status", "1");
            stream.eventLogger.sendQualityEvent(33);
        }
        long totalDuration = videoDuration + audioDuration;
        // Cached time is also added into the totals, so for example 3000 ms of video segments plus
        // one cached 1000 ms video item give 4000 total and a rate of 0.25; a zero total gives 0.
        float cacheRate = totalDuration > 0L ? cachedDuration * 1.0F / totalDuration : 0.0F;
        stream.eventLogger.putResultParam("video_process_duration_ms", String.valueOf(videoDuration));
        if (noAudioLoading) {
            stream.eventLogger.putResultParam("audio_loading_duration_ms", "0");
        }
        if (noVideoLoading) {
            stream.eventLogger.putResultParam("video_loading_duration_ms", "0");
        }
        stream.eventLogger.putResultParam("audio_process_duration_ms", String.valueOf(audioDuration));
        stream.eventLogger.putResultParam("cache_rate", StringFormatUtils.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(cacheRate)}, 1)));
        // Player setup and conversion run only when some existing task is not fully cached; when
        // both tasks are absent or fully cached, control falls through to the completion job at
        // the end.
        if (normalVideoTask != null && !normalVideoTask.allCached || dubTask != null && !dubTask.allCached) {
            stream.player.startWithTag(0, "start_stream_voice_change");
            // Each start gets a new flag object set to false; code still holding the previous flag
            // keeps seeing its old value.
            stream.stopFlag = new AtomicBoolean(false);
            stream.resetStream();
            ToolsLog.info("VoiceConversionStream", "addStreamPlayListener");
            PlaybackController playbackController = stream.player.getPlayer();
            // The play listener is attached and the play time reset to zero only when the player
            // exposes an underlying controller.
            if (playbackController != null) {
                playbackController.addPlayListener(stream.playListener);
                stream.playTimeUs = 0L;
            }
            if (stream.streamCallback == null) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1");
                return unit;
            }
            switch (stream.playStatus) {
                case ONLY_DUB: {
                    ToolsLog.info("VoiceConversionStream", "startVoiceChangeByStream--> only dub");
                    // ONLY_DUB returns early when no item in the list is a dub item, and starts
                    // dub conversion only when a dub task and a tracker both exist.
                    boolean hasDubItem = false;
                    for (EffectItem item : this.$originEffectItemList) {
                        if (VoiceConversionUtils.isDubItem(item)) {
                            hasDubItem = true;
                            break;
                        }
                    }
                    if (!hasDubItem) {
                        Unit unit = Unit.INSTANCE;
                        TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1");
                        return unit;
                    }
                    if (dubTask != null) {
                        DownloadProgressTracker tracker = stream.streamCallback;
                        if (tracker != null) {
                            stream.startDubVoiceChange(this.$originEffect, this.$filePath, this.$originEffectItemList, this.$callback, dubTask, tracker);
                        }
                    }
                    break;
                }
                case ONLY_AUDIO_WITHOUT_DUB: {
                    ToolsLog.info("VoiceConversionStream", "startVoiceChangeByStream--> only audio");
                    DownloadProgressTracker tracker = stream.streamCallback;
                    // Audio conversion needs both the tracker and the video task; if either is
                    // null, nothing starts in this mode.
                    if (tracker != null && normalVideoTask != null) {
                        stream.startAudioVoiceChange(this.$originEffect, this.$filePath, this.$originEffectItemList, this.$callback, normalVideoTask, tracker);
                    }
                    break;
                }
                case IDLE: {
                    ToolsLog.info("VoiceConversionStream", "startVoiceChangeByStream--> idle");
                    // IDLE launches a job with the full item list instead of converting anything
                    // on the stream.
                    BuildersKt__Builders_commonKt.launch$default(stream.coroutineScope, null, null, new CachedVoiceChangeJob(this.$callback, this.$filePath, this.$originEffectItemList, null), 3);
                    break;
                }
                case ALL:
                    ToolsLog.info("VoiceConversionStream", "startVoiceChangeByStream--> all");
                    // ALL starts dub conversion first, then audio conversion, each only if its
                    // task exists; both use the same tracker.
                    if (dubTask != null) {
                        DownloadProgressTracker tracker = stream.streamCallback;
                        if (tracker != null) {
                            stream.startDubVoiceChange(this.$originEffect, this.$filePath, this.$originEffectItemList, this.$callback, dubTask, tracker);
                        }
                    }
                    if (normalVideoTask != null) {
                        DownloadProgressTracker tracker = stream.streamCallback;
                        if (tracker != null) {
                            stream.startAudioVoiceChange(this.$originEffect, this.$filePath, this.$originEffectItemList, this.$callback, normalVideoTask, tracker);
                        }
                    }
                    break;
                default:
                    // Any mode not listed above throws.
                    throw new UnmatchedBranchException();
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1");
            return unit;
        }
        // The completion job receives the stream along with the callback, path and items, and
        // quality event 30 is sent after it is launched.
        BuildersKt__Builders_commonKt.launch$default(stream.coroutineScope, null, null, new CompleteVoiceChangeJob(this.$callback, this.$filePath, this.$originEffectItemList, stream, null), 3);
        this.this$0.eventLogger.sendQualityEvent(30);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1");
        return unit;
    }
}
