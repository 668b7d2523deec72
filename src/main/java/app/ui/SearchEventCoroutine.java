/*
 * A coroutine body that builds one "search" event with source "visual" from about thirty values
 * captured at construction, then sends it. invoke calls create to make a fresh copy bound to the
 * given continuation, then runs its invokeSuspend with Unit. The body has no suspending calls, so
 * a single invokeSuspend call builds, sends and returns. Every run is bracketed by a begin and an
 * end trace marker that carry the same label.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.eventlog.VisualSearchDetailMobHelper$mobSearchEvent$1", f = "VisualSearchDetailMobHelper.kt", l = {}, m = "invokeSuspend")
public final class SearchEventCoroutine extends _0mlP implements Function2 {
    public final String duration;
    public final String enterFrom;
    public final String enterFromSecond;
    public final String endToEndSessionId;
    public final Map<String, String> extraParams;
    public final Boolean isPhoto;
    public final boolean isSuccess;
    public final String isAvoid;
    public final String lastFromGroupId;
    public final String pageType;
    public final String pauseTimePos;
    public final String photoSearchModule;
    public final String photoSearchPreviousPage;
    public final String preClickId;
    public final String preSelectBoxId;
    public final String preSelectBoxRank;
    public final String preTosKey;
    public final String requestId;
    public final String searchId;
    public final String tabName;
    public final String tagKeyword;
    public final String tagPos;
    public final String tagRank;
    public final String tagType;
    public final String tagUid;
    public final String userDrawType;
    public final String visualSearchPos;
    public final String visualSearchPosBeforeAdjusted;
    public final String visualSearchTosKey;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VisualSearchDetailMobHelper@14a.mobSearchEvent$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // The event is named "search". Fixed fields come first, then the visual-search parameters,
        // and any extra parameters are added last.
        ParamSink searchEvent = new ParamSink("search");
        searchEvent.setSearchId(this.searchId);
        searchEvent.setEnterFrom(this.enterFrom);
        searchEvent.setPageType(this.pageType);
        searchEvent.setLastFromGroupId(this.lastFromGroupId);
        searchEvent.setSource("visual");
        searchEvent.setSubSource("");
        searchEvent.put("duration", this.duration);
        searchEvent.setRequestId(this.requestId);
        // The boolean flag is always sent as the text "1" or "0".
        searchEvent.put("is_success", this.isSuccess ? "1" : "0");
        searchEvent.setTabName(this.tabName);
        // pre_click_id is added only when it is present. The other string fields are passed on as
        // they are, even when null.
        if (this.preClickId != null) {
            searchEvent.put("pre_click_id", this.preClickId);
        }
        // There are three states here: true gives "1", false gives "0", and null gives an empty
        // string, so an unknown photo flag is not reported as false.
        searchEvent.putParam("is_photo", this.isPhoto != null ? this.isPhoto.booleanValue() ? "1" : "0" : "");
        searchEvent.putParam("visual_user_draw_type", this.userDrawType);
        searchEvent.putParam("end_to_end_search_session_id", this.endToEndSessionId);
        searchEvent.putParam("visual_search_pos", this.visualSearchPos);
        searchEvent.putParam("visual_search_pos_before_adjusted", this.visualSearchPosBeforeAdjusted);
        searchEvent.putParam("visual_search_pre_tos_key", this.preTosKey);
        searchEvent.putParam("visual_search_tos_key", this.visualSearchTosKey);
        searchEvent.putParam("visual_pause_time_pos", this.pauseTimePos);
        searchEvent.putParam("visual_tag_uid", this.tagUid);
        searchEvent.putParam("visual_tag_keyword", this.tagKeyword);
        searchEvent.putParam("visual_tag_pos", this.tagPos);
        searchEvent.putParam("visual_tag_rank", this.tagRank);
        searchEvent.putParam("visual_pre_select_box_id", this.preSelectBoxId);
        searchEvent.putParam("visual_pre_select_box_rank", this.preSelectBoxRank);
        searchEvent.putParam("enter_from_second", this.enterFromSecond);
        searchEvent.putParam("photo_search_module", this.photoSearchModule);
        searchEvent.putParam("photo_search_previous_page", this.photoSearchPreviousPage);
        searchEvent.putParam("tag_type", this.tagType);
        searchEvent.putParam("is_avoid", this.isAvoid);
        // Extra parameters are applied after every fixed parameter. A null map simply adds
        // nothing.
        if (this.extraParams != null) {
            searchEvent.putAll(this.extraParams);
        }
        searchEvent.send();
        Unit unit = Unit.INSTANCE;
        // The end marker's label matches the begin label exactly. It is reached only on a normal
        // return, because no finally block wraps the body.
        TraceSection.end("VisualSearchDetailMobHelper@14a.mobSearchEvent$1");
        return unit;
    }

    // Positional order differs from field order. It runs searchId, enterFrom, pageType,
    // lastFromGroupId, duration, requestId, isSuccess, tabName, preClickId, isPhoto, then the
    // visual values in the order they are emitted, then extraParams and the continuation. Most
    // parameters are Strings, so swapping two of them still compiles but mislabels the event.
    public SearchEventCoroutine(String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, String str8, Boolean bool, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, Map<String, String> map, _03KS<? super SearchEventCoroutine> continuation) {
        // The 2 matches the two arguments that invoke accepts.
        super(2, (_03KS) continuation);
        this.searchId = str;
        this.enterFrom = str2;
        this.pageType = str3;
        this.lastFromGroupId = str4;
        this.duration = str5;
        this.requestId = str6;
        this.isSuccess = z;
        this.tabName = str7;
        this.preClickId = str8;
        this.isPhoto = bool;
        this.userDrawType = str9;
        this.endToEndSessionId = str10;
        this.visualSearchPos = str11;
        this.visualSearchPosBeforeAdjusted = str12;
        this.preTosKey = str13;
        this.visualSearchTosKey = str14;
        this.pauseTimePos = str15;
        this.tagUid = str16;
        this.tagKeyword = str17;
        this.tagPos = str18;
        this.tagRank = str19;
        this.preSelectBoxId = str20;
        this.preSelectBoxRank = str21;
        this.enterFromSecond = str22;
        this.photoSearchModule = str23;
        this.photoSearchPreviousPage = str24;
        this.tagType = str25;
        this.isAvoid = str26;
        this.extraParams = map;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SearchEventCoroutine(this.searchId, this.enterFrom, this.pageType, this.lastFromGroupId, this.duration, this.requestId, this.isSuccess, this.tabName, this.preClickId, this.isPhoto, this.userDrawType, this.endToEndSessionId, this.visualSearchPos, this.visualSearchPosBeforeAdjusted, this.preTosKey, this.visualSearchTosKey, this.pauseTimePos, this.tagUid, this.tagKeyword, this.tagPos, this.tagRank, this.preSelectBoxId, this.preSelectBoxRank, this.enterFromSecond, this.photoSearchModule, this.photoSearchPreviousPage, this.tagType, this.isAvoid, this.extraParams, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is not used. obj2 is treated as the continuation, and the new instance's body
        // receives Unit as its resumed value.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
