/*
 * Connects the system-info API to the runtime. Construction prepares the host container and sets
 * up a deferred SystemInfoApi. onStart takes the value from that deferred and registers ten
 * handlers in the runtime's registry, each keyed by its JS name. All of them share one
 * SystemInfoApi receiver. The exit, pause and resume hooks do nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS561S0100000_34

class SystemInfoModule(
    val host: ModuleRegistry
) : LifecycleAdapter() {
    /**
     * The deferred API. onStart casts its value to SystemInfoApi, so the deferred task must
     * produce that type.
     */
    val api: DeferredValue<*>

    init {
        // prepare runs during construction, before the deferred is set up and before onStart can
        // use the API.
        host.container.prepare()
        // 延迟构造API
        api = deferred(AwS561S0100000_34(this, 1375))
    }

    override fun onExit() {}

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Each handler is stored under the same string as its own name. The function object and the
     * handler both get the same SystemInfoApi, so every registered call works on one runtime and
     * one storage module.
     */
    override fun onStart() {
        // The instance taken from the deferred here is shared by all ten handlers below.
        val value = api.value as SystemInfoApi
        // The registry is taken from the API's runtime, so handlers land in the registry that the
        // function objects later use to reach the storage module.
        val registry = value.runtime.apiRegistry

        // 注册API能力
        val systemInfo = ApiHandler("systemInfo", SystemInfoFunction(value), value)
        registry.handlers.put("systemInfo", systemInfo)
        val getSystemInfo = ApiHandler("getSystemInfo", GetSystemInfoFunction(value), value)
        registry.handlers.put("getSystemInfo", getSystemInfo)
        val getSystemInfoSync = ApiHandler("getSystemInfoSync", GetSystemInfoSyncFunction(value), value)
        registry.handlers.put("getSystemInfoSync", getSystemInfoSync)
        val getWindowInfo = ApiHandler("getWindowInfo", GetWindowInfoFunction(value), value)
        registry.handlers.put("getWindowInfo", getWindowInfo)
        val getSystemSetting = ApiHandler("getSystemSetting", GetSystemSettingFunction(value), value)
        registry.handlers.put("getSystemSetting", getSystemSetting)
        val getDeviceInfo = ApiHandler("getDeviceInfo", GetDeviceInfoFunction(value), value)
        registry.handlers.put("getDeviceInfo", getDeviceInfo)
        val getDeviceBenchmarkInfo =
            ApiHandler("getDeviceBenchmarkInfo", GetDeviceBenchmarkInfoFunction(value), value)
        // The sync variants, getSystemInfoSync and getDeviceInfoSync, are registered next to their
        // async counterparts under separate keys. A caller therefore picks blocking or callback
        // behaviour by name.
        registry.handlers.put("getDeviceBenchmarkInfo", getDeviceBenchmarkInfo)
        val getAppBaseInfo = ApiHandler("getAppBaseInfo", GetAppBaseInfoFunction(value), value)
        registry.handlers.put("getAppBaseInfo", getAppBaseInfo)
        val getAppAuthorizeSetting =
            ApiHandler("getAppAuthorizeSetting", GetAppAuthorizeSettingFunction(value), value)
        registry.handlers.put("getAppAuthorizeSetting", getAppAuthorizeSetting)
        val getDeviceInfoSync = ApiHandler("getDeviceInfoSync", GetDeviceInfoSyncFunction(value), value)
        registry.handlers.put("getDeviceInfoSync", getDeviceInfoSync)
    }
}
