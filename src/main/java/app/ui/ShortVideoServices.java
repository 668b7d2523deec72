/*
 * Single access point for the service objects the short video editor uses, from drafts, effects
 * and location to music, sharing and publishing, each behind its own getter. The interface fixes
 * only the declared types, and implementations decide how each service is provided.
 * getSparrowService is the one getter that returns a concrete class, DmtSparrowServiceImpl, so
 * callers of it depend on that implementation.
 */
package app.ui;

import com.ss.android.ugc.aweme.port.IAnotherMusicService;
import com.ss.android.ugc.aweme.port.IHashTagService;
import com.ss.android.ugc.aweme.services.sparrow.DmtSparrowServiceImpl;

public interface ShortVideoServices {
   AwemeService getAwemeService();
   DialogFactory2 getDialogService();
   VideoCoverHelper2 getVideoCoverService();
   CutsameNleBridge getCutsameService();
   DraftService2 getDraftService();
   TabInfoProvider getEffectService();
   LocationService2 getLocationService();
   EditorSettings getPoiService();
   DmtSparrowServiceImpl getSparrowService();
   AudioService getAudioService();
   AiLiveEventCallback getApplicationService();
   BridgeService getBridgeService();
   DraftMarker getBusinessGoodsService();
   CaptionMentionService getCaptionMentionService();
   ChallengeService getChallengeService();
   CommerceService2 getCommerceService();
   IHashTagService getHashTagService();
   LiveMarker3 getLiveService();
   IAnotherMusicService getMusicService();
   PublishFacade getPublishService();
   TemplateMarker getRegionService();
   ShareService3 getShareService();
   EditCallbackTag getSpService();
   PublishShareFactory getSyncShareService();
   InspirationMarkerInterface getWikiService();
}
