/*
 * Collects search-entry parameters in mutable fields that already hold defaults, then turns them
 * into a SearchEnterParam in build. Most setters only assign; putEcExtraLogParam and
 * setIsFromPhoto add entries to the builder's own LinkedHashMaps instead. build copies each value
 * through the param's setters and passes the three maps by reference, so the built param and the
 * builder share them. If one builder is reused for two builds, both params get the same maps, and
 * later puts on the builder change params that were already built.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.model.TabOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchParamsBuilder {
   public String blankPageLynxQuery;
   public String blankPageId;
   public String enterType;
   public String interventionGuideInfoParams;
   public boolean needHideKeyboard;
   public boolean searchSevenScreen;
   public String previousPage;
   public String sourcePage;
   public String groupId;
   public String authorId;
   public String roomId;
   public String displayHint;
   public String searchHint;
   public String searchHintPenetrateInfo;
   public String searchHintWordId;
   public Word inboxWord;
   public boolean setHintBySugWord;
   public boolean useSingleStack;
   public EcPageName targetTab;
   public boolean hideTabs;
   public boolean keepTabPosition;
   public String srcMaterialId;
   public String srcAnchorProductId;
   public String preloadSuggestWordsScene;
   public String lastSearchPosition;
   public String trafficSourceList;
   public String ecSearchSessionId;
   public String searchSessionId;
   public ECSearchEntranceData ecSearchEntranceData;
   public Long endToEndSession;
   public Map<String, Object> halfSearchForMallParams;
   public boolean leftIcon;
   public String initSugWord;
   /**
    * Boxed and null until setOrderSearchRegion is called.
    */
   public Integer orderSearchRegion;
   public String refreshTime;
   public String ecUserActions;
   public boolean useSAF;
   public boolean useSAFReuse;
   public boolean useSAFPreload;
   public boolean landingBeforeSearchPage;
   public boolean fromPublish;
   public String mallExtraInfo;
   public Integer dmaConsentStatus;
   public Integer edmConsentStatus;
   public String enterFromMusicId;
   public List<TabOrder> tabOrderList;
   public boolean starHub;
   /**
    * The built param gets this value when setEnterSearchFrom is never called.
    */
   public String enterSearchFrom = "discovery";
   /**
    * These empty-string defaults mean the built param gets "" rather than null for these fields
    * unless they are set otherwise.
    */
   public String enterSearchFromSub = "";
   public String fromSensitiveWords = "";
   public boolean shouldShowScanView = true;
   public boolean shouldShowSug = true;
   /**
    * Final and created once per builder; build hands this exact instance to the param, not a copy.
    */
   public final Map<String, Object> logExtraMap = new LinkedHashMap<>();
   public String fromVideoFix = "";
   /**
    * Copied into the param as is, so -100 reaches the param unless the public field is written.
    */
   public int ecSearchEntranceValue = -100;
   /**
    * Like logExtraMap, each of the two maps is shared with every param built from this builder.
    */
   public final Map<String, Object> ecExtraLogParams = new LinkedHashMap<>();
   public final Map<String, Object> ecSearchCommonParams = new LinkedHashMap<>();

   /**
    * Only ever sets the flag to true; clearing it needs a direct write to the public field.
    */
   public final void enableNeedHideKeyboard() {
      this.needHideKeyboard = true;
   }

   public final void setPreviousPage(String enter) {
      this.previousPage = enter;
   }

   public final void setBlankPageId(String enter) {
      this.blankPageId = enter;
   }

   public final void setGroupId(String enter) {
      this.groupId = enter;
   }

   public final void setAuthorId(String enter) {
      this.authorId = enter;
   }

   public final void setSearchHint(String enter) {
      this.searchHint = enter;
   }

   public final void setSearchHintPenetrateInfo(String enter) {
      this.searchHintPenetrateInfo = enter;
   }

   public final void setSearchHintWordId(String enter) {
      this.searchHintWordId = enter;
   }

   public final void setDisplayHint(String enter) {
      this.displayHint = enter;
   }

   public final void setEnterType(String enter) {
      this.enterType = enter;
   }

   public final void setTargetTab(EcPageName enter) {
      this.targetTab = enter;
   }

   public final void setEnterFromMusicId(String enter) {
      this.enterFromMusicId = enter;
   }

   public final void setTabOrderList(List<TabOrder> enter) {
      this.tabOrderList = enter;
   }

   /**
    * Takes the value first and the key second. A later put with the same key replaces the value
    * but keeps the key's original position in the LinkedHashMap.
    */
   public final void putEcExtraLogParam(Object value, String key) {
      this.ecExtraLogParams.put(key, value);
   }

   public final void setEnterSearchFrom(String enter) {
      this.enterSearchFrom = enter;
   }

   public final void setEnterSearchFromSub(String enter) {
      this.enterSearchFromSub = enter;
   }

   public final void setInboxWord(Word enter) {
      this.inboxWord = enter;
   }

   public final void setInitSugWord(String enter) {
      this.initSugWord = enter;
   }

   public final void setInterventionGuideInfoParams(String enter) {
      this.interventionGuideInfoParams = enter;
   }

   /**
    * Takes a primitive int and autoboxes it into the Integer field, so this method can never make
    * the field null; for example, setOrderSearchRegion(3) stores Integer 3.
    */
   public final void setOrderSearchRegion(int enter) {
      this.orderSearchRegion = enter;
   }

   public final void setRefreshTime(String enter) {
      this.refreshTime = enter;
   }

   public final void setSrcAnchorProductId(String enter) {
      this.srcAnchorProductId = enter;
   }

   // Stored in the log extras rather than in its own field
   public final void setIsFromPhoto(String enter) {
      this.logExtraMap.put("is_from_photo", enter);
   }

   public final void setSrcMaterialId(String enter) {
      this.srcMaterialId = enter;
   }

   public final void setPreloadSuggestWordsScene(String enter) {
      this.preloadSuggestWordsScene = enter;
   }

   public final void setSearchSevenScreen(boolean enter) {
      this.searchSevenScreen = enter;
   }

   /**
    * Creates a fresh SearchEnterParam on each call, but the logExtraMap, ecExtraLogParams and
    * ecSearchCommonParams it passes are the builder's own. Param fields this builder does not
    * hold, such as pageName, fromShopVideo and originIsMallTab, keep the param's defaults.
    */
   public final SearchEnterParam build() {
      SearchEnterParam param = new SearchEnterParam();
      param.setEnterSearchFrom(enterSearchFrom);
      param.setEnterSearchFromSub(enterSearchFromSub);
      param.setBlankPageId(blankPageId);
      param.setFromSensitiveWords(fromSensitiveWords);
      param.setBlankPageLynxQuery(blankPageLynxQuery);
      param.setInterventionGuideInfoParams(interventionGuideInfoParams);
      param.setEnterType(enterType);
      param.setNeedHideKeyboard(needHideKeyboard);
      param.setSearchSevenScreen(searchSevenScreen);
      param.setPreviousPage(previousPage);
      param.setSourcePage(sourcePage);
      // setGroupId also writes gidRequest, so the built param's gidRequest equals groupId, and
      // nothing later in build changes it.
      param.setGroupId(groupId);
      param.setAuthorId(authorId);
      param.setRoomId(roomId);
      param.setSearchHint(searchHint);
      param.setSearchHintPenetrateInfo(searchHintPenetrateInfo);
      param.setSearchHintWordId(searchHintWordId);
      param.setShouldShowScanView(shouldShowScanView);
      param.setShouldShowSug(shouldShowSug);
      param.setDisplayHint(displayHint);
      param.setSetHintBySugWord(setHintBySugWord);
      param.setUseSingleStack(useSingleStack);
      param.setTargetTab(targetTab);
      param.setHideTabs(hideTabs);
      param.setKeepTabPosition(keepTabPosition);
      param.setLogExtraMap(logExtraMap);
      param.setSrcMaterialId(srcMaterialId);
      param.setSrcAnchorProductId(srcAnchorProductId);
      param.setPreloadSuggestWordsScene(preloadSuggestWordsScene);
      param.setFromVideoFix(fromVideoFix);
      param.setLastSearchPosition(lastSearchPosition);
      param.setEcSearchEntranceValue(ecSearchEntranceValue);
      param.setEcSearchEntranceData(ecSearchEntranceData);
      param.setEcExtraLogParams(ecExtraLogParams);
      param.setInboxWord(inboxWord);
      param.setLeftIcon(leftIcon);
      param.setHalfSearchForMallParams(halfSearchForMallParams);
      param.setTrafficSourceList(trafficSourceList);
      param.setEcSearchSessionId(ecSearchSessionId);
      param.setSearchSessionId(searchSessionId);
      param.setEndToEndSession(endToEndSession);
      // Always null here, because the builder keeps no value for this field.
      param.setEcNextRootEnterFromType(null);
      param.setInitSugWord(initSugWord);
      param.setOrderSearchRegion(orderSearchRegion);
      param.setRefreshTime(refreshTime);
      param.setEcUserActions(ecUserActions);
      param.setEcSearchCommonParams(ecSearchCommonParams);
      param.setMallExtraInfo(mallExtraInfo);
      param.setDmaConsentStatus(dmaConsentStatus);
      param.setUseSAF(useSAF);
      param.setUseSAFReuse(useSAFReuse);
      param.setUseSAFPreload(useSAFPreload);
      param.setLandingBeforeSearchPage(landingBeforeSearchPage);
      param.setFromPublish(fromPublish);
      param.setEdmConsentStatus(edmConsentStatus);
      param.setEnterFromMusicId(enterFromMusicId);
      param.setTabOrderList(tabOrderList);
      param.setStarHub(starHub);
      return param;
   }
}
