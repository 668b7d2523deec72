package app.ui

import android.os.SystemClock

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService

import kotlin.jvm.internal.AFwS195S0000000_18

object ShopMigrationKeys {
    val kevaLazy = LazyFactory2.createDeferred(AFwS195S0000000_18.`get$arr$`(666))

    public final fun getKeva(): Keva {
        return kevaLazy.value as Keva
    }

    public final fun getCloseButtonClickTimeKey(): String {
        val accountService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            InlineProxyRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            InlineProxyRegistry.ensureInit()
            accountService = InlineProxyRegistry.registry.getService(IAccountDependencyService::class.java)
        }
        val userId = (accountService as IAccountDependencyService).userId
        val variant = MigrationConfigFlags.variant
        val type = MigrationConfigFlags.migrationType
        return StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("first_click_inbox_shop_move_close_button_time_")
                .append(type)
                .append('_')
                .append(variant)
                .append('_')
                .append(userId)
        )
    }

    public final fun getFirstShowMoveTimeKey(): String {
        val accountService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            InlineProxyRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            InlineProxyRegistry.ensureInit()
            accountService = InlineProxyRegistry.registry.getService(IAccountDependencyService::class.java)
        }
        val userId = (accountService as IAccountDependencyService).userId
        val variant = MigrationConfigFlags.variant
        val type = MigrationConfigFlags.migrationType
        return StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("first_show_inbox_shop_move_time_")
                .append(type)
                .append('_')
                .append(variant)
                .append('_')
                .append(userId)
        )
    }

    public final fun getHasClickJumpButtonCountKey(): String {
        val accountService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            InlineProxyRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            InlineProxyRegistry.ensureInit()
            accountService = InlineProxyRegistry.registry.getService(IAccountDependencyService::class.java)
        }
        val userId = (accountService as IAccountDependencyService).userId
        val variant = MigrationConfigFlags.variant
        val type = MigrationConfigFlags.migrationType
        return StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("has_click_jump_button_count_")
                .append(type)
                .append('_')
                .append(variant)
                .append('_')
                .append(userId)
        )
    }

    public final fun getHasFinishMoveKey(): String {
        val accountService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            InlineProxyRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            InlineProxyRegistry.ensureInit()
            accountService = InlineProxyRegistry.registry.getService(IAccountDependencyService::class.java)
        }
        val userId = (accountService as IAccountDependencyService).userId
        val variant = MigrationConfigFlags.variant
        val type = MigrationConfigFlags.migrationType
        return StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("has_finish_inbox_shop_move_")
                .append(type)
                .append('_')
                .append(variant)
                .append('_')
                .append(userId)
        )
    }
}
