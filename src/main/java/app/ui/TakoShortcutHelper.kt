/*
 * Decides whether the shortcut dialog may show, combining a feature gate, values in persisted
 * storage and an in-memory LruMap of up to 10 marked process ids; markShown must run for a pid
 * before shouldShowDialog can return true for it. Both limits are read once from the same settings
 * entry, falling back to the default model.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.tako.setting.TakoShortcutModel

/**
 * 快捷方式逻辑助手类
 */
object TakoShortcutHelper {

    /**
     * 弹窗最大展示次数
     */
    private val maxShowCount = (SettingsManager.LIZLLL().LJIIIIZZ(
        "tako_shortcut_config",
        TakoShortcutModel::class.java,
        TakoShortcutHolder.defaultShortcutModel
    ) ?: TakoShortcutHolder.defaultShortcutModel).item.maxShowCount

    /**
     * 弹窗展示的最小时间间隔（毫秒）
     */
    private val minShowIntervalMillis = (SettingsManager.LIZLLL().LJIIIIZZ(
        "tako_shortcut_config",
        TakoShortcutModel::class.java,
        TakoShortcutHolder.defaultShortcutModel
    ) ?: TakoShortcutHolder.defaultShortcutModel).item.minShowIntervalDay * 24 * 60 * 60 * 1000L

    /**
     * 是否需要展示弹窗
     *
     * @param pid 流程 ID
     *
     * @return true：展示弹窗；false：不展示
     */
    fun shouldShowDialog(pid: String?): Boolean {
        // The first failing check returns false, and the gate is tested before any storage read.
        if (!DependentFlagGate.isEnabled()) return false
        // 用户是否已经添加了到桌面
        val hasAdded = TakoPrefs.getKeva().getBoolean("tako_shortcut_has_added", false)
        if (hasAdded) return false

        // 展示次数是否达到上限，达到上限则不再展示
        val shownTimes = TakoPrefs.getKeva().getInt("tako_shortcut_dialog_show_times", 0)
        if (shownTimes >= maxShowCount) return false

        // 当前时间与上次展示的时间间隔是否大于设定的最小时间间隔，如果不大于，则不展示
        val lastShownTime: Long = TakoPrefs.getKeva().getLong("tako_shortcut_dialog_last_show_time", 0L)
        // With a one-day minimum of 86,400,000 ms, exactly one day since the last show still fails
        // because equality counts as too soon.
        if (System.currentTimeMillis() - lastShownTime <= minShowIntervalMillis) return false

        // 只有被标记过的流程 ID 才展示弹窗
        return pid != null && shownCache.get(pid) == true
    }

    /**
     * 标记该流程 ID，被标记的流程 ID 才可能展示弹窗
     *
     * @param pid 流程 ID
     */
    fun markShown(pid: String?) {
        pid ?: return
        shownCache.put(pid, true)
    }

    /**
     * 缓存最近被标记的消息 pid，最多 10 个
     */
    private val shownCache = LruMap<String, Boolean>(10)
}
