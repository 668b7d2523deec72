/*
 * Prepares and launches IAP product queries for a PGC subscription template list. preCheck, when
 * an app context exists, gathers the user id, anchor id and SKU list and sends them through
 * handleOrder with a SubscribeResultHandler2. processTemplateList picks plan-change or regular
 * templates, records a package id on params.callback, and splits displayed templates into
 * subscription ("subs") and one-time ("inapp") id sets grouped by package and base plan. It
 * queries each non-empty set through iapService, while a shared SubscriptionState3 marks an empty
 * side as finished at once. Displayed fallback templates are queried through queryInAppProducts
 * only when neither set has ids; state and templateState go to every callback and are reset when
 * nothing is left to query.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubEnableMockAutoRenewalSkuQueryFailedSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCTemplateInfo;
import webcast.api.pgc_sub.PGCTemplateListData;
import webcast.api.sub.TemplateInfo;

public final class SubscriptionProcessHandler {

    /**
     * Shared with the query callbacks; flagOne is set here when no product ids are found.
     */
    public final PgcExtraCallbackData state;

    /**
     * Looked up once in the constructor and used for the product queries; preCheck fetches the
     * service again on its own.
     */
    public final IapService iapService;
    public final PgcTemplateListState templateState;

    public SubscriptionProcessHandler(PgcExtraCallbackData state, PgcTemplateListState templateState2) {
        this.state = state;
        templateState = templateState2;
        this.iapService = ServiceLocator26.getService(IapService.class);
    }

    // Auto-renewing templates, or one-time templates bound to a base plan
    public static boolean isSubscriptionTemplate(TemplateInfo template) {
        // Because && binds tighter than ||: tplType 2 always counts; tplType 1 counts only with a
        // non-empty basePlanId, so (1, "") is handled as one-time.
        int tplType = template.tplType;
        return tplType == 2 || tplType == 1 && template.basePlanId.length() > 0;
    }

    public final void processTemplateList(PGCTemplateListData data, PackageParams params) {
        List<TemplateInfo> templateList2;
        ArrayList oneTimeIapIds = new ArrayList<>();
        ArrayList subscribeIapIds = new ArrayList<>();
        ArrayList fallbackIapIds = new ArrayList<>();
        // The plan-change options or the regular list become templateList2, which is used for
        // grouping and passed unfiltered to the callbacks.
        if (params.status == SubscriptionType.PLAN_CHANGE) {
            templateList2 = PgcTemplateConverter.toTemplateInfoList(data.planChangeOptions);
        } else {
            templateList2 = PgcTemplateConverter.toTemplateInfoList(data.templateList);
        }

        HashMap<SubscribeProductGroupingKey2, List<TemplateInfo>> oneTimeProductGroups = new HashMap<>();
        HashMap<SubscribeProductGroupingKey2, List<TemplateInfo>> subscribeProductGroups = new HashMap<>();

        TemplateInfo defaultTemplate = null;
        // The first template flagged as default wins.
        for (TemplateInfo templateInfo : templateList2) {
            if (templateInfo.isDefaultPackage) {
                defaultTemplate = templateInfo;
                break;
            }
        }

        String currency = "";
        String packageId = null;
        if (defaultTemplate != null) {
            packageId = defaultTemplate.packageId;
        }
        // With no default, or a default lacking a package id, the last template's package is used:
        // for [p1, p2] with no default, "p2"; an empty list gives "".
        if (packageId == null) {
            TemplateInfo tarTemplate = (TemplateInfo) ListUtils17.lastOrNull(templateList2);
            if (tarTemplate != null) {
                packageId = tarTemplate.packageId;
            } else {
                packageId = "";
            }
        }
        // Covers a last template whose packageId is null.
        if (packageId == null) packageId = "";
        params.callback.setPackageId(packageId);

        // Only displayed templates are grouped and queried.
        List<TemplateInfo> filteredTemplates = new ArrayList<>();
        for (TemplateInfo template : templateList2) {
            if (template.shouldDisplay) {
                filteredTemplates.add(template);
            }
        }

        // Split the displayed templates into subscription and one-time products, grouped by package and base plan
        for (TemplateInfo templateInfo2 : filteredTemplates) {
            // Overwritten on each pass, so the callbacks get the last displayed template's
            // currency, or "" when none is displayed.
            currency = templateInfo2.currency;
            SubscribeProductGroupingKey2 groupingKey = new SubscribeProductGroupingKey2(templateInfo2.packageId, templateInfo2.basePlanId);
            if (isSubscriptionTemplate(templateInfo2)) {
                // With the setting on, each subscription id is sent with "-mock-error" appended
                // ("sku1" becomes "sku1-mock-error"), while the group still holds the unchanged
                // template.
                if (LiveSubEnableMockAutoRenewalSkuQueryFailedSetting.INSTANCE.getValue()) {
                    subscribeIapIds.add(
                            StringBuilderUtils.toStringValue(
                                    StringBuilderUtils.newBuilder().append(templateInfo2.iapId).append("-mock-error")));
                } else {
                    subscribeIapIds.add(templateInfo2.iapId);
                }
                List<TemplateInfo> templateList = subscribeProductGroups.get(groupingKey);
                if (templateList == null) {
                    templateList = new ArrayList<>();
                }
                templateList.add(templateInfo2);
                // The put is needed because a newly created list is not in the map until stored.
                subscribeProductGroups.put(groupingKey, templateList);
                continue;
            }
            // Templates that are neither subscriptions nor tplType 1 fall through and are left out
            // of both sets.
            if (templateInfo2.tplType == 1) {
                oneTimeIapIds.add(templateInfo2.iapId);
                List<TemplateInfo> additionalTemplates = oneTimeProductGroups.get(groupingKey);
                if (additionalTemplates == null) {
                    additionalTemplates = new ArrayList<>();
                }
                additionalTemplates.add(templateInfo2);
                oneTimeProductGroups.put(groupingKey, additionalTemplates);
            }
        }

        Logger26.log("SubscribePaymentV2", oneTimeProductGroups.keySet().toString());
        Logger26.log("SubscribePaymentV2", subscribeProductGroups.keySet().toString());
        Logger26.log("SubscribePaymentV2", "oneTimeIapIdList:" + oneTimeIapIds);
        Logger26.log("SubscribePaymentV2", "subscribeIapIdList:" + subscribeIapIds);
        // This reset does not return: processing continues to the fallback path and may reset
        // again below.
        if (subscribeIapIds.isEmpty() && oneTimeIapIds.isEmpty()) {
            state.flagOne = true;
            PgcTemplateListState.reset(
                    templateState,
                    -2,
                    -1000,
                    -1004);
        }

        HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productDetailMap = new HashMap<>();
        SubscriptionState3 subscriptionState = new SubscriptionState3();
        // Fallback ids are collected only when there are no one-time ids, even if subscription ids
        // exist.
        if (oneTimeIapIds.isEmpty()) {
            // No one-time products: fall back to the displayed fallback templates
            List<PGCTemplateInfo> defaultTemplateList = data.fallbackTemplateList;
            ArrayList<PGCTemplateInfo> templateInfo1 = new ArrayList<>();
            for (PGCTemplateInfo template : defaultTemplateList) {
                if (template.shouldDisplay) {
                    templateInfo1.add(template);
                }
            }

            ArrayList<String> iapIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(templateInfo1, 10));
            for (PGCTemplateInfo pgcTemplate : templateInfo1) {
                iapIds.add(pgcTemplate.iapId);
            }

            fallbackIapIds.addAll(iapIds);
            List<TemplateInfo> templateInfoListForFallback = PgcTemplateConverter.toTemplateInfoList(data.fallbackTemplateList);
            ArrayList<TemplateInfo> displayedFallbackTemplates = new ArrayList<>();
            for (TemplateInfo templateInfoObj : templateInfoListForFallback) {
                if (templateInfoObj.shouldDisplay) {
                    displayedFallbackTemplates.add(templateInfoObj);
                }
            }
            // queryInAppProducts later reads this list to build the fallback query.
            subscriptionState.templateList = new ArrayList<>(displayedFallbackTemplates);
        }

        Logger26.log("SubscriptionProcessHandler", "oneTimeIapIdList:" + oneTimeIapIds);
        Logger26.log("SubscriptionProcessHandler", "subscribeIapIdList:" + subscribeIapIds);
        Logger26.log("SubscriptionProcessHandler", "fallbackIapIdList:" + fallbackIapIds);
        // The method stops here only when all three id lists are empty.
        if (subscribeIapIds.isEmpty() && oneTimeIapIds.isEmpty() && fallbackIapIds.isEmpty()) {
            state.flagOne = true;
            PgcTemplateListState.reset(
                    templateState,
                    -2,
                    -1000,
                    -1004);
            return;
        }
        if (!oneTimeIapIds.isEmpty()) {
            PayBridge payBridge3 = iapService;
            ProductQuery2 query = new ProductQuery2(
                    "YOUR_APP_ID",
                    oneTimeIapIds,
                    "inapp");
            PgcExtraCallbackData extraState = state;
            PgcTemplateListState listState = templateState;
            // Taken just before the query is sent and passed to its callback.
            long queryStartTime = System.currentTimeMillis();
            payBridge3.onState(query, new SubscribeResultCallback2(
                    params,
                    currency,
                    oneTimeProductGroups,
                    productDetailMap,
                    subscriptionState,
                    queryStartTime,
                    extraState,
                    templateList2,
                    listState));
        } else {
            // Without one-time ids the primary side is marked finished and successful without any
            // query.
            subscriptionState.primaryPending = false;
            subscriptionState.primaryResult = Boolean.TRUE;
        }
        if (!subscribeIapIds.isEmpty()) {
            PayBridge payBridge3 = iapService;
            ProductQuery2 query = new ProductQuery2(
                    "YOUR_APP_ID",
                    subscribeIapIds,
                    "subs");
            PgcExtraCallbackData extraState = state;
            PgcTemplateListState listState = templateState;
            payBridge3.onState(query, new PgcSubscribeGroupSession(
                    params,
                    currency,
                    subscribeProductGroups,
                    this,
                    productDetailMap,
                    subscriptionState,
                    extraState,
                    templateList2,
                    listState));
        } else {
            // Without subscription ids the secondary side is likewise marked finished and
            // successful with no query.
            subscriptionState.secondaryPending = false;
            subscriptionState.secondaryResult = Boolean.TRUE;
        }
        // Since fallback ids exist only when there are no one-time ids, this runs only when the
        // fallback templates are the sole source; response code 0 lets the query proceed.
        if (subscribeIapIds.isEmpty() && oneTimeIapIds.isEmpty() && !fallbackIapIds.isEmpty()) {
            queryInAppProducts(
                    0,
                    subscriptionState,
                    productDetailMap,
                    new ProductMapLoadAction(params, productDetailMap, this),
                    new ErrorReportTask(this));
        }
    }

    /**
     * Does nothing when no app context is available.
     */
    public final void preCheck(PGCTemplateListData data, PackageParams params) {
        PGCTemplateInfo template;
        if (AppThreadUtils.getAppContext() != null) {
            long visitStartTime = System.currentTimeMillis();
            long userId = UserService.getInstance().user().getCurrentUserId();
            boolean isPlanChange = params.status == SubscriptionType.PLAN_CHANGE;
            long anchorId = 0L;
            // Empty source takes the anchor's id from the data; otherwise source is parsed as a
            // long, and an unparsable value leaves 0 (for example "123" gives 123, "abc" gives 0).
            if (params.source.length() == 0) {
                User anchor = data.anchorDetail;
                if (anchor != null) {
                    anchorId = anchor.getId();
                }
            } else {
                Long parsedId = LongParser.parseLongOrNull(params.source);
                if (parsedId != null) {
                    anchorId = parsedId.longValue();
                }
            }

            List skuList;
            // A plan change sends only the ids of tplType 2 options; otherwise every template id
            // is sent, whether displayed or not.
            if (isPlanChange) {
                List<PGCTemplateInfo> planOptions = data.planChangeOptions;
                ArrayList<PGCTemplateInfo> subscriptionTemplates = new ArrayList<>();
                for (PGCTemplateInfo templateObj : planOptions) {
                    if (templateObj.tplType == 2) {
                        subscriptionTemplates.add(templateObj);
                    }
                }

                ArrayList<String> iapIds = new ArrayList<>(
                        CollectionUtils2.collectionSizeOrDefault(subscriptionTemplates, 10));
                for (PGCTemplateInfo subTemplate : subscriptionTemplates) {
                    iapIds.add(subTemplate.iapId);
                }
                skuList = ListUtils17.toList(iapIds);
            } else {
                List<PGCTemplateInfo> templateList = data.templateList;
                ArrayList<String> iapIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(templateList, 10));
                for (PGCTemplateInfo templateObj : templateList) {
                    template = templateObj;
                    iapIds.add(template.iapId);
                }
                skuList = ListUtils17.toList(iapIds);
            }

            IapSubPreCheckParam preCheckParams = new IapSubPreCheckParam(
                    8,
                    userId,
                    anchorId,
                    "YOUR_APP_ID",
                    skuList);

            PayBridge payBridge = (PayBridge) ServiceLocator26.getService(IapService.class);
            SubscribeResultHandler2 handler = new SubscribeResultHandler2(isPlanChange, data, this, params, visitStartTime);
            payBridge.handleOrder(handler, preCheckParams);
        }
    }

    /**
     * Sends an "inapp" query for the ids in state.templateList, with a ProductGroupCallback
     * carrying both continuations. An empty list, a non-zero responseCode or a null list calls
     * onFailure instead, checked in that order.
     */
    public final void queryInAppProducts(int responseCode,
                                         SubscriptionState3 state,
                                         HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap2,
                                         Function0<Unit> onSuccess,
                                         Function0<Unit> onFailure
    ) {
        List<TemplateInfo> templateList2 = state.templateList;
        if (templateList2 != null && templateList2.isEmpty()) {
            onFailure.invoke();
        } else if (responseCode != 0) {
            onFailure.invoke();
        } else {
            List<TemplateInfo> templateList = state.templateList;
            if (templateList != null) {
                ArrayList<String> iapIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(templateList, 10));
                for (TemplateInfo template : templateList) {
                    iapIds.add(template.iapId);
                }
                ProductQuery2 query = new ProductQuery2("YOUR_APP_ID", iapIds, "inapp");
                iapService.onState(
                        query,
                        new ProductGroupCallback(state, onSuccess, onFailure, productMap2));
            } else {
                onFailure.invoke();
            }
        }
    }
}
