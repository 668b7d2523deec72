/*
 * Requests the system notice box. The MultiNotice is serialized to JSON and sent together with a
 * JSON array that lists the client's feature switch values. The array is rebuilt on every call, so
 * each request reports the flag and setting values current at that moment. Each entry is an object
 * with string key and value fields, in the order the entries are added.
 */
package app.ui

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.notice.repo.list.bean.MultiNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.SystemNoticeResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

/**
 * 通知中心系统通知获取器
 * 负责从服务器获取系统通知数据，并随请求附带各项实验开关
 */
class SystemNoticeFetcher(
    val configHolder: NoticeConfigHolder
) : SystemNoticeRepository {

    /**
     * 获取系统通知
     * @param multiNotice 多通知请求参数
     * @return 系统通知响应数据
     */
    override suspend fun fetchSystemNotice(multiNotice: MultiNotice): SystemNoticeResponse {
        // The request body goes through GsonHelper2, while the switch array travels as a separate
        // string made by JsonArray.toString, giving compact JSON such as
        // [{"key":"enable_system_notice_box_tab","value":"1"}].
        val requestJson: String = GsonHelper2.toJson(multiNotice)

        // The response is returned unchanged, and any exception from the call propagates to the
        // caller.
        return NotificationApi.getApi().fetchSystemNoticeBox(
            requestJson,
            buildSettingsArray().toString()
        )
    }

    /**
     * 构建设置参数数组
     * @return 包含所有功能开关设置的 JsonArray
     */
    private fun buildSettingsArray(): JsonArray {
        // Ten entries are added. The first two are always "1", and the rest come from feature
        // flags or settings. Integer settings compared with 1 turn only exactly 1 into "1", so a
        // stored 2 sends "0". The creator entrance style sends the integer itself, so 2 becomes
        // "2".
        return JsonArray().apply {
            // 系统通知取消订阅实验开关
            add(createSetting(
                key = "system_notice_unsubscribe_experiment",
                value = "1"
            ))

            // 启用系统通知框标签页
            add(createSetting(
                key = "enable_system_notice_box_tab",
                value = "1"
            ))

            // 系统通知框优先级
            add(createSetting(
                key = "enable_system_notice_box_priority",
                value = if (FeatureFlags53.isEnabled()) "1" else "0"
            ))

            // 系统通知框入口优先级提醒
            add(createSetting(
                key = "enable_system_notice_box_entrance_priority_reminder",
                value = if (SettingsManager2.getPrimaryProvider().getInt(
                        31744, 0,
                        "enable_system_notice_box_entrance_priority_reminder",
                        true
                    ) == 1) "1" else "0"
            ))

            // 系统通知框结构化内容
            add(createSetting(
                key = "enable_system_notice_box_structure_content",
                value = if (SettingsManager2.getPrimaryProvider().getInt(
                        31744, 0,
                        "enable_system_notice_box_structure_content",
                        true
                    ) == 1) "1" else "0"
            ))

            // 系统通知支持静音
            add(createSetting(
                key = "system_notifications_support_mute",
                value = if (MuteSupportChecker.isMuteSupported()) "1" else "0"
            ))

            // 系统通知添加取消订阅入口
            add(createSetting(
                key = "system_notifications_add_unsubscribe_portal",
                value = if (SettingsManager2.getPrimaryProvider().getBoolean(
                        31744,
                        "system_notifications_add_unsubscribe_portal",
                        true,
                        true
                    )) "1" else "0"
            ))

            // 系统通知更改未读样式
            add(createSetting(
                key = "system_notifications_change_unread_style",
                value = if (SettingsManager2.getPrimaryProvider().getBoolean(
                        31744,
                        "system_notifications_change_unread_style",
                        true,
                        false
                    )) "1" else "0"
            ))

            // 创作者通知入口样式
            add(createSetting(
                key = "inbox_creator_notification_entrance_style",
                value = SettingsManager2.getPrimaryProvider().getInt(
                    31744, 0,
                    "inbox_creator_notification_entrance_style",
                    true
                ).toString()
            ))

            // 收件箱系统订阅改革
            add(createSetting(
                key = "inbox_system_subscribe_reform",
                value = if (FeatureFlags126.isEnabled()) "1" else "0"
            ))
        }
    }

    /**
     * 创建单个设置项
     * @param key 设置键
     * @param value 设置值
     * @return 包含键值对的 JsonObject
     */
    private fun createSetting(key: String, value: String): JsonObject {
        // Both fields are added as JSON strings, so numeric settings arrive quoted, as in
        // "value":"2".
        return JsonObject().apply {
            addProperty("key", key)
            addProperty("value", value)
        }
    }
}
