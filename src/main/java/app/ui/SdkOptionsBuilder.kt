/*
 * Assembles the InboxConfig that configures the IM SDK for one conversation category. buildOptions
 * reads host details from ImSdk.hostInfo() and takes one settings snapshot for the category. It
 * then fills each option from fixed values, holder objects, experiment flags, or lookups through
 * SettingsProvider.getPrimaryProvider(). The debug flag taken from the host info is reused for
 * several options, so debug and local-test builds get different values from release builds.
 * Nothing is cached between calls, so each call builds a fresh config from the current state of
 * those sources.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.im.core.api.experiment.IMSDKBatchStatusMsgOptConfig
import com.bytedance.ies.im.core.exp.IMSDKCoreMetricsReversal
import com.bytedance.ies.im.core.exp.IMSDKServerUnreadCountExp
import com.bytedance.ies.im.core.opt.IMSdkOptions
import com.bytedance.im.core.client.configs.BatchAckSamplingConfig
import com.bytedance.im.core.client.configs.ConvKvCacheConfig
import com.bytedance.im.core.client.configs.IMCompletenessConfiguration
import com.bytedance.im.core.client.configs.IMSDKConversationInfoConsistencyConfig
import com.bytedance.im.core.client.configs.IMSDKCrossRegionPushSupportConfig
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfig
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfigV2
import com.bytedance.im.core.client.configs.IMSDKInvalidTokenStatusCodeFixV2Config
import com.bytedance.im.core.client.configs.IMSDKOutOfOrderPushConfig
import com.bytedance.im.core.client.configs.IMSDKReceiveMsgPerfConfig
import com.bytedance.im.core.client.configs.IMSDKRefreshMediaProactiveConfig
import com.bytedance.im.core.client.configs.IMSDKStatusMessageCompletenessConfig
import com.bytedance.im.core.client.configs.IMSDKStrangerMessageRequestOptConfig
import java.util.Collections

object SdkOptionsBuilder {

    /**
     * 构建IM_SDK参数
     * @param category: ConversationCategory
     */
    @JvmStatic
    fun buildOptions(category: ConversationCategory): InboxConfig {
        // A new config is created on every call, so changes one caller makes to its returned
        // object never reach another call's result.
        val options = InboxConfig()
        // Read once and reused for every host-derived field below. isDebug is true when either the
        // debug flag or the local-test flag is set, so a local test build with isDebug false still
        // counts as debug.
        val hostService = ImSdk.hostInfo()
        //如果是本地调试模式或者是测试包，都打开debug模式，否则关闭
        val isDebug = hostService.isDebug || hostService.isLocalTest
        //设备id
        options.tag = hostService.deviceId
        //当前app版本号
        options.versionCode = hostService.versionCode
        //当前app的channel字段
        options.host = hostService.channel
        //是否打开debug模式
        options.debug = isDebug
        options.serverUrl = hostService.appId()
        options.concurrency = 1
        options.enableBatchAck = true
        //非debug时设置为release模式
        options.isRelease = !isDebug
        // One snapshot is taken for the given category. batchSize, retryDelays, priorityLevels,
        // storeProvider, enableEncryption, the connection context inside ackConfig and cacheConfig
        // all read from this same object.
        val snapshot = ImSdk.forCategory(category).settingsSnapshot()
        options.batchSize = snapshot.batchSize
        options.retryDelays = snapshot.retryDelays
        options.priorityLevels = snapshot.priorityLevels
        options.storeProvider = snapshot.storeProvider
        options.enableLegacy = true
        options.enableCompleteness = true
        options.enableEncryption = snapshot.enableEncryption

        // ConversationConfigs.getConfig() is called once per argument. The sampling config takes
        // the divisor, normal message types, command message types and common command types in
        // that order.
        options.batchAckSampling = BatchAckSamplingConfig(
            ConversationConfigs.getConfig().divisor,
            ConversationConfigs.getConfig().normalMessageTypes,
            ConversationConfigs.getConfig().cmdMessageTypes,
            ConversationConfigs.getConfig().commonCmdTypes
        )

        val sdkOptions: IMSdkOptions = SdkOptionsHolder.options

        ImSdk.logger().d("SdkOptionsExperiment", "options.autoReportUnreadCount = ${false}");

        // value.value unwraps two layers of the holder. The log line that follows reads back
        // options.reportTaskConfig, so it records what was actually assigned.
        options.reportTaskConfig = ReportTaskInfoHolder.value.value;
        ImSdk.logger().i("SdkOptionsExperiment", "options.reportTaskInfoConfig=${options.reportTaskConfig}");
        // enableSwitch is forced on, and the next log line reports it under the label
        // reportDBMetricByTea.
        options.enableSwitch = true;
        ImSdk.logger().i("SdkOptionsExperiment", "options.reportDBMetricByTea=${options.enableSwitch}");

        options.threadCount = 0;

        options.enableOffline = true;
        options.enableCompression = true;
        options.retryPolicy = RetryPolicy(120, 3, 300);
        // PagingOptions is built from the direct-push-read flag only. getSettings() is called
        // again for each value below rather than being cached.
        options.syncConfig = PagingOptions(ReadReceiptSettings.getSettings().enableDirectPushReadFromContent);
        // The first and common page sizes are overwritten only when batch request paging is on;
        // otherwise they keep whatever PagingOptions starts with.
        if (ReadReceiptSettings.getSettings().enableBatchRequestPaging) {
            options.syncConfig.firstPageSize = ReadReceiptSettings.getSettings().batchRequestFirstPageSize;
            options.syncConfig.commonPageSize = ReadReceiptSettings.getSettings().batRequestCommonPageSize;
        }
        options.enableAutoRetry = true
        options.enableTls = true
        // If ConversationApiHolder.get() returns null, the safe call yields null and the elvis
        // turns it into false, so read receipts stay off when there is no API instance.
        options.enableReadReceipt =
            ConversationApiHolder.get()?.LIZIZ() ?: false;
        options.enableSampling = SettingsManager.LIZ("tt_im_user_debug_snapshot", false)

        // getConfig may return null, and then the holder's configuration is used; that same
        // default is also passed in as the second argument. Every typed lookup below falls back to
        // the default it passes in, except crossRegionPushSupportConfig. That one falls back to a
        // new config built from 0.0f, false, 100 and 100.
        options.completenessConfig = SettingsProvider.getPrimaryProvider()
            .getConfig(
                IMCompletenessConfiguration::class.java,
                CompletenessConfigHolder.configuration,
                "tt_im_completeness_configuration",
                true
            )
            ?: CompletenessConfigHolder.configuration

        // Every provider lookup in this method passes the same number, 31744, as its first or
        // scene argument.
        options.enableLog = SettingsProvider.getPrimaryProvider()
            .getBoolean(
                31744,
                "im_sdk_message_check_message_type",
                true,
                false
            )
        // Collections.singletonList gives an immutable one-element list, so code that receives
        // this list cannot add or remove entries.
        options.sessionConfig = MsgPollingConfig(
            true,
            Collections.singletonList(5),
            6
        )

        // pullMsgFrequencyConfig's first flag needs activeBackgroundPullCount of at least 2.
        // preAsyncOptConfig splits FeatureFlags.flag into its four low bits plus an all-clear
        // flag. For example, flag 5 gives true, false, true, false, false, and flag 0 gives four
        // false values and a final true. enableHandleFirstMsgCmd is always true when isDebug is
        // set, and isColdStorageResetEnabled holds only when trimReqMsg is exactly 2. retryConfig
        // uses 7 when fake write is enabled, otherwise 6. Integer switches default to 0, except
        // imsdk_do_not_reset_has_more and imsdk_disable_msg_auto_resend. Both of those default to
        // 1, which leaves them on when unset.
        options.ackConfig = ExperimentConfigs(
            pullMsgFrequencyConfig = PullMsgFrequencyConfig(
                TtImOptPullMsgAndroid.activeBackgroundPullCount.value > 1,
                5000,
                10000,
                PullMsgOptHolder.settingsData.value.defaultPassivePullInterval
            ),
            preAsyncOptConfig = PreAsyncOptConfig(
                (FeatureFlags.flag and 1) != 0,
                (FeatureFlags.flag and 2) != 0,
                (FeatureFlags.flag and 4) != 0,
                (FeatureFlags.flag and 8) != 0,
                FeatureFlags.flag == 0
            ),
            connectionContext = ConnectionContext2(
                snapshot.connectionType,
                snapshot.isOnline,
                snapshot.connectionState,
                snapshot.enableFlag
            ),
            clockOffset =
            ClockOffsetHolder.clockOffset.value +
                    4 * 1024 * 7 * 32,
            supportSendPipeline = SendPipelineSwitch.isSendPipelineEnabled(),
            enableColdStorageReset = SettingsProvider.getPrimaryProvider()
                .getBoolean(
                    31744,
                    "imsdk_enable_coldstorage_reset",
                    true,
                    false
                ),
            isColdStorageResetEnabled = ImsdkTrimReqMsgHolder.trimReqMsg.value == 2,
            enableReactionMessageCheck = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_fix_im_reaction_message_not_found", true) > 0,
            invalidTokenStatusCodeConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKInvalidTokenStatusCodeFixV2Config::class.java,
                    TokenFixConfigHolder.config,
                    "imsdk_fix_im_invalid_token_status_code_v2",
                    true
                )
                ?: TokenFixConfigHolder.config,
            configKvCacheConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    ConvKvCacheConfig::class.java,
                    ConvKvCacheConfigHolder.config,
                    "tt_im_conv_kv_cache_config",
                    true
                )
                ?: ConvKvCacheConfigHolder.config,
            enableHandleFirstMsgCmd =
            SettingsManager.LIZ("imsdk_enable_first_msg_cmd_opt", false) || isDebug,
            outOfOrderPushConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKOutOfOrderPushConfig::class.java,
                    OutOfOrderPushConfigHolder.config,
                    "imsdk_handle_out_of_order_push",
                    true
                )
                ?: OutOfOrderPushConfigHolder.config,
            enableMsgResendPriorityChain = SettingsProvider.getPrimaryProvider()
                .getBoolean(
                    31744,
                    "imsdk_enable_priority_chain",
                    true,
                    false
                ),
            statusMessageCompletenessConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKStatusMessageCompletenessConfig::class.java,
                    StatusCompletenessHolder.config,
                    "imsdk_status_msg_check_config",
                    true
                )
                ?: StatusCompletenessHolder.config,
            dbEncryptionConfig = dbConfig@{
                // The labelled lambda is invoked at once by the trailing (), so dbEncryptionConfig
                // receives the merged config value, not a function. The V1 key is read with
                // immediately true and update mode 2, and falls back to its holder when the lookup
                // returns null.
                val configV1 = SettingsProvider.getPrimaryProvider()
                    .getConfigWithUpdateMode(
                        immediately = true,
                        settingKey = "imsdk_enable_db_encryption",
                        scene = 31744,
                        defaultClazz = IMSDKDbEncryptionConfig::class.java,
                        defaultValue = DbEncryptionConfigHolder.config,
                        updateMode = 2
                    ) ?: DbEncryptionConfigHolder.config
                // The V2 key is read the same way. Both lookups finish before merging, so a null
                // from either one still yields a config through its holder default.
                val configV2 = SettingsProvider.getPrimaryProvider()
                    .getConfigWithUpdateMode(
                        immediately = true,
                        settingKey = "imsdk_enable_db_encryption_v2",
                        scene = 31744,
                        defaultClazz = IMSDKDbEncryptionConfigV2::class.java,
                        defaultValue = DbEncryptionConfigV2Holder.config,
                        updateMode = 2
                    ) ?: DbEncryptionConfigV2Holder.config

                // copy keeps every other field from the V2 config and ORs the two switches. Either
                // key can therefore turn encryption or forced rollback on, but neither can turn
                // off what the other enables. For example, V1 enable true with V2 false gives
                // true; only both false gives false.
                configV2.copy(
                    enableEncryption = configV1.enableEncryption || configV2.enableEncryption,
                    forceRollBackEncryption = configV1.forceRollBackEncryption || configV2.forceRollBackEncryption
                )
            }(),

            disableAutoResendPendingMessages = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 1, "imsdk_disable_msg_auto_resend", true) != 0,

            conversationInfoConsistencyConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKConversationInfoConsistencyConfig::class.java,
                    ConversationInfoConsistencyHolder.defaultConsistencyConfig,
                    "imsdk_conversation_info_consistency_check",
                    true
                ) ?: ConversationInfoConsistencyHolder.defaultConsistencyConfig,

            receiveMsgPerfRatio = PerfRatioHolder.ratio,

            receiveMsgPerfConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKReceiveMsgPerfConfig::class.java,
                    DefaultReceiveMsgPerfConfigHolder.defaultConfig,
                    "imsdk_receive_msg_perf_config",
                    true
                ) ?: DefaultReceiveMsgPerfConfigHolder.defaultConfig,

            enableCleanPatchUpdate = ServerFlagHolder.cleanPatchUpdate.value > 0,

            enableDontResetHasMoreField = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 1, "imsdk_do_not_reset_has_more", true) == 1,

            refreshMediaProactiveConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKRefreshMediaProactiveConfig::class.java,
                    MediaRefreshDefaults.DEFAULT_CONFIG,
                    "imsdk_refresh_media_proactively",
                    true
                ) ?: MediaRefreshDefaults.DEFAULT_CONFIG,

            enableClearMigrationProgressReportFlag = IMSDKDbEncryptionConfigHolder.getEnableClearMigrationProgressReportFlag(),

            enbleFixLargeMessageDecompress = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_fix_large_message_lz4_decompression", true) > 0,

            enableFakeWrite = ExperimentHolder.groupFakeWriteExperimentData.value.enableFakeWrite,

            enableStrangerMessage = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_fix_stranger_message", true) > 0,

            strangerMsgRequestOptConfig = SettingsProvider.getPrimaryProvider()
                .getConfigWithUpdateMode(
                    true,
                    "imsdk_stranger_message_request_extra_opt",
                    31744,
                    IMSDKStrangerMessageRequestOptConfig::class.java,
                    StrangerConfigHolder.config,
                    2
                ) ?: StrangerConfigHolder.config,

            st = ClickListenerWrapper.trackContext,
            enableMarkRead =
            SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_mark_read_auto_retry", true) != 0
            ,
            retryConfig = if (ExperimentHolder.groupFakeWriteExperimentData.value.enableFakeWrite)
                RetryConfiguration(7) else RetryConfiguration(6),
            enableDbCrc16Check =
            DbCrc16CheckHolder.enableDbCrc16Check,
            saveMessageBatchSizeConfig = SettingsProvider.getPrimaryProvider()
                .getInt(
                    scene = 31744,
                    defaultValue = 0,
                    settingKey = "imsdk_save_message_batch_settings",
                    immediately = true
                ),
            enableReducePriority = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_reduce_default_thread_priority", true) > 0,
            crossRegionPushSupportConfig = SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKCrossRegionPushSupportConfig::class.java,
                    CrossRegionConfigHolder.config,
                    "imsdk_cross_region_push_support",
                    true
                ) ?: IMSDKCrossRegionPushSupportConfig(0.0f, false, 100, 100),
            enableRepairHttpPullingStops = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_fix_http_pulling_stops", true) > 0,

            fixbit64Field = ReadEvent.getFixBit64FieldConfig(),

            enableDynamicNetworkConfigOptimisation = SettingsProvider.getPrimaryProvider()
                .getBoolean(31744, "imsdk_enable_dynamic_network_request_config_adr", true, false),
            undoFeatureConfig = UndoFeatureConfig(ConfigHolder.isUndoFeatureEnabled(),14),
            enableReconcileMsgReadStatus = SettingsProvider.getPrimaryProvider()
                .getInt(31744, 0, "imsdk_init_reconcile_message_read_status", true) != 0,
            enableBatchSettingsResponse =
            SettingsProvider.getPrimaryProvider()
                .getConfig(
                    IMSDKBatchStatusMsgOptConfig::class.java,
                    StatusMsgOptHolder.config,
                    "imsdk_batch_status_msg_optimisation",
                    true
                )?.enableBatchSettingsResponseUpdate
                ?: StatusMsgOptHolder.config.enableBatchSettingsResponseUpdate,
            enableBatchConvInfo =
                SettingsProvider
                    .getPrimaryProvider()
                    .getConfig(
                        IMSDKBatchStatusMsgOptConfig::class.java,
                        StatusMsgOptHolder.config,
                        "imsdk_batch_status_msg_optimisation",
                        true
                    )?.enableBatchConvInfoTransaction
            ?: StatusMsgOptHolder.config.enableBatchConvInfoTransaction,
            enableDbKeystoreMigrationIfFilePathExist = { false }

        )

        // The first argument multiplies the im_debug_delay_after_send_msg value by 1000, so 3
        // becomes 3000. The second is true only when isDebug is set and
        // imsdk_disable_msg_auto_resend is exactly 2. That same value also makes
        // disableAutoResendPendingMessages true above because 2 is nonzero, so one setting of 2
        // drives both.
        options.reportConfig = DebugConfigs(
            SettingsManager.LJFF("im_debug_delay_after_send_msg", 0L) * 1000L,
            isDebug &&
                    (SettingsProvider.getPrimaryProvider().getInt(
                        31744,
                        1,
                        "imsdk_disable_msg_auto_resend",
                        true
                    ) == 2)
        );
        options.syncWindow = 2
        // LJI() is reached only when the cross-app API is present. A null API makes the safe call
        // null, and null == true is false, so the list stays empty. Only a true result puts type
        // 1819 in blockedTypes.
        options.blockedTypes = if (IMCrossAppFeatureDiffHolder.getCrossAppFeatureDiffApi()?.LJI() == true) {
            Collections.singletonList(1819)
        } else emptyList()

        // Unlike the other getBoolean lookups in this method, this one passes true as its last
        // argument as well.
        options.enableFlush = SettingsProvider.getPrimaryProvider().getBoolean(31744, "imsdk_enable_full_data_reset", true, true)
        // The metric reversal lookup after this line is made non-null by its elvis before let
        // runs, so dbConfig is always assigned. It copies the eight delay and drop values for
        // message list load, conversation list load, send display and cold launch sync.
        options.enableReport = true
        (SettingsProvider.getPrimaryProvider()
            .getConfig(
                IMSDKCoreMetricsReversal.IMSDKCoreMetricReversalConfig::class.java,
                IMSDKCoreMetricsReversal.LIZ,
                "imsdk_core_metric_reversal",
                true
            ) ?:  IMSDKCoreMetricsReversal.LIZ)
            .let { config ->
                options.dbConfig = CoreMetricsDelayConfig(
                    config.loadMsgListDelay,
                    config.loadMsgListDrop,
                    config.loadConvListDelay,
                    config.loadConvListDrop,
                    config.sendMsgDisplayDelay,
                    config.sendMsgDisplayDrop,
                    config.coldLaunchSyncDelay,
                    config.coldLaunchSyncDrop
                )
            }

        // Comes from the same category snapshot taken near the start of the method.
        options.cacheConfig = snapshot.cacheFlag

        // Set unconditionally, independent of isDebug, unlike options.debug and isRelease.
        options.enableDebug = true

        // getRecoveryConfig() here and IMSDKServerUnreadCountExp.LIZ() below are each called once
        // per field. Each config takes four values by position, so the order must match the
        // constructor.
        options.networkConfig = RecoveryConfig(
            RecoveryConfigHolder.getRecoveryConfig().isEnabled,
            RecoveryConfigHolder.getRecoveryConfig().recoveryVersionAndroid,
            RecoveryConfigHolder.getRecoveryConfig().globalMessageMinIndex,
            RecoveryConfigHolder.getRecoveryConfig().resolveMaxPageCount,
        )

        //未读数异常恢复
        options.pushConfig = UnreadCountConfig(
            IMSDKServerUnreadCountExp.LIZ().isEnabled,
            IMSDKServerUnreadCountExp.LIZ().recoveryVersionAndroid,
            IMSDKServerUnreadCountExp.LIZ().unreadVerificationInbox,
            IMSDKServerUnreadCountExp.LIZ().serverUnreadInbox
        )

        options.enableBeta = true
        // Returns the newly built config, and this method keeps no reference to it.
        return options

    }

}
