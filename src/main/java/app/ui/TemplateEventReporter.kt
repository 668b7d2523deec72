/*
 * Builds analytics parameters for template and magic consumption and sends them through one
 * logging-and-tracking entry point. Both report methods fill an EventParamsBuilder with status,
 * error, duration and template fields, then pass its params to reportMobEvent, which logs the
 * event and then tracks it. For COMBINE_EFFECT, template reports also add resource details, retry
 * counters and a retry flag derived from lastResourceId, which is state shared across calls.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils

object TemplateEventReporter {

    @JvmStatic
    fun reportMobEvent(eventName: String, eventMap: Map<String, String>?) {

        // Logs before tracking, so each reported event also appears in the log.
        ToolsLog.info("Template_Mob", "mob: eventName=$eventName, eventMap=$eventMap")
        EventTracker.trackEventAll(eventName, eventMap)
    }

    /**
     * Last resource id of a COMBINE_EFFECT report; the next report compares against it to set
     * is_retry, and every caller shares it.
     */
    @JvmField
    var lastResourceId: String? = ""

    @JvmStatic
    fun reportTemplateConsume(
        taskName: String,
        templateId: String,
        templateType: Int?,
        cost: Long,
        resourceIds: List<String>?,
        resourceNames: List<String>?,
        extraMap: Map<String, String>?,
        code: Int,
        errorCode: Int,
        templateAnalyzeMsg: String,
        retryCount: Int,
        shootWay: String,
        autoRetryCount: Int,
    ) {
        val paramBuilder = EventParamsBuilder().apply {
            putString("template_task_name", taskName)
            // The builder takes value then key for putInt, putLong and putInteger, unlike
            // putString.
            putInt(code, "status")
            putInt(errorCode, "error_code")
            putString("error_msg", templateAnalyzeMsg)
            putLong(cost, "duration")
            putInteger(templateType, "template_type")
            putString("template_id", templateId)
            putString("shoot_way", shootWay)
            // Only COMBINE_EFFECT adds resource fields, retry counters and extraMap entries; for
            // other task names these arguments are ignored.
            if (taskName == "COMBINE_EFFECT") {
                putInteger(resourceIds?.size, "count")
                // The last list element names the current resource; a null list or null result
                // falls back to an empty string.
                putString("resource_id", resourceIds?.lastString() ?: "")
                putString("resource_name", resourceNames?.lastString() ?: "")
                putString(
                    "resource_ids",
                    GsonProtectorUtils.toJson(ServiceLocator.get().gson, resourceIds)
                )

                putString(
                    "resource_names",
                    GsonProtectorUtils.toJson(ServiceLocator.get().gson, resourceNames)
                )

                var resourceId: String? = null
                // Example: the previous report had resource "a" and this one's last id is "a", so
                // is_retry is 1; a null or empty id gives 0.
                val isRetry = if (resourceIds != null) {
                    resourceId = resourceIds.lastString()
                    resourceId.isNullOrEmpty().not() && lastResourceId == resourceId
                } else {
                    false
                }
                putInt(if (isRetry) 1 else 0, "is_retry")
                putInt(retryCount, "retry_count")
                putInt(autoRetryCount, "auto_retry_count")
                // Stored even when null, so a report without resource ids resets the next retry
                // comparison.
                lastResourceId = resourceId

                extraMap?.let {
                    for ((key, value) in it) {
                        // A status key is skipped, keeping the status taken from code.
                        if (key != "status") {
                            putString(key, value)
                        }
                    }
                }
            }

        }
        reportMobEvent("template_consume", paramBuilder.params)
    }

    @JvmStatic
    fun reportMagicConsume(
        taskName: String,
        templateId: String,
        templateType: Int?,
        apply_template_from: String,
        cost: Long,
        effectId: String,
        code: Int,
        errorCode: Int,
        errorMsg: String,
        shootWay: String,
        extraMap: Map<String, String>?,
    ) {
        val paramBuilder = EventParamsBuilder().apply {
            putString("template_task_name", taskName)
            putInt(code, "status")
            putInt(errorCode, "error_code")
            putString("error_msg", errorMsg)
            putLong(cost, "duration")
            putInteger(templateType, "template_type")
            putString("template_id", templateId)
            putString("resource_id", effectId)
            putString("shoot_way", shootWay)
            putString("consume_scene", apply_template_from)

            // Every extra except status is added after the fixed fields, for any task name.
            extraMap?.let { extraMap1 ->
                for ((key, value) in extraMap1) {
                    if (key != "status") {
                        putString(key, value)
                    }
                }
            }
        }
        reportMobEvent("magic_consume", paramBuilder.params)
    }
}
