/*
 * Implements EcomEntryHost over state held in InboxShopMigrationManager, CartCountRefresher and
 * MigrationConfigFlags. Most getters just read that state. startMigrationIfNeeded sets the tracker
 * and status, raises the pending count and launches a background request. clearState reads the
 * same state back into one monitoring event. Every dependency service is resolved the same way,
 * after InlineProxyRegistry.ensureInit(). When EcomSaasSwitchGate is on, a plugin factory creates
 * the service and ServiceLoadMonitor records the start time, interface name, implementation name
 * and whether one was created. Otherwise the service comes from InlineProxyRegistry's registry.
 */
package app.ui

import android.os.SystemClock

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MoveFullEntryAssetsData
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECInboxMsgCreatorShopConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.BootLogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IBootLogDependencyService

class ShopMigrationService : EcomEntryHost {
    /**
     * Only builds and logs "rd_tiktokec_inbox_shop_migrate_monitor". This method assigns to no
     * shared state. Each flag is logged as 1 or 0 rather than a Boolean.
     */
    override fun clearState() {
        try {
            val eventParams = LinkedHashMap<String, Any>()
            eventParams["migration_type"] = MigrationConfigFlags.migrationType

            val mallService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                InlineProxyRegistry.ensureInit()
                // The timestamp is taken before the factory call and passed to ServiceLoadMonitor
                // with the outcome.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                mallService = ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.onServiceCreated(
                    elapsedRealtime,
                    1,
                    IECommerceMallDependencyService::class.java.name,
                    mallService?.javaClass?.name,
                    mallService != null
                )
            } else {
                InlineProxyRegistry.ensureInit()
                mallService = InlineProxyRegistry.registry.getService(IECommerceMallDependencyService::class.java)
            }
            // If no service was resolved, this cast throws and the catch below swallows it, so no
            // event is logged. Comparing with true makes shop_tab_type 1 only when the mall
            // service answers true.
            val shouldShowMall2Tab =
                (mallService as IECommerceMallDependencyService).shouldShowMall2TabOrTopTab() == true
            eventParams["shop_tab_type"] = if (shouldShowMall2Tab) 1 else 0

            // These three flags repeat the tests used by isLoading, isExpanded and canShow, so the
            // event records what those methods would return at this moment.
            eventParams["need_hide_shop_updates"] = if (InboxShopMigrationManager.hideShopUpdatesData != null) 1 else 0
            eventParams["need_show_migrate_module"] = if (InboxShopMigrationManager.shouldShowMigration()) 1 else 0
            eventParams["need_hide_inbox_shop_entrance"] = if (InboxShopMigrationManager.assetsData != null) 1 else 0

            // request_type, error_code and error_msg are added only when their source is non-null,
            // so the logged map may lack those keys.
            InboxShopMigrationManager.migrationTracker?.let {
                eventParams["request_type"] = it.type
            }
            eventParams["request_stage"] = InboxShopMigrationManager.migrationStatus.stage
            eventParams["request_duration"] = InboxShopMigrationManager.lastShownTime
            eventParams["request_count"] = InboxShopMigrationManager.pendingEventCount

            InboxShopMigrationManager.clickCount?.let {
                eventParams["error_code"] = it
            }
            InboxShopMigrationManager.lastSchemaLink?.let {
                eventParams["error_msg"] = it
            }

            // The current time is subtracted from the boot-log service's coldBootBegin(). For
            // example, a now value of 10,500 and a begin value of 10,000 log 500.
            val currentTimeMillis = System.currentTimeMillis()
            val bootLogService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                InlineProxyRegistry.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                bootLogService = BootLogDependencyService.createIBootLogDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.onServiceCreated(
                    elapsedRealtime,
                    1,
                    IBootLogDependencyService::class.java.name,
                    bootLogService?.javaClass?.name,
                    bootLogService != null
                )
            } else {
                InlineProxyRegistry.ensureInit()
                bootLogService = InlineProxyRegistry.registry.getService(IBootLogDependencyService::class.java)
            }
            eventParams["duration_from_cold_boot"] =
                currentTimeMillis - (bootLogService as IBootLogDependencyService).coldBootBegin()

            EventLogger.logEvent("rd_tiktokec_inbox_shop_migrate_monitor", eventParams)
        } catch (e: Exception) {
            // Monitoring failures are ignored.
        }
    }

    /**
     * Both lists come from the same ECInboxMsgCreatorShopConfig snapshot. Shop groups are passed
     * first and creator groups second.
     */
    override fun getCreatorGroups(): List<Int> {
        val config = ECInboxMsgCreatorShopConfig.getConfig()
        val creatorGroups = config.creatorGroups
        return ListUtils17.combine(config.shopGroups, creatorGroups)
    }

    override fun isCartCountLoaded(): Boolean {
        return CartCountRefresher.isLoaded
    }

    /**
     * Acts only on REFRESH_CART_COUNT, and only when the current activity is a HostActivity. Every
     * other listener or activity returns without effect.
     */
    override fun setListener(listener: EntryListener) {
        if (listener == EntryListener.REFRESH_CART_COUNT) {
            val appService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                InlineProxyRegistry.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.onServiceCreated(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    appService?.javaClass?.name,
                    appService != null
                )
            } else {
                InlineProxyRegistry.ensureInit()
                appService = InlineProxyRegistry.registry.getService(IApplicationDependencyService::class.java)
            }
            val currentActivity = (appService as IApplicationDependencyService).currentActivity
            if (currentActivity is HostActivity) {
                val owner = SafExpLifecycleProvider.getSafExpLifecycleOwner(currentActivity)
                // Skip the refresh when the count was already loaded for the current user.
                if (CartCountRefresher.isLoaded &&
                    CartCountRefresher.lastUserId == CartCountRefresher.accountService.value.userId
                ) {
                    return
                }
                // isLoaded is cleared and the user recorded before launching. Until something sets
                // isLoaded true again, every repeat call passes the check above and starts another
                // fetch.
                CartCountRefresher.isLoaded = false
                CartCountRefresher.lastUserId = CartCountRefresher.accountService.value.userId
                // The fetch runs on the background dispatcher within the lifecycle scope of the
                // owner that SafExpLifecycleProvider returns for the activity.
                CoroutineLauncher.launch(
                    owner.lifecycleScope,
                    CoroutineDispatchers.backgroundDispatcher,
                    null,
                    FetchCartCountContinuation(null),
                    2
                )
            }
        }
    }

    override fun isLoading(): Boolean {
        return InboxShopMigrationManager.hideShopUpdatesData != null
    }

    /**
     * Returns false without side effects when migration is disabled or the mall service does not
     * answer true. Otherwise it always launches a request and returns true. The mall service is
     * resolved a second time to read shouldShowMallTab, which is passed to the request.
     */
    override fun startMigrationIfNeeded(): Boolean {
        if (!MigrationConfigFlags.isMigrationEnabled) {
            return false
        }

        val mallService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            InlineProxyRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            mallService = ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IECommerceMallDependencyService::class.java.name,
                mallService?.javaClass?.name,
                mallService != null
            )
        } else {
            InlineProxyRegistry.ensureInit()
            mallService = InlineProxyRegistry.registry.getService(IECommerceMallDependencyService::class.java)
        }
        if ((mallService as IECommerceMallDependencyService).shouldShowMall2TabOrTopTab() != true) {
            return false
        }

        val mallTabService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            InlineProxyRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            mallTabService = ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IECommerceMallDependencyService::class.java.name,
                mallTabService?.javaClass?.name,
                mallTabService != null
            )
        } else {
            InlineProxyRegistry.ensureInit()
            mallTabService = InlineProxyRegistry.registry.getService(IECommerceMallDependencyService::class.java)
        }
        val shouldShowMallTab = (mallTabService as IECommerceMallDependencyService).shouldShowMallTab()

        // isTypeOne picks the partial request, and any other configuration picks the full one.
        // Both branches set status IN_PROGRESS and raise pendingEventCount, which clearState logs
        // as request_count.
        if (MigrationConfigFlags.isTypeOne) {
            // startTime is read before the launch and given to the continuation together with the
            // mall-tab flag.
            val startTime = System.currentTimeMillis()
            InboxShopMigrationManager.migrationTracker = MigrationTracker.PARTIAL_MIGRATE
            InboxShopMigrationManager.migrationStatus = MigrationStatus.IN_PROGRESS
            InboxShopMigrationManager.pendingEventCount++
            CoroutineLauncher.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher),
                null,
                null,
                RequestMovePartialAssetsContinuation(shouldShowMallTab, startTime, null),
                3
            )
        } else {
            val startTime = System.currentTimeMillis()
            InboxShopMigrationManager.migrationTracker = MigrationTracker.FULL_MIGRATE
            InboxShopMigrationManager.migrationStatus = MigrationStatus.IN_PROGRESS
            InboxShopMigrationManager.pendingEventCount++
            CoroutineLauncher.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher),
                null,
                null,
                RequestMoveFullEntryAssetsContinuation(shouldShowMallTab, startTime, null),
                3
            )
        }
        // true means the request was started, not that it finished. The fresh scope from
        // CoroutineScopeFactory2 is not tied to any lifecycle.
        return true
    }

    override fun isExpanded(): Boolean {
        return InboxShopMigrationManager.shouldShowMigration()
    }

    /**
     * Forwards the entry and source to InboxShopMigrationManager.applyEntry with its flag set to
     * true.
     */
    override fun setEntry(entry: EntryData?, source: String?) {
        InboxShopMigrationManager.applyEntry(entry, true, source)
    }

    override fun canShow(): Boolean {
        return InboxShopMigrationManager.assetsData != null
    }

    /**
     * Returns the same assetsData that canShow tests, so it is non-null exactly when canShow
     * returns true at the time of the call.
     */
    override fun getAssetsData(): MoveFullEntryAssetsData? {
        return InboxShopMigrationManager.assetsData
    }
}
