package app.ui

import android.content.Context
import Y.LoginTaskConsumer
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import org.json.JSONObject
import kotlin.jvm.internal.AFwS206S0000000_27
import kotlin.text.a0

class SleepHourPushHandler : PushHandler {
    val digitalWellbeingService: DeferredValue2<PnSDigitalWellbeingSDKService?> = LazyFactory2.create(
        AFwS206S0000000_27.`get$arr$`(550)
    )

    val blockedSchemes: DeferredValue2<List<String>> = LazyFactory2.create(
        AFwS206S0000000_27.`get$arr$`(551)
    )

    var subscription: Disposable8? = null

    fun isAllowedByBlocklist(): Boolean {
        val current = ActivityStack.getTopSceneContext()
        val activity = current?.getActivity()
        if (activity is SparkActivity) {
            for (pattern in blockedSchemes.value) {
                val tag = activity.getFragmentTag()
                if (tag != null && a0.LJJIIJZLJL(tag, pattern, false)) return false
            }
        }
        return true
    }

    fun openSchema(current: Context?, schema: String?) {
        val schemes = PushBlockSwitch.blocked.value
        if (!schemes) {
            SmartRouter.buildRoute(current, schema).open()
            val value = digitalWellbeingService.value
            value?.sendUiActionRequest(
                PushChannel2.SLEEP_HOUR,
                PushStatus.STATUS_ID_NOT_SHOW_REMINDER,
                null
            )
        }
        subscription?.dispose()
        subscription = null
    }

    override fun handleSleepHourPush(
        context: Context?,
        messageData: JSONObject?
    ) {
        val current = ActivityStack.getTopSceneContext()
        val activity = if (current != null) current.getActivity() else null
        val sleepHoursType = JsonFieldReader.readInt("sleep_hours_type", messageData)
        val hourNormalType = SleepHourType.SLEEP_HOUR_NORMAL_PUSH.getI()
        if ((sleepHoursType != null && sleepHoursType == hourNormalType) || (sleepHoursType != null && sleepHoursType == SleepHourType.SLEEP_HOUR_CHALLENGE_PUSH.getI())) {
            val schema = JsonFieldReader.readString("schema", messageData) ?: return
            val blocked = PushBlockSwitch.blocked
            if (!blocked.value) {
                if (isAllowedByBlocklist()) {
                    openSchema(activity, schema)
                } else {
                    subscription = ActivityStack.topHolder().foregroundEvents()
                        .subscribeOn(IoScheduler.shared)
                        .observeOn(MainScheduler.instance())
                        .subscribe(LoginTaskConsumer(this, schema, 20)) as Disposable8
                }
            }
        }
    }
}
