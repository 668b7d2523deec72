/*
 * Builds the getSystemInfo reply synchronously for the runtime. It blocks on SyncRunner until the
 * storage module has filled a SystemInfoData, then flattens that data into a success JSON result.
 * The safe-area values go into a nested object. The same instance also serves as the receiver for
 * the system-info function objects, which reach the storage module through runtime.
 */
package app.ui

import kotlin.jvm.internal.AwS428S0200000_34
import org.json.JSONObject

/**
 * 系统信息API能力实现。
 */
class SystemInfoApi(
    val runtime: ModuleRegistry
) {

    /**
     * 构造系统信息返回体。
     */
    fun buildSystemInfo(): JSResponse {
        // The module serves both as the task's context and as the target of the blocking call.
        val module = runtime.storageModule
        // 同步等待模块填充系统信息
        val ref = ObjectHolder<Any?>()
        // An empty SystemInfoData is seeded as the fill target; the cast below requires the holder
        // to still contain a SystemInfoData once await returns.
        ref.element = SystemInfoData(0)
        val task = AwS428S0200000_34(module, ref, 129)
        SyncRunner.await(ModuleTaskCall(module, task, null))
        val element = ref.element as SystemInfoData
        // The safe area is built first so it can be nested as a single value under the safeArea
        // key.
        val safeArea = JSONObject()
        safeArea.put("top", element.safeArea.top).put("bottom", element.safeArea.bottom)
            .put("left", element.safeArea.left).put("right", element.safeArea.right)
            .put("width", element.safeArea.width).put("height", element.safeArea.height)
        val info = JSONObject()
        // screenTop is always 0 and errMsg is a fixed string. Every other key copies a
        // SystemInfoData field, with sdkVersion published as SDKVersion.
        info.put("screenWidth", element.screenWidth).put("screenHeight", element.screenHeight)
            .put("windowWidth", element.windowWidth).put("windowHeight", element.windowHeight)
            .put("devicePixelRatio", element.devicePixelRatio).put("pixelRatio", element.pixelRatio)
            .put("deviceOrientation", element.deviceOrientation).put("system", element.system)
            .put("platform", element.platform).put("theme", element.theme)
            .put("language", element.language).put("safeArea", safeArea).put("screenTop", 0)
            .put("SDKVersion", element.sdkVersion).put("version", element.version)
            .put("errMsg", "getSystemInfo:ok").put("appName", element.appName)
            .put("model", element.model).put("brand", element.brand)
            .put("fontSizeSetting", element.fontSizeSetting)
            .put("fontSizeScaleFactor", element.fontSizeScaleFactor)
        return ResultFactory.success(info)
    }

}
