/*
 * Handles each ResultWrapper7 from a template list flow. Successes are timed, reported and sent to
 * the owning TemplateDetailList's handler; errors are reported and, for full loads only, sent as
 * well. loaded is shared with the caller, so after one success lands, a later success passes only
 * when MergeUtil.getFlag is true for it. startTime, templateId, templateType and lazyLoading are
 * fixed at construction and feed every report.
 */
package app.ui;

import android.os.Message;

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel;

import kotlin.Unit;

public final class TemplateDetailListCollector<T> implements FlowCollector {
    public final BooleanHolder loaded;
    public final long startTime;
    public final int lazyLoading;
    public final String templateId;
    public final int templateType;
    public final TemplateDetailList owner;

    public TemplateDetailListCollector(BooleanHolder booleanHolder, long j, int i, String str, int i2, TemplateDetailList templateDetailList) {
        loaded = booleanHolder;
        startTime = j;
        lazyLoading = i;
        templateId = str;
        templateType = i2;
        owner = templateDetailList;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ResultWrapper7 resultWrapper7 = (ResultWrapper7) obj;
        if (resultWrapper7 instanceof MotaSuccess) {
            // After a first success, a result whose flag is false is dropped silently, with no
            // report and no message.
            if (loaded.element && !MergeUtil.getFlag(resultWrapper7)) {
                return Unit.INSTANCE;
            }
            // Latency is now minus startTime, e.g. 1500 - 1200 = 300 ms; lazyLoading 1 reports
            // lite_list and any other value reports full_list.
            TemplateTracker.reportRequest(System.currentTimeMillis() - startTime, templateId, templateType, lazyLoading == 1 ? "lite_list" : "full_list", true, MergeUtil.getFlag(resultWrapper7), null);
            // loaded is set before the null check, so a success with a null list still counts as
            // the first load.
            loaded.element = true;
            TemplateDetailListModel templateDetailListModel = ((TemplateDetailListResult) ((MotaSuccess) resultWrapper7).data).list;
            if (templateDetailListModel != null) {
                int i = lazyLoading;
                TemplateDetailList templateDetailList = owner;
                // The model carries into the handler whether this was a lite load.
                templateDetailListModel.isLazyLoading = i == 1;
                Message message = new Message();
                message.obj = templateDetailListModel;
                templateDetailList.mHandler.sendMessage(message);
            }
        } else if (resultWrapper7 instanceof MotaError) {
            Message message2 = new Message();
            message2.obj = ((MotaError) resultWrapper7).error;
            // Errors from a lite load are only reported, so the handler gets no message for them.
            if (lazyLoading == 0) {
                owner.mHandler.sendMessage(message2);
            }
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            String str = templateId;
            int i2 = templateType;
            String str2 = lazyLoading == 1 ? "lite_list" : "full_list";
            Boolean flag = MergeUtil.getFlag(resultWrapper7);
            Throwable th = ((MotaError) resultWrapper7).error;
            String errorMessage;
            // A missing error or a null message is reported as an empty string.
            if (th == null || (errorMessage = th.getMessage()) == null) {
                errorMessage = "";
            }
            TemplateTracker.reportRequest(currentTimeMillis, str, i2, str2, false, flag, errorMessage);
        }
        return Unit.INSTANCE;
    }
}
