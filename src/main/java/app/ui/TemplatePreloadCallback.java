/*
 * Handles a fetched template detail for preloading. It always logs and passes the URL and key to
 * callback. When both are non-empty, it derives the business, template type and entrance from
 * source, reports the request and opens the template through ITemplateResourceService.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService;
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.preload.UgcPreloadTemplateServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._0mlQ;

public final class TemplatePreloadCallback extends _0mlQ implements Function1 {
    public final String templateId;
    public final Function2<String, String, Unit> callback;
    public final UgcPreloadTemplateServiceImpl preloadImpl;
    public final Activity activity;
    public final int source;

    @Override
    public final Object invoke(Object obj) {
        TemplateDetail detail = (TemplateDetail) obj;
        // A missing detail, URL or key becomes an empty string, so callback never receives null.
        String templateKey = "";
        String url;

        if (detail == null || (url = detail.templateUrl) == null) {
            url = "";
        }
        if (detail != null && detail.templateKey != null) {
            templateKey = detail.templateKey;
        }

        ToolsLog.log(LogTags.PRELOAD, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("UgcPreloadTemplateServiceImpl, preload: getTemplate success, templateId=").append(this.templateId).append(" templateUrl=").append(url)));
        // The callback runs before the open check, so it also gets the empty values when the fetch
        // gave nothing usable.
        this.callback.invoke(url, templateKey);
        if (StringParser.isNotEmpty(url) && StringParser.isNotEmpty(detail != null ? detail.templateKey : null)) {
            Activity hostActivity = this.activity;
            String id = this.templateId;
            int entry = this.source;
            String entrance;
            int templateType;
            int appBusiness;
            // Sources 36 and 40 use business 5 with the PUGC type; every other source uses
            // business 1 with the UGC type.
            if (entry != 36 && entry != 40) {
                appBusiness = 1;
                templateType = TemplateType.UGC_TEMPLATE.getValue();
            } else {
                appBusiness = 5;
                templateType = TemplateType.PUGC_TEMPLATE.getValue();
            }

            // Sources 24 and 36 map to ANCHOR and 40 to TEMPLATE_TAB, any other to UNKOWN; so 36
            // gives business 5, PUGC and ANCHOR, while 24 gives business 1, UGC and ANCHOR.
            switch (entry) {
                case 24:
                case 36:
                    entrance = EntranceType.ANCHOR.getValue();
                    break;
                case 40:
                    entrance = EntranceType.TEMPLATE_TAB.getValue();
                    break;
                default:
                    entrance = EntranceType.UNKOWN.getValue();
            }

            ITemplateResourceService service = ServiceManager.get().getService(ITemplateResourceService.class);
            CutSameRestoreSource restoreSource = RestoreSourceFactory.create(appBusiness);
            CutsameTemplateReporter reporter = new CutsameTemplateReporter("UgcPreloadTemplateServiceImpl", id, appBusiness);

            CutsameTemplateReporter.report(reporter, templateType, entrance, Boolean.TRUE, 24);
            TemplateTrackingParams trackingParams = new TemplateTrackingParams(id, templateType);
            // The request carries the resolved templateKey, the restore source and reporter built
            // for the same business, and tracking params with the same id and type.
            TemplateRequest req = new TemplateRequest(templateKey, null, false, null, restoreSource, reporter, false, trackingParams, 154);
            service.openTemplate(hostActivity, url, req, null);
        }

        return Unit.INSTANCE;
    }

    /**
     * The constructor only stores its arguments for invoke.
     */
    public TemplatePreloadCallback(String templateId, Function2<? super String, ? super String, Unit> callback, UgcPreloadTemplateServiceImpl preloadImpl, Activity activity, int source) {
        super(1);
        this.templateId = templateId;
        this.callback = (Function2<String, String, Unit>) callback;
        this.preloadImpl = preloadImpl;
        this.activity = activity;
        this.source = source;
    }
}
