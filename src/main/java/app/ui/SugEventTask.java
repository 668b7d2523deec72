/*
 * Builds and reports one analytics show event for a search suggestion each time it is invoked.
 * invoke reads the values captured at construction and does nothing when the suggestion entity is
 * null. Otherwise it fills a TrendingWordsShowEvent from the entity, its extra info and word, the
 * fragment's search context and view models, feature flags, and the e-commerce and penetrate-info
 * services, then reports it. It also writes sug_user_id into the entity's own trackParams map,
 * which is merged into the event near the end. The task returns Unit in every case.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.feed.model.search.PromotionInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.model.EComWordRichExpression;
import com.ss.android.ugc.aweme.search.model.IconTextInfo;
import com.ss.android.ugc.aweme.search.model.RichSugInfo;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument function; every input it uses comes from the final fields set in the
 * constructor.
 */
public final class SugEventTask extends Lambda implements Function0 {
    public final String searchEntrance;
    public final int wordsPosition;
    /**
     * May be null, and then invoke reports nothing.
     */
    public final SearchSugEntity sugEntity;
    public final String sugType;
    public final String enterFrom;
    public final int tabIndex;
    /**
     * May be null; then no search context ability is looked up, and the last-feed and last-from
     * group ids are reported as empty strings.
     */
    public final Fragment fragment;
    /**
     * Decides whether the shop-video search position and the blank page id are read. It is also
     * passed to the session id builder.
     */
    public final HostActivity hostActivity;
    /**
     * When this is non-empty, the words label becomes Sound, and music_id and is_origin_music are
     * added.
     */
    public final String musicId;
    public final String isOriginMusic;
    /**
     * Sets the words label to Tako. It is applied after wordsLabel and the music case, so its
     * write to that key comes last.
     */
    public final boolean isTako;
    /**
     * The first words_label written; the Sound and Tako cases write the same key afterwards.
     */
    public final String wordsLabel;

    public SugEventTask(String searchEntrance, int wordsPosition, SearchSugEntity sugEntity, String sugType, String enterFrom, int tabIndex, Fragment fragment, HostActivity hostActivity, String musicId, String isOriginMusic, boolean isTako, String wordsLabel) {
        this.searchEntrance = searchEntrance;
        this.wordsPosition = wordsPosition;
        this.sugEntity = sugEntity;
        this.sugType = sugType;
        this.enterFrom = enterFrom;
        this.tabIndex = tabIndex;
        this.fragment = fragment;
        this.hostActivity = hostActivity;
        this.musicId = musicId;
        this.isOriginMusic = isOriginMusic;
        this.isTako = isTako;
        this.wordsLabel = wordsLabel;
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        String searchEntrance = this.searchEntrance;
        int wordsPosition = this.wordsPosition;
        SearchSugEntity sugEntity = this.sugEntity;
        String sugType = this.sugType;
        String enterFrom = this.enterFrom;
        int tabIndex = this.tabIndex;
        Fragment fragment = this.fragment;
        HostActivity hostActivity = this.hostActivity;
        String musicId = this.musicId;
        String isOriginMusic = this.isOriginMusic;
        boolean isTako = this.isTako;
        String wordsLabel = this.wordsLabel;
        // With a null entity no event is built or reported, but Unit is still returned.
        if (sugEntity != null) {
            Map<String, String> map = sugEntity.trackParams;
            // For a user suggestion with a non-empty user id, the id is put straight into the
            // entity's trackParams. It therefore stays on the entity and reaches the event when
            // trackParams is merged further down.
            if (map != null && SugEntityHelper.isUserSug(sugEntity)) {
                SugExtraInfo userExtraInfo = sugEntity.sugExtraInfo;
                if (StringUtils.isNotEmpty(userExtraInfo != null ? userExtraInfo.getUserId() : null)) {
                    SugExtraInfo userExtraInfo2 = sugEntity.sugExtraInfo;
                    map.put("sug_user_id", userExtraInfo2 != null ? userExtraInfo2.getUserId() : null);
                }
            }
            // Without a fragment there is no context ability. The last-feed and last-from lookups
            // below then fall back to empty strings.
            ISearchContextAbility ability = fragment != null ? SearchContextAbilityKt.getSearchContextAbility(fragment) : null;
            ClickImprReporter clickImprReporter = new ClickImprReporter(fragment, fragment);
            TrendingWordsShowEvent trendingWordsShowEvent = new TrendingWordsShowEvent();
            // A non-empty enterFrom wins. For example, enterFrom "" with searchEntrance "x" gives
            // "x", while enterFrom "y" gives "y".
            trendingWordsShowEvent.putParam("search_entrance", StringParser.isNotEmpty(enterFrom) ? enterFrom : searchEntrance);
            trendingWordsShowEvent.putParam("enter_from", enterFrom == null ? "" : enterFrom);
            trendingWordsShowEvent.putParam("tab_name", SearchTabManager.getTabNameOrEmpty(tabIndex));
            SugExtraInfo sugExtraInfo = sugEntity.sugExtraInfo;
            String historySug;
            // A missing extra info or a null flag is reported as an empty string, as are the
            // category and recall reason below.
            if (sugExtraInfo == null || (historySug = sugExtraInfo.isHistorySug()) == null) {
                historySug = "";
            }
            trendingWordsShowEvent.putNullableParam("is_history_sug", historySug);
            SugExtraInfo sugExtraInfo1 = sugEntity.sugExtraInfo;
            String personalized;
            if (sugExtraInfo1 == null || (personalized = sugExtraInfo1.isPersonalized()) == null) {
                personalized = "";
            }
            trendingWordsShowEvent.putNullableParam("is_personalized", personalized);
            SugExtraInfo sugExtraInfo2 = sugEntity.sugExtraInfo;
            String lang = sugExtraInfo2 != null ? sugExtraInfo2.getQueryLang() : null;
            // The extra info's query language is used when it is non-empty. Otherwise the word's
            // language is used, and that may still be null.
            if (!StringParser.isNotEmpty(lang) || lang == null) {
                Word word = sugEntity.mWord;
                lang = word != null ? word.getWordsLang() : null;
            }
            trendingWordsShowEvent.putNullableParam("query_lang", lang);
            Word word2 = sugEntity.mWord;
            String textnetId;
            if (word2 == null || (textnetId = word2.getTextnetId()) == null) {
                textnetId = "";
            }
            trendingWordsShowEvent.putNullableParam("query_category_full", textnetId);
            SugExtraInfo sugExtraInfo3 = sugEntity.sugExtraInfo;
            String recallReason;
            if (sugExtraInfo3 == null || (recallReason = sugExtraInfo3.getRecallReason()) == null) {
                recallReason = "";
            }
            trendingWordsShowEvent.putNullableParam("recall_reason", recallReason);
            // A cached entry reports 4 unless its type is 3. Otherwise the entity's own type is
            // reported, unless it is -1. For example: cached with type 2 gives 4, cached with type
            // 3 gives 3, and uncached with -1 adds no key.
            if (sugEntity.isCached && sugEntity.cacheType != 3) {
                trendingWordsShowEvent.putParam("cache_type", String.valueOf(4));
            } else if (sugEntity.cacheType != -1) {
                trendingWordsShowEvent.putParam("cache_type", String.valueOf(sugEntity.cacheType));
            }
            SugExtraInfo sugExtraInfo4 = sugEntity.sugExtraInfo;
            trendingWordsShowEvent.putParam("user_tag", sugExtraInfo4 != null ? sugExtraInfo4.getUserRelationType() : null);
            // The previous tab name comes from the view model of the current search host, not from
            // hostActivity, and is read only when such a host exists.
            HostActivity currentHost = SearchContextHolder.getCurrentHost();
            if (currentHost != null) {
                trendingWordsShowEvent.setPreviousTabName(SearchEnterViewModels.of(fragment, currentHost).getSearchParams().obtainLogData("tab_name"));
            }
            String lastSearchPosition;
            // Search position is chosen in this order: the last search position from shop-video
            // search params, then the data owner's search position, then searchEntrance when the
            // owner gives null or an empty string.
            if (hostActivity != null) {
                SearchParams2 searchParams = SearchEnterViewModels.of(fragment, hostActivity).getSearchParams();
                if (searchParams.isFromShopVideo() && searchParams.getLastSearchPosition() != null) {
                    lastSearchPosition = searchParams.getLastSearchPosition();
                } else {
                    lastSearchPosition = null;
                }
                // The blank page id is added only when hostActivity is present and the start view
                // model holds a non-null id.
                String blankPageId = SafViewModelProviders.safeViewModelProvider(fragment, hostActivity).get(SearchStartViewModel.class).blankPageId;
                if (blankPageId != null) {
                    trendingWordsShowEvent.putString("blankpage_id", blankPageId);
                }
            } else {
                lastSearchPosition = null;
            }
            if (lastSearchPosition == null) {
                // The data owner is looked up with the current host, which may be null here.
                FragmentDataOwner dataOwner = SearchModelProvider.getDataOwner(fragment, currentHost);
                lastSearchPosition = dataOwner != null ? dataOwner.getSearchPosition() : null;
                if (lastSearchPosition == null || lastSearchPosition.length() <= 0) {
                    lastSearchPosition = searchEntrance;
                }
            }
            trendingWordsShowEvent.setSearchPosition(lastSearchPosition);
            // The live words type is set only when the toggle is on and the extra info marks a
            // live query.
            if (LiveQueryToggle.isEnabled()) {
                SugExtraInfo sugExtraInfo5 = sugEntity.sugExtraInfo;
                if (sugExtraInfo5 != null && sugExtraInfo5.isLiveQuery()) {
                    trendingWordsShowEvent.setWordsType("live");
                }
            }
            EventDecorator.decorate(trendingWordsShowEvent);
            // The words_label writes run in the order wordsLabel, Sound, Tako, so the last case
            // that applies is the final write to that key.
            if (wordsLabel != null) {
                trendingWordsShowEvent.putString("words_label", wordsLabel);
            }
            if (StringParser.isNotEmpty(musicId)) {
                trendingWordsShowEvent.putString("words_label", "Sound");
                trendingWordsShowEvent.putParam("music_id", musicId);
                trendingWordsShowEvent.putString("is_origin_music", isOriginMusic);
            }
            if (isTako) {
                trendingWordsShowEvent.putString("words_label", "Tako");
                SugExtraInfo sugExtraInfo6 = sugEntity.sugExtraInfo;
                trendingWordsShowEvent.putParam("words_content_detail", sugExtraInfo6 != null ? sugExtraInfo6.getTakoDesc() : null);
            }
            Word word3 = sugEntity.mWord;
            trendingWordsShowEvent.putParam("group_id", word3 != null ? word3.getId() : null);
            StateHolder<LastFeedInfo> lastFeedHolder;
            LastFeedInfo lastFeedInfo;
            String lastFeedGroupId;
            // A null at any step (ability, holder, current info or group id) yields an empty
            // string. The last-from chain below works the same way.
            if (ability == null || (lastFeedHolder = ability.getLastFeedInfo()) == null || (lastFeedInfo = lastFeedHolder.getCurrent()) == null
                    || (lastFeedGroupId = lastFeedInfo.groupId) == null) {
                lastFeedGroupId = "";
            }
            trendingWordsShowEvent.putParam("last_feed_group_id", lastFeedGroupId);
            StateHolder<LastFromInfo> lastFromHolder;
            LastFromInfo lastFromInfo;
            String lastFromGroupId;
            if (ability == null || (lastFromHolder = ability.getLastFromInfo()) == null || (lastFromInfo = lastFromHolder.getCurrent()) == null
                    || (lastFromGroupId = lastFromInfo.groupId) == null) {
                lastFromGroupId = "";
            }
            trendingWordsShowEvent.putParam("last_from_group_id", lastFromGroupId);
            // The reporter's holder is cast to BaseAnalysisHolder, and latest_group_id is taken
            // from it.
            trendingWordsShowEvent.putParam("latest_group_id", ((BaseAnalysisHolder) clickImprReporter.getHolderProvider().getHolder()).latestGroupId);
            Word word4 = sugEntity.mWord;
            trendingWordsShowEvent.putParam("words_content", word4 != null ? word4.getWord() : null);
            Word word5 = sugEntity.mWord;
            trendingWordsShowEvent.putParam("words_source", word5 != null ? word5.getWordSource() : null);
            trendingWordsShowEvent.putParam("words_content", sugEntity.content);
            trendingWordsShowEvent.setWordsPosition(wordsPosition);
            SugExtraInfo sugExtraInfo7 = sugEntity.sugExtraInfo;
            trendingWordsShowEvent.putNullableParam("words_extra_type", sugExtraInfo7 != null ? sugExtraInfo7.getWordsType() : null);
            Word word6 = sugEntity.mWord;
            trendingWordsShowEvent.putNullableParam("qrec_json_info", word6 != null ? word6.getQrecJsonInfo() : null);
            // Promotion state is reported only when the config is on, the entity has promote info
            // and its cacheType is -1. A marketing label takes precedence over a promotion label.
            // Non-empty promotion text adds icon type text with icon_content.
            if (IntConfigIsOneOrTwo6207.isEnabled() && (sugEntity.promoteInfo != null && sugEntity.cacheType == -1)) {
                PromotionInfo promotionInfo = sugEntity.promoteInfo;
                if (promotionInfo.isMarketingLabel()) {
                    trendingWordsShowEvent.setWordState("marketing");
                    trendingWordsShowEvent.setMiconState(sugEntity.promoteInfo.miconState());
                } else {
                    PromotionInfo promotionInfo2 = sugEntity.promoteInfo;
                    if (promotionInfo2 != null && promotionInfo2.isPromotionLabel()) {
                        trendingWordsShowEvent.setWordState("promotion");
                    }
                }
                PromotionInfo promotionInfo3 = sugEntity.promoteInfo;
                String text = promotionInfo3 != null ? promotionInfo3.getPromotionText() : null;
                if (StringParser.isNotEmpty(text) && text != null) {
                    trendingWordsShowEvent.setIconType("text");
                    trendingWordsShowEvent.putParam("icon_content", text);
                }
            }
            // The e-commerce service and the search service delegate each turn the same penetrate
            // info into key-value pairs. Only non-empty values are copied, and the delegate's
            // pairs are added second.
            IEcomSearchService ecomSearchService = ServiceManager.get().getService(IEcomSearchService.class);
            SugExtraInfo ecomExtraInfo = sugEntity.sugExtraInfo;
            Map<String, String> buildQueryParams = ecomSearchService.buildQueryParams(ecomExtraInfo != null ? ecomExtraInfo.getPenetrateInfo() : null);
            if (buildQueryParams != null) {
                for (Map.Entry<String, String> entry : buildQueryParams.entrySet()) {
                    if (StringParser.isNotEmpty(entry.getValue()) && entry.getValue() != null) {
                        trendingWordsShowEvent.putParam(entry.getKey(), entry.getValue());
                    }
                }
            }
            SugExtraInfo penetrateExtraInfo = sugEntity.sugExtraInfo;
            Map<String, String> parsePenetrateInfo = SearchServiceDelegate.INSTANCE.parsePenetrateInfo(penetrateExtraInfo != null ? penetrateExtraInfo.getPenetrateInfo() : null);
            if (parsePenetrateInfo != null) {
                for (Map.Entry<String, String> entry2 : parsePenetrateInfo.entrySet()) {
                    if (StringParser.isNotEmpty(entry2.getValue()) && entry2.getValue() != null) {
                        trendingWordsShowEvent.putParam(entry2.getKey(), entry2.getValue());
                    }
                }
            }
            // This runs after the promotion block, so for an entity with both icon info and
            // promotion text, icon is the last setIconType call.
            if (((Boolean) ThresholdConfig.ENABLED.getValue()).booleanValue() && sugEntity.hasIconInfo()) {
                trendingWordsShowEvent.setIconType("icon");
            }
            RichSugInfo richSugInfo = sugEntity.richSugInfo;
            // query_recommend is added only when there is a non-empty suggestion reason.
            if (StringParser.isNotEmpty(richSugInfo != null ? richSugInfo.getSugReason() : null)) {
                RichSugInfo richSugInfo2 = sugEntity.richSugInfo;
                if (richSugInfo2 != null) {
                    String sugReason = richSugInfo2.getSugReason();
                    if (sugReason != null) {
                        trendingWordsShowEvent.putParam("query_recommend", sugReason);
                    }
                }
            }
            trendingWordsShowEvent.putParam("sug_type", sugType);
            Map<String, String> trackParams = sugEntity.trackParams;
            // trackParams is merged here, including any sug_user_id added at the start. A null map
            // contributes nothing.
            trendingWordsShowEvent.putAllParams(trackParams == null ? MapUtilsKt.emptyMap() : trackParams);
            trendingWordsShowEvent.putParam("new_sug_session_id", PageKeyHelper.buildSessionId(fragment, hostActivity));
            // With the rich-expression flag on, the expression's tracker info is merged, then the
            // track info of the first icon text entry. Any null along either chain adds nothing.
            if (((Boolean) WordRichExpressionFlag.ENABLED.getValue()).booleanValue()) {
                EComWordRichExpression eComWordRichExpression = sugEntity.wordRichExpression;
                if (eComWordRichExpression != null) {
                    Map<String, String> trackerInfo = eComWordRichExpression.trackerInfo;
                    if (trackerInfo != null) {
                        trendingWordsShowEvent.putAllParams(trackerInfo);
                    }
                }
                EComWordRichExpression iconExpression = sugEntity.wordRichExpression;
                if (iconExpression != null) {
                    List<IconTextInfo> iconTextInfo = iconExpression.iconTextInfo;
                    if (iconTextInfo != null) {
                        IconTextInfo firstIconTextInfo = CollectionUtilsKt.firstOrNull(iconTextInfo);
                        if (firstIconTextInfo != null) {
                            Map<String, String> trackInfo = firstIconTextInfo.getTrackInfo();
                            if (trackInfo != null) {
                                trendingWordsShowEvent.putAllParams(trackInfo);
                            }
                        }
                    }
                }
            }
            // Sent only after every parameter above has been set.
            trendingWordsShowEvent.report();
        }
        return Unit.INSTANCE;
    }
}
