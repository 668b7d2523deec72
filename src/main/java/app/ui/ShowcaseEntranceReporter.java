/*
 * Prepares and, when needed, sends the multi-anchor entrance show event for a video's showcase
 * anchor. It builds the anchor parameters and lets the common feed service append its check
 * parameters. It then asks the anchor dependency service whether the refactor experiment is on.
 * When it is on, the parameters go back to the caller to report; when it is off, the log service
 * sends them under multi_anchor_entrance_show right away. Each of the three services is obtained
 * the same way: through the plugin with a creation report when the plugin switch is on, or from
 * the service registry otherwise.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.ConcurrentHashMap;

public final class ShowcaseEntranceReporter {
    public static final ShowcaseEntranceReporter instance = new ShowcaseEntranceReporter();
    public static final ConcurrentHashMap<String, Object> extraData = new ConcurrentHashMap<>();

    // 新埋点实验开启时返回参数，否则直接上报并返回 null
    public static ParamsBuilder reportMultiAnchorShow(
            String enterFrom,
            Aweme aweme,
            ShowcaseContent content,
            String enterMethod
    ) {
        AnchorEventParamsBuilder anchorBuilder = AnchorEventParamsBuilder.instance;
        // buildAnchorParams is static, so calling it through the instance uses no instance state.
        ParamsBuilder params = anchorBuilder.buildAnchorParams(enterFrom, aweme, content, enterMethod);
        IECommerceHostService service;
        // The start time is taken just before plugin creation. It is passed to
        // ServiceCreateMonitor with the interface name, the created class name (null if nothing
        // was created) and a success flag.
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false);
            ServiceCreateMonitor.reportCreate(elapsedRealtime, 1, ICommonFeedDependService.class.getName(),
                    service != null ? service.getClass().getName() : null, service != null);
        } else {
            ServiceRegistry.INSTANCE.ensureInitialized();
            service = ServiceRegistry.services.getService(ICommonFeedDependService.class);
        }
        ICommonFeedDependService feedService = (ICommonFeedDependService) service;
        // Check parameters are appended to the same builder before either return path, so both the
        // returned and the logged parameters include them.
        feedService.appendCheckParams(params, aweme, enterFrom, true);
        IECommerceHostService service1;
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service1 = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false);
            ServiceCreateMonitor.reportCreate(elapsedRealtime, 1, IAnchorDependencyService.class.getName(),
                    service1 != null ? service1.getClass().getName() : null, service1 != null);
        } else {
            ServiceRegistry.INSTANCE.ensureInitialized();
            service1 = ServiceRegistry.services.getService(IAnchorDependencyService.class);
        }
        IAnchorDependencyService anchorService = (IAnchorDependencyService) service1;
        // This reads the same experiment flag that buildAnchorParams checked when deciding whether
        // to add component keys.
        if (anchorService.getAnchorMobRefactorExpEnable()) {
            return params;
        }
        IECommerceHostService service2;
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service2 = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            ServiceCreateMonitor.reportCreate(elapsedRealtime, 1, ILogDependencyService.class.getName(),
                    service2 != null ? service2.getClass().getName() : null, service2 != null);
        } else {
            ServiceRegistry.INSTANCE.ensureInitialized();
            service2 = ServiceRegistry.services.getService(ILogDependencyService.class);
        }
        ILogDependencyService logService = (ILogDependencyService) service2;
        // The event is logged from the builder's params map, and the null return tells the caller
        // nothing is left to report.
        logService.onEventV3("multi_anchor_entrance_show", params.params);
        return null;
    }
}
