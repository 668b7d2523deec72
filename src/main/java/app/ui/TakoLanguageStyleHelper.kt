/*
 * Keeps per-user language style state in a process-wide singleton. On first access it loads the
 * saved setting from the key-value store returned by VoiceInputHelper.getKeva(), or builds a
 * default, and holds it in a volatile field that the settings route reads. showLanguageStyleSheet
 * shows the intro panel and keeps only a weak reference to it. Through updateGuideState it then
 * stores a per-user "shown" flag and logs through the weakly held ability. saveLanguageSetting
 * hands the setting to a remote task on an IO-dispatcher scope or to a local saver on the shared
 * scope, and both report text through the given callback.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleOption
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleSetting
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS447S0200000_19
import kotlin.jvm.internal.AwS615S0100000_19

object TakoLanguageStyleHelper {

    /**
     * Weak so the singleton never keeps the ability alive; updateGuideState skips logging when
     * this is unset or already collected.
     */
    var abilityRef: WeakReference<IMessageAbility>? = null
    /**
     * Weak reference to the last shown panel, so the object does not hold the panel after it is
     * gone.
     */
    var panelRef: WeakReference<TuxPanel>? = null
    /**
     * Shared scope used by saveLanguageSetting for local saves; remote saves get a separate
     * IO-dispatcher scope instead.
     */
    val scope = CoroutineScopeFactory.defaultScope()
    val languageCache = mutableMapOf<String, List<String>>()

    /**
     * Volatile so a value written on one thread is seen by others; it stays null when the toggle
     * was off at first access.
     */
    @Volatile
    var languageSetting: TakoLanguageStyleSetting? = null

    /**
     * Runs once, on first access to the object, so the cache key uses the user id that is current
     * at that moment.
     */
    init {
        // 开关开启时读取本地缓存的设置，读取失败则使用默认设置
        languageSetting = if (TakoLanguageStyleToggle.isEnabled()) {
            // Keys are per user: the fixed prefix followed by the current user id.
            val setSettingKey = "tako_language_style_setting" + (ServiceLocator.get() as AccountService).curUserId
            val cacheData =
                VoiceInputHelper.getKeva().getString(setSettingKey, "")

            // An empty cache and a parse exception both fall back to createDefaultSetting rather
            // than leaving the field unset.
            try {
                if (TextUtils.isEmpty(cacheData)) {
                    createDefaultSetting()
                } else {
                    JsonConverter.gson().fromJson(cacheData, TakoLanguageStyleSetting::class.java)
                }
            } catch (e: Exception) {
                createDefaultSetting()
            }
        } else {
            null
        }
    }

    /**
     * Builds the fallback setting: first argument 0, then four options with ids 0 to 3, each with
     * its own localized strings except the third, which all four share.
     */
    fun createDefaultSetting(): TakoLanguageStyleSetting {
        return TakoLanguageStyleSetting(
            0,
            listOf(
                TakoLanguageStyleOption(
                    0,
                    Logger.getString(R.string.tl4),
                    Logger.getString(R.string.tl5),
                    Logger.getString(R.string.tla),
                    Logger.getString(R.string.tl6)
                ),
                TakoLanguageStyleOption(
                    1,
                    Logger.getString(R.string.tlb),
                    Logger.getString(R.string.tlc),
                    Logger.getString(R.string.tla),
                    Logger.getString(R.string.tld)
                ),
                TakoLanguageStyleOption(
                    2,
                    Logger.getString(R.string.tl7),
                    Logger.getString(R.string.tl8),
                    Logger.getString(R.string.tla),
                    Logger.getString(R.string.tl9)
                ),
                TakoLanguageStyleOption(
                    3,
                    Logger.getString(R.string.tl0),
                    Logger.getString(R.string.tl1),
                    Logger.getString(R.string.tla),
                    Logger.getString(R.string.tl2)
                )
            )
        )
    }

    /**
     * Shows nothing when there is no top activity or fragment manager; every successful call
     * repeats the shown flag, the ability log and the show event.
     */
    fun showLanguageStyleSheet(enterParams: TakoEnterParams) {

        val activity = ActivityStack.top()?.activity ?: return
        val fragmentManager = ActivityStack.top()?.fragmentManager ?: return
        val adapter = PanelBuilder().apply {
            title = Logger.getString(R.string.tkz)
            items = listOf(
                DefaultItemModel(
                    itemText = Logger.getString(R.string.tkv),
                    iconResId = R.raw.icon_text_stroke,
                    description = Logger.getString(R.string.tkw)
                ),
                DefaultItemModel(
                    itemText = Logger.getString(R.string.tkx),
                    iconResId = R.raw.icon_control,
                    description = Logger.getString(R.string.tky)
                )
            )
            showCloseButton = true
            cancelable = false
            setPrimaryButton(
                primaryButtonText = Logger.getString(R.string.tkt),
                onClick = AwS447S0200000_19(activity, enterParams, 37))

            setSecondaryButton(
                secondaryButtonText = Logger.getString(R.string.tku),
                onClick = AwS615S0100000_19(enterParams, 250))
        }.build()

        adapter.panel.dismissListener = TakoMemoryLearnMoreRouter(enterParams, 18)
        panelRef = WeakReference(adapter.panel)
        adapter.panel.show(fragmentManager, "TakoLanguageStyleHelper")
        // Sets the shared showing flag, then with both arguments true persists the per-user shown
        // flag and logs through the ability.
        TakoLanguageStyleGuideState.showing.setValue(true)
        updateGuideState(true, true)
        TakoRouter.sendPanelShowEvent(
            enterFrom = enterParams.enterFrom,
            enterMethod = enterParams.enterMethod,
            processId = enterParams.processId,
            panelName = "language_style_available"
        )
    }

    fun showMessage(content: String?) {

        // Null or empty text is dropped, and so is any message when no host view is on top.
        if (TextUtils.isEmpty(content)) return

        val view = ActivityStack.top()?.hostView ?: return
        BotToast.showViewToast(view, content, needToDismiss = true)
    }

    fun openLanguageStyleSetting(context: Context?, enterParams: TakoEnterParams?) {
        context ?: return
        enterParams ?: return
        // All three must be present; the route receives the current setting and the entry params
        // as extras.
        val setting = languageSetting ?: return

        val smartRouter = SmartRouter.buildRoute(context, "//tako/language_style/setting")
        smartRouter.withParam("tako_language_style", setting)
        smartRouter.withParam("tako_enter_param", enterParams)
        smartRouter.open()
    }

    /**
     * canUpdateCache writes true under a per-user key and callAbility logs event 9 through
     * abilityRef; the flags are independent, so either step can run alone.
     */
    fun updateGuideState(canUpdateCache: Boolean, callAbility: Boolean) {
        if (canUpdateCache) {
            val setTakoGuideShowKey = "tako_language_style_guide_dialog_showed" + (ServiceLocator.get() as AccountService).curUserId
            VoiceInputHelper.getKeva().storeBoolean(setTakoGuideShowKey, true)
        }

        if (callAbility) {
            abilityRef?.get()?.logEvent(9, 1, "", "")
        }
    }

    fun saveLanguageSetting(
        settings: TakoLanguageStyleSetting?,
        updateRemoteState: Boolean,
        showMessage: (String?) -> Unit
    ) {
        // Remote updates run on an IO-dispatcher scope created per call, local saves on the shared
        // scope; both tasks get the same settings and showMessage callback.
        if (updateRemoteState) {
            val saveTask = RemoteLanguageStyleUpdate(settings, showMessage, null)
            CoroutineLauncher.launch(
                scope = CoroutineScopeFactory.scopeOf(CoroutineDispatchers.io),
                block = saveTask
            )
        } else {
            val localTask = LanguageStyleSettingSaver(settings, showMessage, null)
            CoroutineLauncher.launch(
                scope = scope,
                block = localTask
            )
        }
    }
}
