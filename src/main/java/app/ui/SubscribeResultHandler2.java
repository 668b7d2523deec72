/*
 * Turns a map of per-product pre-check results into either template delivery or a failure
 * callback. It first collects keys whose status is PRE_CHECK_SUCCESS and whose items include
 * PURCHASES or PLAN_CHANGE. It then keeps the plan-change options or the normal templates, chosen
 * by isPlanChange, whose iapId is one of those keys. One result is then selected to decide the
 * outcome: if some template matched and that result succeeded, the handler's callback data gets
 * the merged items and the eligible status, the templates go to the handler and success is
 * reported. Otherwise a mapped failure status is stored, onFailure gets -4 and a pre-check failure
 * is reported.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateInfo;
import webcast.api.pgc_sub.PGCTemplateListData;

public final class SubscribeResultHandler2 implements ParamsCallback3 {
    public final boolean isPlanChange;

    public final PGCTemplateListData templateListData;

    public final SubscriptionProcessHandler processHandler;

    public final PackageParams packageParams;

    public final long startTime;

    public SubscribeResultHandler2(boolean z, PGCTemplateListData pGCTemplateListData, SubscriptionProcessHandler subscriptionProcessHandler, PackageParams packageParams, long j) {
        this.isPlanChange = z;
        this.templateListData = pGCTemplateListData;
        this.processHandler = subscriptionProcessHandler;
        this.packageParams = packageParams;
        this.startTime = j;
    }

    @Override
    public final void onPreCheckResult(Map<String, IapSubPreCheckResult> results) {
        // errorCode and status are reset to 0 and null on every pass, including the final one that
        // breaks, so the code after the loop starts from those defaults.
        Iterable keys = results.keySet();
        ArrayList eligibleIds = new ArrayList<>();
        Iterator iterator = keys.iterator();
        int errorCode;
        PreCheckStatus2 status;
        while (true) {
            boolean hasNext = iterator.hasNext();
            errorCode = 0;
            status = null;
            if (!hasNext) {
                break;
            }
            Object key = iterator.next();
            IapSubPreCheckResult result = results.get(key);
            if (result != null) {
                status = result.preCheckResult;
            }
            // Eligible means a success status plus PURCHASES, or else PLAN_CHANGE, in the items;
            // success with [PLAN_CHANGE] qualifies, while success with an empty or null list does
            // not.
            if (status == PreCheckStatus2.PRE_CHECK_SUCCESS) {
                IapSubPreCheckResult purchaseResult = results.get(key);
                List<PackageItem> purchaseItems;
                if (purchaseResult == null || (purchaseItems = purchaseResult.items) == null || !purchaseItems.contains(PackageItem.PURCHASES)) {
                    IapSubPreCheckResult planChangeResult = results.get(key);
                    if (planChangeResult == null) {
                        continue;
                    }
                    List<PackageItem> planChangeItems = planChangeResult.items;
                    if (planChangeItems == null || !planChangeItems.contains(PackageItem.PLAN_CHANGE)) {
                        continue;
                    }
                }
                eligibleIds.add(key);
            }
        }
        ArrayList matchedTemplates;
        // Templates whose iapId matches no eligible key are dropped, so with no eligible keys
        // matchedTemplates is empty and the failure path runs.
        if (isPlanChange) {
            List<PGCTemplateInfo> planChangeOptions = templateListData.planChangeOptions;
            matchedTemplates = new ArrayList<>();
            for (Object option : planChangeOptions) {
                if (eligibleIds.contains(((PGCTemplateInfo) option).iapId)) {
                    matchedTemplates.add(option);
                }
            }
        } else {
            List<PGCTemplateInfo> templateList = templateListData.templateList;
            matchedTemplates = new ArrayList<>();
            for (Object template : templateList) {
                if (eligibleIds.contains(((PGCTemplateInfo) template).iapId)) {
                    matchedTemplates.add(template);
                }
            }
        }
        // Prefer a key with a mismatch status, then an eligible key, then the first key.
        Iterator<String> keyIterator = results.keySet().iterator();
        Object selectedKey;
        while (true) {
            if (keyIterator.hasNext()) {
                selectedKey = keyIterator.next();
                IapSubPreCheckResult accountResult = results.get(selectedKey);
                // A key whose status is none of the three mismatches continues the outer loop to
                // the next key; the first mismatching key in map iteration order wins.
                if ((accountResult != null ? accountResult.preCheckResult : null) != PreCheckStatus2.PRE_CHECK_ACCOUNT_MISMATCH) {
                    IapSubPreCheckResult storeResult = results.get(selectedKey);
                    if ((storeResult != null ? storeResult.preCheckResult : null) != PreCheckStatus2.PRE_CHECK_STORE_ACCOUNT_MISMATCH) {
                        IapSubPreCheckResult paymentResult = results.get(selectedKey);
                        if ((paymentResult != null ? paymentResult.preCheckResult : null) != PreCheckStatus2.PRE_CHECK_PAYMENT_METHOD_MISMATCH) {
                            continue;
                        }
                    }
                }
                if (selectedKey != null) {
                    break;
                }
            }
            // Reached only once the mismatch scan is exhausted; the first eligible key in
            // iteration order is taken.
            Iterator<String> eligibleIterator = results.keySet().iterator();
            while (true) {
                if (eligibleIterator.hasNext()) {
                    selectedKey = eligibleIterator.next();
                    if (!eligibleIds.contains(selectedKey)) {
                        continue;
                    }
                    if (selectedKey != null) {
                        break;
                    }
                }
                // Neither a mismatching nor an eligible key exists, so the first key is used.
                selectedKey = ListUtils17.firstOrNull(results.keySet());
                break;
            }
            break;
        }
        IapSubPreCheckResult selected = results.get(selectedKey);
        // Both a matched template and a selected PRE_CHECK_SUCCESS result are needed; because
        // mismatching keys are preferred, one mismatching product forces failure even when other
        // templates matched.
        boolean hasTemplates = !matchedTemplates.isEmpty();
        String planChangeTag = "plan_change";
        if (hasTemplates && (selected != null ? selected.preCheckResult : null) == PreCheckStatus2.PRE_CHECK_SUCCESS) {
            PgcExtraCallbackData callbackData = processHandler.callbackData;
            Iterable<IapSubPreCheckResult> allResults = results.values();
            ArrayList allItems = new ArrayList<>();
            for (IapSubPreCheckResult result : allResults) {
                CollectionAppender.appendTo(result.items, allItems);
            }
            // Items from every result, not only eligible ones, are merged and deduplicated before
            // they are stored.
            callbackData.precheckItems = ListUtils17.toList(ListUtils17.toMutableSet(allItems));
            SubscriptionProcessHandler handler = processHandler;
            // The eligible status is written into the handler's own callback data before
            // onTemplatesReady is called.
            handler.callbackData.preCheckStatus = PreCheckStatus.PRE_CHECK_STATUS_ELIGIBLE;
            handler.onTemplatesReady(templateListData, packageParams);
            long duration = System.currentTimeMillis() - startTime;
            // The scene is "plan_change" for plan changes and "normal_sub" otherwise; the failure
            // report below uses the same rule.
            String scene = !isPlanChange ? "normal_sub" : planChangeTag;
            String sourceTag = packageParams.sourceTag;
            SubscriptionTracker.reportIapPrecheckSuccess(duration, scene, sourceTag);
            return;
        }
        PgcExtraCallbackData callbackData = processHandler.callbackData;
        // status is still null from the loop reset, so it becomes the selected result's status or
        // stays null, which maps to unknown.
        if (selected != null) {
            status = selected.preCheckResult;
        }
        int statusValue = -1;
        PreCheckStatus preCheckStatus;
        // Any status outside the three mismatches maps to unknown, including a success that
        // matched no template.
        if (status != null) {
            switch (status) {
                case PRE_CHECK_ACCOUNT_MISMATCH:
                    preCheckStatus = PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_ACCOUNT;
                    break;
                case PRE_CHECK_STORE_ACCOUNT_MISMATCH:
                    preCheckStatus = PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_APP_STORE_ACCOUNT;
                    break;
                case PRE_CHECK_PAYMENT_METHOD_MISMATCH:
                    preCheckStatus = PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_PAYMENT_CHANNEL;
                    break;
                default:
                    preCheckStatus = PreCheckStatus.PRE_CHECK_STATUS_UNKNOWN;
                    break;
            }
        } else {
            preCheckStatus = PreCheckStatus.PRE_CHECK_STATUS_UNKNOWN;
        }
        callbackData.preCheckStatus = preCheckStatus;
        PgcTemplateListCallback callback = packageParams.callback;
        PreCheckStatus2 failedStatus;
        int failedValue;
        // Example: with no selected result, onFailure receives -4, -1, "" and the callback data.
        if (selected != null && (failedStatus = selected.preCheckResult) != null) {
            failedValue = failedStatus.getValue();
        } else {
            failedValue = -1;
        }
        String itemNames = "";
        String failureMessage;
        if (selected == null || (failureMessage = selected.message) == null) {
            failureMessage = "";
        }
        // Precondition: packageParams.callback must be set; it is called without a null check,
        // before the failure is reported.
        callback.onFailure(-4, failedValue, failureMessage, processHandler.callbackData);
        long duration = System.currentTimeMillis() - startTime;
        // statusValue stays -1 when the selected status is missing, the same fallback that
        // onFailure receives.
        if (selected != null) {
            PreCheckStatus2 selectedStatus = selected.preCheckResult;
            if (selectedStatus != null) {
                statusValue = selectedStatus.getValue();
            }
        }
        if (selected != null) {
            IapError error = selected.error;
            if (error != null) {
                IapErrorCode code = error.code;
                if (code != null) {
                    errorCode = code.getValue();
                }
            }
        }
        String message;
        // The labeled block skips joining only when selected is null; a result with a null message
        // gets an empty message but still has its items joined, so [PURCHASES] gives "purchases".
        messageBlock: {
            if (selected == null || (message = selected.message) == null) {
                message = "";
                if (selected == null) {
                    break messageBlock;
                }
            }
            List<PackageItem> items = selected.items;
            if (items != null) {
                String joined = ListUtils17.joinToString$default(items, ", ", null, null, new PlanChangeTagNameMapper(), 30);
                if (joined != null) {
                    itemNames = joined;
                }
            }
        }
        String scene = !isPlanChange ? "normal_sub" : planChangeTag;
        String sourceTag = packageParams.sourceTag;
        SubscriptionTracker.reportIapPrecheckFail(duration, statusValue, errorCode, message, itemNames, scene, sourceTag);
    }
}
