/*
 * Turns a template list into store product queries. loadTemplates picks the plan-change or regular
 * templates, reports the package id to select and keeps only the displayed templates. It splits
 * them into subscription and one-time groups keyed by package and base plan. It then starts one
 * store query for each kind that has templates; the callbacks share one result map and one
 * SubscriptionState2, and the state is preset for any kind that is skipped. When neither kind has
 * templates, the displayed fallback templates are queried through queryOneTimeProducts. With
 * nothing at all to query, the page state is reset with an error.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubEnableMockAutoRenewalSkuQueryFailedSetting;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;
import webcast.api.sub.TemplateListData;

public final class SubscriptionLoader {
    /**
     * Session data that is flagged when nothing can be queried, and that is handed to every
     * callback.
     */
    public final ExtraCallbackData session;
    public final IapService iapService = ServiceLocator26.get(IapService.class);
    /**
     * Page state that is reset with error codes when loading cannot go on.
     */
    public final TemplateListState pageState;

    public SubscriptionLoader(ExtraCallbackData data, TemplateListState state) {
        this.session = data;
        this.pageState = state;
    }

    // Auto-renewing templates, or one-time templates that carry a base plan
    public static boolean isSubscription(TemplateInfo info) {
        int type = info.tplType;
        // Example: tplType 1 with basePlanId "monthly" counts as a subscription and is queried as
        // "subs". tplType 1 with an empty basePlanId stays one-time.
        return type == 2 || (type == 1 && info.basePlanId.length() > 0);
    }

    public final void loadTemplates(TemplateListData data, FetchParams2 params) {
        ArrayList oneTimeIds = new ArrayList();
        ArrayList subIds = new ArrayList();
        ArrayList fallbackIds = new ArrayList();

        List<TemplateInfo> templates;
        if (params.scenario == SubscriptionType.PLAN_CHANGE) {
            templates = data.planChangeOptions;
        } else {
            templates = data.templateList;
        }

        HashMap<SubscribeProductGroupingKey, List<TemplateInfo>> oneTimeGroups = new HashMap<>();
        HashMap<SubscribeProductGroupingKey, List<TemplateInfo>> subGroups = new HashMap<>();

        String packageId;
        TemplateInfo defaultPkg = null;
        // The first template flagged as default wins.
        for (TemplateInfo t : templates) {
            if (t.isDefaultPackage) {
                defaultPkg = t;
                break;
            }
        }

        // Without a default package the first template's package is used
        if (defaultPkg == null || (packageId = defaultPkg.packageId) == null) {
            TemplateInfo first = ListUtils17.firstElementOrNull(templates);
            packageId = first != null ? first.packageId : null;
        }

        if (packageId == null) {
            packageId = "";
        }

        // The package id is announced before any filtering or querying. It may be "" when no
        // template carries one.
        params.listener.onPackageId(packageId);

        ArrayList filtered = new ArrayList();
        for (TemplateInfo t : templates) {
            if (t.shouldDisplay) {
                filtered.add(t);
            }
        }

        String currency = "";
        // currency ends up as the currency of the last displayed template, or "" when no template
        // is displayed.
        for (TemplateInfo info : (ArrayList<TemplateInfo>) filtered) {
            currency = info.currency;
            SubscribeProductGroupingKey key = new SubscribeProductGroupingKey(info.packageId, info.basePlanId);
            if (isSubscription(info)) {
                boolean mockError = LiveSubEnableMockAutoRenewalSkuQueryFailedSetting.INSTANCE.getValue();
                // With the mock setting on, the store is asked for a suffixed id, while the
                // grouped template keeps its real iapId.
                if (mockError) {
                    subIds.add(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(info.iapId).append("-mock-error")));
                } else {
                    subIds.add(info.iapId);
                }
                List<TemplateInfo> group = subGroups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                }
                group.add(info);
                subGroups.put(key, group);
            } else {
                // Templates that are neither subscriptions nor tplType 1 are left out of both
                // queries.
                int type = info.tplType;
                if (type == 1) {
                    oneTimeIds.add(info.iapId);
                    List<TemplateInfo> group = oneTimeGroups.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                    }
                    group.add(info);
                    oneTimeGroups.put(key, group);
                }
            }
        }

        Logger26.debug("SubscribePaymentV2", oneTimeGroups.keySet().toString());
        Logger26.debug("SubscribePaymentV2", subGroups.keySet().toString());
        Logger26.debug("SubscribePaymentV2", "oneTimeIapIdList:" + oneTimeIds);
        Logger26.debug("SubscribePaymentV2", "subscribeIapIdList:" + subIds);

        // This reset does not stop the method; the fallback list below is still tried.
        if (subIds.isEmpty() && oneTimeIds.isEmpty()) {
            this.session.flagOne = true;
            TemplateListState.reset(this.pageState, -2, -1000, -1004);
        }

        HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> fallbackGroups = new HashMap<>();
        SubscriptionState2 state = new SubscriptionState2();

        // Fallback templates are prepared whenever there is no one-time id, even if subscriptions
        // will be queried. queryOneTimeProducts reads them from state.templates.
        if (oneTimeIds.isEmpty()) {
            List<TemplateInfo> fallback = data.fallbackTemplateList;
            ArrayList fbFiltered = new ArrayList();
            for (TemplateInfo t : fallback) {
                if (t.shouldDisplay) {
                    fbFiltered.add(t);
                }
            }
            ArrayList fbIds = new ArrayList(CollectionUtils2.mappedCapacity(fbFiltered, 10));
            for (TemplateInfo t : (ArrayList<TemplateInfo>) fbFiltered) {
                fbIds.add(t.iapId);
            }
            fallbackIds.addAll(fbIds);

            List<TemplateInfo> fbList2 = data.fallbackTemplateList;
            ArrayList fbFiltered2 = new ArrayList();
            for (TemplateInfo t : fbList2) {
                if (t.shouldDisplay) {
                    fbFiltered2.add(t);
                }
            }
            state.templates = new ArrayList(fbFiltered2);
        }

        Logger26.debug("SubscriptionProcessHandler", "oneTimeIapIdList:" + oneTimeIds);
        Logger26.debug("SubscriptionProcessHandler", "subscribeIapIdList:" + subIds);
        Logger26.debug("SubscriptionProcessHandler", "fallbackIapIdList:" + fallbackIds);

        // Nothing to query in any list: the reset is repeated and loading stops here.
        if (subIds.isEmpty() && oneTimeIds.isEmpty() && fallbackIds.isEmpty()) {
            this.session.flagOne = true;
            TemplateListState.reset(this.pageState, -2, -1000, -1004);
            return;
        }

        if (!oneTimeIds.isEmpty()) {
            PayBridge pay = this.iapService;
            // The one-time callback gets oneTimeGroups plus the unfiltered template list chosen
            // above, whose order it uses for sorting.
            ProductQuery2 query = new ProductQuery2("05816USpPkJiyBnttk", oneTimeIds, "inapp");
            PurchaseQueryCallback callback = new PurchaseQueryCallback(params, currency, oneTimeGroups, fallbackGroups, state, System.currentTimeMillis(), this.session, templates, this.pageState);
            pay.onAction(callback, query);
        } else {
            // With no one-time query, hasOwnedFlag gets the TRUE value that
            // PurchaseQueryCallback.onSuccess would set, and the one-time side is marked as
            // unsettled.
            state.oneTimeSettled = false;
            state.hasOwnedFlag = Boolean.TRUE;
        }

        if (!subIds.isEmpty()) {
            PayBridge pay = this.iapService;
            ProductQuery2 query = new ProductQuery2("05816USpPkJiyBnttk", subIds, "subs");
            SubscribeGroupSession sess = new SubscribeGroupSession(params, currency, subGroups, this, fallbackGroups, state, templates, this.session, this.pageState);
            pay.onAction(sess, query);
        } else {
            // With no subscription query, subscribeDone gets the TRUE value that
            // FallbackPurchaseCallback sets, and the subscription side is marked as unsettled.
            state.subscribeSettled = false;
            state.subscribeDone = Boolean.TRUE;
        }

        // The fallback templates are queried directly only when both regular lists are empty. Code
        // 0 lets the query run, and a failure resets the page state through ReportErrorCallback.
        if (subIds.isEmpty() && oneTimeIds.isEmpty() && !fallbackIds.isEmpty()) {
            queryOneTimeProducts(0, state, fallbackGroups,
                new FallbackProductCallback(params, fallbackGroups, this),
                new ReportErrorCallback(this));
        }
    }

    /**
     * Runs onFail without querying when state.templates is null or empty, or when code is
     * non-zero. Otherwise it asks the store for every template's iapId as "inapp" and leaves
     * success and failure to ProductGroupingCallback.
     */
    public final void queryOneTimeProducts(int code, SubscriptionState2 state,
            HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products, Function0<Unit> onSuccess,
            Function0<Unit> onFail) {
        List<TemplateInfo> templates = state.templates;
        int size = (templates != null) ? templates.size() : 0;
        if (size == 0) {
            onFail.invoke();
        } else if (code != 0) {
            onFail.invoke();
        } else {
            List<TemplateInfo> templates2 = state.templates;
            if (templates2 != null) {
                ArrayList allIds = new ArrayList(CollectionUtils2.mappedCapacity(templates2, 10));
                for (TemplateInfo item : (ArrayList<TemplateInfo>) templates2) {
                    allIds.add(item.iapId);
                }
                PayBridge pay = this.iapService;
                ProductQuery2 query = new ProductQuery2("05816USpPkJiyBnttk", allIds, "inapp");
                pay.onAction(new ProductGroupingCallback(state, onSuccess, products, onFail), query);
            } else {
                onFail.invoke();
            }
        }
    }
}
