/*
 * Observer that reacts only to onNext. The emitted delay, which must be a Number, becomes
 * intervalMs, the limit state is marked ready and initialized, and ApiSpringLimitLoadRunnable is
 * posted on the main looper after that delay to set blocked.
 */
package app.ui;

import android.os.Looper;

import X._03s5;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class SpringLimitSubscriber implements RxObserver {

    @Override
    public void onSubscribe(_03s5 disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object delayMs) {
        ApiSpringLimitHelper.intervalMs = ((Number) delayMs).longValue();

        ApiSpringLimitHelper.ready = true;
        // Setting initialized before SpringApiEntryMap loads stops its static block from
        // overwriting this delay.
        ApiSpringLimitHelper.initialized = true;

        BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
        ApiSpringLimitLoadRunnable runnable = ApiSpringLimitLoadRunnable.INSTANCE;
        // Example: 30000 lets isLimited report a limit for about 30 s, until blocked turns it off.
        ViewUtils5.postDelayed(ApiSpringLimitHelper.intervalMs, handler, (Runnable) runnable);
    }
}
