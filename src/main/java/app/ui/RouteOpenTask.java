/*
 * Opens a link route built from a code, three string params and a map, optionally gated by a
 * reward check. When checkReward is set and no reward exists yet, it passes the same arguments and
 * onResult to the activity provider's queryPermission inside a RouteOpenAction and opens nothing
 * itself. If the provider is missing on that path, nothing happens at all. In every other case it
 * builds the URL with LinkOpener and opens it through SmartRouter with a RouteOpenCallback. That
 * callback is built from the primary and secondary params.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteOpenTask extends Lambda implements Function0 {
    public final Context context;
    public final Integer code;
    public final String primaryParam;
    public final String secondaryParam;
    public final String extraParam;
    public final Map<String, String> params;
    /**
     * Used only on the permission path; the direct open never calls it.
     */
    public final Function1<Boolean, Unit> onResult;
    public final boolean checkReward;

    public RouteOpenTask(Context context, Integer num, String str, String str2, String str3, Map map, Function1 function1, boolean z) {
        super(0);
        this.checkReward = z;
        this.code = num;
        this.context = context;
        this.primaryParam = str;
        this.secondaryParam = str2;
        this.extraParam = str3;
        this.params = map;
        this.onResult = function1;
    }

    @Override
    public final Object invoke() {
        // Runs first on every path, including when no route ends up opening.
        LinkOpener.ensureInit();
        if (this.checkReward) {
            IncentiveManagerHolder incentiveManager = IncentiveManagerHolder.INSTANCE;
            ActivityProvider provider = (ActivityProvider) incentiveManager.getService(0);
            if (provider == null || !provider.hasReward()) {
                // Without a reward yet, the provider decides whether the route may open.
                ActivityProvider permissionProvider = (ActivityProvider) incentiveManager.getService(0);
                if (permissionProvider != null) {
                    Integer num = this.code;
                    permissionProvider.queryPermission(num, new RouteOpenAction(this.onResult, this.context, num, this.primaryParam, this.secondaryParam, this.extraParam, this.params));
                }
                return Unit.INSTANCE;
            }
        }
        Context context = this.context;
        Integer num = this.code;
        String str = this.primaryParam;
        String str2 = this.secondaryParam;
        String str3 = this.extraParam;
        Map<String, String> map = this.params;
        RouteOpenCallback routeOpenCallback = new RouteOpenCallback(str, str2);
        SmartRoute buildRoute = SmartRouter.buildRoute(context, LinkOpener.buildUrl(num, str, str2, str3, map));
        // The callback is attached before open so it is in place for the route's results.
        buildRoute.withCallback(routeOpenCallback);
        buildRoute.open();
        return Unit.INSTANCE;
    }
}
