/*
 * Bridge method that opens the host's image chooser for a subscription feature and reports what
 * the user picked. startChooser stores the params and the async flag, then asks the host service
 * to open the chooser on the current fragment. onActivityResult later reads those stored fields,
 * so startChooser must run first or nothing is processed. onActivityResult gathers the selection
 * either inline or through a lifecycle-bound background job. showChooseResult shows toasts for
 * errors and for the outcome, then completes the bridge call with the result, or with an error if
 * that fails. Each onActivityResult call logs a timing event.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.hybrid.spark.SparkContext;

import java.util.List;

public final class SubscriptionImageChooserMethod extends SparkFragmentHost {
    /**
     * The chooser and crop request codes are both given to the host chooser.
     */
    public final int chooseRequestCode = 121;
    public final int cropRequestCode = 122;
    /**
     * Set by startChooser and read by onActivityResult; it stays null until a chooser has been
     * started.
     */
    public IHostSubscription.Params currentParams;
    /**
     * Chooses between processing the result inline and launching a background job in
     * onActivityResult.
     */
    public boolean isAsync;

    public SubscriptionImageChooserMethod(SparkContext sparkContext) {
        super(sparkContext);
    }

    @Override
    public final void startChooser(Object params, JsbCallContext callContext) {
        IHostSubscription.Params chooserParams = (IHostSubscription.Params) params;
        this.currentParams = chooserParams;
        this.isAsync = ((IHostSubscription.Params) params).async;
        IHostSubscription hostService = ServiceLocator12.getService(IHostSubscription.class);
        // Without a fragment no chooser opens, but the params and async flag above are already
        // stored.
        if (fragment != null) {
            int requestCode = this.chooseRequestCode;
            int cropCode = this.cropRequestCode;
            IHostSubscription.Params paramsForRequest = this.currentParams;
            int maxCount = paramsForRequest != null ? paramsForRequest.max_count : 0;
            int showStyle = ((IHostSubscription.Params) params).emotesShowStyle;
            IHostSubscription.Params p = (IHostSubscription.Params) params;
            // The size limits are copied into the host's image-parameter object in the order min
            // width, min height, max width, max height, max size.
            ImageParams2 imageParams = new ImageParams2(
                    p.min_width,
                    p.min_height,
                    p.max_width,
                    p.max_height,
                    p.max_size
            );
            hostService.openImageChooser(
                    fragment,
                    requestCode,
                    cropCode,
                    maxCount,
                    showStyle,
                    imageParams,
                    p.logInfo,
                    100,
                    0
            );
        }
    }

    @Override
    public final void release() {
    }

    public final void showChooseResult(IHostSubscription.Result result, int emotesShowStyle) {
        Resources resources;

        // The plural resource uses errorCount both to pick the plural form and as its format
        // argument; for example, 3 gives the plural form for 3 with 3 filled in.
        if (result.errorCount != 0) {
            Fragment currentFragment = fragment;
            if (currentFragment != null) {
                Context context = currentFragment.getContext();
                if (context != null && (resources = context.getResources()) != null) {
                    String formattedMessage = resources.getQuantityString(com.ss.android.ugc.tiktok.lite.R.plurals.lw, result.errorCount, result.errorCount);
                    if (formattedMessage != null) {
                        ToastUtils.show(formattedMessage);
                    }
                }
            }
        }

        IHostSubscription.Result.PhotoFile[] resultFiles = result.originFiles;
        if (resultFiles != null) {
            // Style 1 shows the toast only when droppedCount is positive; other styles show it
            // when there are more origin files than errors, for example 5 files with 2 errors.
            if (emotesShowStyle == 1) {
                int ignoredCount = result.droppedCount;
                if (ignoredCount > 0) {
                    ToastUtils.showRes(com.ss.android.ugc.tiktok.lite.R.string.nri);
                }
            } else {
                if (resultFiles.length > result.errorCount) {
                    ToastUtils.showRes(com.ss.android.ugc.tiktok.lite.R.string.nri);
                }
            }
        }

        // A failure in delivering the result is turned into an error completion, so the bridge
        // call is still finished.
        try {
            finishWithResult(result);
        } catch (Exception e) {
            finishWithError();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The count stays 0 on the async paths and when processing is skipped, because those
        // results arrive later or not at all.
        int selectedCount = 0;
        // currentThreadTimeMillis measures the calling thread's CPU time, not wall-clock time, so
        // the cost excludes time this thread spends waiting.
        long startTime = SystemClock.currentThreadTimeMillis();
        IHostSubscription hostService = ServiceLocator12.getService(IHostSubscription.class);
        IHostSubscription.Params params = this.currentParams;
        // If the params, fragment or intent data are missing, nothing is processed, but the event
        // below is still sent.
        if (params != null && fragment != null && data != null) {
            int style = params.emotesShowStyle;
            // Styles 1 and 2 work from the selected media models; any other style parses the
            // chooser intent directly.
            if (style == 1 || style == 2) {
                List<LiveSubMediaModel> selectedImages = hostService.getSelectedMedia(data);
                selectedCount = selectedImages.size();
                if (this.isAsync) {
                    // The job is tied to the fragment's lifecycle and runs on the background
                    // dispatcher, with this instance passed in as its owner.
                    ViewUtils.launchInLifecycle(fragment, Dispatchers2.BACKGROUND, new SubscribeImageResultJob(hostService,
                            fragment, selectedImages, params, this, null), 2);
                } else {
                    // The inline path runs on the calling thread and shows the result right away.
                    IHostSubscription.Result result = hostService.processMediaModels(fragment, selectedImages, params, false);
                    showChooseResult(result, params.emotesShowStyle);
                }
            } else {
                if (this.isAsync) {
                    ViewUtils.launchInLifecycle(fragment, Dispatchers2.BACKGROUND, new SubscribeIntentResultJob(hostService,
                            fragment, data, params, this, null), 2);
                } else {
                    IHostSubscription.Result result2 = hostService.parseChooseResult(fragment, data, params);
                    // For the intent path the count comes from tempFiles, and stays 0 when that
                    // array is null.
                    IHostSubscription.Result.PhotoFile[] resultFiles = result2.tempFiles;
                    if (resultFiles != null) {
                        selectedCount = resultFiles.length;
                    }
                    showChooseResult(result2, params.emotesShowStyle);
                }
            }
        }
        // Sent on every call, whichever branch ran, with the measured cost and the image count.
        EventBuilder2 event = EventFactory.createEvent("livesdk_subscription_jsb_chooseImage_for_sub");
        event.putValue(SystemClock.currentThreadTimeMillis() - startTime, "cost");
        event.putValue(selectedCount, "image_list_count");
        event.send();
    }
}
