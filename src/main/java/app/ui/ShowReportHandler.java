/*
 * Chain step that records a SHOW event on the cached report item. It needs the item, the key
 * provider and the outreach info; if any is null the chain ends. The first show stamps a
 * ShowReportInfo with the current epoch millis. The trigger session is then set from
 * OutreachTimeUtil.visitDate, the event is recorded and the chain continues.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;
import com.ss.android.ugc.aweme.report.OutreachInfo;
import com.ss.android.ugc.aweme.report.ShowReportInfo;

public final class ShowReportHandler implements ChainHandler<OutreachRecordData2> {
    public static final ShowReportHandler INSTANCE = new ShowReportHandler();

    public ShowReportHandler() {
    }

    @Override
    public final void handle(ProcessChain chain) {
        OutreachFlowReportItem outreachFlowReportItem = ((OutreachRecordData2) chain.data).cache;
        if (outreachFlowReportItem == null) {
            return;
        }
        ReportKeyProvider keyProvider = ((OutreachRecordData2) chain.data).cacheKey;
        if (keyProvider == null) {
            return;
        }
        OutreachInfo outreachInfo = ((OutreachRecordData2) chain.data).outreachInfo;
        if (outreachInfo == null) {
            return;
        }
        // Only a missing ShowReportInfo is replaced. For example, shows at 1000 and 5000 ms leave
        // the stamp at "1000".
        if (outreachFlowReportItem.getShowReportInfo() == null) {
            outreachFlowReportItem.setShowReportInfo(new ShowReportInfo(String.valueOf(System.currentTimeMillis())));
        }
        OutreachTimeUtil.INSTANCE.getClass();
        outreachFlowReportItem.setTriggerSession(OutreachTimeUtil.visitDate);
        String triggerSession = outreachFlowReportItem.getTriggerSession();
        if (triggerSession == null || triggerSession.length() == 0) {
            outreachFlowReportItem.setTriggerSession(OutreachTimeUtil.visitDate);
        }
        OutreachRecordKt.recordEvent(OutreachEventType.SHOW, keyProvider, outreachInfo, outreachFlowReportItem);
        // This runs after the SHOW event is recorded, so later steps see the stamped item.
        chain.proceed();
    }
}
