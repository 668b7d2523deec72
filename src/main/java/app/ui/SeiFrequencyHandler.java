/*
 * Throttles SEI update notifications while the frequency setting is enabled, so the callback fires
 * at most once per configured interval. start enqueues a timestamped entry on the Triones
 * scheduler and flushes; when the setting is disabled, start instead runs the callback on the main
 * thread at once. flush delivers a batch only when enough time has passed since the previous one.
 * It then re-arms a repeating timer that calls flush again, so entries that arrived too early are
 * drained later. reset cancels queued entries, and dispose closes the downgrade gate and shuts the
 * handler down for good.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSDKOptimizeUpdateSeiFrequencyConfigSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeiFrequencyHandler implements EffectTracker2 {
    public final Function0<Unit> callback;
    public final DisposableBag compositeDisposable;
    /**
     * The gate is closed once, by dispose. While it is set, start's enabled path, reset and timer
     * re-arming are all skipped.
     */
    public final PreconnectGate downgrade;
    public Disposable10 flushDisposable;
    /**
     * This is zero until the first delivered flush, so the first non-empty flush normally passes
     * the interval check.
     */
    public long lastFlushTime;
    /**
     * Entries waiting for the next flush; each one carries a cancelled flag that reset sets.
     */
    public final List<InvalidateSeiInfo> pending;

    public SeiFrequencyHandler(SeiUpdateCallback callback) {
        this.callback = callback;
        this.downgrade = new PreconnectGate(false);
        this.pending = new ArrayList();
        this.compositeDisposable = new DisposableBag();
    }

    @Override
    public final void start() {
        // The setting is read on every start, so toggling it takes effect on the next call.
        if (LinkMicSDKOptimizeUpdateSeiFrequencyConfigSetting.INSTANCE.getValue().enable) {
            if (!this.downgrade.isOpen()) {
                long currentTimeMillis = System.currentTimeMillis();
                // The timestamp is captured now, not when the task runs. The subscription joins
                // compositeDisposable so that dispose can cancel it.
                ObservableSubscribeKt.subscribeObserver(MaskCallbacks.INSTANCE.subscribeOn(TrionesThreadHandler.scheduler).doOnNext(new SeiEnqueueTask(this, currentTimeMillis)).toObservable(), this.compositeDisposable, null, null, 30);
            }
            return;
        }
        // This path does not check the downgrade gate, so it still calls back after dispose.
        MainThreadRunner10.runOnMainThread(new SeiFlushCallback(this));
    }

    public final void flush() {
        if (!this.pending.isEmpty()) {
            // The interval setting is multiplied by 1000 on each flush. An interval of 2 gives j =
            // 2000, so a flush 1500 ms after the last one returns without delivering and leaves
            // the entries queued.
            long j = (long) (LinkMicSDKOptimizeUpdateSeiFrequencyConfigSetting.INSTANCE.getValue().interval * 1000);
            if (System.currentTimeMillis() - this.lastFlushTime >= j) {
                // The batch is copied and the list cleared before the callback runs, so entries
                // queued during the callback wait for the next flush.
                List<InvalidateSeiInfo> copyOf = CollectionUtils.copyOf(this.pending);
                this.pending.clear();
                this.lastFlushTime = System.currentTimeMillis();
                TrackerLogger.assertMainThread();
                // Notify once if at least one queued update was not cancelled.
                for (InvalidateSeiInfo next : copyOf) {
                    if (!next.cancelled) {
                        this.callback.invoke();
                        break;
                    }
                }
                // Any earlier timer is disposed before a new one is made, so at most one repeating
                // flush timer stays alive.
                Disposable10 disposable10 = this.flushDisposable;
                if (disposable10 != null) {
                    disposable10.dispose();
                }
                // After dispose no timer is re-armed; otherwise flush is retried every j ms
                // through SeiFlushTask.
                if (!this.downgrade.isOpen()) {
                    this.flushDisposable = (Disposable10) MaskCallbacks.INSTANCE.interval(j, TimeUnit.MILLISECONDS, TrionesThreadHandler.scheduler).subscribeOn(TrionesThreadHandler.scheduler).doOnNext(new SeiFlushTask(this)).toObservable().subscribe();
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // compareAndSet makes the shutdown run only once; later calls do nothing.
        if (this.downgrade.compareAndSet(false, true)) {
            this.lastFlushTime = 0L;
            this.pending.clear();
            Disposable10 disposable10 = this.flushDisposable;
            if (disposable10 != null) {
                disposable10.dispose();
            }
            this.compositeDisposable.clear();
            this.flushDisposable = null;
        }
    }

    @Override
    public final void reset() {
        if (!this.downgrade.isOpen()) {
            // Entries are only flagged, not removed. The next flush still clears them, and it
            // calls back only if a newer uncancelled entry has joined.
            Iterator<InvalidateSeiInfo> it = this.pending.iterator();
            while (it.hasNext()) {
                it.next().cancelled = true;
            }
        }
    }
}
