/*
 * Coroutine body that picks the next step of a system share after checking total video duration.
 * It resolves the handler's URIs into file paths and sums the clip durations. The total is
 * compared with a limit set by useSheet. If the limit is exceeded or there are no paths, it
 * launches a toast lambda on the main dispatcher. If the total is within the limit and useSheet is
 * set, it builds and shows a share sheet with a new share fragment while holding the view model's
 * lock, then launches a loading lambda on the IO dispatcher. In any other case the activity view
 * model proceeds to share. create and invoke run a new copy of the body with Unit.
 */
package app.ui;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.share.SystemShareActivityViewModel;
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment;
import com.ss.android.ugc.aweme.share.systemshare.SystemShareViewModel;
import com.ss.android.vesdk.VEUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.share.systemshare.SystemShareViewModel$SystemShareDestinationHandler$handleNextStepPostDurationValidation$1$1", f = "SystemShareViewModel.kt", l = {}, m = "invokeSuspend")
public final class SystemShareSheetContinuation extends SuspendLambdaBase implements Function2 {
    public final SystemShareDestinationHandler handler;
    public final HostActivity hostActivity;
    // Sets the limit, 60000 ms when true and 600000 ms when false, and also decides whether a
    // sheet is shown.
    public final boolean useSheet;
    // Weak handle to the host used to show the sheet; a cleared reference means nothing is shown
    // and nothing is loaded.
    public final WeakReference<HostActivity> hostRef;

    public SystemShareSheetContinuation(SystemShareDestinationHandler handler, HostActivity hostActivity, boolean useSheet, WeakReference<HostActivity> hostRef, CoroutineContinuation<? super SystemShareSheetContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.handler = handler;
        this.hostActivity = hostActivity;
        this.useSheet = useSheet;
        this.hostRef = hostRef;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SystemShareSheetContinuation(this.handler, this.hostActivity, this.useSheet, this.hostRef, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("SystemShareViewModel$SystemShareDestinationHandler@6795.handleNextStepPostDurationValidation$1$1");
        CoroutineState.suspendedMarker();
        ResultChecks.throwOnFailure(invokeSuspend);
        SystemShareDestinationHandler destinationHandler = this.handler;
        SystemShareActivityViewModel activityModel = destinationHandler.activityModel;
        List<Uri> list = destinationHandler.uris;
        HostActivity activity = this.hostActivity;
        List paths;
        // A null URI list becomes an empty path list, which then counts as exceeding the limit.
        if (list != null) {
            ArrayList<String> resolved = new ArrayList<>();
            paths = resolved;
            for (Uri uri : list) {
                CreativeInfo creativeInfo = activityModel.creativeInfo;
                String path = MediaPathResolver.resolvePath(activity, uri, creativeInfo, false);
                // A URI that cannot be resolved to a path is dropped; the share goes on with the
                // remaining files.
                if (path != null) {
                    resolved.add(path);
                }
            }
        } else {
            paths = EmptyItemList.INSTANCE;
        }
        boolean shortLimit = this.useSheet;
        boolean exceedsLimit;
        if (!paths.isEmpty()) {
            long duration = 0L;
            for (String path : (ArrayList<String>) CollectionUtils.filterStrings(paths)) {
                VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(path);
                long clipDuration;
                // A file with no readable video info adds 0 ms.
                if (videoFileInfo == null) {
                    clipDuration = 0L;
                } else {
                    int fileDuration = videoFileInfo.duration;
                    // Clips shorter than one second count as three seconds.
                    if (1 <= fileDuration && fileDuration < 1000) {
                        clipDuration = 3000L;
                    } else {
                        // Zero or negative durations pass through unchanged, so a 0 ms clip adds
                        // nothing.
                        clipDuration = fileDuration;
                    }
                }
                duration += clipDuration;
            }
            // Example: with useSheet true, a 500 ms clip and a 58000 ms clip sum to 3000 + 58000 =
            // 61000 ms. That is not under 60000, so the toast path runs.
            exceedsLimit = !(shortLimit ? duration < 60000L : duration < 600000L);
        } else {
            // Having no usable paths is handled the same as being too long.
            exceedsLimit = true;
        }
        if (exceedsLimit) {
            MainDispatcherBase mainDispatcher = Dispatchers2.mainDispatcher;
            // The toast lambda runs in a new scope on the main dispatcher holder's dispatcher, and
            // this body returns without waiting for it.
            CoroutineLauncher6.launchDefault(CoroutineScopeFactory2.createScope(MainDispatcherHolder.dispatcher), null, null, new PostDurationToastLambda(this.hostActivity, this.useSheet, null), 3);
        } else if (this.useSheet) {
            SystemShareViewModel shareModel = this.handler.activityModel;
            Reference reference = this.hostRef;
            // The fragment setup, the shareSheet assignment and the show call happen while
            // synchronized on the view model, so they cannot interleave with other blocks locked
            // on it.
            synchronized (shareModel) {
                MutableLiveData<ShareUiState> liveData = shareModel.shareState;
                SystemShareFragment fragment = new SystemShareFragment();
                // The fragment gets the model's live share state itself, not a copy of its current
                // value.
                fragment.shareState = liveData;
                if (reference != null) {
                    HostActivity it = (HostActivity) reference.get();
                    if (it != null) {
                        int sheetHeight = ScreenUtils10.getHeightOffset(it);
                        SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
                        sheetConfig.sheet.LLJILJILJ = fragment;
                        sheetConfig.setState(1);
                        TuxSheet tuxSheet = sheetConfig.sheet;
                        tuxSheet.LLJJIJI = sheetHeight;
                        tuxSheet.LLJILLL = true;
                        tuxSheet.LLJJJJLIIL = false;
                        tuxSheet.LLILLIZIL = false;
                        tuxSheet.LLJJJJJIL = true;
                        tuxSheet.LLJJJIL = false;
                        // Hosts in dark mode get an alternate sheet style.
                        if (ThemeUtils.isDarkMode(it)) {
                            SheetConfig7.setStyle(sheetConfig, com.ss.android.ugc.tiktok.lite.R.style.x2);
                        }
                        // The sheet is stored on the model first and the show step reads it back
                        // from there, so a null field means the sheet is not shown.
                        shareModel.shareSheet = sheetConfig.sheet;
                        FragmentManager fragmentManager = it.getSupportFragmentManager();
                        // Without a fragment manager the sheet is stored but not shown, and the
                        // loading lambda is still launched.
                        if (fragmentManager != null) {
                            DialogFragment dialogFragment = shareModel.shareSheet;
                            if (dialogFragment != null) {
                                dialogFragment.show(fragmentManager, "TTOP_SystemShare");
                            }
                        }
                        // Sheet contents are loaded on the IO dispatcher by a separate lambda that
                        // receives the model and the live host.
                        CoroutineLauncher6.launchDefault(CoroutineScopeFactory2.createScope(Dispatchers2.ioDispatcher), null, null, new SheetLoadLambda(shareModel, it, null), 3);
                    }
                }
            }
        } else {
            // When the total is within the limit and no sheet is wanted, sharing goes straight on
            // through the activity view model.
            this.handler.activityModel.proceedToShare();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SystemShareViewModel$SystemShareDestinationHandler@6795.handleNextStepPostDurationValidation$1$1");
        return unit;
    }
}
