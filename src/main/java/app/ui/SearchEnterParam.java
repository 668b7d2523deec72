/*
 * Holds the parameters a search entry carries, as one Serializable object with a getter and a
 * setter per field and few rules of its own. It is normally filled by SearchParamsBuilder.build,
 * reached through newBuilder, which copies the builder's values in and hands over the builder's
 * own log maps. Setters only assign, except setGroupId, which also overwrites gidRequest. The
 * logExtraMap and ecExtraLogParams maps are read through null-safe lookups, and
 * restEnterSearchPosition edits logExtraMap in place, so the change shows in every holder of that
 * same map.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.model.TabOrder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class SearchEnterParam implements Serializable {
   /**
    * Fixed stream version; if it changes, instances serialized under the old value fail to
    * deserialize with an InvalidClassException.
    */
   public static final long serialVersionUID = 42L;
   /**
    * Static, so it is never part of the serialized state; newBuilder delegates to it.
    */
   public static final SearchEnterParamCompanion Companion = new SearchEnterParamCompanion();
   /**
    * Holds "discovery" after a default build, because the builder starts with that value; it is
    * null only on a bare new SearchEnterParam.
    */
   public String enterSearchFrom;
   public String enterSearchFromSub;
   public String blankPageId;
   public String fromSensitiveWords;
   public String blankPageLynxQuery;
   public String interventionGuideInfoParams;
   public String enterType;
   public boolean needHideKeyboard;
   public boolean searchSevenScreen;
   public String previousPage;
   public String sourcePage;
   /**
    * Not copied by SearchParamsBuilder.build, so it stays null until setPageName is called.
    */
   public String pageName;
   public String groupId;
   public String roomId;
   public String authorId;
   /**
    * Also written by setGroupId, so it follows groupId unless set again afterwards.
    */
   public String gidRequest;
   /**
    * Both flags default to true here and in the builder, so the scan view and suggestions stay on
    * unless turned off.
    */
   public boolean shouldShowScanView = true;
   public boolean shouldShowSug = true;
   public String searchHint;
   public String searchHintPenetrateInfo;
   public String searchHintWordId;
   public Word inboxWord;
   public String displayHint;
   public boolean setHintBySugWord;
   public boolean leftIcon;
   public boolean keepTabPosition;
   public boolean hideTabs;
   public EcPageName targetTab;
   public boolean useSingleStack;
   /**
    * After build this is the builder's own LinkedHashMap and not a copy, so entries the builder
    * adds later also appear here, in insertion order.
    */
   public Map<String, Object> logExtraMap;
   public String lastSearchPosition;
   public String srcMaterialId;
   public String srcAnchorProductId;
   public String preloadSuggestWordsScene;
   public String ecSearchSessionId;
   public boolean starHub;
   /**
    * Empty string by default, matching the builder, so isFromVideoFix returns "" rather than null
    * when nothing was set.
    */
   public String fromVideoFix = "";
   /**
    * Starts at -100, the same value the builder starts with, and build always copies the builder's
    * value over it.
    */
   public int ecSearchEntranceValue = -100;
   public ECSearchEntranceData ecSearchEntranceData;
   /**
    * Shared with the builder that built this object, as with logExtraMap; ecSearchCommonParams is
    * handed over the same way.
    */
   public Map<String, Object> ecExtraLogParams;
   public String trafficSourceList;
   public Map<String, Object> halfSearchForMallParams;
   public String searchSessionId;
   public String initSugWord;
   public String originIsMallTab;
   /**
    * Boxed so that null can mean no status was given; build copies null when the builder never
    * received one.
    */
   public Integer edmConsentStatus;
   public String ecUserActions;
   /**
    * Not copied by build, so it stays false until setFromShopVideo is called.
    */
   public boolean fromShopVideo;
   public Integer orderSearchRegion;
   public Map<String, Object> ecSearchCommonParams;
   public Integer dmaConsentStatus;
   public String enterFromMusicId;
   public boolean notShowPhotoSearchIcon;
   public Long endToEndSession;
   /**
    * build always sets this to null, so a value exists only if setEcNextRootEnterFromType is
    * called after building.
    */
   public Integer ecNextRootEnterFromType;
   public boolean landingBeforeSearchPage;
   public boolean fromPublish;
   /**
    * Stored as the same list instance the builder was given, with no copy at any step.
    */
   public List<TabOrder> tabOrderList;
   public String mallExtraInfo;
   public boolean useSAF;
   public boolean useSAFPreload;
   public String routeUri;
   public boolean useSAFReuse;
   public String refreshTime;

   /**
    * Delegates to the static Companion's newBuilder, which yields a SearchParamsBuilder.
    */
   public static final SearchParamsBuilder newBuilder() {
      return Companion.newBuilder();
   }

   public final String getEnterSearchFrom() {
      return this.enterSearchFrom;
   }

   public final void setEnterSearchFrom(String enter) {
      this.enterSearchFrom = enter;
   }

   public final String getEnterSearchFromSub() {
      return this.enterSearchFromSub;
   }

   public final void setEnterSearchFromSub(String enter) {
      this.enterSearchFromSub = enter;
   }

   public final String getBlankPageId() {
      return this.blankPageId;
   }

   public final void setBlankPageId(String enter) {
      this.blankPageId = enter;
   }

   /**
    * Despite the "is" prefix, this returns the stored String and not a boolean; after a default
    * build it is "", the builder's starting value.
    */
   public final String isFromSensitiveWords() {
      return this.fromSensitiveWords;
   }

   public final void setFromSensitiveWords(String enter) {
      this.fromSensitiveWords = enter;
   }

   public final String getBlankPageLynxQuery() {
      return this.blankPageLynxQuery;
   }

   public final void setBlankPageLynxQuery(String enter) {
      this.blankPageLynxQuery = enter;
   }

   public final String getInterventionGuideInfoParams() {
      return this.interventionGuideInfoParams;
   }

   public final void setInterventionGuideInfoParams(String enter) {
      this.interventionGuideInfoParams = enter;
   }

   public final String getEnterType() {
      return this.enterType;
   }

   public final void setEnterType(String enter) {
      this.enterType = enter;
   }

   public final boolean getNeedHideKeyboard() {
      return this.needHideKeyboard;
   }

   public final void setNeedHideKeyboard(boolean enter) {
      this.needHideKeyboard = enter;
   }

   public final boolean isSearchSevenScreen() {
      return this.searchSevenScreen;
   }

   public final void setSearchSevenScreen(boolean enter) {
      this.searchSevenScreen = enter;
   }

   public final String getPreviousPage() {
      return this.previousPage;
   }

   public final void setPreviousPage(String enter) {
      this.previousPage = enter;
   }

   public final String getSourcePage() {
      return this.sourcePage;
   }

   public final void setSourcePage(String enter) {
      this.sourcePage = enter;
   }

   public final String getPageName() {
      return this.pageName;
   }

   public final void setPageName(String enter) {
      this.pageName = enter;
   }

   public final String getGroupId() {
      return this.groupId;
   }

   /**
    * Writes both groupId and gidRequest. For example, setGidRequest("a") followed by
    * setGroupId("b") leaves gidRequest at "b", so a separate request id must be set after this
    * call.
    */
   public final void setGroupId(String enter) {
      this.groupId = enter;
      this.gidRequest = enter;
   }

   public final String getRoomId() {
      return this.roomId;
   }

   public final void setRoomId(String enter) {
      this.roomId = enter;
   }

   public final String getAuthorId() {
      return this.authorId;
   }

   public final void setAuthorId(String enter) {
      this.authorId = enter;
   }

   public final String getGidRequest() {
      return this.gidRequest;
   }

   /**
    * Any later setGroupId call overwrites this value.
    */
   public final void setGidRequest(String enter) {
      this.gidRequest = enter;
   }

   public final boolean getShouldShowScanView() {
      return this.shouldShowScanView;
   }

   public final void setShouldShowScanView(boolean enter) {
      this.shouldShowScanView = enter;
   }

   public final boolean getShouldShowSug() {
      return this.shouldShowSug;
   }

   public final void setShouldShowSug(boolean enter) {
      this.shouldShowSug = enter;
   }

   public final String getSearchHint() {
      return this.searchHint;
   }

   public final void setSearchHint(String enter) {
      this.searchHint = enter;
   }

   public final String getSearchHintPenetrateInfo() {
      return this.searchHintPenetrateInfo;
   }

   public final void setSearchHintPenetrateInfo(String enter) {
      this.searchHintPenetrateInfo = enter;
   }

   public final String getSearchHintWordId() {
      return this.searchHintWordId;
   }

   public final void setSearchHintWordId(String enter) {
      this.searchHintWordId = enter;
   }

   public final Word getInboxWord() {
      return this.inboxWord;
   }

   public final void setInboxWord(Word enter) {
      this.inboxWord = enter;
   }

   public final String getDisplayHint() {
      return this.displayHint;
   }

   public final void setDisplayHint(String enter) {
      this.displayHint = enter;
   }

   public final boolean isSetHintBySugWord() {
      return this.setHintBySugWord;
   }

   public final void setSetHintBySugWord(boolean enter) {
      this.setHintBySugWord = enter;
   }

   public final boolean getLeftIcon() {
      return this.leftIcon;
   }

   public final void setLeftIcon(boolean enter) {
      this.leftIcon = enter;
   }

   public final boolean getKeepTabPosition() {
      return this.keepTabPosition;
   }

   public final void setKeepTabPosition(boolean enter) {
      this.keepTabPosition = enter;
   }

   public final boolean getHideTabs() {
      return this.hideTabs;
   }

   public final void setHideTabs(boolean enter) {
      this.hideTabs = enter;
   }

   public final EcPageName getTargetTab() {
      return this.targetTab;
   }

   public final void setTargetTab(EcPageName enter) {
      this.targetTab = enter;
   }

   public final boolean getUseSingleStack() {
      return this.useSingleStack;
   }

   public final void setUseSingleStack(boolean enter) {
      this.useSingleStack = enter;
   }

   public final Map<String, Object> getLogExtraMap() {
      return this.logExtraMap;
   }

   /**
    * Replaces the map reference, so the object stops sharing entries with the builder; null makes
    * obtainLogData return null and makes restEnterSearchPosition do nothing.
    */
   public final void setLogExtraMap(Map<String, Object> enter) {
      this.logExtraMap = enter;
   }

   public final String getLastSearchPosition() {
      return this.lastSearchPosition;
   }

   public final void setLastSearchPosition(String enter) {
      this.lastSearchPosition = enter;
   }

   public final String getSrcMaterialId() {
      return this.srcMaterialId;
   }

   public final void setSrcMaterialId(String enter) {
      this.srcMaterialId = enter;
   }

   public final String getSrcAnchorProductId() {
      return this.srcAnchorProductId;
   }

   public final void setSrcAnchorProductId(String enter) {
      this.srcAnchorProductId = enter;
   }

   public final String getPreloadSuggestWordsScene() {
      return this.preloadSuggestWordsScene;
   }

   public final void setPreloadSuggestWordsScene(String enter) {
      this.preloadSuggestWordsScene = enter;
   }

   public final boolean isFromPublish() {
      return this.fromPublish;
   }

   public final void setFromPublish(boolean enter) {
      this.fromPublish = enter;
   }

   /**
    * Returns the String field, "" by default, not a boolean.
    */
   public final String isFromVideoFix() {
      return this.fromVideoFix;
   }

   public final void setFromVideoFix(String enter) {
      this.fromVideoFix = enter;
   }

   public final String getInitSugWord() {
      return this.initSugWord;
   }

   public final void setInitSugWord(String enter) {
      this.initSugWord = enter;
   }

   public final int getEcSearchEntranceValue() {
      return this.ecSearchEntranceValue;
   }

   public final void setEcSearchEntranceValue(int enter) {
      this.ecSearchEntranceValue = enter;
   }

   public final ECSearchEntranceData getEcSearchEntranceData() {
      return this.ecSearchEntranceData;
   }

   public final void setEcSearchEntranceData(ECSearchEntranceData enter) {
      this.ecSearchEntranceData = enter;
   }

   public final Map<String, Object> getEcExtraLogParams() {
      return this.ecExtraLogParams;
   }

   /**
    * Replacing the map here also ends the sharing with the builder's ecExtraLogParams.
    */
   public final void setEcExtraLogParams(Map<String, Object> enter) {
      this.ecExtraLogParams = enter;
   }

   @EcommerceApi
   public static void getEcExtraLogParams$annotations() {
   }

   public final String getEcSearchSessionId() {
      return this.ecSearchSessionId;
   }

   public final void setEcSearchSessionId(String enter) {
      this.ecSearchSessionId = enter;
   }

   public final String getSearchSessionId() {
      return this.searchSessionId;
   }

   public final void setSearchSessionId(String enter) {
      this.searchSessionId = enter;
   }

   public final String getTrafficSourceList() {
      return this.trafficSourceList;
   }

   public final void setTrafficSourceList(String enter) {
      this.trafficSourceList = enter;
   }

   public final Map<String, Object> getHalfSearchForMallParams() {
      return this.halfSearchForMallParams;
   }

   public final void setHalfSearchForMallParams(Map<String, Object> enter) {
      this.halfSearchForMallParams = enter;
   }

   @EcommerceApi
   public static void getHalfSearchForMallParams$annotations() {
   }

   public final String getEnterFromMusicId() {
      return this.enterFromMusicId;
   }

   public final void setEnterFromMusicId(String enter) {
      this.enterFromMusicId = enter;
   }

   public final Integer getEdmConsentStatus() {
      return this.edmConsentStatus;
   }

   public final void setEdmConsentStatus(Integer enter) {
      this.edmConsentStatus = enter;
   }

   public final List<TabOrder> getTabOrderList() {
      return this.tabOrderList;
   }

   public final void setTabOrderList(List<TabOrder> enter) {
      this.tabOrderList = enter;
   }

   public final Integer getOrderSearchRegion() {
      return this.orderSearchRegion;
   }

   public final void setOrderSearchRegion(Integer enter) {
      this.orderSearchRegion = enter;
   }

   public final String getEcUserActions() {
      return this.ecUserActions;
   }

   public final void setEcUserActions(String enter) {
      this.ecUserActions = enter;
   }

   public final boolean getUseSAF() {
      return this.useSAF;
   }

   public final void setUseSAF(boolean enter) {
      this.useSAF = enter;
   }

   public final boolean getUseSAFPreload() {
      return this.useSAFPreload;
   }

   public final void setUseSAFPreload(boolean enter) {
      this.useSAFPreload = enter;
   }

   public final boolean getUseSAFReuse() {
      return this.useSAFReuse;
   }

   public final void setUseSAFReuse(boolean enter) {
      this.useSAFReuse = enter;
   }

   public final String getRouteUri() {
      return this.routeUri;
   }

   public final void setRouteUri(String enter) {
      this.routeUri = enter;
   }

   public final boolean isLandingBeforeSearchPage() {
      return this.landingBeforeSearchPage;
   }

   public final void setLandingBeforeSearchPage(boolean enter) {
      this.landingBeforeSearchPage = enter;
   }

   public final Map<String, Object> getEcSearchCommonParams() {
      return this.ecSearchCommonParams;
   }

   public final void setEcSearchCommonParams(Map<String, Object> enter) {
      this.ecSearchCommonParams = enter;
   }

   public final String getMallExtraInfo() {
      return this.mallExtraInfo;
   }

   public final void setMallExtraInfo(String enter) {
      this.mallExtraInfo = enter;
   }

   /**
    * Null-safe lookup in ecExtraLogParams that returns null when the map is null, when the key is
    * absent, or when the key maps to null; callers cannot tell these cases apart.
    */
   @EcommerceApi
   public final Object obtainEcLogData(String key) {
      Map<String, Object> result = this.ecExtraLogParams;
      return result != null ? result.get(key) : null;
   }

   /**
    * Same null-safe lookup as obtainEcLogData, but in logExtraMap.
    */
   public final Object obtainLogData(String key) {
      Map<String, Object> result = this.logExtraMap;
      return result != null ? result.get(key) : null;
   }

   /**
    * Removes the "search_position" entry from logExtraMap in place. A null map or an absent key
    * leaves everything untouched, and since the map is shared with the builder, the entry
    * disappears there too.
    */
   public final void restEnterSearchPosition() {
      Map<String, Object> map = this.logExtraMap;
      if (map != null && map.containsKey("search_position")) {
         this.logExtraMap.remove("search_position");
      }

   }

   public final boolean isFromShopVideo() {
      return this.fromShopVideo;
   }

   public final void setFromShopVideo(boolean enter) {
      this.fromShopVideo = enter;
   }

   public final Integer getEcNextRootEnterFromType() {
      return this.ecNextRootEnterFromType;
   }

   public final void setEcNextRootEnterFromType(Integer enter) {
      this.ecNextRootEnterFromType = enter;
   }

   public final String getRefreshTime() {
      return this.refreshTime;
   }

   public final void setRefreshTime(String enter) {
      this.refreshTime = enter;
   }

   public final Integer getDmaConsentStatus() {
      return this.dmaConsentStatus;
   }

   public final void setDmaConsentStatus(Integer enter) {
      this.dmaConsentStatus = enter;
   }

   public final Long getEndToEndSession() {
      return this.endToEndSession;
   }

   public final void setEndToEndSession(Long enter) {
      this.endToEndSession = enter;
   }

   public final boolean getNotShowPhotoSearchIcon() {
      return this.notShowPhotoSearchIcon;
   }

   public final void setNotShowPhotoSearchIcon(boolean enter) {
      this.notShowPhotoSearchIcon = enter;
   }

   public final boolean isStarHub() {
      return this.starHub;
   }

   public final void setStarHub(boolean enter) {
      this.starHub = enter;
   }

   public final String getOriginIsMallTab() {
      return this.originIsMallTab;
   }

   public final void setOriginIsMallTab(String enter) {
      this.originIsMallTab = enter;
   }
}
