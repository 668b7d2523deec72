/*
 * Task that forwards six strings to onStoreIdcChanged when its Object target is an
 * AbsCronetDependAdapter; a null or other target is ignored. Each run is bracketed by TraceSection
 * calls with one label.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

/**
 * 存储IDC变化通知器
 */
public final class StoreIdcChangedRunnable implements Runnable {
    public final Object adapter;
    public final String storeIdc;
    public final String oldIdc;
    public final String fromIdc;
    public final String toIdc;
    public final String storeKey;
    public final String region;
    /**
     * Static and shared by all instances; set at the start of every run, before the type check.
     */
    public static boolean invoked;

    /**
     * Fields are assigned out of parameter order, with toIdc last; each parameter still lands in
     * the field of the same name.
     */
    public StoreIdcChangedRunnable(Object adapter, String storeIdc, String oldIdc, String fromIdc, String toIdc, String storeKey, String region) {
        this.adapter = adapter;
        this.storeIdc = storeIdc;
        this.oldIdc = oldIdc;
        this.fromIdc = fromIdc;
        this.storeKey = storeKey;
        this.region = region;
        this.toIdc = toIdc;
    }

    @Override
    public final void run() {
        TraceSection.begin("TTNetOptLancet$StoreIdcChangedLancetRunnable@982b.run");
        try {
            invoked = true;
            Object target = this.adapter;
            String s1 = this.storeIdc;
            String s2 = this.oldIdc;
            String s3 = this.fromIdc;
            String s4 = this.toIdc;
            String s5 = this.storeKey;
            String s6 = this.region;
            boolean flag = LancetFlags.enabled;
            if (target instanceof AbsCronetDependAdapter)
            {
                ((AbsCronetDependAdapter)target).onStoreIdcChanged(s1, s2, s3, s4, s5, s6);
            }
        } catch (Throwable e) {
            // A Throwable is rethrown when ExceptionFilter.isFatal returns false, skipping
            // TraceSection.end.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("TTNetOptLancet$StoreIdcChangedLancetRunnable@982b.run");
    }
}
