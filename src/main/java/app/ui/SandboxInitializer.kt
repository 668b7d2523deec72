/*
 * Initializes and activates the sandbox. The object's init block runs once, on first access, after
 * the property initializers above it. With FeatureGate72 enabled, it loads the hard-block and
 * sampling settings, may call cleanUpTTP, installs the TTKOrbu delegate, config center, crash
 * handler, network hooks and callbacks, then fills the whitelist; with the gate disabled, it
 * installs only a downgrade delegate. In both cases it registers RegionChangeCallback and may load
 * native pumbaa hooks. activateSandbox later records region and boot mode, picks a battle group
 * and passes a TTKOrbuContext to TTKOrbu.activeOrbu.
 */
package app.ui

import com.bytedance.crash.Npth
import com.bytedance.frameworks.baselib.network.http.ok3.impl.OkHttp3TTPSandBoxInterceptor
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ttnet.tnc.TNCManager
import com.orbu.core.TTKOrbu
import com.orbu.core.adapter.TTKOrbuContext
import com.orbu.core.impl.TTKDowngradeOrbuDelegate
import com.orbu.core.impl.TTPOrbuDelegate
import com.orbu.core.init.HardBlockConfig
import com.orbu.core.init.HardBlockConfigManager
import com.orbu.core.init.TTKNativeNetworkManager
import com.orbu.core.logger.SandboxBootLogger
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.compliance.sandbox.offline.IComplianceSandboxOfflineService
import com.ss.android.ugc.aweme.performanceopt.api.IPnSSandboxOptApi
import org.json.JSONObject
import java.util.Locale

object SandboxInitializer {

    /**
     * This is looked up once during object initialization and may be null. Both uses go through
     * ?., so a missing service just skips onSandboxInit and onSandboxActivate.
     */
    val offlineService: IComplianceSandboxOfflineService? =
        ServiceManager.get().getService(IComplianceSandboxOfflineService::class.java)
    /**
     * Each activateSandbox call overwrites this value; RegionChangeCallback passes the stored
     * value back when the region changes.
     */
    var bootMode: BootMode = BootMode.COLD_BOOT
    /**
     * Only activateSandbox sets this, and only with the gate enabled, to DISABLE_SDK,
     * DISABLE_ACTIVE, PRE_ACTIVE or ENABLE; it stays null until then.
     */
    var battleId: String? = null
    /**
     * On every activateSandbox call, before the gate check, this becomes the store region, or
     * DEFAULT when none is stored.
     */
    var currentRegion: Region2 = Region2.DEFAULT

    val blockedRegionCodes = arrayOf("US", "AS", "GU", "MP", "PR", "VI", "UM")

    /**
     * The input is upper-cased with Locale.ROOT, so matching ignores case: "pr" becomes "PR",
     * found at index 4, so it is blocked; "DE" is absent, so it is not.
     */
    fun isBlockedRegion(issueRegion: String?): Boolean {
        return ArrayUtils.indexOf(issueRegion?.uppercase(Locale.ROOT), blockedRegionCodes) >= 0
    }

    init {
        // This is logged before the gate check, while the matching sandboxInitEnd call sits only
        // in the enabled branch.
        SandboxBootLogger.sandboxInitStart()

        if (FeatureGate72.isEnabled()) {
            System.nanoTime()

            // A read failure and a value that is not a HardBlockConfig both become null, and null
            // is still passed to setHardBlockConfig.
            val hardBlockConfig: HardBlockConfig? = try {
                SettingsManager.LIZLLL().LJIIIIZZ(
                    "sandbox_hard_block_config", HardBlockConfig::class.java, null
                ) as? HardBlockConfig
            } catch (_: Throwable) {
                null
            }
            TTKOrbu.setHardBlockConfig(hardBlockConfig)

            loadSamplingConfig()

            SettingsManager.LIZLLL().LJIIIZ(SandboxBootCallback.callback)

            System.nanoTime()
            try {
                val sandboxOptApi = pluggableSpi<IPnSSandboxOptApi>()
                // A missing plugin or a null hash becomes an empty string before the rule-hash
                // check.
                val lastCacheRuleHash = sandboxOptApi?.getCacheRuleHash() ?: ""

                // The crash flag is checked first; when it is set, cleanup runs for the crash
                // reason and the rule-hash check is skipped.
                if (SandboxCrashHandler.getCrashFlag().value) {
                    val code = TTKOrbu.cleanUpTTP(AppContextHolder20.context(), "sandbox crash occured.")
                    "sandbox code: $code"
                } else if (HardBlockConfigManager.enableCleanupOnRuleMismatch() &&
                    !HardBlockConfigManager.inTargetBlockRuleHashList(lastCacheRuleHash)) {
                    val code = TTKOrbu.cleanUpTTP(AppContextHolder20.context(), "sandbox cache rule hash not match.")
                    "sandbox code: $code, cacheRuleHash: $lastCacheRuleHash"
                }
            } catch (t: Throwable) {
                // Any failure in the cleanup checks is reported, and setup continues with the
                // delegate below.
                SandboxCrashHandler.reportCrash(t)
            }

            // This branch installs TTPOrbuDelegate and the else branch installs
            // TTKDowngradeOrbuDelegate, so each init sets exactly one delegate.
            TTKOrbu.setDelegate(TTPOrbuDelegate())
            TTKOrbu.setConfigCenter(SandboxConfigCenter)

            // The existing default handler must be saved before SandboxCrashHandler replaces it;
            // in the reverse order, the saved handler would be SandboxCrashHandler itself.
            SandboxCrashHandler.setPreviousHandler(Thread.getDefaultUncaughtExceptionHandler())
            Thread.setDefaultUncaughtExceptionHandler(SandboxCrashHandler)

            Npth.addTag("sandbox_enabled", FeatureGate72.sandboxVersion().toString())

            SandboxNetworkConfig.setInvoker(SandboxHttpInvoker.instance)

            val tncManager = TNCManager.LJI()
            // The adapter is set on the TNCManager instance first. That instance's LJJII value is
            // then copied once into the interceptor's static LIZ, so reassigning LJJII later does
            // not update LIZ.
            tncManager.LJJIFFI = TncSandboxAdapter.instance

            OkHttp3TTPSandBoxInterceptor.LIZ = tncManager.LJJII

            run {
                val chainBuilder = InterceptorChainBuilder()
                chainBuilder.getInterceptors().add(InterceptorOne())
                chainBuilder.getInterceptors().add(InterceptorTwo.getInstance())
                SandboxInterceptorChain.setChain(InterceptorChain5(chainBuilder))
            }

            // One NetworkSandboxCallback instance serves as both TTKOrbu's event reporter and the
            // native network callback.
            val networkCallback = NetworkSandboxCallback.instance
            TTKOrbu.setEventReportImpl(networkCallback)
            TTKOrbu.setDomainTypeIdentifier(DomainTypeIdentifier.instance)
            TTKNativeNetworkManager.setTTKNativeCallback(networkCallback)
            offlineService?.onSandboxInit()

            SandboxBootLogger.sandboxInitEnd()

            // Entries are added to the shared whitelist set, with the app's own package name
            // first; the set drops any value already present.
            val whitelist = SandboxPackageWhitelist
            val sandboxWhiteList: MutableSet<String> = whitelist.whitelist
            val ctx = AppContextHolder20.context()
            sandboxWhiteList.addAll(listOf(
                ctx.packageName,
                "com.lemon.lvoverseas",
                "com.lemon.lvoverseas.lite",
                "com.lemon.lvoverseass",
                "com.lemon.lvoverseat",
                "com.lemon.lvoverus",
                "com.lemon.lvovsheseas",
                "com.ss.android.ugc.now",
                "com.ss.android.ugc.spark",
                "com.ss.android.ugc.tiktok.lite",
                "com.ss.android.ugc.trill",
                "com.tiktok.android.music",
                "com.tiktok.sdk.demo.share",
                "com.tiktokshop.seller",
                "com.zhiliaoapp.musically",
                "com.tiktok.opensdk.share.PROXY_LINK_SHARE",

                "android.provider.action.PICK_IMAGES",
                "com.android.packageinstaller",
                "com.android.settings",
                "com.android.systemui",
                "com.google.android.packageinstaller",
                "com.huawei.systemmanager",
                "com.meta.systemui",
                "com.miui.packageinstaller",
                "com.miui.securitycenter",
                "com.miui.system",
                "com.oppo.launcher",
                "com.samsung.android.packageinstaller",
                "com.sonyericsson.android.camera",
                "com.sonymobile.photopro",
                "com.tct.applock",
                "com.xiaomi.misettings",
                "com.zui.safecenter",
                "com.zui.safecenter.row",

                "COM.PNS.ENTER_THIRD_CONTAINER",
                "COM.PNS.LEAVE_THIRD_CONTAINER",
                "android.bluetooth.adapter.action.REQUEST_ENABLE",
                "android.intent.action.APPLICATION_MESSAGE_UPDATE",
                "android.intent.action.BADGE_COUNT_UPDATE",
                "android.intent.action.GET_CONTENT",
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                "android.intent.action.PICK",
                "android.media.action.IMAGE_CAPTURE",
                "android.media.action.VIDEO_CAPTURE",
                "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                "android.settings.APPLICATION_SETTINGS",
                "android.settings.APP_NOTIFICATION_SETTINGS",
                "android.settings.BATTERY_SAVER_SETTINGS",
                "android.settings.BIOMETRIC_ENROLL",
                "android.settings.CHANNEL_NOTIFICATION_SETTINGS",
                "android.settings.FINGERPRINT_ENROLL",
                "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS",
                "android.settings.LOCATION_SOURCE_SETTINGS",
                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                "android.settings.NFC_SETTINGS",
                "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                "android.settings.SETTINGS",
                "android.settings.SOUND_SETTINGS",
                "android.settings.ZEN_MODE_SETTINGS",
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                "com.android.launcher.action.INSTALL_SHORTCUT",
                "com.apm.setting.update.action",
                "com.meizu.safe.security.SHOW_APPSEC",
                "com.tct.privacymode.action.APPS_LOCK",
                "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM",

                "com.miui.phrase",
                "com.samsung.android.app.interpreter",
                "android.app.action.CONFIRM_APP_LOCK",
                "android.content.pm.CONFIRM_ACCESS_APPCATONS",
                "android.intent.action.CALL_BUTTON",
                "android.intent.action.SEARCH_LONG_PRESS",
                "android.intent.action.VOICE_COMMAND",
                "android.intent.action.WEB_SEARCH",
                "android.settings.ADD_COMMON_PHRASE",
                "android.settings.COMMON_PHRASE_SETTINGS",
                "android.settings.NEW_ADD_COMMON_PHRASE",
                "android.settings.NEW_COMMON_PHRASE_SETTINGS",
                "com.android.settings.USER_DICTIONARY_INSERT",
                "com.samsung.android.intent.action.WritingToolkit",
                "smartisanos.intent.action.BOOM_IMAGE",
                "android.intent.action.DIAL",
                "android.intent.action.SEND"
            ))
        } else {
            // With the gate off, no crash handler, interceptors, callbacks or whitelist entries
            // are installed.
            TTKOrbu.setDelegate(TTKDowngradeOrbuDelegate())
        }


        try {
            // The listener is registered in both gate states; a failure is reported and the rest
            // of init still runs.
            RegionStore.registerRegionListener(RegionChangeCallback())
        } catch (t: Throwable) {
            SandboxCrashHandler.reportInitError(t)
        }

        // The flag is tagged on every init, but native loading and handler registration below
        // happen only when it equals exactly 1.
        Npth.addTag("control_sandbox_wrapper_pre_load_so", PreLoadSoSwitch.getFlag().value.toString())
        if (PreLoadSoSwitch.getFlag().value == 1) {
            val npthDetailParam = PumbaaSwitch.getFlag().value
            Npth.addTag("control_sandbox_pumbaa_network_aspect", npthDetailParam.toString())
            TTKNativeNetworkManager.loadPumbaa(npthDetailParam)
            TTKNativeNetworkManager.setGetUserRegionCall(UserRegionCallback.getCallback())
            TTKNativeNetworkManager.setGetSandboxState(SandboxStateCallback.getCallback())
            TTKOrbu.registerNetworkHandler(SandboxNetworkHandler.instance)
        }
    }

    /**
     * Converts each setting entry to a String key and an Int value; for example, {"x": 2.7}
     * becomes {"x": 2} because Number.toInt truncates. A null map yields an empty map rather than
     * the default. Any exception, including a non-String key or a non-Number value, yields
     * getDEFAULT().
     */
    fun loadSamplingConfig() {
        val defaultConfig = SamplingConfigHolder.getDEFAULT()
        SamplingConfigHolder.setSamplingConfig(try {
            val raw = SettingsManager.LIZLLL().LJIIIIZZ(
                "sandbox_payload_sampling_config", Map::class.java, defaultConfig
            ) as Map<*, *>?
            raw?.entries?.associateBy(
                keySelector = { it.key as String },
                valueTransform = { (it.value as Number).toInt() }
            ) ?: mutableMapOf()
        } catch (t: Throwable) {
            defaultConfig
        })
    }

    fun activateSandbox(bootMode: BootMode) {
        val mRegion = RegionStore.getStoreRegion()
        val currentChannel = AppContextHolder20.getAppChannel()
        // A missing store region gives an empty region string and an empty country code; both are
        // set on SandboxIdentity before the gate check.
        val region = mRegion?.region ?: ""
        SandboxIdentity.setRegion(region)
        SandboxIdentity.setCountryCode(mRegion?.countryCode ?: "")
        this.bootMode = bootMode
        // This is updated even when the gate is off, so RegionChangeCallback always compares
        // against the latest activation.
        currentRegion = mRegion ?: Region2.DEFAULT
        if (FeatureGate72.isEnabled()) {
            val battleGroup: String
            // Version 4 always gives DISABLE_SDK. Otherwise, an isIdSource region gives ENABLE if
            // blocked and DISABLE_ACTIVE if not, and any other region gives ENABLE or PRE_ACTIVE
            // the same way. For example, a non-id-source "de" gives PRE_ACTIVE and an id-source
            // "us" gives ENABLE.
            if (FeatureGate72.sandboxVersion() == 4) {
                battleGroup = "DISABLE_SDK"
            } else if (mRegion != null && mRegion.isIdSource()) {
                battleGroup = if (!isBlockedRegion(mRegion.region)) "DISABLE_ACTIVE" else "ENABLE"
            } else {
                battleGroup = if (!isBlockedRegion(mRegion?.region)) "PRE_ACTIVE" else "ENABLE"
            }
            battleId = battleGroup
            val checkFieldParam1 = JSONObject()
            checkFieldParam1.put("is_kids_mode", UserUtils.isKidsMode())
            val groupName = ExperimentGroupHolder.getExperimentGroup().value
            // Experiment fields are added only for a non-empty group other than "default".
            // enableOlderVersion is true for versions below 6, and perfScore is the scheduler
            // score passed through MathUtils4.clamp with bounds 0 and 39.
            if (groupName.length > 0 && "default" != groupName) {
                Npth.addTag("sandbox_rule_group", groupName)
                checkFieldParam1.put("sandbox_rules_experiment_group", groupName)
                val sbxVersion = FeatureGate72.sandboxVersion()
                checkFieldParam1.put("enableOlderVersion", sbxVersion < 6)
                if (FeatureGate72.isEnabled()) {
                    checkFieldParam1.put("perfScore", MathUtils4.clamp(TaskScheduler2.instance().score, 0, 39))
                }
            }
            checkFieldParam1.put("app_channel", currentChannel)
            val userId: String
            val serverDeviceId: String
            // DISABLE_ACTIVE sends empty user and device IDs. Other groups read the user ID from
            // the account service, which must be an AccountServiceProxy or the cast throws, and
            // the device ID from AppLog; a null from either becomes an empty string.
            if (battleGroup == "DISABLE_ACTIVE") {
                userId = ""
                serverDeviceId = ""
            } else {
                val accountService = ServiceLocator31.getAccountService() as AccountServiceProxy
                userId = accountService.getCurUserId() ?: ""
                serverDeviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId() ?: ""
            }
            val bootModeName = bootMode.name
            val context = AppContextHolder20.context()
            val obj = JSONObject()
            val sbxVersion = FeatureGate72.sandboxVersion()
            // The last context argument is 2 for sandbox version 7 and 1 for every other version.
            val i = if (sbxVersion == 7) {
                2
            } else {
                1
            }
            val sandboxContext = TTKOrbuContext(region, userId, serverDeviceId, bootModeName, context, checkFieldParam1, obj, i)
            // The offline service, if present, is notified before activeOrbu receives the context,
            // the battle group and ActiveCallback.
            offlineService?.onSandboxActivate()
            TTKOrbu.activeOrbu(sandboxContext, battleGroup, ActiveCallback.instance)
            return
        } else {
            // With the gate off, native networking is activated with 0 only when the pre-load flag
            // equals 1; any other value ends the call with nothing activated.
            val preLoadSoFlag = PreLoadSoSwitch.getFlag().value
            Npth.addTag("control_sandbox_wrapper_pre_load_so", preLoadSoFlag.toString())
            if (preLoadSoFlag == 1) {
                TTKNativeNetworkManager.active(0)
                return
            }
        }
    }
}
