/*
 * Handles share panel callbacks for a streak share. After a share it reads the expiry time and
 * scene from the package extras. If the share succeeded and an activity is found, it shows a toast
 * with the formatted expiry, and it always reports the share. When the panel is shown it reports
 * the panel show, stores the elapsed time since startTime and marks the streak record's result as
 * a success before reporting it. onShareSuspend only flushes the panel tracker, and the remaining
 * callbacks do nothing.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public final class StreakShareHandler implements BottomSheetCallback2 {
    /**
     * May be null; onPanelShown checks it before each write and still passes it on to
     * StreakReporter.
     */
    public final StreakPanelOpenRecordData streakInfo;

    public StreakShareHandler(StreakPanelOpenRecordData streakInfo) {
        this.streakInfo = streakInfo;
    }

    @Override
    public final void onShared(PanelItem item, boolean success, BaseSharePackage sharePackage, Context context) {
        BaseBundle extras;
        long expireTime;
        // A missing package or extras bundle gives 0, and BaseBundle.getLong also returns 0 when
        // the key is absent.
        if (sharePackage != null && (extras = sharePackage.extras) != null) {
            expireTime = extras.getLong("streak_expire_time");
        } else {
            expireTime = 0L;
        }
        String expireText = "";
        BaseBundle sceneExtras;
        String scene;
        // The scene falls back to an empty string when the package, its extras or the value is
        // missing.
        if (sharePackage == null || (sceneExtras = sharePackage.extras) == null
                || (scene = sceneExtras.getString("streak_panel_scene")) == null) {
            scene = "";
        }
        String channelKey = item.key();
        if (success) {
            // The toast needs an activity resolved from the context; without one no toast appears,
            // but the share is still reported below.
            HostActivity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                try {
                    // the expire time is given in seconds
                    expireText = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(new Date(expireTime * 1000));
                } catch (Exception e) {
                    // an unformattable time leaves the text empty
                }
                // If formatting threw, the message is built with the empty expire text.
                String message = activity.getString(R.string.guo, expireText);
                ToastBuilder6 toast = new ToastBuilder6(activity);
                toast.setMessage(message);
                toast.show();
            }
        }

        // This report is sent on both success and failure, with the channel key and the label
        // external.
        InboxReporter.reportShare(InboxReporter.INSTANCE, scene, null, null, "external", channelKey, null, 102);
    }

    @Override
    public final void onItemShown(Context context, BaseSharePackage sharePackage, SharePanelItem panelItem) {
    }

    @Override
    public final void onPanelShown(View view, SharePackageHolder holder, SharePanelInfo2 panelInfo) {
        // Reads the key_streak_panel_scene extra with an empty default; the package's extras
        // bundle must be non-null here.
        String string = holder.sharePackage.extras.getString("key_streak_panel_scene");
        String scene = string == null ? "" : string;

        InboxReporter reporter = InboxReporter.INSTANCE;
        JsonEventSenderHost sender = ServiceLocator15.INSTANCE.getEventSender();
        // getClass acts as a null check on the reporter instance before the launch.
        reporter.getClass();

        // Starts the panel-show report through InboxReporter.scope with the current event sender
        // and scene.
        CoroutineLauncher6.launch(InboxReporter.scope, null, null, new StreakSharePanelShowReporter(sender, scene, null), 3);

        if (streakInfo != null) {
            long startTime = streakInfo.startTime;
            // The elapsed time is in the units of currentTimeMillis; for example, a start of 1000
            // and a current time of 3500 store 2500.
            streakInfo.openDuration = System.currentTimeMillis() - startTime;
        }

        // A non-empty result gets _success appended, so opened becomes opened_success; a null or
        // empty result is replaced by success.
        if (streakInfo != null && streakInfo.result != null && streakInfo.result.length() != 0) {
            streakInfo.result = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(streakInfo.result).append("_success"));
        } else if (streakInfo != null) {
            streakInfo.result = "success";
        }

        // The report is sent even when streakInfo is null.
        StreakReporter.report(StreakReporter.INSTANCE, streakInfo);
    }

    @Override
    public final void onPanelDismiss(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onPreview(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onChannelsLoaded(Context context, BaseSharePackage sharePackage, List channels) {
    }

    @Override
    public final void onFinish(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final Object onShareSuspend(Context context, BaseSharePackage sharePackage, PanelItem item, CoroutineCallback continuation) {
        // Returns Unit straight away instead of a suspension marker, so callers continue at once
        // after the flush.
        Unit unit = Unit.INSTANCE;
        SharePanelTracker.flush();
        return unit;
    }
}
