/*
 * Coroutine body that runs when media content changes and decides whether the newest image is a
 * fresh screenshot. It caches the real screen size in ScreenshotMonitor on first use and queries
 * the latest image for uri. It then checks the image's path against screenshotKeywords, its add
 * time against the listening start and the clock, and its size against the screen. If all checks
 * pass, it launches ScreenShotDispatchCoroutine with the file path on an IO scope. Each rejection
 * is logged through ScreenShotLog.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import sio.SuspendContinuation;

public final class ScreenShotMediaTask extends SuspendLambda implements Function2 {
    public final Context context;
    public final Uri uri;
    public final Long startListenTime;

    public ScreenShotMediaTask(Context context, Uri uri, Long startListenTime, Continuation<? super ScreenShotMediaTask> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.uri = uri;
        this.startListenTime = startListenTime;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScreenShotMediaTask(context, uri, startListenTime, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScreenShotEventDispatcher@c22a.handleMediaContentChange$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        Context ctx = context;
        // Without a context, neither the screen size nor the media store can be read, so the run
        // stops here.
        if (ctx == null) {
            ScreenShotLog.INSTANCE.log("context is null");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ScreenShotEventDispatcher@c22a.handleMediaContentChange$1");
            return unit;
        }
        // The screen size is computed once and then shared by every later run.
        if (ScreenshotMonitor.screenSize == null) {
            // Keeps the created point even if reading the real size fails.
            Point screenSize = null;
            try {
                screenSize = new Point();
                WindowManager windowService = (WindowManager) ViewUtils5.getSystemService(ctx, "window");
                ApiCallHooks.getDefaultDisplay(windowService, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmrcZrL0iHICKT0MS8H9JZZ5eOteBlqNBR0qnoPF1yPs89yDA==", null)).getRealSize(screenSize);
            } catch (Exception exception) {
            }
            ScreenshotMonitor.screenSize = screenSize;
        }
        // The box lets the cursor be assigned inside the try and read after it.
        ValueBox<Cursor> cursor = new ValueBox<>();
        try {
            // A failed query leaves the box empty, and the run ends through the "cannot move to
            // first" path below.
            Cursor queryLatestScreenshot = ScreenshotMonitor.queryLatestScreenshot(ScreenshotMonitor.INSTANCE, uri, context);
            cursor.element = queryLatestScreenshot;
        } catch (Exception exception) {
        }
        if (cursor.element == null || !((Cursor) cursor.element).moveToFirst()) {
            ScreenShotLog.INSTANCE.log("cannot move to first");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ScreenShotEventDispatcher@c22a.handleMediaContentChange$1");
            return unit;
        }
        Long current = startListenTime;
        // getColumnIndex returns -1 for a missing column. Only width and height are checked for
        // that, below.
        int dataColumn = ((Cursor) cursor.element).getColumnIndex("_data");
        int timeColumn = ((Cursor) cursor.element).getColumnIndex("date_added");
        int widthColumn = ((Cursor) cursor.element).getColumnIndex("width");
        int heightColumn = ((Cursor) cursor.element).getColumnIndex("height");
        String data = cursor.element.getString(dataColumn);
        // A null path becomes empty, so it is rejected with the "error: path" log.
        if (data == null) {
            data = "";
        }
        if (!TextUtils.isEmpty(data)) {
            // The path is lowercased and matched with ignoreCase false, so a keyword only matches
            // if it appears in the lowered path exactly as written.
            String lowerPath = data.toLowerCase(Locale.getDefault());
            // Every branch inside a match breaks, so at most one matching keyword is examined in
            // detail.
            for (String keyWord : ScreenshotMonitor.screenshotKeywords) {
                if (StringsKt.contains(lowerPath, keyWord, false)) {
                    // date_added is stored in seconds
                    long dateAdded = cursor.element.getLong(timeColumn) * 1000;
                    // Rejects an image if there is no start time, if it was added in an earlier
                    // second than listening began, or if it was added more than 10 s ago. Example:
                    // a start of 5,500 ms becomes 5 s and date_added 5 s is not earlier, so it
                    // passes.
                    if (current == null || (dateAdded / 1000) < (current / 1000L) || System.currentTimeMillis() - dateAdded > 10 * 1000) {
                        ScreenShotLog.INSTANCE.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("error: time doesn't match\n").append("  dateAdded: ").append(dateAdded).append(" \n").append("  startListenTime: ").append(current).append(" \n")));
                        break;
                    }

                    Pair<Integer, Integer> size = null;

                    // The media store's width and height are used when both columns exist.
                    // Otherwise only the file's bounds are decoded, which reads no pixel data.
                    if (widthColumn >= 0 && heightColumn >= 0) {
                        size = new Pair<>(cursor.element.getInt(widthColumn), cursor.element.getInt(heightColumn));
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(data, options);
                        Point measuredSize = new Point(options.outWidth, options.outHeight);
                        size = new Pair<>(measuredSize.x, measuredSize.y);
                    }
                    int width = size.getFirst();
                    int height = size.getSecond();
                    Point screenSize2 = ScreenshotMonitor.screenSize;

                    if (screenSize2 != null) {
                        // Accept the image in either orientation if it fits the screen.
                        if (width <= screenSize2.x && height <= screenSize2.y || height <= screenSize2.x && width <= screenSize2.y) {
                            // The dispatch is launched while holding the ScreenshotMonitor lock.
                            synchronized (ScreenshotMonitor.INSTANCE) {
                                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new ScreenShotDispatchCoroutine(data, null), 3);
                                break;
                            }
                        }
                        // Reached only when the size does not fit. With no cached screen size the
                        // image is dropped without this log.
                        ScreenShotLog.INSTANCE.log("error: size");
                    }
                    break;
                }
            }
        } else {
            ScreenShotLog.INSTANCE.log("error: path");
        }
        // The cursor is closed on every path that got past the moveToFirst check.
        if (!((Cursor) cursor.element).isClosed()) {
            ((Cursor) cursor.element).close();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenShotEventDispatcher@c22a.handleMediaContentChange$1");
        return unit;
    }

}
