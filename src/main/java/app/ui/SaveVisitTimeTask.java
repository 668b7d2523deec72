package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

/**
 * Writes the in-memory visit cache as JSON under outreach_time_cache, the key DispersionInitTask
 * reads at startup.
 */
public final class SaveVisitTimeTask implements Runnable {

    /**
     * Stateless shared instance that can be submitted repeatedly.
     */
    public static final SaveVisitTimeTask instance = new SaveVisitTimeTask();

    @Override
    public final void run() {
        SystemTrace.TraceBegin("TimeWindowUtil@1064.saveVisitToday$1");
        try {
            String jsonString = GsonProtectorUtils.toJson(GsonHolder6.getGson(), DispersalRuleChecker.visitCache);
            ((Keva) DispersalRuleChecker.timeKeva.getValue()).storeString("outreach_time_cache", jsonString);
        } catch (Throwable e) {
            // Ignorable errors are dropped so the previous stored value stays; any other error is
            // rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        SystemTrace.TraceEnd("TimeWindowUtil@1064.saveVisitToday$1");
    }
}
