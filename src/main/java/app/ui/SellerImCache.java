/*
 * Stores seller chat messages in persistent key-value caches, per signed-in user and shop. Each
 * key joins the current user's id and a shop id, so different accounts on one device do not share
 * entries. The shop id can be pulled from a URL's shopId parameter. saveMessages serializes the
 * message list and buyer id into one JSON record under that key.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService;

import java.util.List;

import kotlin.Pair;

public final class SellerImCache {
    public static final SellerImCache INSTANCE = new SellerImCache();
    public static final OrderedKevaCache MESSAGES_CACHE = new OrderedKevaCache("seller_im_shopId_to_msgs");
    public static final OrderedKevaCache CONVERSATION_ID_CACHE = new OrderedKevaCache("seller_im_shopId_to_cid");

    public static String buildUserKey(String str) {
        StringBuilder newStringBuilder = StringBuilderOpt.newStringBuilder();
        IECommerceHostService service;
        // When the plugin switch is on, the account service is created directly, and the creation
        // time, class name and success are reported; otherwise the service comes from the host
        // provider.
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceLoader.INSTANCE.ensureInitialized();
            long startTime = SystemClock.elapsedRealtime();
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
            boolean created = service != null;
            ServiceLoadMonitor.reportCreate(startTime, 1, IAccountDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, created);
        } else {
            HostServiceLoader.INSTANCE.ensureInitialized();
            service = HostServiceLoader.PROVIDER.getService(IAccountDependencyService.class);
        }
        // For user id 42 and shop s1, the key is 42_s1.
        newStringBuilder.append(((IAccountDependencyService) service).getUserId());
        newStringBuilder.append('_');
        newStringBuilder.append(str);
        return StringBuilderOpt.release(newStringBuilder);
    }

    // Returns the "shopId" query parameter, or an empty string when it is missing or the URL can't be read.
    public static String parseShopId(String str) {
        Object fallback = "";
        Object result;
        try {
            result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str),
                    "shopId");
            // A missing parameter becomes an empty string, so a successful read never yields null.
            if (result == null) {
                result = "";
            }
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        return (String) (!ResultCompat.isFailure_impl(result) ? result : fallback);
    }

    public static void saveMessages(String str, String str2, List list) {
        OrderedKevaCache orderedKevaCache = MESSAGES_CACHE;
        String key = buildUserKey(str);
        Gson gson = GsonProvider.getGson();
        String json = GsonProtectorUtils.toJson(GsonProvider.getGson(), list);
        // message_list holds the list as a JSON string inside the outer JSON, and buyer_id is
        // wrapped in literal quotes, so buyer b7 is stored as "b7" and a null buyer as "null".
        orderedKevaCache.put(key, GsonProtectorUtils.toJson(gson, MapUtils.mapOf(new Pair("message_list", json), new Pair("message_length", Integer.valueOf(list.size())), new Pair("buyer_id", '\"' + str2 + '\"'))));
    }
}
