/*
 * Starts a stick-point music fetch on a worker thread using the editor's current slot layout. It
 * sums the durations of the model's slots in milliseconds and joins them into a comma-separated
 * string. It then hands the slot count, total, a clone of the music, publish parameters and the
 * creation id to the fetcher. Results come back through a SyncStateListener and a
 * StickPointMusicCallback that carry the same sync, callback and request index.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;

import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StartMusicSyncTask<V> implements Callable {
    public final AVMusic music;
    public final EditorMusicSync sync;
    public final StickPointCallback callback;
    public final int requestIndex;

    public StartMusicSyncTask(AVMusic aVMusic, EditorMusicSync editorMusicSync, MusicSyncCallback musicSyncCallback, int i) {
        this.music = aVMusic;
        this.sync = editorMusicSync;
        this.callback = musicSyncCallback;
        this.requestIndex = i;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("EditorProStickPointNLEHandler@3909.startMusicSync$1");
        AVMusic avMusic = this.music;
        // The fetcher gets a clone, or null when no music was given.
        AVMusic aVMusicClone = avMusic != null ? avMusic.clone() : null;
        int size = this.sync.editorContext.getNleModel().LJIIZILJ().size();
        StringBuilder sb = new StringBuilder();
        Iterator<NLETrackSlot> it = this.sync.editorContext.getNleModel().LJIIZILJ().iterator();
        long j = 0;
        int i = 0;
        // Collects the slot durations in milliseconds as a comma-separated list and sums them up.
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // The counter goes negative only after int overflow, which is reported as an index
            // overflow.
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            NLETimeSpaceNode nLETimeSpaceNode = (NLETimeSpaceNode) next;
            // Integer division truncates, so a duration of 2,500,900 becomes 2500.
            sb.append(nLETimeSpaceNode.getDuration() / 1000);
            j += nLETimeSpaceNode.getDuration() / 1000;
            // Commas go only between entries: three slots give "a,b,c" with no trailing comma.
            if (i < size - 1) {
                sb.append(",");
            }
            i = i2;
        }
        Context context = ViewUtils5.getContext(this.sync.session);
        String slotDurations = sb.toString();
        BaseShortVideoContext shortVideoContext = EditorMusicSync.getCurrentEditModel();
        String creationId = shortVideoContext != null ? shortVideoContext.getCreationId() : null;
        // The summed total j feeds both the fetch and the publish parameters; the slot string and
        // creation id go along as extra fields.
        FetcherProvider.get().fetchWithParams(size, j, context, aVMusicClone, PublishParamUtils.buildPublishParams(EditorMusicSync.getCurrentEditModel(), j, false, null, null, false, 0L, false, null, 254), new SyncStateListener(this.sync), new StickPointMusicCallback(this.music, this.sync, this.callback, this.requestIndex), slotDurations, creationId, null, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditorProStickPointNLEHandler@3909.startMusicSync$1");
        // Returns Unit once the fetch has been handed off; results arrive later through the
        // listeners.
        return unit;
    }
}
