/*
 * Continuations that run after a Task6 completes, with kind choosing the action. Kinds 0 and 1
 * forward a task's result or error to the ResultEmitter that TaskObservableSource puts in target.
 * Kinds 2 and 3 turn a failed download start into a RuntimeException. Kind 4 loads a
 * collected-music list into a CollectMusicManager, saving successful results to preferences and
 * falling back to that saved copy when the request fails. Each helper opens a TraceLogger section
 * with its own label on entry.
 */
package app.ui;

import android.content.SharedPreferences;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.music.model.CollectedMusicList;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public class TaskContinuation7 implements TaskContinuation {
    public final int kind;
    public Object target;

    public TaskContinuation7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A task counts as successful only if it is not cancelled and reports success; its result then
     * goes to onNext and Unit is returned, otherwise tryOnError receives the task's error and its
     * return value becomes the result.
     */
    public static final Object emitApiTaskResult(TaskContinuation7 self, Task6 task) {
        TraceLogger.begin("ApiExtKt@a0c9.taskToObservable$1$1");
        Object result;
        if (!task.isCancelled() && task.isSuccessful()) {
            ((ResultEmitter) self.target).onNext(task.getResult());
            result = Unit.INSTANCE;
        } else {
            result = ((ResultEmitter) self.target).tryOnError(task.getError());
        }
        TraceLogger.end("ApiExtKt@a0c9.taskToObservable$1$1");
        return result;
    }

    /**
     * Same logic as kind 0 under the explore feed trace label.
     */
    public static final Object emitExploreFeedTaskResult(TaskContinuation7 self, Task6 task) {
        TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.taskToObservable$1$1");
        Object result;
        if (!task.isCancelled() && task.isSuccessful()) {
            ((ResultEmitter) self.target).onNext(task.getResult());
            result = Unit.INSTANCE;
        } else {
            result = ((ResultEmitter) self.target).tryOnError(task.getError());
        }
        TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.taskToObservable$1$1");
        return result;
    }

    public static final Object checkDownloadStarted(TaskContinuation7 self, Task6 task) {
        DfDownloadTask downloadTask = (DfDownloadTask) self.target;
        TraceLogger.begin("DFDownloader@b801.download$2L");
        // A cancelled or failed task throws, with the task's error as the cause. A task that
        // succeeds returns null here.
        if (task.isCancelled() || !task.isSuccessful()) {
            throw new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error while start downloading ").append(downloadTask.url)),
                    task.getError());
        }
        TraceLogger.end("DFDownloader@b801.download$2L");
        return null;
    }

    /**
     * Uses the same failure check as kind 2 but names the module in the message, and on success
     * returns Unit rather than null.
     */
    public static final Object checkModuleDownloadStarted(TaskContinuation7 self, Task6 task) {
        TraceLogger.begin("DynamicModuleStateListener@72c0.morpheusStateListener$1$2");
        if (task.isCancelled() || !task.isSuccessful()) {
            throw new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error while start downloading ")
                    .append(((SplitInstallEvent) self.target).moduleName)), task.getError());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DynamicModuleStateListener@72c0.morpheusStateListener$1$2");
        return unit;
    }

    /**
     * Kind 4 has three outcomes: a non-empty list replaces the manager's models and notifies the
     * listener; a null result or empty list clears the models and calls onEmpty; a failed task
     * tries the cached list before calling onError.
     */
    public static final Object onCollectMusicListLoaded(TaskContinuation7 self, Task6 task) {
        TraceLogger.begin("CollectMusicManager@c42d.initCollectMusicList$1$1");
        Unit unit;
        if (!task.isCancelled() && task.isSuccessful()) {
            // A successful task with a null result is treated like an empty list, and loaded is
            // still set to true below.
            if (task.getResult() != null) {
                ((CollectMusicManager) self.target).cursor = ((CollectedMusicList) task.getResult()).getCursor();
                ((CollectMusicManager) self.target).hasMore = ((CollectedMusicList) task.getResult()).isHasMore();
                List<Music> items = ((CollectedMusicList) task.getResult()).getItems();
                if (items != null && items.size() > 0) {
                    Object result = task.getResult();
                    // Cache the fetched list so it can be shown when a later request fails
                    MusicPreferences musicPreferences = MusicPreferences.INSTANCE;
                    String json = GsonProtectorUtils.toJson(GsonHolder.gson, result);
                    SharedPreferences.Editor editor = musicPreferences.preferences.edit();
                    editor.putString("collect_music_list", json);
                    // The editor uses commit, so the write happens synchronously on the calling
                    // thread.
                    editor.commit();
                    ((CollectMusicManager) self.target).musicModels.clear();
                    CollectMusicManager manager = (CollectMusicManager) self.target;
                    CopyOnWriteArrayList<MusicModel> musicModels = manager.musicModels;
                    ArrayList<MusicModel> models = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items, 10));
                    for (Music music : items) {
                        MusicModel model = music.convertToMusicModel();
                        // Every converted model, and each of its similar-music entries, receives
                        // the response's log pb value.
                        model.setLogPbOrNot(((CollectedMusicList) task.getResult()).getLogPb());
                        List<MusicModel> similarMusicList = model.getSimilarMusicList();
                        if (similarMusicList != null) {
                            for (MusicModel similarMusic : similarMusicList) {
                                similarMusic.setLogPbOrNot(((CollectedMusicList) task.getResult()).getLogPb());
                            }
                        }
                        models.add(model);
                    }
                    manager.mergeMusicList(musicModels, models, false);
                    CollectMusicManager pagedManager = (CollectMusicManager) self.target;
                    // onPageLoaded receives the whole merged list and the server's hasMore flag,
                    // and onLoaded follows it with the same list.
                    MusicListCallback pageListener = pagedManager.listener;
                    if (pageListener != null) {
                        pageListener.onPageLoaded(pagedManager.musicModels, pagedManager.hasMore);
                    }
                    CollectMusicManager loadedManager = (CollectMusicManager) self.target;
                    MusicListCallback loadedListener = loadedManager.listener;
                    if (loadedListener != null) {
                        loadedListener.onLoaded(loadedManager.musicModels);
                    }
                    ((CollectMusicManager) self.target).loaded = true;
                } else {
                    ((CollectMusicManager) self.target).musicModels.clear();
                    MusicListCallback listener = ((CollectMusicManager) self.target).listener;
                    if (listener != null) {
                        listener.onEmpty();
                    }
                }
            } else {
                ((CollectMusicManager) self.target).musicModels.clear();
                MusicListCallback listener = ((CollectMusicManager) self.target).listener;
                if (listener != null) {
                    listener.onEmpty();
                }
            }
            ((CollectMusicManager) self.target).loaded = true;
            unit = Unit.INSTANCE;
        } else {
            // The failure path falls back to the saved list; a missing save, null items or an
            // empty conversion all lead to onError.
            CollectedMusicList cachedList = CollectMusicManager.readCachedList();
            unit = null;
            if (cachedList != null) {
                List<Music> items = cachedList.getItems();
                if (items != null) {
                    ArrayList<MusicModel> models = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items, 10));
                    for (Music music : items) {
                        models.add(music.convertToMusicModel());
                    }
                    if (!models.isEmpty()) {
                        ((CollectMusicManager) self.target).musicModels.clear();
                        CollectMusicManager manager = (CollectMusicManager) self.target;
                        manager.mergeMusicList(manager.musicModels, models, false);
                        CollectMusicManager pagedManager = (CollectMusicManager) self.target;
                        MusicListCallback pageListener = pagedManager.listener;
                        if (pageListener != null) {
                            // Cached data is reported with hasMore false.
                            pageListener.onPageLoaded(pagedManager.musicModels, false);
                        }
                        ((CollectMusicManager) self.target).loaded = true;
                        unit = Unit.INSTANCE;
                        TraceLogger.end("CollectMusicManager@c42d.initCollectMusicList$1$1");
                        // Returns early, so onError is skipped whenever cached models were shown.
                        return unit;
                    }
                }
            }
            // Returns Unit only when a listener exists to receive onError; otherwise the
            // continuation returns null.
            MusicListCallback errorListener = ((CollectMusicManager) self.target).listener;
            if (errorListener != null) {
                errorListener.onError();
                unit = Unit.INSTANCE;
            }
        }
        TraceLogger.end("CollectMusicManager@c42d.initCollectMusicList$1$1");
        return unit;
    }

    @Override
    public final Object then(Task6 task) {
        // Unknown kinds return null without touching the task.
        switch (kind) {
            case 0:
                return emitApiTaskResult(this, task);
            case 1:
                return emitExploreFeedTaskResult(this, task);
            case 2:
                return checkDownloadStarted(this, task);
            case 3:
                return checkModuleDownloadStarted(this, task);
            case 4:
                return onCollectMusicListLoaded(this, task);
            default:
                return null;
        }
    }
}
