/*
 * Listener that turns the subscription panel's data and the product-query results into updates on
 * a SubGiftSendVM. Each callback reads and mutates the object returned by vm.getSendState(),
 * re-fetching it before each step and skipping that step when it is null. Most callbacks then
 * publish through updateSendState$default or setState. onPanelData builds the package list and the
 * SubGiftPackageStore. The product callbacks filter that store's templates against the loaded
 * products and attach prices, and do no store work when no store exists. Panel errors go to the
 * supplied handler, while product-query failures are recorded in the state.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.wallet.IWalletExchange;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.base.subscribe.RandomPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SpecificPanelData;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.ISubGiftUserAbility;
import com.bytedance.android.livesdk.iap.AbsIapPricing;
import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.GiftSubInfoData;
import webcast.api.sub.GiftSubTemplateInfo;
import webcast.api.sub.RecommendedUser;

public final class SubGiftSendCallback implements SubscriptionPanelListener {
    /**
     * Receives panel-level errors from onError; it is built from a LoadingErrorHandler, which is
     * used here as a Function1 from Throwable to Unit.
     */
    public final Function1<Throwable, Unit> errorHandler;
    /**
     * View model whose send state every state-changing callback mutates and whose update methods
     * publish those changes.
     */
    public final SubGiftSendVM vm;

    public SubGiftSendCallback(SubGiftSendVM vm, LoadingErrorHandler errorHandler) {
        this.vm = vm;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onError(Throwable e) {
        // The error is only forwarded, with no state touched, unlike the two product-query error
        // callbacks.
        errorHandler.invoke(e);
    }

    @Override
    public final void onSpecificProductsError(ProductQueryFailure failure) {
        GiftSubState state = vm.getSendState();
        if (state != null) {
            state.iapErrorCode = failure.errorCode;
        }
        GiftSubState messageState = vm.getSendState();
        if (messageState != null) {
            messageState.iapErrorMessage = failure.errorMessage;
        }
        // The failure flag goes in the second argument slot, the one the specific-product
        // callbacks use; onProductsError uses the first slot instead.
        SubGiftSendVM.updateSendState$default(vm, null, Boolean.FALSE, 1);
    }

    @Override
    public final void onSpecificProductsLoaded(ProductDetailInfo productInfo) {
        // Filtering runs only when a state and store exist, but the success flag at the end is
        // sent even without them.
        GiftSubState state = vm.getSendState();
        if (state != null) {
            SubGiftPackageStore store = state.subPackageStore;
            if (store != null) {
                // The loaded products replace the specific cache before filtering, so the filter
                // below checks templates against exactly this result.
                store.specificIapCache.products = productInfo.products;
                // keep only the templates whose product could be loaded
                ArrayList<GiftSubTemplateInfo> available = new ArrayList<>();
                // Example: specific templates with iap ids a, b and c and loaded products keyed a
                // and c leave templates a and c; a null product map keeps none.
                for (GiftSubTemplateInfo template : store.specificTemplates) {
                    Map<String, IapProductDetail> products = store.specificIapCache.products;
                    if (products != null) {
                        Set<String> productIds = products.keySet();
                        if (productIds != null && productIds.contains(template.iapId)) {
                            available.add(template);
                        }
                    }
                }
                store.specificTemplates = available;
                for (GiftSubTemplateInfo template : available) {
                    // Each kept template becomes a SubGiftInfo through buildGiftInfo with false,
                    // and a null result is skipped.
                    SubGiftInfo giftInfo = store.buildGiftInfo(template, false);
                    if (giftInfo != null) {
                        // Gift infos are indexed by count in one flat map, so a later template
                        // with the same count replaces an earlier one.
                        store.giftInfoByCount.put(giftInfo.count, giftInfo);
                        if (TextChecks.isNotEmpty(template.packageId)) {
                            // For a non-empty package id, the per-package map is created on first
                            // use and then filled by count like the flat map.
                            if (store.giftInfoByPackage.get(template.packageId) == null) {
                                store.giftInfoByPackage.put(template.packageId, new HashMap<>());
                            }
                            HashMap<Long, SubGiftInfo> byCount = store.giftInfoByPackage.get(template.packageId);
                            if (byCount != null) {
                                byCount.put(giftInfo.count, giftInfo);
                            }
                        }
                    }
                }
            }
        }
        // The success flag goes in the second slot, matching onSpecificProductsError.
        SubGiftSendVM.updateSendState$default(vm, null, Boolean.TRUE, 1);
    }

    /**
     * Rebuilds the package list, store, quota and preselected user from fresh panel data, in that
     * order. The store is rebuilt before the specific templates and the quota because both read
     * it, so specific data only takes effect when random templates exist. A null sendData still
     * clears the store and still reaches SetFirstFlagUpdater and setSendData.
     */
    @Override
    public final void onPanelData(SendSubscriptionPanelData sendData) {
        GiftSubState state = vm.getSendState();
        if (state != null) {
            // The panel data is stored first because the store-building steps below read sendData
            // back from the state, not from the parameter.
            state.sendData = sendData;
        }
        GiftSubState autoSelectState = vm.getSendState();
        // Control reaches the default-mode block either by breaking out of useDefaultMode or by
        // passing every check inside it; any break to applyDefaultMode skips it.
        applyDefaultMode: {
            useDefaultMode: {
                // auto selection for non-subscribers, or a valid preselected user, switches to the default mode
                if (LiveUtilsKt.isTrue(autoSelectState != null ? Boolean.valueOf(autoSelectState.isAutoSelect) : null)) {
                    GiftSubState subscriberState = vm.getSendState();
                    if (LiveUtilsKt.isFalse(subscriberState != null ? Boolean.valueOf(subscriberState.isSubscriber) : null)) {
                        break useDefaultMode;
                    }
                }
                GiftSubState userIdState = vm.getSendState();
                if (!LiveUtilsKt.hasText(userIdState != null ? userIdState.selectedUserId : null)) {
                    break applyDefaultMode;
                }
                GiftSubState selectedState = vm.getSendState();
                if (selectedState == null) {
                    break applyDefaultMode;
                }
                String selectedUserId = selectedState.selectedUserId;
                // Example: an id that parses to 42 applies the default mode, while one that parses
                // to 0 or a negative number does not.
                if (selectedUserId == null || CastLongProtector.parseLong(selectedUserId) <= 0L) {
                    break applyDefaultMode;
                }
            }
            SubGiftMode defaultMode = SubGiftMode.DEFAULT_MODE;
            // The view model is told about the mode change before giftMode is written into the
            // state.
            vm.onQuantityLimitChanged(defaultMode);
            GiftSubState modeState = vm.getSendState();
            if (modeState != null) {
                modeState.giftMode = defaultMode;
            }
        }
        int selectedQuota = 0;
        if (sendData != null) {
            GiftSubState listState = vm.getSendState();
            if (listState != null) {
                // A fresh list replaces any earlier one, so packages never pile up across repeated
                // panel data.
                listState.packageList = new ArrayList<>();
            }
            RandomPanelData randomPanelData = sendData.randomPanelData;
            List<GiftSubTemplateInfo> templates;
            if (randomPanelData != null) {
                templates = randomPanelData.templates;
            } else {
                templates = null;
            }
            GiftSubInfoData info = sendData.info;
            Map<String, String> giftSubQuotaByPackageId;
            if (info != null) {
                giftSubQuotaByPackageId = info.giftSubQuotaByPackageId;
            } else {
                giftSubQuotaByPackageId = null;
            }
            if (templates != null) {
                for (GiftSubTemplateInfo template : templates) {
                    // Only templates whose count is exactly 1 become selectable packages.
                    if (template.count == 1L) {
                        int quota;
                        if (giftSubQuotaByPackageId != null) {
                            // The quota starts at 0 and is replaced only when parsing succeeds.
                            // Example: a quota map entry of p1 to "3" gives package p1 a quota of
                            // 3, while a package with no entry gets 0.
                            quota = 0;
                            try {
                                String quotaText = giftSubQuotaByPackageId.get(template.packageId);
                                if (quotaText != null) {
                                    quota = CastIntegerProtector.parseInt(quotaText);
                                } else {
                                    quota = 0;
                                }
                            } catch (Exception e) {
                                // an unreadable quota counts as zero
                            }
                        } else {
                            quota = 0;
                        }
                        // Each package keeps the template's id, name, iap id, USD micros and
                        // default flag alongside the parsed quota.
                        SubGiftPackageInfo pkg = new SubGiftPackageInfo(template.packageId, template.packageName,
                                template.iapId, quota, template.usdPriceAmountMicros, template.isDefaultPackage);
                        GiftSubState packageState = vm.getSendState();
                        if (packageState != null) {
                            ArrayList<SubGiftPackageInfo> packageList = packageState.packageList;
                            if (packageList != null) {
                                packageList.add(pkg);
                            }
                        }
                    }
                }
            }
            GiftSubState selectionState = vm.getSendState();
            if (selectionState != null) {
                GiftSubState packageState = vm.getSendState();
                ArrayList<SubGiftPackageInfo> packageList;
                SubGiftPackageInfo firstPackage;
                if (packageState != null && (packageList = packageState.packageList) != null) {
                    // The package at index 0 in list order becomes the selection, or null when no
                    // count-1 template was found.
                    firstPackage = (SubGiftPackageInfo) ListUtils.getOrNull(0, packageList);
                } else {
                    firstPackage = null;
                }
                selectionState.selectedPackage = firstPackage;
            }
            // Once the packages are rebuilt, EnableFlagUpdater puts a new OneShot of TRUE in the
            // third copy slot of the state.
            vm.setState(new EnableFlagUpdater());
        }
        GiftSubState storeState = vm.getSendState();
        if (storeState != null) {
            // The store is dropped unconditionally, so a panel without random templates leaves no
            // store and the later product callbacks skip their store work.
            storeState.subPackageStore = null;
        }
        GiftSubState randomState = vm.getSendState();
        if (randomState != null) {
            SendSubscriptionPanelData panelData = randomState.sendData;
            if (panelData != null) {
                RandomPanelData randomPanelData = panelData.randomPanelData;
                // Random templates are the only source of a new store, and only templates marked
                // shouldDisplay are kept.
                if (randomPanelData != null && randomPanelData.templates.size() != 0) {
                    SubGiftPackageStore store = new SubGiftPackageStore();
                    GiftSubState newStoreState = vm.getSendState();
                    if (newStoreState != null) {
                        newStoreState.subPackageStore = store;
                    }
                    List<GiftSubTemplateInfo> templates = randomPanelData.templates;
                    ArrayList<GiftSubTemplateInfo> displayed = new ArrayList<>();
                    for (GiftSubTemplateInfo template : templates) {
                        if (template.shouldDisplay) {
                            displayed.add(template);
                        }
                    }
                    store.templates = displayed;
                }
            }
        }
        GiftSubState specificState = vm.getSendState();
        if (specificState != null) {
            SendSubscriptionPanelData panelData = specificState.sendData;
            if (panelData != null) {
                SpecificPanelData specificPanelData = panelData.specificPanelData;
                // Specific templates are only recorded into the store just created; with no random
                // templates the store is null and they are dropped.
                if (specificPanelData != null && specificPanelData.templates.size() != 0) {
                    GiftSubState templateState = vm.getSendState();
                    if (templateState != null) {
                        SubGiftPackageStore store = templateState.subPackageStore;
                        if (store != null) {
                            List<GiftSubTemplateInfo> templates = specificPanelData.templates;
                            ArrayList<GiftSubTemplateInfo> displayed = new ArrayList<>();
                            for (GiftSubTemplateInfo template : templates) {
                                if (template.shouldDisplay) {
                                    displayed.add(template);
                                }
                            }
                            store.specificTemplates = displayed;
                        }
                    }
                    GiftSubState quotaState = vm.getSendState();
                    if (quotaState != null) {
                        GiftSubState countState = vm.getSendState();
                        if (countState != null) {
                            SubGiftPackageStore store = countState.subPackageStore;
                            if (store != null) {
                                GiftSubState packageState = vm.getSendState();
                                SubGiftPackageInfo selectedPackage;
                                String packageId;
                                if (packageState == null || (selectedPackage = packageState.selectedPackage) == null
                                        || (packageId = selectedPackage.packageId) == null) {
                                    packageId = "";
                                }
                                // selectedQuota stays 0 without a store; otherwise it is the
                                // store's count with false for the selected package id, or for an
                                // empty id when nothing is selected.
                                selectedQuota = store.countForPackage(packageId, false);
                            }
                        }
                        quotaState.selectedQuota = selectedQuota;
                    }
                }
            }
        }
        GiftSubState userState = vm.getSendState();
        if (userState != null) {
            SendSubscriptionPanelData panelData = userState.sendData;
            if (panelData != null) {
                SpecificPanelData specificPanelData = panelData.specificPanelData;
                if (specificPanelData != null) {
                    User selectedUser = specificPanelData.selectedUser;
                    if (selectedUser != null) {
                        // A preselected user from the specific panel is wrapped as an online
                        // recommended user tagged with the ki8 string, and 100 is passed as the
                        // second UserSelectItem argument.
                        RecommendedUser recommendedUser = new RecommendedUser();
                        recommendedUser.user = selectedUser;
                        recommendedUser.isOnline = true;
                        recommendedUser.recommendationTagText.add(ResUtils.getStringResource(R.string.ki8));
                        UserSelectItem userItem = new UserSelectItem(recommendedUser, 100);
                        GiftSubState itemState = vm.getSendState();
                        if (itemState != null) {
                            // The item is kept in the state and also pushed to the user ability
                            // found through the scope owner; each step is skipped when its target
                            // is null.
                            itemState.selectedUserItem = userItem;
                        }
                        SearchTreeEntry userOwner = vm.scopeOwner;
                        if (userOwner != null) {
                            ISubGiftUserAbility userAbility = AbilityRegistry.getAbility(userOwner, ISubGiftUserAbility.class, null);
                            if (userAbility != null) {
                                userAbility.onUserSelected(userItem);
                            }
                        }
                    }
                }
            }
        }
        // SetFirstFlagUpdater runs after every state field above is written and sets the first
        // copy slot to a new OneShot of TRUE.
        vm.setState(new SetFirstFlagUpdater());
        SearchTreeEntry owner = vm.scopeOwner;
        if (owner != null) {
            ISubGiftUserAbility ability = AbilityRegistry.getAbility(owner, ISubGiftUserAbility.class, null);
            if (ability != null) {
                GiftSubState finalState = vm.getSendState();
                // The ability receives the raw sendData, which may be null, together with whatever
                // package ended up selected.
                ability.setSendData(sendData, finalState != null ? finalState.selectedPackage : null);
            }
        }
    }

    @Override
    public final void onProductsError(ProductQueryFailure failure) {
        GiftSubState state = vm.getSendState();
        if (state != null) {
            state.iapErrorCode = failure.errorCode;
        }
        GiftSubState messageState = vm.getSendState();
        if (messageState != null) {
            messageState.iapErrorMessage = failure.errorMessage;
        }
        // The failure flag goes in the first slot, the one onProductsFiltered sets to TRUE.
        SubGiftSendVM.updateSendState$default(vm, Boolean.FALSE, null, 2);
    }

    /**
     * Filters the general product result, replaces the store's product cache, drops templates
     * without a product, prices every package and marks loading as done.
     */
    @Override
    public final void onProductsFiltered(ProductDetailInfo productInfo) {
        Map<String, IapProductDetail> products = productInfo.products;
        HashMap<String, IapProductDetail> productsMap;
        if (products != null) {
            // LinkedHashMap keeps the products in the iteration order of the incoming map.
            productsMap = new LinkedHashMap<>();
            for (Map.Entry<String, IapProductDetail> entry : products.entrySet()) {
                AbsIapPricing oneTimePurchaseProduct = entry.getValue().oneTimePurchaseProduct;
                // Products without a one-time purchase entry, or with a null price, are kept.
                if (oneTimePurchaseProduct != null) {
                    Long priceAmountMicros = oneTimePurchaseProduct.priceAmountMicros;
                    // products priced at exactly 111.00 or 111.11 are left out
                    if (priceAmountMicros != null
                            && (priceAmountMicros.longValue() == 111000000L || priceAmountMicros.longValue() == 111110000L)) {
                        continue;
                    }
                }
                productsMap.put(entry.getKey(), entry.getValue());
            }
        } else {
            productsMap = null;
        }
        GiftSubState cacheState = vm.getSendState();
        if (cacheState != null) {
            SubGiftPackageStore subPackageStore = cacheState.subPackageStore;
            if (subPackageStore != null) {
                ProductDetailInfo iapCache = subPackageStore.iapCache;
                if (iapCache != null) {
                    // With a null product map and an existing store cache the method returns here,
                    // so iapLoaded stays unchanged and no update is sent; when there is no store,
                    // it continues.
                    if (productsMap == null) {
                        return;
                    }
                    iapCache.products = productsMap;
                }
            }
        }
        GiftSubState templateState = vm.getSendState();
        if (templateState != null) {
            SubGiftPackageStore subPackageStore = templateState.subPackageStore;
            if (subPackageStore != null) {
                ArrayList<GiftSubTemplateInfo> available = new ArrayList<>();
                // Same filtering as onSpecificProductsLoaded, but over the general templates and
                // iapCache.
                for (GiftSubTemplateInfo template : subPackageStore.templates) {
                    Map<String, IapProductDetail> cachedProducts = subPackageStore.iapCache.products;
                    if (cachedProducts != null) {
                        Set<String> productIds = cachedProducts.keySet();
                        if (productIds != null && productIds.contains(template.iapId)) {
                            available.add(template);
                        }
                    }
                }
                subPackageStore.templates = available;
            }
        }
        GiftSubState priceState = vm.getSendState();
        if (priceState != null) {
            SubGiftPackageStore subPackageStore = priceState.subPackageStore;
            if (subPackageStore != null) {
                GiftSubState packageState = vm.getSendState();
                if (packageState != null) {
                    ArrayList<SubGiftPackageInfo> packageList = packageState.packageList;
                    if (packageList != null) {
                        // Every package is visited again, so a package without a matching product
                        // has its giftInfo reset to null.
                        for (SubGiftPackageInfo item : packageList) {
                            Map<String, IapProductDetail> cachedProducts = subPackageStore.iapCache.products;
                            IapProductDetail detail;
                            AbsIapPricing product;
                            SubGiftInfo giftInfo;
                            if (cachedProducts != null && (detail = cachedProducts.get(item.iapId)) != null
                                    && (product = detail.oneTimePurchaseProduct) != null) {
                                // Example: 4990000 micros become 4.99 through PriceFormatter.
                                String price = PriceFormatter.formatMicrosToPrice(product.priceAmountMicros);
                                String currencyCode = product.priceCurrencyCode;
                                IWalletService walletService = ServiceLocator.getService(IWalletService.class);
                                IWalletExchange walletExchange;
                                String localCurrency;
                                // The local currency comes from the wallet service's exchange for
                                // the product's currency code, or is null when the service or its
                                // exchange is missing.
                                if (walletService != null && (walletExchange = walletService.walletExchange()) != null) {
                                    localCurrency = ((WalletExchange) walletExchange).getLocalCurrency(currencyCode, null);
                                } else {
                                    localCurrency = null;
                                }
                                // The gift info is for a count of 1 and carries the formatted
                                // store price plus the package's own USD micros.
                                giftInfo = new SubGiftInfo(1L, price, item.usdPriceAmountMicros, localCurrency, true, "", item.iapId);
                            } else {
                                giftInfo = null;
                            }
                            item.giftInfo = giftInfo;
                        }
                    }
                }
            }
        }
        GiftSubState loadedState = vm.getSendState();
        if (loadedState != null) {
            // iapLoaded is set only on this success path; neither error callback touches it.
            loadedState.iapLoaded = true;
        }
        // The success flag goes in the first slot, pairing with onProductsError.
        SubGiftSendVM.updateSendState$default(vm, Boolean.TRUE, null, 2);
    }
}
