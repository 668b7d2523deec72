/*
 * Supplies the subscription route handler list when invoked: twenty-four subscription handlers
 * joined with PcsUriRouter's default handlers. Each call prepares the PCS action handler before
 * the lists are joined.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SubscriptionUriHandlerListProvider extends ArityLambda implements Function0 {
    public SubscriptionUriHandlerListProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The list keeps this array order, so when a caller picks the first handler that accepts a
        // URI, earlier entries take precedence; EmotePollUriHandler, for example, claims the two
        // emote poll paths.
        BaseRouteHandler2[] routeHandlers = {
                new BindEmailSchemaHandler(),
                new SubscriptionCommunitySchemaHandler(),
                new EmotePollUriHandler(),
                new EmotePollResultSchemaHandler(),
                new SubSuggestEmoteRouter(),
                new SendGiftSubRouter(),
                new SubOnlyLivePopupRouter(),
                new SubOnlyLiveSchemaHandler(),
                new SubscriptionPageRouter(),
                new SubOnlySpaceSchemaHandler(),
                new PgcSubSpaceDetailRouter(),
                new PgcSubOnlySpaceRouter(),
                new SubOnlyVideosSchemaHandler(),
                new SubPackageHandler(),
                new PgcSubPackageHandler(),
                new SubscriptionPanelRouter(),
                new PgcPrivilegePageSchemaHandler(),
                new SettingsRouter(),
                new SpotlightSchemaHandler(),
                new UniqueSkuNotificationHandler(),
                new SubscribePriceChangeHandler(),
                new SubWaveEmoteSchemaHandler(),
                new SubSpaceActivityListRouter(),
                new CreatorChatGroupHandler()
        };
        List contentHandlers = ListUtils16.listOf(routeHandlers);
        // prepare() runs on every invoke, before the default list is read.
        ServiceLocator26.getService(IPcsService.class).getActionHandler().prepare();
        return ListUtils17.plus(PcsUriRouter.getAllHandlers(), contentHandlers);
    }
}
