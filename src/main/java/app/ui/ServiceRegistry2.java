/*
 * Keeps one process-wide slot for each of a long list of service types, plus several untyped
 * Object slots, and a lookup that turns a service Class into an instance. The lookup first asks
 * DowngradeImplManager whether the class has a forced replacement and returns it when one exists.
 * Otherwise, unless the caller asks to skip providers, it takes the provider set that
 * ServiceManager keeps for that exact Class and builds the instance through one ServiceProvider
 * from it. Every slot is static, public and volatile, so all threads share it. Each slot starts as
 * null until some code assigns it.
 */
package app.ui;

import com.brivotix.storage.StorageCleanServiceImpl;
import com.brivotix.ttkvstorage.UpdateRegisterKeyImpl;
import com.bytedance.android.livesdk.streamadaption.LiveStreamAdaptServiceImpl;
import com.bytedance.android.starship.base.StarshipBaseBridge;
import com.bytedance.android.starship.service.StarShipInitService;
import com.bytedance.android.starship.solaria.StarshipSolaria;
import com.bytedance.android.starship.solaria.profile.StarshipSolariaProfile;
import com.bytedance.awemelobby.LobbyNonceGenerator;
import com.bytedance.helios.apimonitor.permission.PermissionPopUpService;
import com.bytedance.hybrid.sdui_api.autoservice.SDUIImpl;
import com.bytedance.hybrid.spark.autoservice.LiteLynxServiceImpl;
import com.bytedance.hybrid.spark.autoservice.SparkInnerPIA;
import com.bytedance.hybrid.spark.roma.RomaGeckoService;
import com.bytedance.hybrid.spark.roma.internal.RomaAbilityImpl;
import com.bytedance.hybrid.spark.security.impl.service.injection.SparkInnerJSInjectService;
import com.bytedance.i18n.location.cell.CellClientImpl;
import com.bytedance.i18n.location.sensor.SensorClientImpl;
import com.bytedance.i18n.location.wifi.WifiClientImpl;
import com.bytedance.ies.ugc.appcontext.launch.AppContextCompactIniterImpl;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.service.ComplianceServiceImpl;
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.loud.CommerceIntelligenceLoudServiceImpl;
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.detail.SearchInflowProductShopCardService;
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.module.GlobalSearchAdModuleImpl;
import com.bytedance.ies.ugc.aweme.commercialize.splash.core.SplashSettingServiceImpl;
import com.bytedance.ies.ugc.aweme.commercialize.splash.realtimesplash.RealTimeSplashManagerImpl;
import com.bytedance.ies.ugc.aweme.commercialize.splash.realtimesplashnp.RealTimeSplashNPManagerImpl;
import com.bytedance.ies.ugc.ttkvstorageimpl.UserAccountImpl;
import com.bytedance.lynx.hybrid.runtime.ParseMetaConfigServiceImpl;
import com.bytedance.pumbaa.PumbaaServiceImpl;
import com.bytedance.pumbaa.bpea.adapter.BPEAServiceImp;
import com.bytedance.pumbaa.hybrid.domain.HybridDomainServiceImpl;
import com.bytedance.pumbaa.hybrid.engine.impl.HybridEngineService;
import com.bytedance.pumbaa.hybrid.governance.api.lifecycle.HybridLifecycleServiceImpl;
import com.bytedance.pumbaa.hybrid.governance.impl.HybridGovernanceServiceImpl;
import com.bytedance.pumbaa.hybrid.rasp.RaspServiceImpl;
import com.bytedance.pumbaa.impl.tt.ABMockSettingsService;
import com.bytedance.pumbaa.impl.tt.TTStore;
import com.bytedance.pumbaa.impl.tt.TtEventReporter;
import com.bytedance.pumbaa.inventory.ApiCallingServiceImpl;
import com.bytedance.pumbaa.monitor.adapter.MonitorServiceImpl;
import com.bytedance.pumbaa.piz.CryptoTokenManager;
import com.bytedance.tiktok.homepage.mainfragment.toolbar.HomepageToolBar;
import com.ss.android.experiment.ImageHeaderConfigImpl;
import com.ss.android.experiment.LauncherExperimentsImpl;
import com.ss.android.legoimpl.ABLegoTaskImpl;
import com.ss.android.newmedia.ad.WebAdUserAgentServiceImpl;
import com.ss.android.storage.EffectStorageCleanServiceImpl;
import com.ss.android.ugc.AwemeAppBuildConfig;
import com.ss.android.ugc.aweme.ActivityRouterServiceImpl;
import com.ss.android.ugc.aweme.AutobackupService;
import com.ss.android.ugc.aweme.BuildConfigAllServiceImpl;
import com.ss.android.ugc.aweme.CQrcodeService;
import com.ss.android.ugc.aweme.CommercePageTrackingServiceImpl;
import com.ss.android.ugc.aweme.InboxRepostFeedServiceImpl;
import com.ss.android.ugc.aweme.NujPerformanceService;
import com.ss.android.ugc.aweme.PreloadApiServiceImpl;
import com.ss.android.ugc.aweme.PrivacyDisclaimerUtilService;
import com.ss.android.ugc.aweme.ProfileNaviServiceImpl;
import com.ss.android.ugc.aweme.SettingsMainApiImpl;
import com.ss.android.ugc.aweme.TTC2PAServiceImpl;
import com.ss.android.ugc.aweme.UgAllServiceImpl;
import com.ss.android.ugc.aweme.a11y.AccessibilityEventTrackingService;
import com.ss.android.ugc.aweme.abretrieve.AbRetrieveServiceImpl;
import com.ss.android.ugc.aweme.account.AccountInitServiceImpl;
import com.ss.android.ugc.aweme.account.PreLoginHandleService;
import com.ss.android.ugc.aweme.account.cloudkey.CloudIdentityService;
import com.ss.android.ugc.aweme.account.login.googleonetap.GoogleOneTapService;
import com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService;
import com.ss.android.ugc.aweme.account.login.twostep.nonce.AccountNonceUtilImpl;
import com.ss.android.ugc.aweme.account.login.v2.ui.PrivateAccountTipsViewDelegate;
import com.ss.android.ugc.aweme.account.passwordcheck.service.KnownWeakPasswordService;
import com.ss.android.ugc.aweme.account.popup.popuphelper.SyncNicknameAndUsernamePopUpHelper;
import com.ss.android.ugc.aweme.account.profilebadge.ProfileBadgeServiceImpl;
import com.ss.android.ugc.aweme.account.prompt.AccountShowConfirmPromptServiceImpl;
import com.ss.android.ugc.aweme.ad.feed.adexperience.AutoAdIntroUtils;
import com.ss.android.ugc.aweme.ad.feed.adexperience.CommerceAdExperienceServiceImpl;
import com.ss.android.ugc.aweme.ad.feed.adexperience.event.AdSurveyEventLogger;
import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl;
import com.ss.android.ugc.aweme.ad.feed.carousel.AdCarouselServiceImpl;
import com.ss.android.ugc.aweme.ad.feed.feinteraction.AdFeInteractionImpl;
import com.ss.android.ugc.aweme.ad.feed.ibe.CommerceIBEService;
import com.ss.android.ugc.aweme.ad.feed.photomode.IAdSlidePreloadImpl;
import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEggService;
import com.ss.android.ugc.aweme.ad.feed.utils.FeedBackDialogManagerService;
import com.ss.android.ugc.aweme.ad.subpage.CommerceLandPageService;
import com.ss.android.ugc.aweme.affinity.service.AffinityTaskServiceImpl;
import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl;
import com.ss.android.ugc.aweme.aigc.C2PAServiceImpl;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskEventTracker;
import com.ss.android.ugc.aweme.amazon.service.AmazonCheckoutAdServiceImpl;
import com.ss.android.ugc.aweme.anchor.service.AnchorStateServiceImpl;
import com.ss.android.ugc.aweme.anchor.service.CustomAnchorViewServicImpl;
import com.ss.android.ugc.aweme.anchor.service.EcommerceAnchorService;
import com.ss.android.ugc.aweme.api.component.anole.service.AnoleBusinessServiceImpl;
import com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadServiceImpl;
import com.ss.android.ugc.aweme.api.survey.BISurveyServiceImpl;
import com.ss.android.ugc.aweme.app.launch.SystemServiceApiImpl;
import com.ss.android.ugc.aweme.app.launch.TaskServiceImpl;
import com.ss.android.ugc.aweme.app.services.DownloadService;
import com.ss.android.ugc.aweme.app.services.LiveMonitorService;
import com.ss.android.ugc.aweme.app.services.RegionService;
import com.ss.android.ugc.aweme.audiomode.legoimpl.AudioSDKABLegoLauncherTaskImpl;
import com.ss.android.ugc.aweme.audiomode.vopclone.service.VopCloneServiceImpl;
import com.ss.android.ugc.aweme.audiomode.vopclone.service.VopInstantCloneServiceImpl;
import com.ss.android.ugc.aweme.avatar.AvatarInternalServiceImpl;
import com.ss.android.ugc.aweme.avatar.advance.service.AvatarExtServiceImpl;
import com.ss.android.ugc.aweme.aweme.optimize.AwemeCacheService;
import com.ss.android.ugc.aweme.backgroundplay.service.BackgroundPlayServiceImpl;
import com.ss.android.ugc.aweme.base.service.FeedSkylightServiceProviderImpl;
import com.ss.android.ugc.aweme.base.service.MentionServiceImpl;
import com.ss.android.ugc.aweme.benchmark.BTCHConfigurationImpl;
import com.ss.android.ugc.aweme.benchmark.BenchmarkCollectionInitService;
import com.ss.android.ugc.aweme.benchmark.BenchmarkInitService;
import com.ss.android.ugc.aweme.benchmark.BenchmarkServiceImpl;
import com.ss.android.ugc.aweme.boot.milo.IStartStateApiImpl;
import com.ss.android.ugc.aweme.bottomtab.service.LiveTabServiceImpl;
import com.ss.android.ugc.aweme.bubble.HomeTabBubbleServiceImpl;
import com.ss.android.ugc.aweme.capcutpromotion.CapcutPromotionPopupServiceImpl;
import com.ss.android.ugc.aweme.challenge.ChallengeDetailLegacyServiceImpl;
import com.ss.android.ugc.aweme.challenge.ChallengeDetailServiceImpl;
import com.ss.android.ugc.aweme.challenge.service.ChallengeDetailProvider;
import com.ss.android.ugc.aweme.chatnotice.ChatNoticeApiHelper;
import com.ss.android.ugc.aweme.checkout.service.ShopifyCheckoutTokenService;
import com.ss.android.ugc.aweme.childhook.services.ChildHookServiceImpl;
import com.ss.android.ugc.aweme.comment.likelist.LikeListServiceImpl;
import com.ss.android.ugc.aweme.comment.multiapp.CommentExServiceImpl;
import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionService;
import com.ss.android.ugc.aweme.comment.service.CommentLikeAndHateServiceImpl;
import com.ss.android.ugc.aweme.comment.service.KeyboardServiceImpl;
import com.ss.android.ugc.aweme.comment.viewerlist.ViewerListServiceImpl;
import com.ss.android.ugc.aweme.commerce.sdk.service.CommerceService;
import com.ss.android.ugc.aweme.commerce.tools.common.publish.CommerceToolsPublishService;
import com.ss.android.ugc.aweme.commercialize.AwemeContextServiceImpl;
import com.ss.android.ugc.aweme.commercialize.ams.adapter.di.MeasurementContextModulesImpl;
import com.ss.android.ugc.aweme.commercialize.ams.adapter.di.MeasurementDependencyModulesImpl;
import com.ss.android.ugc.aweme.commercialize.ams.adapter.di.MeasurementExperimentModulesImpl;
import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContextImpl;
import com.ss.android.ugc.aweme.commercialize.anchor.service.CommerceAnchorService;
import com.ss.android.ugc.aweme.commercialize.anchor.service.GetLeadsAnchorService;
import com.ss.android.ugc.aweme.commercialize.api.auto.IAutoServiceImpl;
import com.ss.android.ugc.aweme.commercialize.assem.AdAssemUtils;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl;
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BABusinessSuitePageServiceImp;
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAProfilePageServiceImpl;
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BASwitchToPAorBAServiceImpl;
import com.ss.android.ugc.aweme.commercialize.challenge.service.CommerceChallengeServiceImpl;
import com.ss.android.ugc.aweme.commercialize.cla.service.CommerceCLAServiceImpl;
import com.ss.android.ugc.aweme.commercialize.depend.AdCommentDependImpl;
import com.ss.android.ugc.aweme.commercialize.depend.AdLandPageSlideDependImpl;
import com.ss.android.ugc.aweme.commercialize.depend.AdRouterHandlerDependImpl;
import com.ss.android.ugc.aweme.commercialize.depend.AdTaskDependImpl;
import com.ss.android.ugc.aweme.commercialize.engagement.trace.EngagementTraceImpl;
import com.ss.android.ugc.aweme.commercialize.feed.AdAssemblerServiceImpl;
import com.ss.android.ugc.aweme.commercialize.feed.AdTagServiceImpl;
import com.ss.android.ugc.aweme.commercialize.feed.candidate.CandidateRequestImpl;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.web.AdWebSparkService;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.web.service.impl.AdWebJumpInterceptor;
import com.ss.android.ugc.aweme.commercialize.landpage.AdAutofillRegisterEventService;
import com.ss.android.ugc.aweme.commercialize.log.FeedRawAdLogUtilsImpl;
import com.ss.android.ugc.aweme.commercialize.measurement.common.CommerceEdge2EdgeImpl;
import com.ss.android.ugc.aweme.commercialize.measurement.mrc.MRCManager;
import com.ss.android.ugc.aweme.commercialize.playfun.AdPlayFunAsseUtils;
import com.ss.android.ugc.aweme.commercialize.profile.impl.ad.CommerceProfileService;
import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl;
import com.ss.android.ugc.aweme.commercialize.promote.service.PromoteUtilImpl;
import com.ss.android.ugc.aweme.commercialize.sticker.service.CommerceLockStickerServiceImpl;
import com.ss.android.ugc.aweme.commercialize.utils.NoticeChallengePropertyUtilImpl;
import com.ss.android.ugc.aweme.commercialize.utils.crouter.CRouterMainService;
import com.ss.android.ugc.aweme.commercialize.utils.crouter.CRouterTemporaryDelegateImpl;
import com.ss.android.ugc.aweme.commercialize.utils.crouter.CRouterTrackParamCollection;
import com.ss.android.ugc.aweme.commercialize.views.AdLightWebPageOpenUtils;
import com.ss.android.ugc.aweme.common.CommonLoggerService;
import com.ss.android.ugc.aweme.common.UBTrackingLogImpl;
import com.ss.android.ugc.aweme.common.UBTrackingWrapperImpl;
import com.ss.android.ugc.aweme.compliance.ComplianceDependServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.gatekeeper.GateKeeperComplianceService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.BanAppealServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PnSSearchHistoryServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PnsEdmConsentServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager;
import com.ss.android.ugc.aweme.compliance.common.foundation.PNSFoundationService;
import com.ss.android.ugc.aweme.compliance.common.serviceimpl.HydrogenServiceImpl;
import com.ss.android.ugc.aweme.compliance.consent.deviceconsent.DeviceConsentDisclaimerServiceImpl;
import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.ConsentServiceImpl;
import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PIPOShareConsentServiceImp;
import com.ss.android.ugc.aweme.compliance.privacy.impl.FollowingAndFollowerVisibilityServiceImpl;
import com.ss.android.ugc.aweme.compliance.privacy.impl.PrivateAccountServiceImpl;
import com.ss.android.ugc.aweme.compliance.protection.serviceimpl.AntiAddictionServiceImpl;
import com.ss.android.ugc.aweme.component.music.UnlimitedMusicService;
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTilesServiceImpl;
import com.ss.android.ugc.aweme.components.impl.PgcComponentManagementServiceImpl;
import com.ss.android.ugc.aweme.configuration.scene.UGStrategyTriggerAbility;
import com.ss.android.ugc.aweme.contentlanguage.api.ContentLanguageGuideServiceImpl;
import com.ss.android.ugc.aweme.control.NetControlImpl;
import com.ss.android.ugc.aweme.control.RequestCoordinatorImpl;
import com.ss.android.ugc.aweme.creatorcenter.CreatorCenterPreloadServiceImpl;
import com.ss.android.ugc.aweme.creatorcenter.StudioAppPromoteServiceImpl;
import com.ss.android.ugc.aweme.crossplatform.business.MixActivityContainerProvider;
import com.ss.android.ugc.aweme.cubes.GoogleCubesService;
import com.ss.android.ugc.aweme.detail.api.DetailApiProxyImpl;
import com.ss.android.ugc.aweme.di.CommerceServiceImpl;
import com.ss.android.ugc.aweme.di.ImEntranceService;
import com.ss.android.ugc.aweme.discover.impl.DiscoveryAsyncInflateImpl;
import com.ss.android.ugc.aweme.discover.impl.DiscoveryServiceImpl;
import com.ss.android.ugc.aweme.dynamic.card.DynamicCardPreserveDataServiceImpl;
import com.ss.android.ugc.aweme.dynamic.card.IMDynamicCardOpenServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.EComRouterHandler;
import com.ss.android.ugc.aweme.ecommerce.ECommerceThirdPartyHybridServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCacheServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceHybridBottomSheetDialogFragmentBehaviorImpl;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.PdpPrefetchServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpImagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.core.preloader.LowResolutionImageCache;
import com.ss.android.ugc.aweme.ecommerce.core.router.StrategyService;
import com.ss.android.ugc.aweme.ecommerce.core.services.ECAddressCacheService;
import com.ss.android.ugc.aweme.ecommerce.core.services.ECAddressService;
import com.ss.android.ugc.aweme.ecommerce.core.services.ECImageService;
import com.ss.android.ugc.aweme.ecommerce.core.services.PdpResourcePreloadService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.account.GuestModeDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.apm.ApmDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.aweme.AwemeDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.aweme.main.AwemeMainDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.buildconfigdiff.BuildConfigDIffDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.comment.CommentDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.dependency.commonutils.CommonUtilsDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.ComplianceDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.ReportDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.TpcConsentDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.creativepage.CreativePageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.creatorfeed.PdpCreatorVideoFeedDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.deeplink.DeeplinkDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.defailfeed.DetailFeedDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.EcMallUgDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.VideoDetailLoadDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECDiversionDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPdpPageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.EcUgBackButtonDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.EcUgDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.friend.FriendDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.launcher.LauncherDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.legacy.LegacyDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveTTDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.LocalTestDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.PipoOfflineDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.ECNetControllerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.notice.NoticeDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.BootLogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.pitaya.PitayaDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.sea.creatorfeed.SeaPdpCreatorVideoFeedDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.search.SearchDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.sec.SecDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.storage.StorageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.tab.TabDependencyService;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.service.EcFypProductSelectCardService;
import com.ss.android.ugc.aweme.ecommerce.init.EcomInitService;
import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.vm.ShopIconServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.search.EComModelSearchDependencyService;
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService;
import com.ss.android.ugc.aweme.ecommerce.service.EcomArchServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.showcase.ShowcaseSaaSService;
import com.ss.android.ugc.aweme.ecommerce.smartcheck.integrate.SmartCheckIntegrateImpl;
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.EcUgPitayaFetcherRegistration;
import com.ss.android.ugc.aweme.ecommerce.vmsdk.VmSdkService;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.hybrid.LiveStreamAdaptConfigServiceImpl;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.saas.ECLiveDependencyService;
import com.ss.android.ugc.aweme.editorpro.EditorProServiceImpl;
import com.ss.android.ugc.aweme.emojisticker.interactiveemoji.service.EmojiStickerAbilityProviderImpl;
import com.ss.android.ugc.aweme.event.NUJMobHelperImpl;
import com.ss.android.ugc.aweme.experiment.DoubleColorBallAnimationViewExperimentServiceImpl;
import com.ss.android.ugc.aweme.experiment.LogInterceptImpl;
import com.ss.android.ugc.aweme.experiment.PagingScrollSettingApiImpl;
import com.ss.android.ugc.aweme.experiment.anr.ANROptimizationHandlerProxy;
import com.ss.android.ugc.aweme.external.TimePortalExternalService;
import com.ss.android.ugc.aweme.external.ability.Video2StickerServiceImpl;
import com.ss.android.ugc.aweme.feed.assem.music.mute.OpenOnMuteImpl;
import com.ss.android.ugc.aweme.feed.consumption.impl.ConsumeLoginLoginServiceImpl;
import com.ss.android.ugc.aweme.feed.consumption.impl.RecommendConsumeServiceImpl;
import com.ss.android.ugc.aweme.feed.count.impl.FeedPlayNumServiceImpl;
import com.ss.android.ugc.aweme.feed.helper.PromptMobCheckerImpl;
import com.ss.android.ugc.aweme.feed.landscape.EducatePhotoModeServiceImpl;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEducatorImpl;
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl;
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeFeedMonitorImpl;
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeFeedVodTagServiceImpl;
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragmentProvider;
import com.ss.android.ugc.aweme.feed.ui.RecFriendDialogNUJSwipeUpControllerImpl;
import com.ss.android.ugc.aweme.feed.utils.MafVideoLogger;
import com.ss.android.ugc.aweme.feed.utils.MallLogUtilsImpl;
import com.ss.android.ugc.aweme.feedback.runtime.behavior.RuntimeBehaviorServiceImpl;
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl;
import com.ss.android.ugc.aweme.follow.widget.FollowWidgetServiceImpl;
import com.ss.android.ugc.aweme.forward.statistics.ForwardStatisticsServiceImpl;
import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService;
import com.ss.android.ugc.aweme.framework.services.DowngradeImplManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.framework.services.ServiceProvider;
import com.ss.android.ugc.aweme.frequency.BigCardFrequencyService;
import com.ss.android.ugc.aweme.frequency.RecUserPopFrequencyService;
import com.ss.android.ugc.aweme.friendstab.service.FriendsFeedServiceImpl;
import com.ss.android.ugc.aweme.homepage.ui.experiment.EasyNavigationExperimentServiceImpl;
import com.ss.android.ugc.aweme.hybridkit.ssc.utils.HybridOidUtilsImpl;
import com.ss.android.ugc.aweme.hybridkit.task.PiaConfigTask;
import com.ss.android.ugc.aweme.hybridkit.task.RomaHostDepend;
import com.ss.android.ugc.aweme.hybridkit.web.WebViewInjectServiceImpl;
import com.ss.android.ugc.aweme.hybridkit.web.ttp.TTPWebService;
import com.ss.android.ugc.aweme.im.IMSearchImpl;
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarServiceImpl;
import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusContainer;
import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusExternalToolServiceImpl;
import com.ss.android.ugc.aweme.im.avatarloader.impl.IMAvatarLoaderImpl;
import com.ss.android.ugc.aweme.im.chatlist.impl.model.SessionConverterDeps;
import com.ss.android.ugc.aweme.im.common.IMCommonImpl;
import com.ss.android.ugc.aweme.im.common.perfmonitor.impl.firstdraw.FirstFramePerfMonImpl;
import com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.ContactLocaleUtilBase1;
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMCategoryAnalytics;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.deeplink.IMDeepLinkHandlerServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.matchedfriends.data.MatchedFriendsKeva;
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModelProvider;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.ChatDetailImpl;
import com.ss.android.ugc.aweme.im.sdk.notification.outapppushwsreconnect.OutAppPushDmCompensationManager;
import com.ss.android.ugc.aweme.im.sdk.u16.controller.IMUnder16ProxyImpl;
import com.ss.android.ugc.aweme.im.service.impl.IMContentService;
import com.ss.android.ugc.aweme.im.service.impl.StoryIMService;
import com.ss.android.ugc.aweme.im.sharepanel.impl.service.ImMediaShareService;
import com.ss.android.ugc.aweme.im.sharepanel.impl.service.SendToDialogService;
import com.ss.android.ugc.aweme.im.streak.impl.psp.StreakPSPContextProvider;
import com.ss.android.ugc.aweme.im.userportrait.impl.service.IMUserPortraitImpl;
import com.ss.android.ugc.aweme.im.utils.IMSearchAnalyticsUtilsImpl;
import com.ss.android.ugc.aweme.im.utils.IMSearchRouterUtilsIpml;
import com.ss.android.ugc.aweme.image.DraweeConfigOutService;
import com.ss.android.ugc.aweme.image.LightenConfigOutService;
import com.ss.android.ugc.aweme.impl.IBootLogImpl;
import com.ss.android.ugc.aweme.impl.LauncherTaskApiImpl;
import com.ss.android.ugc.aweme.alvevex.AlveVexServiceImpl;
import com.ss.android.ugc.aweme.integrate.bootlog.BootLogInitializerImpl;
import com.ss.android.ugc.aweme.integrate.layoutinflater.InflaterInitializerImpl;
import com.ss.android.ugc.aweme.internal.AVCollabServiceImpl;
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl;
import com.ss.android.ugc.aweme.internal.AVTagServiceImpl;
import com.ss.android.ugc.aweme.journey.NewUserSignalService;
import com.ss.android.ugc.aweme.journey.feed.notinterested.NotInterestedTutorialService;
import com.ss.android.ugc.aweme.kids.commonfeed.report.ReportAwemeManager;
import com.ss.android.ugc.aweme.landpage.AdLandPageServiceImpl;
import com.ss.android.ugc.aweme.landpage.survey.AdLandPageSurveyServiceImpl;
import com.ss.android.ugc.aweme.launch.FeedLaunchServiceImpl;
import com.ss.android.ugc.aweme.launcher.LauncherServiceImpl;
import com.ss.android.ugc.aweme.launcher.serviceimpl.account.AccountImpl;
import com.ss.android.ugc.aweme.launcher.serviceimpl.godzilla.GodzillaImpl;
import com.ss.android.ugc.aweme.legacy.ColdLaunchRequestCombinerImpl;
import com.ss.android.ugc.aweme.legacy.LegacyGsonService;
import com.ss.android.ugc.aweme.legacy.SearchResultStatisticsImpl;
import com.ss.android.ugc.aweme.legacy.select.SocialCardServiceImp;
import com.ss.android.ugc.aweme.legoImp.CrashSdkTaskImpl;
import com.ss.android.ugc.aweme.legoImp.LoginProxyImpl;
import com.ss.android.ugc.aweme.legoImp.NetWorkInjectImpl;
import com.ss.android.ugc.aweme.legoImp.ProviderConfigOutImpl;
import com.ss.android.ugc.aweme.legoImp.SysOptTaskImpl;
import com.ss.android.ugc.aweme.legoImp.TaskManagerConfigImpl;
import com.ss.android.ugc.aweme.legoImp.WatcherImpl;
import com.ss.android.ugc.aweme.legoImp.task.PowerPermissionsTask;
import com.ss.android.ugc.aweme.legoImp.task.pumbaa.TTPSystemAPIInit;
import com.ss.android.ugc.aweme.legoImp.task.pumbaa2.CustomPumbaaPerExprConfig;
import com.ss.android.ugc.aweme.legoImp.task.pumbaa2.PumbaaSystemApiPefOptConfig;
import com.ss.android.ugc.aweme.legoImp.task.ubtrace.AwemeCommonLoggerImpl;
import com.ss.android.ugc.aweme.legoImp.task.ubtrace.AwemeCrashlyticsWrapperImpl;
import com.ss.android.ugc.aweme.legoImp.task.ubtrace.FeedLogWriterImpl;
import com.ss.android.ugc.aweme.legoImp.task.ubtrace.LogTraceInterceptorImpl;
import com.ss.android.ugc.aweme.legoImpl.FrescoLegoTaskImpl;
import com.ss.android.ugc.aweme.legoImpl.task.ExitBackgroundImpl;
import com.ss.android.ugc.aweme.lemon.impl.LemonServiceImpl;
import com.ss.android.ugc.aweme.link.NUJDeeplinkService;
import com.ss.android.ugc.aweme.live.LiveVersionCodeProvider;
import com.ss.android.ugc.aweme.locale.LocalServiceImpl;
import com.ss.android.ugc.aweme.localservice.service.PoiFeedPlayNumServiceImpl;
import com.ss.android.ugc.aweme.log.AdWebLogService;
import com.ss.android.ugc.aweme.main.ActivityResourceOptApiImpl;
import com.ss.android.ugc.aweme.main.dialogmanager.CleanDialogServiceImpl;
import com.ss.android.ugc.aweme.main.spi.HomePageTabCompatServiceImpl;
import com.ss.android.ugc.aweme.main.spi.HomeTabWrapperServiceImpl;
import com.ss.android.ugc.aweme.mention.service.MentionDataServiceImpl;
import com.ss.android.ugc.aweme.mention.service.MentionLimitServiceImpl;
import com.ss.android.ugc.aweme.mention.service.MentionViewServiceImpl;
import com.ss.android.ugc.aweme.mention.service.QuickMentionThresholdServiceImpl;
import com.ss.android.ugc.aweme.miniapp.impl.MiniAppDependServiceImpl;
import com.ss.android.ugc.aweme.minidrama.common.component.impl.MiniDramaPlayProgressServiceImpl;
import com.ss.android.ugc.aweme.minidrama.common.component.impl.SeriesLimitedFreeServiceImpl;
import com.ss.android.ugc.aweme.minis.payment.MinisPaymentService;
import com.ss.android.ugc.aweme.minis.perf.prefetch.MinisPrefetchServiceImpl;
import com.ss.android.ugc.aweme.mix.services.PlaylistBusinessService;
import com.ss.android.ugc.aweme.mix.services.PlaylistETServiceImpl;
import com.ss.android.ugc.aweme.mix.services.PlaylistPlayNextImpl;
import com.ss.android.ugc.aweme.mix.services.PlaylistRouterService;
import com.ss.android.ugc.aweme.ml.common.MLCommonServiceImpl;
import com.ss.android.ugc.aweme.ml.feature.ClientAIConfigCenterImpl;
import com.ss.android.ugc.aweme.ml.feature.MLDataCenterServiceImpl;
import com.ss.android.ugc.aweme.ml.feature.SmartDataCollectorServiceImpl;
import com.ss.android.ugc.aweme.ml.feature.SmartDataTrackerServiceImpl;
import com.ss.android.ugc.aweme.ml.feature.pitaya.PitayaFeatureCenterServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.SmartCDNRankServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.SmartFeedAdUIServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.SmartFeedLoadMoreServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.SmartFeedPreloadServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.SmartPreloadCommentV2ServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.SmartPreloadProfileV2ServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.har.SmartHARServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.ohr.SmartOHRServiceImpl;
import com.ss.android.ugc.aweme.ml.impl.v3.SmartPreloadCommentV3Service;
import com.ss.android.ugc.aweme.ml.infra.SmartClassifyServiceImpl;
import com.ss.android.ugc.aweme.ml.infra.SmartCommonPreloadServiceImpl;
import com.ss.android.ugc.aweme.ml.infra.SmartMLSceneServiceImpl;
import com.ss.android.ugc.aweme.ml.infra.SmartPlaytimePredictServiceImpl;
import com.ss.android.ugc.aweme.monitor.AppStateMonitorImpl;
import com.ss.android.ugc.aweme.mvtemplate.impl.MovieReuseServiceImpl;
import com.ss.android.ugc.aweme.net.bridge.MediaIOCoreBridgeServiceImpl;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;
import com.ss.android.ugc.aweme.net.preload.PowerPreloadServiceImpl;
import com.ss.android.ugc.aweme.network.standard.sourceevent.RequestSourceEventImpl;
import com.ss.android.ugc.aweme.notice.DmNoticeProxyImpl;
import com.ss.android.ugc.aweme.notification.service.InboxImgServiceImpl;
import com.ss.android.ugc.aweme.offlinemode.service.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.ogc.sport.anchor.SportAnchorServiceImpl;
import com.ss.android.ugc.aweme.opt.BackendApiCallerOptService;
import com.ss.android.ugc.aweme.ordercenter.OrderCenterPreloadServiceImpl;
import com.ss.android.ugc.aweme.outreach.dispersion.impl.DispersionServiceImpl;
import com.ss.android.ugc.aweme.outreach.dispersion.monitor.OutreachMonitorServiceImpl;
import com.ss.android.ugc.aweme.paid.content.PaidContentAnchorAttachServiceImpl;
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.service.PaidSeriesLiveApiService;
import com.ss.android.ugc.aweme.pgc.hybrid.service.PGCHybridSettingsServiceImpl;
import com.ss.android.ugc.aweme.photo.PhotoStrategyImplService;
import com.ss.android.ugc.aweme.pipo.base.PipoEventService;
import com.ss.android.ugc.aweme.pipo.stellar.PipoStellarService;
import com.ss.android.ugc.aweme.plugin.realtimedecision.RealtimeDecisionService;
import com.ss.android.ugc.aweme.plugin.signal.FeedImpressionService;
import com.ss.android.ugc.aweme.portrait.InboxPortraitCenterService;
import com.ss.android.ugc.aweme.portrait.impl.PortraitCenterInitServiceImpl;
import com.ss.android.ugc.aweme.power.powersave.PowerModeHandlerProxy;
import com.ss.android.ugc.aweme.preload.services.PreloadServiceImpl;
import com.ss.android.ugc.aweme.privacy.CreativeCertService;
import com.ss.android.ugc.aweme.purchasepanel.service.PurchasePanelService;
import com.ss.android.ugc.aweme.qrcode.QRCodeServiceImpl;
import com.ss.android.ugc.aweme.qrcode.view.BridgeScanHandlerImpl;
import com.ss.android.ugc.aweme.qrcode.view.QRCodePermissionActivityStarter;
import com.ss.android.ugc.aweme.recommend.users.RecommendUserServiceImpl;
import com.ss.android.ugc.aweme.record.ExteriorRecordPageFactoryImpl;
import com.ss.android.ugc.aweme.refine.CreativeRefineService;
import com.ss.android.ugc.aweme.relation.auth.frequency.EmailFrequencyService;
import com.ss.android.ugc.aweme.relation.auth.spi.AuthServiceImpl;
import com.ss.android.ugc.aweme.relation.avatar.FollowAvatarServiceImpl;
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleAdvertisingImpl;
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleConnectorImpl;
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleGattServiceImpl;
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleScannerImpl;
import com.ss.android.ugc.aweme.relation.label.AvatarUnionServiceImpl;
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextViewServiceImpl;
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationServiceImpl;
import com.ss.android.ugc.aweme.relation.service.InviteFriendsService;
import com.ss.android.ugc.aweme.relation.service.SocialMonoFreqControlService;
import com.ss.android.ugc.aweme.relation.storage.RelationStorageServiceImpl;
import com.ss.android.ugc.aweme.relation.usercard.spi.RelationUserCardInternalService;
import com.ss.android.ugc.aweme.repostfeed.service.RepostFeedServiceImpl;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchSingleCardTemplateServiceImpl;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentServiceImpl;
import com.ss.android.ugc.aweme.search.common.communicate.spi.SearchContextService;
import com.ss.android.ugc.aweme.search.lynx.core.utils.SearchSparkPluginService;
import com.ss.android.ugc.aweme.search.pages.result.common.copyrightmute.core.communicate.SearchCopyrightMuteServiceImpl;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.GeneralSearchMeasurementProvider;
import com.ss.android.ugc.aweme.search.widget.core.communicate.SearchWidgetServiceImpl;
import com.ss.android.ugc.aweme.series.banner.serviceimpl.ServiceBannerServiceImpl;
import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaPricingServiceImpl;
import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesCommonETServiceImpl;
import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesPlayNextFactoryServiceImpl;
import com.ss.android.ugc.aweme.series.commonfeed.serivceimpl.PaidContentCellOverlayService;
import com.ss.android.ugc.aweme.series.favorite.serviceimpl.SeriesFavoriteServiceImpl;
import com.ss.android.ugc.aweme.series.filterbubble.serviceimpl.SeriesFilterBubbleServiceImpl;
import com.ss.android.ugc.aweme.series.innerfeed.serviceimpl.SeriesInnerFeedPreloadServiceImpl;
import com.ss.android.ugc.aweme.series.manage.notification.SeriesNotificationServiceImpl;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesRefundServiceImpl;
import com.ss.android.ugc.aweme.series.seriesdetail.serviceimpl.SeriesAdsETServiceImpl;
import com.ss.android.ugc.aweme.series.touchpoint.MiniDramaTouchPointServiceImpl;
import com.ss.android.ugc.aweme.service.CaptionSheetServiceImpl;
import com.ss.android.ugc.aweme.service.CollabServiceImpl;
import com.ss.android.ugc.aweme.service.DanmakuServiceImpl;
import com.ss.android.ugc.aweme.service.EncourageLoginPopupManager;
import com.ss.android.ugc.aweme.service.FriendsRedDotGidsService;
import com.ss.android.ugc.aweme.service.FriendsUnreadGidsService;
import com.ss.android.ugc.aweme.service.MentionVideoService;
import com.ss.android.ugc.aweme.service.NewUserFeedSignalService;
import com.ss.android.ugc.aweme.service.NewUserReversePopupService;
import com.ss.android.ugc.aweme.service.PhotoDownloadServiceImpl;
import com.ss.android.ugc.aweme.service.PhotoModeStrengthenIntentionServiceImpl;
import com.ss.android.ugc.aweme.service.PhotoViewModelImpl;
import com.ss.android.ugc.aweme.service.RecentGidsCacheServiceImpl;
import com.ss.android.ugc.aweme.service.RepostDislikeGidsService;
import com.ss.android.ugc.aweme.service.SignupAdaptationService;
import com.ss.android.ugc.aweme.service.SocInteractionAvatarServiceImpl;
import com.ss.android.ugc.aweme.service.SocPubDistributeServiceImpl;
import com.ss.android.ugc.aweme.service.Social2TabRouteService;
import com.ss.android.ugc.aweme.service.Social2TabServiceImpl;
import com.ss.android.ugc.aweme.service.TemplateComplexityImpl;
import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;
import com.ss.android.ugc.aweme.service.TextModeServiceImpl;
import com.ss.android.ugc.aweme.service.earlyfeedback.EarlyFeedbackService;
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl;
import com.ss.android.ugc.aweme.service.proactive.ActiveLoginCommentService;
import com.ss.android.ugc.aweme.service.protection.TooltipApplicabilityService;
import com.ss.android.ugc.aweme.service.unlogindigg.UnLoginDiggService;
import com.ss.android.ugc.aweme.serviceplugin.ServicePluginPlatformManager;
import com.ss.android.ugc.aweme.services.AccountHelperService;
import com.ss.android.ugc.aweme.services.ArticleModeServiceImpl;
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfigServiceImpl;
import com.ss.android.ugc.aweme.services.ExitBackgroundActivityImpl;
import com.ss.android.ugc.aweme.services.MainServiceForJsb;
import com.ss.android.ugc.aweme.services.NetworkContextService;
import com.ss.android.ugc.aweme.services.NetworkQualityServiceImpl;
import com.ss.android.ugc.aweme.services.NetworkStandardApiImpl;
import com.ss.android.ugc.aweme.services.PerformanceMainServiceImpl;
import com.ss.android.ugc.aweme.services.PowerContextImpl;
import com.ss.android.ugc.aweme.services.RequestMusicPreloadServiceImp;
import com.ss.android.ugc.aweme.services.SaveInfoDialogService;
import com.ss.android.ugc.aweme.services.ToolsCPUDataServiceImpl;
import com.ss.android.ugc.aweme.services.performance.CameraConfigPreloadServiceImpl;
import com.ss.android.ugc.aweme.services.performance.CreationPerformanceService;
import com.ss.android.ugc.aweme.services.performance.ManageResourceService;
import com.ss.android.ugc.aweme.services.performance.PreloadVesdkServiceImpl;
import com.ss.android.ugc.aweme.services.video.OneMinuteH5PreloadServiceImpl;
import com.ss.android.ugc.aweme.servicimpl.EditRootSceneFactoryDelegate;
import com.ss.android.ugc.aweme.servicimpl.EditorTabAiMeService;
import com.ss.android.ugc.aweme.servicimpl.EmojiServiceImplDiff;
import com.ss.android.ugc.aweme.servicimpl.EmojiViewServiceImpl;
import com.ss.android.ugc.aweme.servicimpl.SplitVideoServiceImpl;
import com.ss.android.ugc.aweme.servicimpl.TTEPPageFactoryDelegate;
import com.ss.android.ugc.aweme.setting.services.StorageServiceImpl;
import com.ss.android.ugc.aweme.setting.services.VideoGiftService;
import com.ss.android.ugc.aweme.settingsrequest.AbTestManagerApiImpl;
import com.ss.android.ugc.aweme.settingsrequest.ConfigCenterCenterBridgeImpl;
import com.ss.android.ugc.aweme.settingsrequest.SettingsLegacyImpl;
import com.ss.android.ugc.aweme.settingsrequest.SettingsRequestApiImpl;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.ShareFlavorServiceImpl;
import com.ss.android.ugc.aweme.share.viewmodel.FeedStateVMServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.AllowVideoThresholdUtils;
import com.ss.android.ugc.aweme.shortvideo.MediaChosenResultProcessFactory;
import com.ss.android.ugc.aweme.shortvideo.PublishManagerService;
import com.ss.android.ugc.aweme.shortvideo.PublishServiceFactoryImpl;
import com.ss.android.ugc.aweme.shortvideo.aigc.AigcStateHolder;
import com.ss.android.ugc.aweme.shortvideo.edit.EditorProMobService;
import com.ss.android.ugc.aweme.shortvideo.edit.PublishDataPreload;
import com.ss.android.ugc.aweme.shortvideo.experiment.PublishPageImpl;
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.subtitle.CaptionServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.util.FileCacheCleanerService;
import com.ss.android.ugc.aweme.shortvideo.util.StitchDownloadServiceImpl;
import com.ss.android.ugc.aweme.similarvideo.service.SimilarVideoServiceImpl;
import com.ss.android.ugc.aweme.skylight.SkylightCellLongClickAbilityImpl;
import com.ss.android.ugc.aweme.skylight.SocialSkylightServiceImpl;
import com.ss.android.ugc.aweme.social.sticker.editcomponent.EditStickerSceneSocialStickerRegisterImpl;
import com.ss.android.ugc.aweme.social.sticker.editcomponent.emojislider.EmojiSliderStickerFactoryService;
import com.ss.android.ugc.aweme.social.sticker.editcomponent.interactiveemoji.InteractiveEmojiStickerFactoryService;
import com.ss.android.ugc.aweme.social.sticker.editcomponent.secretreplies.service.SecretRepliesAbilityProviderImpl;
import com.ss.android.ugc.aweme.spark.AdSparkUtils;
import com.ss.android.ugc.aweme.stemfeed.service.StemFeedServiceImpl;
import com.ss.android.ugc.aweme.sticker.AddYoursModelCheckService;
import com.ss.android.ugc.aweme.sticker.SecretRepliesStickerRecordServiceImpl;
import com.ss.android.ugc.aweme.sticker.StickerContainerService;
import com.ss.android.ugc.aweme.sticker.music.MusicStickerFactoryService;
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelServiceImplV2;
import com.ss.android.ugc.aweme.story.service.StoryDistributionService;
import com.ss.android.ugc.aweme.story.service.StoryHomepageServiceImpl;
import com.ss.android.ugc.aweme.story.service.StoryMainTrackServiceImpl;
import com.ss.android.ugc.aweme.story.service.StoryViewerListImServiceImpl;
import com.ss.android.ugc.aweme.story.streaks.StoryStreaksServiceImpl;
import com.ss.android.ugc.aweme.story.userpanel.service.mention.MentionAfterPublishApiServiceImpl;
import com.ss.android.ugc.aweme.strategy.CaptionStrategyServiceImpl;
import com.ss.android.ugc.aweme.subscription.urllessaweme.service.PaidContentCommonServiceImpl;
import com.ss.android.ugc.aweme.tag.service.TagServiceImpl;
import com.ss.android.ugc.aweme.tangram.TangramServiceImpl;
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.preload.UgcPreloadTemplateServiceImpl;
import com.ss.android.ugc.aweme.topic.TopicAnchorFactory;
import com.ss.android.ugc.aweme.topic.TopicCommonService;
import com.ss.android.ugc.aweme.topic.movie.MovieTokServiceImpl;
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicServiceImpl;
import com.ss.android.ugc.aweme.topicfeed.service.TopicFeedServiceImpl;
import com.ss.android.ugc.aweme.trace.PageTraceApiImpl;
import com.ss.android.ugc.aweme.trace.TraceConfigApiImpl;
import com.ss.android.ugc.aweme.trace.TraceLogWrapApiImpl;
import com.ss.android.ugc.aweme.traffic.TrafficMonitorService;
import com.ss.android.ugc.aweme.translation.service.TranslationKevaServiceImpl;
import com.ss.android.ugc.aweme.translation.service.TranslationLangKevaServiceImpl;
import com.ss.android.ugc.aweme.unifiedauth.manager.PushSystemPopupManager;
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager;
import com.ss.android.ugc.aweme.utils.BaseConfigConverter;
import com.ss.android.ugc.aweme.utils.HashTagService;
import com.ss.android.ugc.aweme.utils.InterceptorHolder;
import com.ss.android.ugc.aweme.utils.NotificationClickHelperImpl;
import com.ss.android.ugc.aweme.utils.SchemaPageHelperImpl;
import com.ss.android.ugc.aweme.utils.WindowFocusUtilImpl;
import com.ss.android.ugc.aweme.video.local.LocalVideoPlayerManagerSpiImpl;
import com.ss.android.ugc.aweme.watermark.CoinCreativeFeatureService;
import com.ss.android.ugc.aweme.wavepublish.dm.service.DMGroupShotEditPageServiceImpl;
import com.ss.android.ugc.aweme.wavepublish.dm.service.DMPublishServiceImpl;
import com.ss.android.ugc.aweme.web.GeckoXClientManager;
import com.ss.android.ugc.aweme.web.business.preload.AdWebViewInterceptorService;
import com.ss.android.ugc.aweme.web.business.special.AdWebSpecialService;
import com.ss.android.ugc.aweme.web.creation.WebCreationPromoteServiceImpl;
import com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule;
import com.ss.android.ugc.aweme.websocket.bridge.WsMonitor;
import com.ss.android.ugc.awemepushlib.interaction.PushOutReachService;
import com.ss.android.ugc.bytebench.EditorStickerDowngradeServiceImpl;
import com.ss.android.ugc.editorpro.components.text.editpanel.EPTextEditPanelService;
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeABImpl;
import com.ss.android.ugc.feed.platform.cardinsert.service.FeedCardInsertService;
import com.ss.android.ugc.gamora.editor.EditStoryAvatarIconServiceImpl;
import com.ss.android.ugc.gamora.editor.EditVideoInfoServiceImpl;
import com.ss.android.ugc.gamora.editor.audioservice.service.audioglitch.AudioGlitchService;
import com.ss.android.ugc.gamora.editor.audioservice.service.debugtool.SamiDebugToolServiceImpl;
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl;
import com.ss.android.ugc.gamora.editor.audioservice.service.vopinstantclone.VopInstantCloneCameraServiceImpl;
import com.ss.android.ugc.gamora.editor.audioservice.service.watermark.AudioWatermarkServiceImpl;
import com.ss.android.ugc.gamora.editor.music.batchreplace.BatchReplaceBannerServiceImpl;
import com.ss.android.ugc.gamora.editor.music.mutestrip.MuteStripProfileBannerServiceImpl;
import com.ss.android.ugc.gamora.editor.timeportal.resource.service.TimePortalCheckService;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.service.PanelServiceImpl;
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropService;
import com.ss.android.ugc.gamora.recorder.vopclone.VopCameraClientService;
import com.ss.android.ugc.gamora.recorder.vopclone.VopPermissionService;
import com.ss.android.ugc.localnotify.CommonLocalNotifyService;
import com.ss.android.ugc.localnotify.NUGuideLocalNotifyService;
import com.ss.android.ugc.musicprovider.MusicProviderConfigProxy;
import com.ss.android.ugc.nearby.service.NearbyMobServiceImpl;
import com.ss.android.ugc.now.interaction.service.InteractionService;
import com.ss.android.ugc.profile.business.pgc.ProfileExServiceImpl;
import com.ss.android.ugc.profile.business.profile.edit.pop.ProfileEditBottomBannerImpl;
import com.ss.android.ugc.profile.business.ur.AdProfileLayoutServiceImpl;
import com.ss.android.ugc.profile.business.ur.NotificationLiveServiceImpl;
import com.ss.android.ugc.profile.business.ur.aime.AiMeProfileServiceImpl;
import com.ss.android.ugc.profile.business.ur.edit.ProfileLemon8ServiceImpl;
import com.ss.android.ugc.profile.business.ur.entrances.MafRedPointDismissHelper;
import com.ss.android.ugc.profile.business.ur.popup.AvatarAndNicknamePopupController;
import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository;
import com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolLocalCache;
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarEntranceControlProvider;
import com.ss.android.ugc.profile.business.ur.socialavatar.sticker.SocialAvatarStickerServiceImpl;
import com.ss.android.ugc.profile.business.ur.utils.EnterProfileServiceImpl;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.profiletab.ProfileBottomTabServiceImpl;
import com.ss.android.ugc.sdk.ShareSdkServiceImpl;
import com.ss.android.ugc.tiktok.addyours.service.InviteFriendsServiceImpl;
import com.ss.android.ugc.tiktok.addyours.service.PerformanceServiceImpl;
import com.ss.android.ugc.tiktok.anchor.EffectAnchorServiceImpl;
import com.ss.android.ugc.tiktok.anchor.StickerCustomAnchorViewServiceImpl;
import com.ss.android.ugc.tiktok.deeplink.impl.DeeplinkPrefetchImpl;
import com.ss.android.ugc.tiktok.pipo.saas.service.PipoTTDependencyService;
import com.ss.android.ugc.tiktok.pns.services.FPGsonServiceImpl;
import com.ss.android.ugc.tiktok.pns.services.FPStorageServiceImpl;
import com.ss.android.ugc.tiktok.pns.services.FamilyPairingServiceImpl;
import com.ss.android.ugc.tiktok.report.ReportServiceImpl;
import com.ss.android.ugc.trill.download.DownloadServiceImpl;
import com.ss.android.ugc.trill.openauthorize.AuthorizeCommonService;
import com.ss.android.ugc.trill.setting.ICLALanguageServiceImpl;

import dmt.av.services.VEEncodingImpl;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.GreetFullScreenInputPageController;
import unnamed.MiniDramaETInjectServiceImpl;

/**
 * The class is final, so no subclass can add slots or hide these names. Every member is static, so
 * the implicit public no-argument constructor gives an object with no state of its own. Callers
 * reach everything through the class name.
 */
public final class ServiceRegistry2 {
    /**
     * Each slot below is public static volatile. volatile makes a reference written by one thread
     * visible to later reads on other threads, and the object is seen as it was when published. It
     * makes single reads and writes ordered, but it does not make a read-test-then-write sequence
     * atomic. Two threads can each see null, each assign, and the second write replaces the first.
     * Any reader must expect null until something has stored a value. The slots have no
     * initializers, so their textual order has no effect on behaviour, and regrouping them is
     * harmless.
     */
    public static volatile PdpResourcePreloadService pdpResourcePreloadService;
    /**
     * The slots from here through the TabDependencyService slot are typed with interfaces and
     * classes from the ecommerce dependency packages, one slot per type. Because each slot has a
     * specific declared type, the compiler rejects any store of an unrelated object. Only the
     * Object-typed slots further down accept anything.
     */
    public static volatile ActivityStackDependencyService activityStackDependencyService;
    public static volatile HybridDependencyService hybridDependencyService;
    public static volatile AccountDependencyService accountDependencyService;
    public static volatile GuestModeDependencyService guestModeDependencyService;
    public static volatile AdDependencyService adDependencyService;
    public static volatile AnchorDependencyService anchorDependencyService;
    public static volatile ApmDependencyService apmDependencyService;
    public static volatile ApplicationDependencyService applicationDependencyService;
    public static volatile AppSettingDependencyService appSettingDependencyService;
    public static volatile AwemeDependencyService awemeDependencyService;
    public static volatile AwemeMainDependencyService awemeMainDependencyService;
    /**
     * The field name lowercases the "DIff" in the type name to "Diff". A case-sensitive search for
     * the type's spelling will not find the field.
     */
    public static volatile BuildConfigDIffDependencyService buildConfigDiffDependencyService;
    public static volatile BusinessDependencyService businessDependencyService;
    public static volatile CommentDependencyService commentDependencyService;
    public static volatile CommonFeedDependService commonFeedDependService;
    public static volatile CommonUtilsDependencyService commonUtilsDependencyService;
    public static volatile ComplianceDependencyService complianceDependencyService;
    public static volatile ReportDependencyService reportDependencyService;
    public static volatile TpcConsentDependencyService tpcConsentDependencyService;
    public static volatile CreativePageDependencyService creativePageDependencyService;
    public static volatile PdpCreatorVideoFeedDependencyService pdpCreatorVideoFeedDependencyService;
    public static volatile DeeplinkDependencyService deeplinkDependencyService;
    public static volatile DetailFeedDependencyService detailFeedDependencyService;
    public static volatile ECommerceMallDependencyService eCommerceMallDependencyService;
    public static volatile EcMallUgDependencyService ecMallUgDependencyService;

    /**
     * The blank line above means nothing to the language. This run simply continues the ecommerce
     * dependency slots with the mall, UG and landing-performance types.
     */
    public static volatile VideoDetailLoadDependencyService videoDetailLoadDependencyService;
    public static volatile ECDiversionDependencyService ecDiversionDependencyService;
    public static volatile ECUgPayToMallDependencyService ecUgPayToMallDependencyService;
    public static volatile ECUgPdpPageDependencyService ecUgPdpPageDependencyService;
    public static volatile EcUgBackButtonDependencyService ecUgBackButtonDependencyService;
    public static volatile EcUgDependencyService ecUgDependencyService;
    public static volatile MallLandingPerfTrackerDependencyService mallLandingPerfTrackerDependencyService;
    public static volatile FriendDependencyService friendDependencyService;
    public static volatile LauncherDependencyService launcherDependencyService;
    public static volatile LegacyDependencyService legacyDependencyService;
    public static volatile LiveDependencyService liveDependencyService;
    public static volatile LiveTTDependencyService liveTtDependencyService;
    public static volatile LocalTestDependencyService localTestDependencyService;
    public static volatile PipoOfflineDependencyService pipoOfflineDependencyService;
    public static volatile LocationDependencyService locationDependencyService;
    public static volatile LogDependencyService logDependencyService;
    public static volatile PoiMapDependencyService poiMapDependencyService;
    public static volatile ECNetControllerDependencyService ecNetControllerDependencyService;
    public static volatile NetworkDependencyService networkDependencyService;
    public static volatile NetworkUtilDependencyService networkUtilDependencyService;
    public static volatile NoticeDependencyService noticeDependencyService;
    public static volatile BootLogDependencyService bootLogDependencyService;
    public static volatile PerformanceOptDependencyService performanceOptDependencyService;
    public static volatile PitayaDependencyService pitayaDependencyService;
    public static volatile PlayerDependencyService playerDependencyService;
    public static volatile SeaPdpCreatorVideoFeedDependencyService seaPdpCreatorVideoFeedDependencyService;
    public static volatile SearchDependencyService searchDependencyService;
    public static volatile SecDependencyService secDependencyService;
    public static volatile ShareDependencyService shareDependencyService;
    public static volatile StorageDependencyService storageDependencyService;
    public static volatile TabDependencyService tabDependencyService;
    /**
     * From here the slots are typed with ecommerce feature, mall, search and live types rather
     * than the dependency interfaces. The same rules apply: null until assigned, with visibility
     * but no atomicity from volatile.
     */
    public static volatile EcFypProductSelectCardService ecFypProductSelectCardService;
    public static volatile EcomInitService ecomInitService;
    public static volatile MallServiceManager mallServiceManager;
    public static volatile ShopIconServiceImpl shopIconServiceImpl;
    public static volatile EComModelSearchDependencyService eComModelSearchDependencyService;
    public static volatile EcomSearchDependencyService ecomSearchDependencyService;
    public static volatile EcomArchServiceImpl ecomArchServiceImpl;
    public static volatile ShowcaseSaaSService showcaseSaaSService;
    public static volatile SmartCheckIntegrateImpl smartCheckIntegrateImpl;
    public static volatile EcUgPitayaFetcherRegistration ecUgPitayaFetcherRegistration;
    public static volatile VmSdkService vmSdkService;
    public static volatile LiveStreamAdaptConfigServiceImpl liveStreamAdaptConfigServiceImpl;
    public static volatile ECLiveDependencyService ecLiveDependencyService;
    /**
     * The declared type is the nested IMCategoryAnalytics.Service, not the outer class. An
     * instance of IMCategoryAnalytics itself cannot be stored here unless it is also that nested
     * type.
     */
    public static volatile IMCategoryAnalytics.Service imCategoryAnalyticsService;
    /**
     * As above, this slot takes the nested MatchedFriendsKeva.Service type, so only objects of
     * that nested type (or its subtypes) fit.
     */
    public static volatile MatchedFriendsKeva.Service matchedFriendsKevaService;
    public static volatile AwemeStatusViewModelProvider awemeStatusViewModelProvider;
    public static volatile ChatDetailImpl chatDetailImpl;
    public static volatile IMDeepLinkHandlerServiceImpl imDeepLinkHandlerServiceImpl;
    public static volatile OutAppPushDmCompensationManager outAppPushDmCompensationManager;
    public static volatile IMUnder16ProxyImpl imUnder16ProxyImpl;
    public static volatile IMContentService imContentService;
    public static volatile StoryIMService storyImService;
    public static volatile ImMediaShareService imMediaShareService;
    public static volatile SendToDialogService sendToDialogService;
    public static volatile StreakPSPContextProvider streakPspContextProvider;

    /**
     * EffectAnchorServiceImpl here is the class imported from the tiktok anchor package. A
     * different class with the same simple name, from the editeffect services package, gets its
     * own fully qualified slot further down. The two slots are not interchangeable.
     */
    public static volatile EffectAnchorServiceImpl effectAnchorServiceImpl;
    public static volatile EngagementTraceImpl engagementTraceImpl;
    public static volatile FPGsonServiceImpl fpGsonServiceImpl;
    public static volatile FPStorageServiceImpl fpStorageServiceImpl;
    public static volatile FamilyPairingServiceImpl familyPairingServiceImpl;
    public static volatile ICLALanguageServiceImpl iclaLanguageServiceImpl;
    /**
     * The type for this slot comes from the dmt.av.services package, which is imported separately
     * from the com.* imports. It follows the same storage rules as the rest.
     */
    public static volatile VEEncodingImpl veEncodingImpl;
    public static volatile EditorStickerDowngradeServiceImpl editorStickerDowngradeServiceImpl;
    public static volatile EPTextEditPanelService epTextEditPanelService;
    public static volatile LowScreenOptimizeABImpl lowScreenOptimizeAbImpl;
    public static volatile FeedCardInsertService feedCardInsertService;
    public static volatile EditStoryAvatarIconServiceImpl editStoryAvatarIconServiceImpl;
    public static volatile EditVideoInfoServiceImpl editVideoInfoServiceImpl;
    public static volatile AudioGlitchService audioGlitchService;
    public static volatile SamiDebugToolServiceImpl samiDebugToolServiceImpl;
    public static volatile TtsReuseServiceImpl ttsReuseServiceImpl;
    public static volatile VopInstantCloneCameraServiceImpl vopInstantCloneCameraServiceImpl;
    public static volatile AudioWatermarkServiceImpl audioWatermarkServiceImpl;
    public static volatile BatchReplaceBannerServiceImpl batchReplaceBannerServiceImpl;
    public static volatile MuteStripProfileBannerServiceImpl muteStripProfileBannerServiceImpl;
    public static volatile TimePortalCheckService timePortalCheckService;
    public static volatile PanelServiceImpl panelServiceImpl;
    public static volatile VideoCropService videoCropService;
    public static volatile VopCameraClientService vopCameraClientService;
    public static volatile VopPermissionService vopPermissionService;
    public static volatile CommonLocalNotifyService commonLocalNotifyService;
    public static volatile NUGuideLocalNotifyService nuGuideLocalNotifyService;
    public static volatile MusicProviderConfigProxy musicProviderConfigProxy;
    public static volatile NearbyMobServiceImpl nearbyMobServiceImpl;
    public static volatile InteractionService interactionService;
    public static volatile ProfileExServiceImpl profileExServiceImpl;
    public static volatile ProfileEditBottomBannerImpl profileEditBottomBannerImpl;
    public static volatile AdProfileLayoutServiceImpl adProfileLayoutServiceImpl;
    public static volatile NotificationLiveServiceImpl notificationLiveServiceImpl;
    public static volatile AiMeProfileServiceImpl aiMeProfileServiceImpl;
    public static volatile ProfileLemon8ServiceImpl profileLemon8ServiceImpl;

    /**
     * This run holds record, relation, nearby Bluetooth, search and series types. The four
     * NearbyBle slots are independent fields, so assigning one does not fill the others.
     */
    public static volatile ExteriorRecordPageFactoryImpl exteriorRecordPageFactoryImpl;
    public static volatile CreativeRefineService creativeRefineService;
    public static volatile EmailFrequencyService emailFrequencyService;
    public static volatile AuthServiceImpl authServiceImpl;
    public static volatile FollowAvatarServiceImpl followAvatarServiceImpl;
    public static volatile NearbyBleAdvertisingImpl nearbyBleAdvertisingImpl;
    public static volatile NearbyBleConnectorImpl nearbyBleConnectorImpl;
    public static volatile NearbyBleGattServiceImpl nearbyBleGattServiceImpl;
    public static volatile NearbyBleScannerImpl nearbyBleScannerImpl;
    public static volatile AvatarUnionServiceImpl avatarUnionServiceImpl;
    public static volatile RelationLabelTextViewServiceImpl relationLabelTextViewServiceImpl;
    public static volatile MutualRelationServiceImpl mutualRelationServiceImpl;
    /**
     * InviteFriendsService from the relation service package is a separate type from
     * InviteFriendsServiceImpl further down, which comes from the addyours package. Each has its
     * own slot, and one cannot stand in for the other unless the type hierarchy allows it.
     */
    public static volatile InviteFriendsService inviteFriendsService;
    public static volatile SocialMonoFreqControlService socialMonoFreqControlService;
    public static volatile RelationStorageServiceImpl relationStorageServiceImpl;
    public static volatile RelationUserCardInternalService relationUserCardInternalService;
    public static volatile RepostFeedServiceImpl repostFeedServiceImpl;
    public static volatile SearchSingleCardTemplateServiceImpl searchSingleCardTemplateServiceImpl;
    public static volatile SearchComponentServiceImpl searchComponentServiceImpl;
    public static volatile SearchContextService searchContextService;
    // Cached service instances whose types are not exposed here.
    public static volatile Object cachedService16;
    public static volatile GeneralSearchMeasurementProvider generalSearchMeasurementProvider;
    public static volatile SearchSparkPluginService searchSparkPluginService;
    public static volatile SearchCopyrightMuteServiceImpl searchCopyrightMuteServiceImpl;
    public static volatile SearchWidgetServiceImpl searchWidgetServiceImpl;
    public static volatile ServiceBannerServiceImpl serviceBannerServiceImpl;
    public static volatile MiniDramaPricingServiceImpl miniDramaPricingServiceImpl;
    public static volatile SeriesCommonETServiceImpl seriesCommonEtServiceImpl;
    public static volatile SeriesPlayNextFactoryServiceImpl seriesPlayNextFactoryServiceImpl;
    public static volatile PaidContentCellOverlayService paidContentCellOverlayService;
    public static volatile SeriesFavoriteServiceImpl seriesFavoriteServiceImpl;
    public static volatile SeriesFilterBubbleServiceImpl seriesFilterBubbleServiceImpl;
    public static volatile SeriesInnerFeedPreloadServiceImpl seriesInnerFeedPreloadServiceImpl;
    public static volatile SeriesNotificationServiceImpl seriesNotificationServiceImpl;
    public static volatile SeriesRefundServiceImpl seriesRefundServiceImpl;
    public static volatile SeriesAdsETServiceImpl seriesAdsEtServiceImpl;
    public static volatile MiniDramaTouchPointServiceImpl miniDramaTouchPointServiceImpl;
    public static volatile CaptionSheetServiceImpl captionSheetServiceImpl;
    public static volatile CollabServiceImpl collabServiceImpl;
    public static volatile DanmakuServiceImpl danmakuServiceImpl;

    /**
     * This InviteFriendsServiceImpl is the addyours-package class. It is not the relation-package
     * InviteFriendsService slot above, and writing one leaves the other untouched.
     */
    public static volatile InviteFriendsServiceImpl inviteFriendsServiceImpl;
    public static volatile PerformanceServiceImpl performanceServiceImpl;
    public static volatile StickerCustomAnchorViewServiceImpl stickerCustomAnchorViewServiceImpl;
    public static volatile PipoTTDependencyService pipoTtDependencyService;
    public static volatile DeeplinkPrefetchImpl deeplinkPrefetchImpl;
    public static volatile ReportServiceImpl reportServiceImpl;
    /**
     * DownloadServiceImpl from the trill download package and DownloadService from the app
     * services package are different declared types with separate slots. Code that fills one does
     * not fill the other.
     */
    public static volatile DownloadServiceImpl downloadServiceImpl;
    public static volatile AuthorizeCommonService authorizeCommonService;

    /**
     * Slots from here use types from the com.bytedance and com.brivotix libraries rather than the
     * aweme packages. Their placement is just textual grouping.
     */
    public static volatile LiveStreamAdaptServiceImpl liveStreamAdaptServiceImpl;
    public static volatile StarshipBaseBridge starshipBaseBridge;
    public static volatile StarShipInitService starShipInitService;
    public static volatile StarshipSolaria starshipSolaria;
    public static volatile StarshipSolariaProfile starshipSolariaProfile;
    public static volatile LobbyNonceGenerator lobbyNonceGenerator;
    /**
     * These twelve slots are declared as Object, so the compiler checks nothing about what is
     * stored. A reader must cast, and a wrong cast fails only at run time with ClassCastException.
     * The numeric suffixes do not follow declaration order across the class: 13 to 15 and 17 to 18
     * sit further down, and 16 sits earlier. Find a given slot by its name, not by its position.
     */
    public static volatile Object cachedService01;
    public static volatile Object cachedService02;
    public static volatile Object cachedService03;
    public static volatile Object cachedService04;
    public static volatile Object cachedService05;
    public static volatile Object cachedService06;
    public static volatile Object cachedService07;
    public static volatile Object cachedService08;
    public static volatile Object cachedService09;
    public static volatile Object cachedService10;
    public static volatile Object cachedService11;
    public static volatile Object cachedService12;
    /**
     * Typed slots resume here, covering hybrid, spark, roma and location client types.
     */
    public static volatile PermissionPopUpService permissionPopUpService;
    public static volatile SDUIImpl sduiImpl;
    public static volatile LiteLynxServiceImpl liteLynxServiceImpl;
    public static volatile SparkInnerPIA sparkInnerPia;
    public static volatile RomaGeckoService romaGeckoService;
    public static volatile RomaAbilityImpl romaAbilityImpl;
    public static volatile SparkInnerJSInjectService sparkInnerJsInjectService;
    public static volatile CellClientImpl cellClientImpl;
    /**
     * This Object slot sits between the typed cell and sensor client slots. Like the other Object
     * slots, it needs a cast on every read.
     */
    public static volatile Object cachedService13;
    public static volatile SensorClientImpl sensorClientImpl;
    public static volatile WifiClientImpl wifiClientImpl;
    public static volatile AppContextCompactIniterImpl appContextCompactIniterImpl;
    public static volatile ComplianceServiceImpl complianceServiceImpl;
    public static volatile CommerceIntelligenceLoudServiceImpl commerceIntelligenceLoudServiceImpl;

    /**
     * This run covers commercialize search and splash types, user account storage, the pumbaa
     * service family, and build and experiment configuration types.
     */
    public static volatile SearchInflowProductShopCardService searchInflowProductShopCardService;
    public static volatile GlobalSearchAdModuleImpl globalSearchAdModuleImpl;
    public static volatile SplashSettingServiceImpl splashSettingServiceImpl;
    public static volatile RealTimeSplashManagerImpl realTimeSplashManagerImpl;
    public static volatile RealTimeSplashNPManagerImpl realTimeSplashNpManagerImpl;
    /**
     * UserAccountImpl from the ttkvstorage implementation package is separate from AccountImpl
     * further down in the launcher service implementations. Each has its own slot.
     */
    public static volatile UserAccountImpl userAccountImpl;
    public static volatile ParseMetaConfigServiceImpl parseMetaConfigServiceImpl;
    public static volatile PumbaaServiceImpl pumbaaServiceImpl;
    public static volatile BPEAServiceImp bpeaServiceImp;
    public static volatile HybridDomainServiceImpl hybridDomainServiceImpl;
    public static volatile HybridEngineService hybridEngineService;
    public static volatile HybridLifecycleServiceImpl hybridLifecycleServiceImpl;
    public static volatile HybridGovernanceServiceImpl hybridGovernanceServiceImpl;
    public static volatile RaspServiceImpl raspServiceImpl;
    public static volatile ABMockSettingsService abMockSettingsService;
    public static volatile TTStore ttStore;
    public static volatile TtEventReporter ttEventReporter;
    public static volatile ApiCallingServiceImpl apiCallingServiceImpl;
    public static volatile MonitorServiceImpl monitorServiceImpl;
    public static volatile CryptoTokenManager cryptoTokenManager;
    public static volatile HomepageToolBar homepageToolBar;
    public static volatile ImageHeaderConfigImpl imageHeaderConfigImpl;
    public static volatile LauncherExperimentsImpl launcherExperimentsImpl;
    public static volatile ABLegoTaskImpl abLegoTaskImpl;
    public static volatile WebAdUserAgentServiceImpl webAdUserAgentServiceImpl;
    public static volatile EffectStorageCleanServiceImpl effectStorageCleanServiceImpl;
    /**
     * The slot holds an AwemeAppBuildConfig instance, not a static constant. Code reading it must
     * handle null like any other slot here.
     */
    public static volatile AwemeAppBuildConfig awemeAppBuildConfig;
    public static volatile ActivityRouterServiceImpl activityRouterServiceImpl;
    public static volatile AutobackupService autobackupService;
    public static volatile BuildConfigAllServiceImpl buildConfigAllServiceImpl;
    public static volatile CQrcodeService cQrcodeService;
    public static volatile CommercePageTrackingServiceImpl commercePageTrackingServiceImpl;
    public static volatile InboxRepostFeedServiceImpl inboxRepostFeedServiceImpl;
    public static volatile NujPerformanceService nujPerformanceService;
    public static volatile PreloadApiServiceImpl preloadApiServiceImpl;
    public static volatile PrivacyDisclaimerUtilService privacyDisclaimerUtilService;
    public static volatile ProfileNaviServiceImpl profileNaviServiceImpl;
    public static volatile SettingsMainApiImpl settingsMainApiImpl;
    public static volatile TTC2PAServiceImpl ttC2paServiceImpl;
    public static volatile UgAllServiceImpl ugAllServiceImpl;
    public static volatile AccessibilityEventTrackingService accessibilityEventTrackingService;
    public static volatile AbRetrieveServiceImpl abRetrieveServiceImpl;
    public static volatile AccountInitServiceImpl accountInitServiceImpl;
    public static volatile PreLoginHandleService preLoginHandleService;
    public static volatile CloudIdentityService cloudIdentityService;
    public static volatile GoogleOneTapService googleOneTapService;
    public static volatile RecoveryStatusPollingService recoveryStatusPollingService;
    public static volatile AccountNonceUtilImpl accountNonceUtilImpl;
    public static volatile PrivateAccountTipsViewDelegate privateAccountTipsViewDelegate;
    public static volatile KnownWeakPasswordService knownWeakPasswordService;
    public static volatile SyncNicknameAndUsernamePopUpHelper syncNicknameAndUsernamePopUpHelper;
    public static volatile ProfileBadgeServiceImpl profileBadgeServiceImpl;
    public static volatile AccountShowConfirmPromptServiceImpl accountShowConfirmPromptServiceImpl;
    public static volatile AutoAdIntroUtils autoAdIntroUtils;
    public static volatile CommerceAdExperienceServiceImpl commerceAdExperienceServiceImpl;
    public static volatile AdSurveyEventLogger adSurveyEventLogger;
    public static volatile AmazonAdRealtimeInfoServiceImpl amazonAdRealtimeInfoServiceImpl;
    public static volatile AdCarouselServiceImpl adCarouselServiceImpl;
    public static volatile AdFeInteractionImpl adFeInteractionImpl;
    public static volatile CommerceIBEService commerceIbeService;
    /**
     * The field name drops the leading "I" of the type name IAdSlidePreloadImpl. The same happens
     * for autoServiceImpl, startStateApiImpl and bootLogImpl, so a search for the type name in
     * lowercase will not find these fields.
     */
    public static volatile IAdSlidePreloadImpl adSlidePreloadImpl;
    public static volatile ShakeEggService shakeEggService;
    public static volatile FeedBackDialogManagerService feedBackDialogManagerService;
    public static volatile CommerceLandPageService commerceLandPageService;
    public static volatile AffinityTaskServiceImpl affinityTaskServiceImpl;
    public static volatile AIGCAvatarServiceImpl aigcAvatarServiceImpl;
    public static volatile C2PAServiceImpl c2paServiceImpl;
    public static volatile CreationAsyncTaskEventTracker creationAsyncTaskEventTracker;
    public static volatile AmazonCheckoutAdServiceImpl amazonCheckoutAdServiceImpl;
    public static volatile AnchorStateServiceImpl anchorStateServiceImpl;
    public static volatile CustomAnchorViewServicImpl customAnchorViewServicImpl;
    public static volatile EcommerceAnchorService ecommerceAnchorService;
    public static volatile AnoleBusinessServiceImpl anoleBusinessServiceImpl;
    public static volatile CommerceIDLEPreloadServiceImpl commerceIdlePreloadServiceImpl;
    public static volatile BISurveyServiceImpl biSurveyServiceImpl;
    public static volatile SystemServiceApiImpl systemServiceApiImpl;
    public static volatile TaskServiceImpl taskServiceImpl;
    /**
     * This is the app-services DownloadService slot, distinct from the trill DownloadServiceImpl
     * slot above.
     */
    public static volatile DownloadService downloadService;
    public static volatile LiveMonitorService liveMonitorService;
    public static volatile RegionService regionService;
    public static volatile AudioSDKABLegoLauncherTaskImpl audioSdkAbLegoLauncherTaskImpl;
    public static volatile VopCloneServiceImpl vopCloneServiceImpl;
    public static volatile VopInstantCloneServiceImpl vopInstantCloneServiceImpl;
    public static volatile AvatarInternalServiceImpl avatarInternalServiceImpl;
    public static volatile AvatarExtServiceImpl avatarExtServiceImpl;
    public static volatile AwemeCacheService awemeCacheService;
    public static volatile BackgroundPlayServiceImpl backgroundPlayServiceImpl;
    public static volatile FeedSkylightServiceProviderImpl feedSkylightServiceProviderImpl;
    public static volatile MentionServiceImpl mentionServiceImpl;
    public static volatile BTCHConfigurationImpl btchConfigurationImpl;
    public static volatile BenchmarkCollectionInitService benchmarkCollectionInitService;
    public static volatile BenchmarkInitService benchmarkInitService;
    public static volatile BenchmarkServiceImpl benchmarkServiceImpl;
    public static volatile IStartStateApiImpl startStateApiImpl;
    public static volatile LiveTabServiceImpl liveTabServiceImpl;
    public static volatile HomeTabBubbleServiceImpl homeTabBubbleServiceImpl;
    public static volatile CapcutPromotionPopupServiceImpl capcutPromotionPopupServiceImpl;
    public static volatile ChallengeDetailLegacyServiceImpl challengeDetailLegacyServiceImpl;
    public static volatile ChallengeDetailServiceImpl challengeDetailServiceImpl;
    public static volatile ChallengeDetailProvider challengeDetailProvider;
    public static volatile ChatNoticeApiHelper chatNoticeApiHelper;
    public static volatile ShopifyCheckoutTokenService shopifyCheckoutTokenService;
    public static volatile ChildHookServiceImpl childHookServiceImpl;
    public static volatile LikeListServiceImpl likeListServiceImpl;
    public static volatile CommentExServiceImpl commentExServiceImpl;
    public static volatile QuickMentionService quickMentionService;
    public static volatile CommentLikeAndHateServiceImpl commentLikeAndHateServiceImpl;
    public static volatile KeyboardServiceImpl keyboardServiceImpl;
    public static volatile ViewerListServiceImpl viewerListServiceImpl;
    public static volatile CommerceService commerceService;
    public static volatile CommerceToolsPublishService commerceToolsPublishService;
    public static volatile AwemeContextServiceImpl awemeContextServiceImpl;
    public static volatile MeasurementContextModulesImpl measurementContextModulesImpl;
    public static volatile MeasurementDependencyModulesImpl measurementDependencyModulesImpl;
    public static volatile MeasurementExperimentModulesImpl measurementExperimentModulesImpl;
    public static volatile MeasurementContextImpl measurementContextImpl;
    public static volatile CommerceAnchorService commerceAnchorService;
    public static volatile GetLeadsAnchorService getLeadsAnchorService;
    /**
     * The field name drops the type's leading "I" (IAutoServiceImpl becomes autoServiceImpl).
     */
    public static volatile IAutoServiceImpl autoServiceImpl;
    public static volatile AdAssemUtils adAssemUtils;
    public static volatile BaAutoMessageServiceImpl baAutoMessageServiceImpl;
    public static volatile BABusinessSuitePageServiceImp baBusinessSuitePageServiceImp;
    public static volatile BAProfilePageServiceImpl baProfilePageServiceImpl;
    public static volatile BASwitchToPAorBAServiceImpl baSwitchToPaOrBaServiceImpl;
    public static volatile CommerceChallengeServiceImpl commerceChallengeServiceImpl;
    public static volatile CommerceCLAServiceImpl commerceClaServiceImpl;
    public static volatile AdCommentDependImpl adCommentDependImpl;
    public static volatile AdLandPageSlideDependImpl adLandPageSlideDependImpl;
    public static volatile AdRouterHandlerDependImpl adRouterHandlerDependImpl;
    public static volatile AdTaskDependImpl adTaskDependImpl;
    public static volatile AdAssemblerServiceImpl adAssemblerServiceImpl;
    public static volatile AdTagServiceImpl adTagServiceImpl;
    public static volatile CandidateRequestImpl candidateRequestImpl;
    public static volatile AdWebSparkService adWebSparkService;
    public static volatile AdWebJumpInterceptor adWebJumpInterceptor;
    public static volatile AdAutofillRegisterEventService adAutofillRegisterEventService;
    public static volatile FeedRawAdLogUtilsImpl feedRawAdLogUtilsImpl;
    public static volatile CommerceEdge2EdgeImpl commerceEdge2EdgeImpl;
    public static volatile MRCManager mrcManager;
    public static volatile AdPlayFunAsseUtils adPlayFunAsseUtils;
    public static volatile CommerceProfileService commerceProfileService;
    public static volatile TalentAdRevenueShareServiceImpl talentAdRevenueShareServiceImpl;
    public static volatile PromoteUtilImpl promoteUtilImpl;
    public static volatile CommerceLockStickerServiceImpl commerceLockStickerServiceImpl;
    public static volatile NoticeChallengePropertyUtilImpl noticeChallengePropertyUtilImpl;
    public static volatile CRouterMainService cRouterMainService;
    public static volatile CRouterTemporaryDelegateImpl cRouterTemporaryDelegateImpl;
    public static volatile CRouterTrackParamCollection cRouterTrackParamCollection;
    public static volatile AdLightWebPageOpenUtils adLightWebPageOpenUtils;
    public static volatile CommonLoggerService commonLoggerService;
    public static volatile UBTrackingLogImpl ubTrackingLogImpl;
    public static volatile UBTrackingWrapperImpl ubTrackingWrapperImpl;
    public static volatile ComplianceDependServiceImpl complianceDependServiceImpl;
    public static volatile GateKeeperComplianceService gateKeeperComplianceService;
    public static volatile BanAppealServiceImpl banAppealServiceImpl;
    public static volatile PnSSearchHistoryServiceImpl pnsSearchHistoryServiceImpl;
    public static volatile PnsEdmConsentServiceImpl pnsEdmConsentServiceImpl;
    public static volatile PNSUserStateManager pnsUserStateManager;
    public static volatile PNSFoundationService pnsFoundationService;
    public static volatile HydrogenServiceImpl hydrogenServiceImpl;
    public static volatile DeviceConsentDisclaimerServiceImpl deviceConsentDisclaimerServiceImpl;
    public static volatile ConsentServiceImpl consentServiceImpl;
    public static volatile PIPOShareConsentServiceImp pipoShareConsentServiceImp;
    public static volatile FollowingAndFollowerVisibilityServiceImpl followingAndFollowerVisibilityServiceImpl;
    public static volatile PrivateAccountServiceImpl privateAccountServiceImpl;
    public static volatile AntiAddictionServiceImpl antiAddictionServiceImpl;
    public static volatile UnlimitedMusicService unlimitedMusicService;
    public static volatile AnoleProductTilesServiceImpl anoleProductTilesServiceImpl;
    public static volatile PgcComponentManagementServiceImpl pgcComponentManagementServiceImpl;
    public static volatile UGStrategyTriggerAbility ugStrategyTriggerAbility;
    public static volatile ContentLanguageGuideServiceImpl contentLanguageGuideServiceImpl;
    public static volatile NetControlImpl netControlImpl;
    public static volatile RequestCoordinatorImpl requestCoordinatorImpl;
    /**
     * An Object slot placed among the control and creator-center slots. It has no compile-time
     * type, so each read needs a cast that is checked only at run time.
     */
    public static volatile Object cachedService14;
    public static volatile CreatorCenterPreloadServiceImpl creatorCenterPreloadServiceImpl;
    public static volatile StudioAppPromoteServiceImpl studioAppPromoteServiceImpl;
    public static volatile MixActivityContainerProvider mixActivityContainerProvider;
    public static volatile GoogleCubesService googleCubesService;
    public static volatile DetailApiProxyImpl detailApiProxyImpl;
    public static volatile CommerceServiceImpl commerceServiceImpl;
    public static volatile ImEntranceService imEntranceService;
    public static volatile DiscoveryAsyncInflateImpl discoveryAsyncInflateImpl;
    public static volatile DiscoveryServiceImpl discoveryServiceImpl;
    /**
     * Another untyped slot, sitting between the discovery and dynamic-card slots. The same cast
     * rule applies.
     */
    public static volatile Object cachedService15;
    public static volatile DynamicCardPreserveDataServiceImpl dynamicCardPreserveDataServiceImpl;
    /**
     * The declared type is the nested IMDynamicCardOpenServiceImpl.Service. Only objects of that
     * nested type or its subtypes can be stored.
     */
    public static volatile IMDynamicCardOpenServiceImpl.Service imDynamicCardOpenService;
    public static volatile EComRouterHandler eComRouterHandler;
    public static volatile ECommerceThirdPartyHybridServiceImpl eCommerceThirdPartyHybridServiceImpl;
    public static volatile CartCacheServiceImpl cartCacheServiceImpl;
    public static volatile CommerceHybridBottomSheetDialogFragmentBehaviorImpl commerceHybridBottomSheetDialogFragmentBehaviorImpl;
    public static volatile PdpPrefetchServiceImpl pdpPrefetchServiceImpl;
    public static volatile PdpImagePreloadServiceImpl pdpImagePreloadServiceImpl;
    public static volatile LowResolutionImageCache lowResolutionImageCache;
    public static volatile StrategyService strategyService;
    public static volatile ECAddressCacheService ecAddressCacheService;
    public static volatile ECAddressService ecAddressService;
    public static volatile ECImageService ecImageService;

    /**
     * This run holds lego task implementations, local and POI services, web logging, and main-page
     * helpers.
     */
    public static volatile FrescoLegoTaskImpl frescoLegoTaskImpl;
    public static volatile ExitBackgroundImpl exitBackgroundImpl;
    public static volatile LemonServiceImpl lemonServiceImpl;
    public static volatile NUJDeeplinkService nujDeeplinkService;
    public static volatile LiveVersionCodeProvider liveVersionCodeProvider;
    public static volatile LocalServiceImpl localServiceImpl;
    public static volatile PoiFeedPlayNumServiceImpl poiFeedPlayNumServiceImpl;
    public static volatile AdWebLogService adWebLogService;
    public static volatile ActivityResourceOptApiImpl activityResourceOptApiImpl;
    public static volatile CleanDialogServiceImpl cleanDialogServiceImpl;
    public static volatile HomePageTabCompatServiceImpl homePageTabCompatServiceImpl;
    public static volatile PaidSeriesLiveApiService paidSeriesLiveApiService;

    /**
     * These two types are imported from a package literally named unnamed. It is not the Java
     * default package: classes in the default package cannot be imported at all, so these must
     * live in a named package of that name.
     */
    public static volatile GreetFullScreenInputPageController greetFullScreenInputPageController;
    public static volatile MiniDramaETInjectServiceImpl miniDramaEtInjectServiceImpl;
    /**
     * The storage-clean and register-key slots use types from the com.brivotix packages. They are
     * plain typed slots like the others.
     */
    public static volatile StorageCleanServiceImpl storageCleanServiceImpl;
    public static volatile UpdateRegisterKeyImpl updateRegisterKeyImpl;

    /**
     * Photo, pipo, realtime decision, portrait, power, preload, QR code and recommendation slots
     * follow.
     */
    public static volatile PhotoStrategyImplService photoStrategyImplService;
    public static volatile PipoEventService pipoEventService;
    public static volatile PipoStellarService pipoStellarService;
    public static volatile RealtimeDecisionService realtimeDecisionService;
    public static volatile FeedImpressionService feedImpressionService;
    public static volatile InboxPortraitCenterService inboxPortraitCenterService;
    public static volatile PortraitCenterInitServiceImpl portraitCenterInitServiceImpl;
    public static volatile PowerModeHandlerProxy powerModeHandlerProxy;
    public static volatile PreloadServiceImpl preloadServiceImpl;
    public static volatile CreativeCertService creativeCertService;
    public static volatile PurchasePanelService purchasePanelService;
    public static volatile QRCodeServiceImpl qrCodeServiceImpl;
    public static volatile BridgeScanHandlerImpl bridgeScanHandlerImpl;
    public static volatile QRCodePermissionActivityStarter qrCodePermissionActivityStarter;
    public static volatile RecommendUserServiceImpl recommendUserServiceImpl;

    /**
     * AccountImpl here is the launcher-package class, separate from UserAccountImpl above. Each
     * needs its own assignment.
     */
    public static volatile AccountImpl accountImpl;

    /**
     * The long run from here to the end of the fields mixes many feature areas with no grouping by
     * package. Look up a slot by its field name.
     */
    public static volatile ANROptimizationHandlerProxy anrOptimizationHandlerProxy;
    public static volatile IMUserPortraitImpl imUserPortraitImpl;
    public static volatile HomeTabWrapperServiceImpl homeTabWrapperServiceImpl;
    public static volatile VideoGiftService videoGiftService;
    public static volatile TraceLogWrapApiImpl traceLogWrapApiImpl;
    public static volatile MafRedPointDismissHelper mafRedPointDismissHelper;
    public static volatile TimePortalExternalService timePortalExternalService;
    public static volatile IMSearchAnalyticsUtilsImpl imSearchAnalyticsUtilsImpl;
    public static volatile MentionDataServiceImpl mentionDataServiceImpl;
    public static volatile EncourageLoginPopupManager encourageLoginPopupManager;
    public static volatile AbTestManagerApiImpl abTestManagerApiImpl;
    public static volatile TrafficMonitorService trafficMonitorService;
    public static volatile AvatarAndNicknamePopupController avatarAndNicknamePopupController;
    public static volatile Video2StickerServiceImpl video2StickerServiceImpl;
    public static volatile IMSearchRouterUtilsIpml imSearchRouterUtilsIpml;
    public static volatile MentionLimitServiceImpl mentionLimitServiceImpl;
    public static volatile FriendsRedDotGidsService friendsRedDotGidsService;
    public static volatile ConfigCenterCenterBridgeImpl configCenterCenterBridgeImpl;
    public static volatile TranslationKevaServiceImpl translationKevaServiceImpl;
    public static volatile InMemorySchoolListRepository inMemorySchoolListRepository;
    public static volatile OpenOnMuteImpl openOnMuteImpl;
    public static volatile DraweeConfigOutService draweeConfigOutService;
    public static volatile MentionViewServiceImpl mentionViewServiceImpl;
    public static volatile FriendsUnreadGidsService friendsUnreadGidsService;
    public static volatile SettingsLegacyImpl settingsLegacyImpl;
    public static volatile TranslationLangKevaServiceImpl translationLangKevaServiceImpl;
    public static volatile VerifySchoolLocalCache verifySchoolLocalCache;
    public static volatile ConsumeLoginLoginServiceImpl consumeLoginLoginServiceImpl;
    public static volatile LightenConfigOutService lightenConfigOutService;
    public static volatile QuickMentionThresholdServiceImpl quickMentionThresholdServiceImpl;
    public static volatile MentionVideoService mentionVideoService;
    public static volatile SettingsRequestApiImpl settingsRequestApiImpl;
    public static volatile PushSystemPopupManager pushSystemPopupManager;
    public static volatile SocialAvatarEntranceControlProvider socialAvatarEntranceControlProvider;
    public static volatile RecommendConsumeServiceImpl recommendConsumeServiceImpl;
    /**
     * The field name drops the leading "I" of IBootLogImpl. It is separate from the
     * bootLogInitializerImpl slot, and separate from the BootLogDependencyService slot near the
     * top.
     */
    public static volatile IBootLogImpl bootLogImpl;
    public static volatile MiniAppDependServiceImpl miniAppDependServiceImpl;
    public static volatile NewUserFeedSignalService newUserFeedSignalService;
    public static volatile ShareDependServiceImpl shareDependServiceImpl;
    public static volatile PushOptInPopupEventManager pushOptInPopupEventManager;
    public static volatile SocialAvatarStickerServiceImpl socialAvatarStickerServiceImpl;
    public static volatile FeedPlayNumServiceImpl feedPlayNumServiceImpl;
    public static volatile LauncherTaskApiImpl launcherTaskApiImpl;
    public static volatile MiniDramaPlayProgressServiceImpl miniDramaPlayProgressServiceImpl;
    public static volatile NewUserReversePopupService newUserReversePopupService;
    public static volatile ShareFlavorServiceImpl shareFlavorServiceImpl;
    public static volatile BaseConfigConverter baseConfigConverter;
    public static volatile EnterProfileServiceImpl enterProfileServiceImpl;
    public static volatile PromptMobCheckerImpl promptMobCheckerImpl;
    public static volatile AlveVexServiceImpl alveVexServiceImpl;
    public static volatile SeriesLimitedFreeServiceImpl seriesLimitedFreeServiceImpl;
    public static volatile PhotoDownloadServiceImpl photoDownloadServiceImpl;
    public static volatile FeedStateVMServiceImpl feedStateVmServiceImpl;
    public static volatile HashTagService hashTagService;
    public static volatile ProfileBottomTabServiceImpl profileBottomTabServiceImpl;
    public static volatile EducatePhotoModeServiceImpl educatePhotoModeServiceImpl;
    public static volatile BootLogInitializerImpl bootLogInitializerImpl;
    public static volatile MinisPaymentService minisPaymentService;
    public static volatile PhotoModeStrengthenIntentionServiceImpl photoModeStrengthenIntentionServiceImpl;
    public static volatile AllowVideoThresholdUtils allowVideoThresholdUtils;
    public static volatile InterceptorHolder interceptorHolder;
    public static volatile ShareSdkServiceImpl shareSdkServiceImpl;
    public static volatile LandscapeEducatorImpl landscapeEducatorImpl;
    public static volatile InflaterInitializerImpl inflaterInitializerImpl;
    public static volatile MinisPrefetchServiceImpl minisPrefetchServiceImpl;
    public static volatile PhotoViewModelImpl photoViewModelImpl;
    public static volatile MediaChosenResultProcessFactory mediaChosenResultProcessFactory;
    public static volatile NotificationClickHelperImpl notificationClickHelperImpl;
    public static volatile LandscapeAutoRotationServiceImpl landscapeAutoRotationServiceImpl;
    public static volatile AVCollabServiceImpl avCollabServiceImpl;
    public static volatile PlaylistBusinessService playlistBusinessService;
    public static volatile RecentGidsCacheServiceImpl recentGidsCacheServiceImpl;
    public static volatile PublishManagerService publishManagerService;
    public static volatile SchemaPageHelperImpl schemaPageHelperImpl;
    public static volatile LandscapeFeedMonitorImpl landscapeFeedMonitorImpl;
    public static volatile AVCommerceServiceImpl avCommerceServiceImpl;
    public static volatile PlaylistETServiceImpl playlistEtServiceImpl;
    public static volatile RepostDislikeGidsService repostDislikeGidsService;
    public static volatile PublishServiceFactoryImpl publishServiceFactoryImpl;
    public static volatile WindowFocusUtilImpl windowFocusUtilImpl;
    public static volatile LandscapeFeedVodTagServiceImpl landscapeFeedVodTagServiceImpl;
    public static volatile AVTagServiceImpl avTagServiceImpl;
    public static volatile PlaylistPlayNextImpl playlistPlayNextImpl;
    public static volatile SignupAdaptationService signupAdaptationService;
    public static volatile AigcStateHolder aigcStateHolder;
    public static volatile LocalVideoPlayerManagerSpiImpl localVideoPlayerManagerSpiImpl;
    public static volatile FeedRecommendFragmentProvider feedRecommendFragmentProvider;
    public static volatile NewUserSignalService newUserSignalService;
    public static volatile PlaylistRouterService playlistRouterService;
    public static volatile SocInteractionAvatarServiceImpl socInteractionAvatarServiceImpl;
    public static volatile EditorProMobService editorProMobService;
    public static volatile CoinCreativeFeatureService coinCreativeFeatureService;
    public static volatile RecFriendDialogNUJSwipeUpControllerImpl recFriendDialogNujSwipeUpControllerImpl;
    public static volatile NotInterestedTutorialService notInterestedTutorialService;
    public static volatile MLCommonServiceImpl mlCommonServiceImpl;
    public static volatile SocPubDistributeServiceImpl socPubDistributeServiceImpl;
    public static volatile PublishDataPreload publishDataPreload;
    public static volatile DMGroupShotEditPageServiceImpl dmGroupShotEditPageServiceImpl;
    public static volatile MafVideoLogger mafVideoLogger;
    public static volatile ReportAwemeManager reportAwemeManager;
    public static volatile ClientAIConfigCenterImpl clientAiConfigCenterImpl;
    public static volatile Social2TabRouteService social2TabRouteService;
    public static volatile PublishPageImpl publishPageImpl;
    public static volatile DMPublishServiceImpl dmPublishServiceImpl;
    public static volatile MallLogUtilsImpl mallLogUtilsImpl;
    public static volatile AdLandPageServiceImpl adLandPageServiceImpl;
    public static volatile MLDataCenterServiceImpl mlDataCenterServiceImpl;
    public static volatile Social2TabServiceImpl social2TabServiceImpl;
    public static volatile CommentFavoriteServiceImpl commentFavoriteServiceImpl;
    public static volatile GeckoXClientManager geckoXClientManager;
    public static volatile RuntimeBehaviorServiceImpl runtimeBehaviorServiceImpl;
    public static volatile AdLandPageSurveyServiceImpl adLandPageSurveyServiceImpl;
    public static volatile SmartDataCollectorServiceImpl smartDataCollectorServiceImpl;
    public static volatile TemplateComplexityImpl templateComplexityImpl;
    public static volatile CaptionServiceImpl captionServiceImpl;
    public static volatile AdWebViewInterceptorService adWebViewInterceptorService;
    public static volatile FollowFeedServiceImpl followFeedServiceImpl;
    public static volatile FeedLaunchServiceImpl feedLaunchServiceImpl;
    public static volatile SmartDataTrackerServiceImpl smartDataTrackerServiceImpl;
    public static volatile TemplateMusicServiceImpl templateMusicServiceImpl;
    public static volatile FileCacheCleanerService fileCacheCleanerService;
    public static volatile AdWebSpecialService adWebSpecialService;
    public static volatile FollowWidgetServiceImpl followWidgetServiceImpl;
    public static volatile LauncherServiceImpl launcherServiceImpl;
    public static volatile PitayaFeatureCenterServiceImpl pitayaFeatureCenterServiceImpl;
    public static volatile TextModeServiceImpl textModeServiceImpl;
    public static volatile StitchDownloadServiceImpl stitchDownloadServiceImpl;
    public static volatile WebCreationPromoteServiceImpl webCreationPromoteServiceImpl;
    public static volatile ForwardStatisticsServiceImpl forwardStatisticsServiceImpl;
    public static volatile SmartCDNRankServiceImpl smartCdnRankServiceImpl;
    public static volatile EarlyFeedbackService earlyFeedbackService;
    public static volatile SimilarVideoServiceImpl similarVideoServiceImpl;
    public static volatile CommerceLandPageRealtimeResourceModule commerceLandPageRealtimeResourceModule;
    public static volatile CrashlyticsWrapperService crashlyticsWrapperService;
    public static volatile GodzillaImpl godzillaImpl;
    public static volatile SmartFeedAdUIServiceImpl smartFeedAdUiServiceImpl;
    public static volatile ICLAPerfETServiceImpl iclaPerfEtServiceImpl;
    public static volatile SkylightCellLongClickAbilityImpl skylightCellLongClickAbilityImpl;
    public static volatile WsMonitor wsMonitor;
    public static volatile BigCardFrequencyService bigCardFrequencyService;
    public static volatile ColdLaunchRequestCombinerImpl coldLaunchRequestCombinerImpl;
    public static volatile SmartFeedLoadMoreServiceImpl smartFeedLoadMoreServiceImpl;
    public static volatile ActiveLoginCommentService activeLoginCommentService;
    public static volatile SocialSkylightServiceImpl socialSkylightServiceImpl;
    public static volatile PushOutReachService pushOutReachService;
    public static volatile RecUserPopFrequencyService recUserPopFrequencyService;
    public static volatile LegacyGsonService legacyGsonService;
    public static volatile SmartFeedPreloadServiceImpl smartFeedPreloadServiceImpl;
    public static volatile TooltipApplicabilityService tooltipApplicabilityService;
    public static volatile EditStickerSceneSocialStickerRegisterImpl editStickerSceneSocialStickerRegisterImpl;
    public static volatile FriendsFeedServiceImpl friendsFeedServiceImpl;
    public static volatile SearchResultStatisticsImpl searchResultStatisticsImpl;
    public static volatile SmartPreloadCommentV2ServiceImpl smartPreloadCommentV2ServiceImpl;
    public static volatile UnLoginDiggService unLoginDiggService;
    public static volatile EmojiSliderStickerFactoryService emojiSliderStickerFactoryService;
    public static volatile EasyNavigationExperimentServiceImpl easyNavigationExperimentServiceImpl;
    public static volatile SocialCardServiceImp socialCardServiceImp;
    public static volatile SmartPreloadProfileV2ServiceImpl smartPreloadProfileV2ServiceImpl;
    public static volatile ServicePluginPlatformManager servicePluginPlatformManager;
    public static volatile InteractiveEmojiStickerFactoryService interactiveEmojiStickerFactoryService;
    public static volatile HybridOidUtilsImpl hybridOidUtilsImpl;
    public static volatile CrashSdkTaskImpl crashSdkTaskImpl;
    public static volatile SmartHARServiceImpl smartHarServiceImpl;
    public static volatile AccountHelperService accountHelperService;
    public static volatile SecretRepliesAbilityProviderImpl secretRepliesAbilityProviderImpl;
    public static volatile PiaConfigTask piaConfigTask;
    public static volatile LoginProxyImpl loginProxyImpl;
    public static volatile SmartOHRServiceImpl smartOhrServiceImpl;
    public static volatile ArticleModeServiceImpl articleModeServiceImpl;
    public static volatile AdSparkUtils adSparkUtils;
    public static volatile RomaHostDepend romaHostDepend;
    public static volatile NetWorkInjectImpl netWorkInjectImpl;
    public static volatile SmartPreloadCommentV3Service smartPreloadCommentV3Service;
    public static volatile EffectPrefetchPreloadConfigServiceImpl effectPrefetchPreloadConfigServiceImpl;
    public static volatile StemFeedServiceImpl stemFeedServiceImpl;
    public static volatile WebViewInjectServiceImpl webViewInjectServiceImpl;
    public static volatile ProviderConfigOutImpl providerConfigOutImpl;
    public static volatile SmartClassifyServiceImpl smartClassifyServiceImpl;
    public static volatile ExitBackgroundActivityImpl exitBackgroundActivityImpl;
    public static volatile AddYoursModelCheckService addYoursModelCheckService;
    public static volatile TTPWebService ttpWebService;
    public static volatile SysOptTaskImpl sysOptTaskImpl;
    public static volatile SmartCommonPreloadServiceImpl smartCommonPreloadServiceImpl;
    public static volatile MainServiceForJsb mainServiceForJsb;
    public static volatile SecretRepliesStickerRecordServiceImpl secretRepliesStickerRecordServiceImpl;
    public static volatile IMSearchImpl imSearchImpl;
    public static volatile TaskManagerConfigImpl taskManagerConfigImpl;
    public static volatile SmartMLSceneServiceImpl smartMlSceneServiceImpl;
    public static volatile NetworkContextService networkContextService;
    public static volatile StickerContainerService stickerContainerService;
    /**
     * The declared type is the nested ActionBarServiceImpl.ActionBarServiceManage, not
     * ActionBarServiceImpl itself. An instance of the outer class does not fit unless it is also
     * that nested type.
     */
    public static volatile ActionBarServiceImpl.ActionBarServiceManage actionBarServiceManage;
    public static volatile WatcherImpl watcherImpl;
    public static volatile SmartPlaytimePredictServiceImpl smartPlaytimePredictServiceImpl;
    public static volatile NetworkQualityServiceImpl networkQualityServiceImpl;
    public static volatile MusicStickerFactoryService musicStickerFactoryService;
    public static volatile ActivityStatusContainer activityStatusContainer;
    public static volatile PowerPermissionsTask powerPermissionsTask;
    public static volatile AppStateMonitorImpl appStateMonitorImpl;
    public static volatile NetworkStandardApiImpl networkStandardApiImpl;
    public static volatile StoryNotePanelServiceImplV2 storyNotePanelServiceImplV2;
    public static volatile ActivityStatusExternalToolServiceImpl activityStatusExternalToolServiceImpl;
    public static volatile CustomPumbaaPerExprConfig customPumbaaPerExprConfig;
    public static volatile MovieReuseServiceImpl movieReuseServiceImpl;
    public static volatile PerformanceMainServiceImpl performanceMainServiceImpl;
    public static volatile StoryDistributionService storyDistributionService;
    /**
     * The declared type is the nested IMAvatarLoaderImpl.Service, so the stored object must be of
     * that nested type or a subtype.
     */
    public static volatile IMAvatarLoaderImpl.Service imAvatarLoaderService;
    public static volatile PumbaaSystemApiPefOptConfig pumbaaSystemApiPefOptConfig;
    public static volatile MediaIOCoreBridgeServiceImpl mediaIoCoreBridgeServiceImpl;
    public static volatile PowerContextImpl powerContextImpl;
    public static volatile StoryHomepageServiceImpl storyHomepageServiceImpl;
    public static volatile SessionConverterDeps sessionConverterDeps;
    public static volatile TTPSystemAPIInit ttpSystemApiInit;
    public static volatile SpeedModeServiceImpl speedModeServiceImpl;
    public static volatile RequestMusicPreloadServiceImp requestMusicPreloadServiceImp;
    public static volatile StoryMainTrackServiceImpl storyMainTrackServiceImpl;
    public static volatile IMCommonImpl imCommonImpl;
    public static volatile AwemeCommonLoggerImpl awemeCommonLoggerImpl;
    public static volatile PowerPreloadServiceImpl powerPreloadServiceImpl;
    public static volatile SaveInfoDialogService saveInfoDialogService;
    public static volatile StoryViewerListImServiceImpl storyViewerListImServiceImpl;
    public static volatile FirstFramePerfMonImpl firstFramePerfMonImpl;
    public static volatile AwemeCrashlyticsWrapperImpl awemeCrashlyticsWrapperImpl;
    public static volatile RequestSourceEventImpl requestSourceEventImpl;
    public static volatile ToolsCPUDataServiceImpl toolsCpuDataServiceImpl;
    public static volatile StoryStreaksServiceImpl storyStreaksServiceImpl;
    public static volatile ContactLocaleUtilBase1 contactLocaleUtilBase1;
    public static volatile FeedLogWriterImpl feedLogWriterImpl;
    public static volatile DmNoticeProxyImpl dmNoticeProxyImpl;
    /**
     * The fully qualified type is required here. The simple name EffectAnchorServiceImpl is
     * already bound by the single-type import from the tiktok anchor package, and Java cannot
     * import two types with the same simple name. The field name's editEffect prefix keeps it
     * apart from the effectAnchorServiceImpl slot.
     */
    public static volatile com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl editEffectAnchorServiceImpl;
    public static volatile MentionAfterPublishApiServiceImpl mentionAfterPublishApiServiceImpl;
    public static volatile LogTraceInterceptorImpl logTraceInterceptorImpl;
    public static volatile InboxImgServiceImpl inboxImgServiceImpl;
    public static volatile CameraConfigPreloadServiceImpl cameraConfigPreloadServiceImpl;
    public static volatile CaptionStrategyServiceImpl captionStrategyServiceImpl;
    public static volatile OfflineModeServiceImpl offlineModeServiceImpl;
    public static volatile CreationPerformanceService creationPerformanceService;
    public static volatile PaidContentCommonServiceImpl paidContentCommonServiceImpl;
    public static volatile SportAnchorServiceImpl sportAnchorServiceImpl;
    public static volatile ManageResourceService manageResourceService;
    public static volatile TagServiceImpl tagServiceImpl;
    public static volatile BackendApiCallerOptService backendApiCallerOptService;
    public static volatile PreloadVesdkServiceImpl preloadVesdkServiceImpl;
    public static volatile TangramServiceImpl tangramServiceImpl;
    public static volatile EditorProServiceImpl editorProServiceImpl;
    public static volatile OrderCenterPreloadServiceImpl orderCenterPreloadServiceImpl;
    public static volatile OneMinuteH5PreloadServiceImpl oneMinuteH5PreloadServiceImpl;
    public static volatile UgcPreloadTemplateServiceImpl ugcPreloadTemplateServiceImpl;
    /**
     * An untyped Object slot among the preload and dispersion slots. It is read with a cast,
     * checked only at run time.
     */
    public static volatile Object cachedService17;
    public static volatile DispersionServiceImpl dispersionServiceImpl;
    public static volatile EditRootSceneFactoryDelegate editRootSceneFactoryDelegate;
    public static volatile TopicAnchorFactory topicAnchorFactory;
    /**
     * An untyped Object slot between the topic-anchor and outreach slots. The same cast rule
     * applies.
     */
    public static volatile Object cachedService18;
    public static volatile OutreachMonitorServiceImpl outreachMonitorServiceImpl;
    public static volatile EditorTabAiMeService editorTabAiMeService;
    public static volatile TopicCommonService topicCommonService;
    public static volatile EmojiStickerAbilityProviderImpl emojiStickerAbilityProviderImpl;
    public static volatile PaidContentAnchorAttachServiceImpl paidContentAnchorAttachServiceImpl;
    public static volatile EmojiServiceImplDiff emojiServiceImplDiff;
    public static volatile MovieTokServiceImpl movieTokServiceImpl;
    public static volatile NUJMobHelperImpl nujMobHelperImpl;
    public static volatile EmojiViewServiceImpl emojiViewServiceImpl;
    public static volatile VideoTrendingTopicServiceImpl videoTrendingTopicServiceImpl;
    public static volatile DoubleColorBallAnimationViewExperimentServiceImpl doubleColorBallAnimationViewExperimentServiceImpl;
    public static volatile PGCHybridSettingsServiceImpl pgcHybridSettingsServiceImpl;
    public static volatile SplitVideoServiceImpl splitVideoServiceImpl;
    public static volatile TopicFeedServiceImpl topicFeedServiceImpl;
    public static volatile LogInterceptImpl logInterceptImpl;
    public static volatile TTEPPageFactoryDelegate ttepPageFactoryDelegate;
    public static volatile PageTraceApiImpl pageTraceApiImpl;
    public static volatile PagingScrollSettingApiImpl pagingScrollSettingApiImpl;
    public static volatile StorageServiceImpl storageServiceImpl;
    public static volatile TraceConfigApiImpl traceConfigApiImpl;

    /**
     * Returns the forced downgrade implementation of the service if one is set; otherwise, unless
     * skipProvider is true, the instance of the first registered provider, or null.
     */
    public static Object getService(Class serviceClass, boolean skipProvider) {
        // The downgrade check runs first and sits outside the try block. If DowngradeImplManager
        // throws, the exception reaches the caller instead of being reported and turned into null.
        if (DowngradeImplManager.getInstance().isServiceForceDowngrade(serviceClass)) {
            // The replacement is fetched only after the class has been confirmed as
            // force-downgraded. A class that has a downgrade implementation but is not marked as
            // forced never reaches this fetch.
            Object downgradeImpl = DowngradeImplManager.getInstance().getDowngradeImpl(serviceClass);
            // A forced downgrade whose implementation comes back null does not end the call here;
            // control falls through to the skipProvider test and the provider lookup. Example:
            // forced, getDowngradeImpl gives null, skipProvider false, provider set {P}: the
            // result is P.get(). With a forced, non-null implementation D, the result is D
            // whatever skipProvider is.
            if (downgradeImpl != null) {
                return downgradeImpl;
            }
        }
        // skipProvider is only checked after the downgrade path has had its chance. When true, the
        // method never consults ServiceManager. Example: not forced, skipProvider true: returns
        // null even if providers are registered.
        if (skipProvider) {
            return null;
        }
        // Everything from the map lookup to the provider's get() sits inside this try, so a
        // failure anywhere in that chain is turned into a report and a null return.
        try {
            // The map is looked up by the Class object. Class.equals is identity, so the entry
            // must be registered under that exact class. A subclass, a superclass or an interface
            // it implements finds nothing. Because the value is cast to a raw Set, an entry of
            // another type raises ClassCastException, which the catch below handles.
            Set providers = (Set) ServiceManager.get().getServiceProviderMap().get(serviceClass);
            // A missing entry and an empty set both end in null. The caller cannot tell a class
            // that never had providers from one whose set is empty.
            if (providers != null && !providers.isEmpty()) {
                // toArray() copies the whole set into a new array on every call and takes element
                // zero. That is whichever provider the set's own iteration order yields first, so
                // with several providers the choice depends on that set. The element is cast to
                // ServiceProvider, and its get() makes or returns the instance. Whether repeated
                // calls share one object therefore depends on the provider, not on this method.
                return ((ServiceProvider) providers.toArray()[0]).get();
            }
            // This is reached when the map has no entry for the class or the entry is an empty
            // set.
            return null;
        } catch (Exception e) {
            // The catch takes any Exception: from the map access, from either cast, or thrown by
            // the provider's get(). It passes the exception to ExceptionReporter.report.
            // Throwables that are not Exceptions, such as Errors, are not caught and propagate to
            // the caller.
            ExceptionReporter.report(e);
            // A failure looks to the caller exactly like a missing provider: both return null. A
            // caller that needs to tell them apart has only the report to go on.
            return null;
        }
    }

    static {
        // A static initializer runs once, when the JVM initializes this class, before the first
        // static field access or static method call completes. The JVM runs class initialization
        // under a lock, so if two threads trigger it at once, one runs this block and the other
        // waits for it to finish.
        new ConcurrentHashMap();
    }
}
