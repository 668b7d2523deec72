/*
 * Throttles SEI update notifications by pushing the current time into a subject that is sampled at
 * a fixed interval. The sampled values are observed on the Triones scheduler, where
 * SeiPublishSubjectConsumer runs the callback. The interval is read from the frequency setting
 * only once, in the constructor, so later setting changes do not affect this instance. reset tears
 * down the subject and its subscription so the next start builds a fresh pair. dispose does the
 * same teardown permanently by closing the downgrade gate.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSDKOptimizeUpdateSeiFrequencyConfigSetting;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeiPublishSubjectHandler implements EffectTracker2 {
    public final Function0<Unit> callback;
    public final PreconnectGate downgrade;
    /**
     * The setting value times 1000, used as the sample period in milliseconds; a value of 1 gives
     * 1000.
     */
    public final long intervalMillis;
    public Subject<Long> subject;
    public Disposable8 subscription;

    public SeiPublishSubjectHandler(SeiUpdateCallback callback) {
        this.callback = callback;
        PreconnectGate preconnectGate = new PreconnectGate(false);
        this.downgrade = preconnectGate;
        this.intervalMillis = (long) (LinkMicSDKOptimizeUpdateSeiFrequencyConfigSetting.INSTANCE.getValue().interval * 1000);
        // The first subject is built here, so the first start needs no creation step.
        this.subject = createSubject();
    }

    // Creates a new subject whose emissions are forwarded to the callback on the handler scheduler.
    public final Subject<Long> createSubject() {
        Subject<Long> newSubject = new Subject<>();
        // The subscription is stored so that reset and dispose can cancel it.
        this.subscription = (Disposable8) newSubject.sample(this.intervalMillis, TimeUnit.MILLISECONDS).observeOn(TrionesThreadHandler.scheduler).subscribe(new SeiPublishSubjectConsumer<>(this));
        return newSubject;
    }

    @Override
    public final void start() {
        // A subject is rebuilt only after reset has cleared it. Once disposed, the subject stays
        // null and start does nothing.
        if (this.subject == null && !this.downgrade.isOpen()) {
            this.subject = createSubject();
        }
        Subject<Long> subject = this.subject;
        if (subject != null) {
            subject.onNext(Long.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public final void dispose() {
        // compareAndSet makes the teardown run only once.
        if (this.downgrade.compareAndSet(false, true)) {
            Subject<Long> subject = this.subject;
            if (subject != null) {
                subject.onComplete();
            }
            Disposable8 disposable8 = this.subscription;
            if (disposable8 != null) {
                disposable8.dispose();
            }
            this.subject = null;
            this.subscription = null;
        }
    }

    @Override
    public final void reset() {
        // After dispose the teardown has already run, so reset is skipped.
        if (!this.downgrade.isOpen()) {
            Subject<Long> subject = this.subject;
            if (subject != null) {
                subject.onComplete();
            }
            Disposable8 disposable8 = this.subscription;
            if (disposable8 != null) {
                disposable8.dispose();
            }
            this.subject = null;
            this.subscription = null;
        }
    }
}
