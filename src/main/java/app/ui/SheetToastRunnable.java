/*
 * Shows a center toast built on a given BaseSheet rather than on the activity, and records its
 * host in the shared hosts list as a WeakReference. run wraps this in TraceLogger markers and
 * rethrows only throwables that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import com.bytedance.tux.sheet.BaseSheet;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SheetToastRunnable implements Runnable {
    public final HostActivity activity;
    public final BaseSheet sheet;
    public final List<WeakReference<ToastHost>> hosts;
    public final String text;
    public final long duration;
    public final boolean acrossActivities;

    public SheetToastRunnable(HostActivity hostActivity, BaseSheet baseSheet, List<WeakReference<ToastHost>> list, String str, long j, boolean z) {
        this.activity = hostActivity;
        this.sheet = baseSheet;
        this.hosts = list;
        this.text = str;
        this.duration = j;
        this.acrossActivities = z;
    }

    public final void showSheetToast() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && this.activity.getWindow().getDecorView().isAttachedToWindow()) {
            if (this.activity.getWindow().getDecorView().getWidth() > 0) {
                BaseSheet baseSheet = this.sheet;
                // This is checked after the activity checks: a sheet that is no longer alive gets
                // no toast and no host entry, even when the activity is fine.
                if (!FragmentUtils.isFragmentAlive(baseSheet)) {
                    return;
                }
                // The builder is created from the sheet instead of the activity. The message,
                // duration and acrossActivities flag are passed on as given.
                CenterToastBuilder builder = new CenterToastBuilder(baseSheet);
                CenterToastHost host = builder.host = new CenterToastHost(0);
                CollectionUtils.addElement(new WeakReference<>(host), this.hosts);
                builder.setMessage(this.text);
                builder.setDuration(this.duration);
                builder.setAcrossActivities(this.acrossActivities);
                builder.show();
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ToastHelper@5030.showCenterToast$1$1");
        try {
            showSheetToast();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ToastHelper@5030.showCenterToast$1$1");
    }
}
