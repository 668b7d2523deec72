package app.ui

import com.bytedance.ies.abmock.SettingsManager
import kotlinx.coroutines.withTimeoutOrNull

class SqlTimeoutQueryTask {
    suspend fun run(): Any? {
        // The timeout is in milliseconds and is read from settings on each call, defaulting to
        // 500.
        val timeout = SettingsManager.getInstance().getLongValue("ec_anchor_show_add_product_bottom_button_sql_timeout_config", 500L)
        // null when the query takes longer than the configured timeout
        return withTimeoutOrNull(timeout) { SqlQueryTask().run() }
    }
}
