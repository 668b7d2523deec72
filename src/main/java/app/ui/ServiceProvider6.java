/*
 * Declares one contract through which callers reach many service objects, each by a no-argument
 * getter, plus setup and lifecycle hooks such as initSdk, prepareConfig, prepareEditor, onStart,
 * onStop, release and releaseResources that return nothing. The interface itself imposes no call
 * order on these hooks. Several getter names do not match their return types, for example
 * getFeatureFlags returns MusicService and getTextService returns EventLogger18, so callers should
 * go by the declared type rather than the name.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.port.internal.IActivityPageService;
import com.ss.android.ugc.aweme.port.internal.IFluencyService;
import com.ss.android.ugc.aweme.port.internal.IMediaCacheService;
import com.ss.android.ugc.aweme.services.video.IVideoConfigService;

public interface ServiceProvider6{
    PermissionMarker getEditService();
    FileDownloader getFileDownloader();
    CoverBridge getCoverBridge();
    CutsameNleBridge getCutsameNleBridge();
    EditService2 getStickerService();
    TemplateMediaBridge getFilterService();
    EventLogger18 getTextService();
    InfoStickerCacheKt getDraftService();
    StoryApi2 getStoryService();
    EditReporter getPublishApi();

    void release();
    IActivityPageService getActivityPageService();
    DraftApi getCameraService();
    MusicPanelCheck getEditService2();

    IMediaCacheService getMediaCacheService();
    PublishEditService getAudioService();

    void releaseResources();
    RecordApi2 getRecordService();
    void onStart();
    SceneRouter2 getTrackService();
    PlaybackApi getPlaybackService();
    AigcBannerController getShareService();
    void onStop();

    LiveApi getLiveService();
    AILivePhotoPushManager getCaptionService();
    AigcServiceImpl getLocationService();


    SafetyProviderInitializer getFaceService();
    FontApi getFontService();
    GestureApi2 getGestureService();

    /**
     * getVideoConfigProvider also returns IVideoConfigService, so two members expose this type.
     */
    IVideoConfigService getVideoConfigService();
    KeyValueStore10 getFilterConfigService();
    /**
     * The only member that takes an argument; it has the same return type as
     * getNetworkConfigService but is parameterised by a string.
     */
    StickerPanelDelegate3 getResourceService(String ttnwoDraftDelegate);
    DraftSaver getTemplateService();

    void prepareConfig();
    /**
     * One of two language accessors returning String; getAppLanguage has the same shape.
     */
    String getAppLanguage3();
    void refreshConfig();
    /**
     * getConfig and getGson both return a Gson; the interface does not say whether they are the
     * same object.
     */
    Gson getConfig();
    DraftStatusListener getDeviceService();
    StickerPanelDelegate3 getNetworkConfigService();

    void initSdk();
    PreviewApi getPreviewService();
    MediaPickerHost getGalleryService();
    PublishService3 getDownloadService();
    SetupService getPoiService();

    IFluencyService getFluencyService();
    ResultHandler3 getSearchService();

    HashTagApi getHashTagService();
    TemplateStore2 getTemplateStore();
    MusicService getFeatureFlags();
    IVideoConfigService getVideoConfigProvider();
    CreativeFactory getEditorConfig();
    void prepareEditor();
    AigcTaskOpener getUploadService();
    ProfileApi getProfileService();
    AccountService2 getAccountService();
    MediaPickerHost getAlbumService();
    String getAppLanguage();
    EventListener9 getApplicationService();
    FeatureToggle21 getBridgeService();
    ChallengeService getChallengeService();
    CommerceService2 getCommerceService();
    Gson getGson();
    StickerPropService getIStickerPropService();
    LocalHashTagService getLocalHashTagService();

    RetrofitFactory3 getNetworkService();
    PublishService4 getPublishService();
    SceneMarker getRegionService();
    UiService getUiService();
    /**
     * Both version accessors return long, so codes above Integer.MAX_VALUE fit without truncation.
     */
    long getUpdateVersionCode();
    long getVersionCode();
    void initDownloadableModel();
    void isDebugConfigOpen();
    void isRegressionTest();

    StickerServiceProvider unlockStickerService();
}
