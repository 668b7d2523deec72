/*
 * Runs one pass of the template media compression step as a coroutine body. It first drops cache
 * entries in the task's key-value store unless the value is a non-empty string naming an existing
 * file. It then sorts the context's media items, deduplicated by path, into images to compress,
 * videos to compress and items to fast-import. Finally it records the distinct count on the task,
 * logs the split, and launches worker coroutines for each group on the IO dispatcher without
 * awaiting them.
 */
package app.ui;

import android.app.Application;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.task.template.tasks.TemplateCompressMediaTask$execute$1", f = "TemplateCompressMediaTask.kt", l = {}, m = "invokeSuspend")
public final class TemplateCompressExecuteLambda extends SuspendLambda implements Function2 {
    public final CompressMediaTask task;
    public final TaskContext holder;
    public final CreativeInfo creativeInfo;

    public TemplateCompressExecuteLambda(CompressMediaTask taskRef, TaskContext taskContext, CreativeInfo info, Continuation continuation) {
        super(2, continuation);
        this.task = taskRef;
        this.holder = taskContext;
        this.creativeInfo = info;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh instance holding the same three references and the new
        // continuation; invoke runs that instance with Unit, so each call starts a separate run.
        return (Continuation<Unit>) (Continuation) new TemplateCompressExecuteLambda(task, holder, creativeInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TemplateCompressExecuteLambda) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean autoRestore;
        boolean added;
        TraceLogger.begin("TemplateCompressMediaTask@348a.execute$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows at once if the coroutine was resumed with a failure, before any cache or media
        // work is done.
        ResultUtils.throwOnFailure(obj);
        CompressPathCache pathCache = task.pathCache;
        // Drop cached entries whose compressed file no longer exists
        Iterator<? extends Map.Entry<String, ?>> iterator = ((Keva) pathCache.storage.getValue()).getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ?> entry = iterator.next();
            Object value = entry.getValue();
            // Any value that is not a String, is empty, or names a missing file marks the entry
            // for erasure by its key.
            if (!(value instanceof String) || ((String) value).length() == 0 || !new LocalFile((String) value).exists()) {
                added = false;
            } else {
                added = true;
            }
            if (!added) {
                ((Keva) pathCache.storage.getValue()).erase(entry.getKey());
            }
        }
        // Per the log below, arrayList holds images to compress, arrayList2 videos to compress and
        // arrayList3 fast-import items.
        ArrayList<MediaSegmentItem> arrayList = new ArrayList<>();
        ArrayList<MediaSegmentItem> arrayList2 = new ArrayList<>();
        ArrayList<MediaSegmentItem> arrayList3 = new ArrayList<>();
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        Iterator<MediaSegmentItem> mediaIterator = holder.items.iterator();
        while (mediaIterator.hasNext()) {
            MediaSegmentItem mediaSegmentItem = mediaIterator.next();
            // Only the first item for each path is sorted. Later duplicates go into no list,
            // though they still count in the logged origin total.
            if (!linkedHashSet.contains(mediaSegmentItem.path)) {
                linkedHashSet.add(mediaSegmentItem.path);
                if (FileUtils3.isLocalPath(mediaSegmentItem.path, false, (String) null)) {
                    // Paths accepted by isLocalPath pass when both sides are at most three times
                    // the max side length. With a max of 1080 the limit is 3240, so a
                    // 4000-pixel-wide item is fast-imported. A passing item is compressed only if
                    // it has no cached path.
                    autoRestore = mediaSegmentItem.width <= ImportSizeConfig.getMaxSideLength() * 3 && mediaSegmentItem.height <= ImportSizeConfig.getMaxSideLength() * 3;
                    if (autoRestore && ((Keva) task.pathCache.storage.getValue()).getString(mediaSegmentItem.path, null) == null) {
                        arrayList.add(mediaSegmentItem);
                    } else {
                        arrayList3.add(mediaSegmentItem);
                    }
                } else {
                    autoRestore = false;
                    // A segment that SegmentValidator accepts is fast-imported. A rejected one is
                    // compressed only when ClipSessionFactory reports that it needs compression
                    // and no cached path exists.
                    if (!SegmentValidator.isValid(new VideoSegment(mediaSegmentItem.path, mediaSegmentItem.path, mediaSegmentItem.width, mediaSegmentItem.height, mediaSegmentItem.duration))) {
                        Application application = ServiceLocator30.application;
                        MediaItem2 mediaItem = new MediaItem2(mediaSegmentItem.path, 1);
                        // Touches the lazy checker provider so that it is created before
                        // needsCompression runs.
                        CompressCheckerProvider.lazyInstance.getValue();
                        autoRestore = ClipSessionFactory.needsCompression(application, mediaItem) && ((Keva) task.pathCache.storage.getValue()).getString(mediaSegmentItem.path, null) == null;
                    }
                    if (autoRestore) {
                        arrayList2.add(mediaSegmentItem);
                    } else {
                        arrayList3.add(mediaSegmentItem);
                    }
                }
            }
        }
        // totalSize counts distinct paths, so it can be smaller than holder.items.size().
        task.totalSize = linkedHashSet.size();
        TaskLog.log(task, "execute: originTotalSize=" + holder.items.size() + ", allCompressMediaSize=" + task.totalSize + ", fastImportMedia size=" + arrayList3.size() + ", image size=" + arrayList.size() + ", video size=" + arrayList2.size());
        CompressMediaTask task = this.task;
        TaskContext mediaContext = holder;
        CreativeInfo restoredCreativeInfo = creativeInfo;
        // Launches min(videoConcurrency, list size) fast-import workers, all given the same list.
        // A limit of 3 with 5 items gives 3 workers, and an empty list gives none because the
        // do-while is guarded by size > 0.
        int size = Math.min(CompressMediaTask.videoConcurrency, arrayList3.size());
        if (size > 0) {
            int fastIndex = 0;
            do {
                CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new FastImportLambda(task, mediaContext, restoredCreativeInfo, arrayList3, (Continuation) null), 2);
                fastIndex++;
            } while (fastIndex < size);
        }
        CompressMediaTask task2 = this.task;
        TaskContext mediaContext2 = holder;
        CreativeInfo restoredCreativeInfo2 = creativeInfo;
        // Image workers follow the same rule, using imageConcurrency as the limit.
        int size2 = Math.min(CompressMediaTask.imageConcurrency, arrayList.size());
        if (size2 > 0) {
            int imageIndex = 0;
            do {
                CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new ImageCompressLambda(task2, mediaContext2, restoredCreativeInfo2, arrayList, (Continuation) null), 2);
                imageIndex++;
            } while (imageIndex < size2);
        }
        CompressMediaTask task3 = this.task;
        TaskContext mediaContext3 = holder;
        CreativeInfo restoredCreativeInfo3 = creativeInfo;
        // Exactly one video worker is launched, even when the video list is empty.
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new VideoCompressLambda(task3, mediaContext3, restoredCreativeInfo3, arrayList2, (Continuation) null), 2);
        // The launched workers are not awaited, so this body returns while they may still be
        // running.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TemplateCompressMediaTask@348a.execute$1");
        return unit;
    }
}
