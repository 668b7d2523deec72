/*
 * Builds the two parameter objects a photo search launch needs, one for logging and one for
 * business, from the state of a search result fragment. Both methods fetch the fragment's enter
 * view model through PageHelper. They read its search status, search param and session, create a
 * fresh parameter object and fill it through setters. Where a piece of state is missing they fall
 * back to fixed defaults. The constructor values switch or override parts of what the fragment
 * supplies. Each call builds new objects, and nothing is cached between calls.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.model.SearchEnterViewModel;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;

import java.util.Map;

import kotlin.Unit;

public final class SearchEventParams implements PhotoSearchParamsProvider {
    public final SearchResultFragmentNew resultFragment;

    /**
     * When true, both methods report the blank page as the source and a fixed general-search
     * enter-from value instead of the one read from the enter parameters.
     */
    public final boolean isGeneralSearch;

    /**
     * May be null; getLogParams then reports visual_search as the module.
     */
    public final String photoSearchModule;

    public final String atMiddlePageId;

    public final Map<String, String> banner;

    /**
     * May be null; when set, it replaces the root enter-from type that getBusinessParams would
     * otherwise compute from the enter parameters.
     */
    public final Integer rootEnterFromType;

    public SearchEventParams(SearchResultFragmentNew fragmentNew, boolean generalSearch, String photoSearchModule, String atMiddlePageId, Map<String, String> banner, Integer rootEnterFromType) {
        this.resultFragment = fragmentNew;
        this.isGeneralSearch = generalSearch;
        this.photoSearchModule = photoSearchModule;
        this.atMiddlePageId = atMiddlePageId;
        this.banner = banner;
        this.rootEnterFromType = rootEnterFromType;
    }

    @Override
    public final PhotoSearchLogEnterParams getLogParams() {
        SearchResultFragmentNew searchResultFragmentNew = this.resultFragment;
        // The inner state may be absent; pageType then stays null and the source falls back to the
        // middle page.
        SearchInnerState searchInnerState = searchResultFragmentNew.searchStatus.innerState;
        Integer pageType;
        if (searchInnerState != null) {
            pageType = searchInnerState.getCurrentPageType();
        } else {
            pageType = null;
        }

        String sourcePageName;
        // Only page type 0 maps to the result page, and null or any other type maps to the middle
        // page; for example, pageType 2 gives search_middle_page.
        if (pageType != null && pageType == 0) {
            sourcePageName = "search_result_page";
        } else {
            sourcePageName = "search_middle_page";
        }

        PhotoSearchLogEnterParams logEnterParamsModel = new PhotoSearchLogEnterParams(null, null, null, null, null, null, null, null, null, null, null, null, null);

        // The returned view model is dereferenced below without a null check, so getEnterViewModel
        // must return an instance for this fragment.
        SearchEnterViewModel searchEnterViewModel = PageHelper.getEnterViewModel(
                this.resultFragment, this.resultFragment.getActivity()
        );

        // General search overrides the page type found above, so the blank page is reported even
        // when the user is on the result page.
        if (this.isGeneralSearch) {
            sourcePageName = "search_blankpage";
        }
        logEnterParamsModel.setSourcePageName(sourcePageName);

        logEnterParamsModel.setSearchType("shop");
        // The entrance is read from the enter param in every case; only enterFromSecond is
        // replaced by the fixed blank-page value for general search.
        logEnterParamsModel.setSearchEntrance(EnterFromUtils.getSearchEntrance(searchEnterViewModel.enterParam));

        String enterFrom = this.isGeneralSearch ? "general_search_blankpage" : EnterFromUtils.getEnterFrom(searchEnterViewModel.enterParam);
        logEnterParamsModel.setEnterFromSecond(enterFrom);

        // The second search entrance always carries the real enter-from, even when enterFromSecond
        // was replaced for a general search.
        String src = EnterFromUtils.getEnterFrom(searchEnterViewModel.enterParam);
        logEnterParamsModel.setSearchEntranceSecond(src);

        String module = this.photoSearchModule;
        if (module == null) {
            module = "visual_search";
        }
        logEnterParamsModel.setPhotoSearchModule(module);

        // The middle page id and the banner map are passed through exactly as given, null values
        // included.
        logEnterParamsModel.setMiddlePageId(this.atMiddlePageId);
        logEnterParamsModel.setMiddlePageBannerParams(this.banner);

        return logEnterParamsModel;
    }


    @Override
    public final PhotoSearchBusinessEnterParams getBusinessParams() {
        SearchEnterViewModel searchEnterViewModel = PageHelper.getEnterViewModel(this.resultFragment, this.resultFragment.getActivity());

        // Starts at 0 and keeps that value if the lookup or the parse below throws, because the
        // assignment is skipped and the Throwable is caught.
        int isFromVideo = 0;
        try {
            SearchEnterParam enterParam = PageHelper.getEnterViewModel(this.resultFragment, this.resultFragment.getActivity()).enterParam;
            Object rawValue;
            if (enterParam != null) {
                // A missing enter param or log entry leaves rawValue null, so String.valueOf hands
                // the text "null" to parseInt.
                rawValue = enterParam.obtainLogData("is_from_video");
            } else {
                rawValue = null;
            }
            isFromVideo = CastIntegerProtector.parseInt(String.valueOf(rawValue));
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }

        // Absent search data, a null common model or a null flag leaves fromComment as the empty
        // string.
        ImmutableSearchData immutableSearchData = SearchModelProvider.getImmutableSearchData(this.resultFragment, this.resultFragment);
        String fromComment = "";
        if (immutableSearchData != null) {
            SearchCommonModel commonModel = immutableSearchData.getSearchCommonModel();
            if (commonModel != null) {
                String comment = commonModel.isFromComment();
                if (comment != null) {
                    fromComment = comment;
                }
            }
        }

        ImmutableSearchData searchData = SearchModelProvider.getImmutableSearchData(this.resultFragment, this.resultFragment);

        // Falls back to the empty string when the search data, the video model or its group id is
        // missing.
        String lastFromGroupId = "";
        if (searchData != null) {
            SearchVideoModel videoModel = searchData.getSearchVideoModel();
            if (videoModel != null) {
                String videoGroupId = videoModel.getGroupId();
                if (videoGroupId != null) {
                    lastFromGroupId = videoGroupId;
                }
            }
        }

        SearchResultParam resultParam = this.resultFragment.searchParam;
        String productCard = null;

        // Only a product-card attachment supplies a value; every other card type, and any missing
        // link in the chain, leaves productCard null.
        if (resultParam != null) {
            ResultAttachCard resultAttachCard = resultParam.getResultAttachCard();
            if (resultAttachCard != null) {
                AttachCardType cardType = resultAttachCard.getCardType();
                if (cardType != null) {
                    switch (cardType) {
                        case PRODUCT_CARD:
                            productCard = resultAttachCard.getAttachProductCardValue();
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        Fragment hostFragment = this.resultFragment.getHostFragment();
        String contextInfo = SearchEntryHelper.getPersonalContextInfo(this.resultFragment.getActivity(), hostFragment, this.resultFragment.searchParam);

        boolean value = this.resultFragment.searchStatus.backFromResult;
        // The boolean is encoded as the text 1 or 0.
        String fromMiddleBackFromResult = value ? "1" : "0";

        SearchTabHolder3 searchTabHolder3 = this.resultFragment.searchSession;
        String photoSearchPreviousPage = "search_middle_page";
        if (searchTabHolder3 != null) {
            // Page type 0 on the session's page state marks the result page; a missing session or
            // page state keeps the middle page.
            SearchPageState pageState = searchTabHolder3.container.pageState;
            if (pageState != null && pageState.getPageType() == 0) {
                photoSearchPreviousPage = "search_result_page";
            }
        }

        // Without filter options the search counts as default, so isFilterSearch becomes 0;
        // non-default options give 1.
        boolean isDefaultOption = true;
        SearchResultParam searchParam = this.resultFragment.searchParam;
        if (searchParam != null) {
            SearchFilterOptions filterOption = searchParam.getFilterOption();
            if (filterOption != null) {
                isDefaultOption = filterOption.isDefaultOption();
            }
        }
        int isFilterSearch = isDefaultOption ? 0 : 1;

        SearchResultParam param = this.resultFragment.searchParam;
        // Filter-by and sort type below each fall back to 0 when the search param or its filter
        // options are missing.
        int searchNumber = 0;
        if (param != null) {
            SearchFilterOptions filterOption2 = param.getFilterOption();
            if (filterOption2 != null) {
                searchNumber = filterOption2.getFilterBy();
            }
        }

        SearchResultParam param2 = this.resultFragment.searchParam;
        int sortNumber = 0;
        if (param2 != null) {
            SearchFilterOptions filterOption3 = param2.getFilterOption();
            if (filterOption3 != null) {
                sortNumber = filterOption3.getSortType();
            }
        }

        String trafficSourceList = TrafficSources.trafficSourceListOrEmpty(searchEnterViewModel.enterParam);

        // The session id is the current wall-clock time in milliseconds as decimal text, so two
        // calls within the same millisecond share one id.
        String sessionId = String.valueOf(System.currentTimeMillis());

        // Most slots start as null or empty and are overwritten by the setters below; the entrance
        // source and the session id are set only here.
        PhotoSearchBusinessEnterParams businessParams = new PhotoSearchBusinessEnterParams(
                null, null, null, null, "", 0, "", "", "",
                null, null, null, "", "", "", null, null,
                null, null, EntranceSource.MALL.getValue(), null, null, null, null, null,
                null, null, sessionId
        );

        String enterFrom = "";
        if (this.isGeneralSearch) {
            enterFrom = "general_search_blankpage";
        } else {
            enterFrom = EnterFromUtils.getEnterFrom(searchEnterViewModel.enterParam);
        }

        Integer rootType = this.rootEnterFromType;
        // The constructor-supplied type wins when non-null; otherwise the type is computed from
        // the enter param.
        int eventType = rootType != null ? rootType : EcSearchEntranceUtils.getRootEnterFromType(searchEnterViewModel.enterParam);

        businessParams.setEnterFrom(enterFrom);
        businessParams.setRootEnterFromType(eventType);
        businessParams.setTrafficSourceList(trafficSourceList);

        SearchEnterParam enterParam = searchEnterViewModel.enterParam;
        // The group id is null when there is no enter param.
        businessParams.setGroupId(enterParam != null ? enterParam.getGroupId() : null);
        businessParams.setFromMiddleBackFromResult(fromMiddleBackFromResult);
        businessParams.setFromVideo(isFromVideo);
        businessParams.setFromComment(fromComment);
        businessParams.setLastFromGroupId(lastFromGroupId);
        businessParams.setAttachProducts(productCard);
        businessParams.setPhotoSearchPreviousPage(photoSearchPreviousPage);
        businessParams.setPhotoSearchPreviousSearchType("shop");
        businessParams.setOriginIsMallTab("mall");
        businessParams.setPersonalContextInfo(contextInfo);
        businessParams.setSearchChannel("tiktok_mall_photo_search");
        businessParams.setFilterSearch(isFilterSearch);
        businessParams.setSortType(sortNumber);
        businessParams.setFilterBy(searchNumber);

        // The source token depends only on isGeneralSearch.
        String sourceToken;
        if (this.isGeneralSearch) {
            sourceToken = "a2270.b9734.c64798";
        } else {
            sourceToken = "a2270.b1453.c3886.d7767";
        }
        businessParams.setSourceBtmToken(sourceToken);

        return businessParams;
    }
}
