/*
 * Handles smart trim export callbacks for a SmartTrimFragment. onSuccess finishes the progress HUD
 * and reports timing. It then applies the returned ranges to the timeline and rebuilds
 * fragment.trimRanges from the view's highlight infos. It tells the view model and may start
 * playback. onFail reports, shows an error toast and releases the HUD, while onProgress forwards
 * progress to a visible HUD.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;
import com.ss.android.ugc.gamora.editorpro.smarttrim.SmartTrimViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class SmartTrimExportCallback implements ExportProgressListener {
    public final SmartTrimFragment fragment;

    public SmartTrimExportCallback(SmartTrimFragment smartTrimFragment) {
        this.fragment = smartTrimFragment;
    }

    @Override
    public final void onSuccess(List<Pair<Long, Long>> list) {
        Dialog dialog = this.fragment.progressDialog;
        // progressDialog serves both as a Dialog for the isShowing check and as the
        // LoadingProgressHUD that gets updated; progress is set only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            LoadingProgressHUD progressHud = this.fragment.progressDialog;
            if (progressHud != null) {
                progressHud.setProgress(100.0f, false);
            }
        }
        long elapsed = System.currentTimeMillis() - this.fragment.exportStartTime;
        // Success is reported with an empty message, status 0 and a null code, whereas onFail
        // passes status 1 and the error code.
        SmartTrimReporter.reportExportResult("", elapsed, 0, null);
        // The duration report needs both an editor context and a publish edit model.
        if (this.fragment.editorContext != null) {
            VideoPublishEditModel model = this.fragment.getPublishEditModel();
            if (model != null) {
                SmartTrimReporter.reportExportDuration(elapsed, model, this.fragment.editorContext);
            }
        }
        // The completion toast is shown only once per user
        String currentUserID = CreativeServices.get().getAccountService().getCurrentUserID();
        Keva keva = this.fragment.keva;
        // A null Keva means the flag can neither be read nor stored, so the toast is then shown on
        // every success.
        if (keva == null || !keva.getBoolean(StringBuilderPool.releaseToString(StringBuilderPool.obtain()
                .append("ep_smart_trim_complete_toast_show_").append(currentUserID)), false)) {
            HostActivity activity = this.fragment.requireActivity();
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(this.fragment.getString(R.string.spn));
            builder.isTuxToast(true);
            CreativeToastHelper.show(activity, 5012, builder);
            // The store key is the same prefix plus the current user ID, so the flag is per user.
            String currentUserID1 = CreativeServices.get().getAccountService().getCurrentUserID();
            Keva keva1 = this.fragment.keva;
            if (keva1 != null) {
                keva1.storeBoolean(StringBuilderPool.releaseToString(StringBuilderPool.obtain()
                        .append("ep_smart_trim_complete_toast_show_").append(currentUserID1)), true);
            }
        }
        EditorContext editorContext = this.fragment.editorContext;
        NLETrack track;
        long trackDuration;
        if (editorContext != null && (track = editorContext.getCurrentTrack()) != null) {
            trackDuration = track.LJIIL();
        } else {
            trackDuration = 0L;
        }
        // A trackDuration of 62,500,999 gives durationEnd 62,500 by integer division and
        // durationStart 62,497; with no track both bounds sit at 0 and -3.
        long durationEnd = trackDuration / 1000;
        long durationStart = durationEnd - 3;
        // The second toast needs exactly one range that starts at 0 and whose end falls in the
        // tail range; for example (0, 62,499) qualifies against 62,497 to 62,500.
        if (list.size() == 1) {
            Pair firstRange = CollectionAccess.firstOrNull(list);
            if (firstRange != null && ((Number) firstRange.getFirst()).longValue() == 0L) {
                LongRange tail = new LongRange(durationStart, durationEnd);
                Pair firstRange2 = CollectionAccess.firstOrNull(list);
                if (firstRange2 != null) {
                    Long second = (Long) firstRange2.getSecond();
                    if (second != null && tail.contains(second)) {
                        HostActivity activity = this.fragment.requireActivity();
                        CreativeToastBuilder builder = new CreativeToastBuilder();
                        builder.message(this.fragment.getString(R.string.spl));
                        builder.isTuxToast(true);
                        CreativeToastHelper.show(activity, 5012, builder);
                    }
                }
            }
        }
        // The timeline view receives its own ArrayList copy of the returned ranges.
        ArrayList<Pair<Long, Long>> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        TimelineView timelineView = this.fragment.timelineView;
        if (timelineView != null) {
            timelineView.setHighlightRanges(arrayList);
        }
        TimelineView timelineView2 = this.fragment.timelineView;
        ArrayList<SlotHighlightInfo> highlightInfos;
        if (timelineView2 != null) {
            highlightInfos = timelineView2.getHighlightInfos();
        } else {
            // With no timeline view the infos are empty, so trimRanges ends up empty.
            highlightInfos = new ArrayList<>();
        }
        // trimRanges is rebuilt from scratch by concatenating each info's ranges in order, and
        // SmartTrimSeekAction later scans it in that order.
        this.fragment.trimRanges.clear();
        for (SlotHighlightInfo slotHighlightInfo : highlightInfos) {
            this.fragment.trimRanges.addAll(slotHighlightInfo.ranges);
        }
        ((SmartTrimViewModel) this.fragment.getViewModel()).onSmartTrimFinished(highlightInfos, this.fragment.highlightHolder);
        EditorContext editorContext2 = this.fragment.editorContext;
        if (editorContext2 != null) {
            PlayerManager player = editorContext2.getPlayer();
            // If the player is already playing, nothing more is done after the view model update.
            if (player != null && player.isPlaying()) {
                return;
            }
        }
        // Playback starts only when the lazily obtained lifecycle owner is RESUMED.
        if (((LifecycleOwner) this.fragment.lifecycleOwnerLazy.getValue()).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            EditorContext editorContext3 = this.fragment.editorContext;
            if (editorContext3 != null) {
                PlayerManager player = editorContext3.getPlayer();
                if (player != null) {
                    player.play(false);
                }
            }
        }
    }

    @Override
    public final void onFail(int i, String str) {
        // Elapsed time is measured from the same exportStartTime as on success.
        SmartTrimReporter.reportExportResult(str, System.currentTimeMillis() - this.fragment.exportStartTime, 1, Integer.valueOf(i));
        HostActivity activity = this.fragment.requireActivity();
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.message(this.fragment.getString(R.string.spr));
        builder.isTuxToast(true);
        CreativeToastHelper.show(activity, 5012, builder);
        // Only the failure path dismisses and releases the HUD; on success it is left at 100.
        Dialog dialog = this.fragment.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            LoadingProgressHUD progressHud = this.fragment.progressDialog;
            if (progressHud != null) {
                progressHud.dismiss();
                DialogRecycler.release(progressHud);
            }
        }
        this.fragment.refreshPanel();
        this.fragment.notifyDataChanged();
    }

    @Override
    public final void onProgress(int i) {
        Dialog dialog = this.fragment.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            LoadingProgressHUD progressHud = this.fragment.progressDialog;
            if (progressHud != null) {
                // The int progress is passed to setProgress as a float.
                progressHud.setProgress(i, false);
            }
        }
    }
}
