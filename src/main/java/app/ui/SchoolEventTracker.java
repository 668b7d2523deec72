/*
 * Builds analytics payloads for school features: each log method fills a fresh ParamsBuilder and
 * sends its params through EventTracker43.trackEventAll under one fixed event name. Methods that
 * take an AddSchoolEnterFrom pass that field to SchoolEventLogger.addEnterFrom. Enum arguments
 * contribute their getParamValue or getValue strings. toGroupViewType is a plain mapping from
 * JoinStatus to GroupStatus and logs nothing.
 */
package app.ui;

import kotlin.Pair;

// Analytics helper that reports school-related page, sheet and performance events
public final class SchoolEventTracker {
    public static final SchoolEventTracker INSTANCE = new SchoolEventTracker();

    /**
     * enter_from is fixed to the school community page; str fills enter_method and str2 fills
     * button_name.
     */
    public static void logAddSchoolGuideClick(String str, String str2) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "school_community_page");
        paramsBuilder.putSanitized("enter_method", str);
        paramsBuilder.putSanitized("button_name", str2);
        EventTracker43.trackEventAll("ttsocial_add_school_guide_popup_click", paramsBuilder.params);
    }

    /**
     * putInt and putLong take the value before the key, unlike putSanitized and putString.
     */
    public static void logSchoolListDownloadFail(int i) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putInt(i, "error_code");
        EventTracker43.trackEventAll("add_school_page_school_list_download_fail", paramsBuilder.params);
    }

    /**
     * The parameters are, in order, the start time, the time since cold start and the latency. The
     * network type is read when the event is logged.
     */
    public static void logSchoolListDownloadLatency(long j, long j2, long j3) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putLong(j, "unix_start_time");
        paramsBuilder.putLong(j2, "duration_since_cold_start");
        paramsBuilder.putLong(j3, "latency");
        paramsBuilder.putSanitized("network_type", ViewUtils5.getNetworkType(ServiceLocator30.INSTANCE));
        EventTracker43.trackEventAll("add_school_page_school_list_download_latency", paramsBuilder.params);
    }

    /**
     * The close type decides action_type, and SchoolEventLogger.addEnterFrom appends the enter
     * source to the same builder before the event is sent.
     */
    public static void logAddSchoolSheetPopUp(SheetCloseType sheetCloseType, AddSchoolEnterFrom addSchoolEnterFrom) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", sheetCloseType.getParamValue());
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        EventTracker43.trackEventAll("add_school_sheet_pop_up", paramsBuilder.params);
    }

    public static void logEditSchoolPage(AddSchoolEnterFrom addSchoolEnterFrom, EditSchoolAction editSchoolAction) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        paramsBuilder.putSanitized("action_type", editSchoolAction.getParamValue());
        EventTracker43.trackEventAll("edit_school_page", paramsBuilder.params);
    }

    /**
     * z becomes popular_filter_on 1 or 0. A year-filter pair such as (2019, 2023) adds
     * year_filter_from "2019" and year_filter_end "2023", while a null pair leaves both keys out.
     * Each part of the pair must be a Number, or the cast throws ClassCastException.
     */
    public static void logEmptySchoolCommunityPage(ClickEvent4 clickEvent4, SchoolLogError schoolLogError, Pair pair, boolean z, ContentKind contentKind) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", clickEvent4.getParamValue());
        paramsBuilder.putInt(z ? 1 : 0, "popular_filter_on");
        paramsBuilder.putSanitized("tab_name", contentKind.getValue());
        paramsBuilder.putSanitized("empty_type", schoolLogError.getValue());
        if (pair != null) {
            paramsBuilder.putString("year_filter_from", String.valueOf(((Number) pair.getFirst()).intValue()));
            paramsBuilder.putString("year_filter_end", String.valueOf(((Number) pair.getSecond()).intValue()));
        }
        EventTracker43.trackEventAll("empty_school_community_page", paramsBuilder.params);
    }

    /**
     * Both values come from enum-like arguments; eventPage supplies enter_from directly instead of
     * going through SchoolEventLogger.
     */
    public static void logErrorPrompt(CampusEvent campusEvent, EventPage eventPage) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("error_type", campusEvent.getParamValue());
        paramsBuilder.putSanitized("enter_from", eventPage.getParamValue());
        EventTracker43.trackEventAll("error_prompt", paramsBuilder.params);
    }

    /**
     * is_new_user is 1 when z is true. A null year leaves out year_graduation, while a year of
     * 2025 adds "2025" as a string.
     */
    public static void logGraduationYearPage(AddSchoolEnterFrom addSchoolEnterFrom, ShowEventType showEventType, boolean z, Integer num) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        paramsBuilder.putSanitized("action_type", showEventType.getParamValue());
        paramsBuilder.putInt(z ? 1 : 0, "is_new_user");
        if (num != null) {
            paramsBuilder.putString("year_graduation", String.valueOf(num.intValue()));
        }
        EventTracker43.trackEventAll("graduation_year_page", paramsBuilder.params);
    }

    /**
     * enter_method is fixed to edit_school here; only the sheet state varies between calls.
     */
    public static void logRemoveVerifiedEmailsPopUp(SheetState sheetState) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", sheetState.getParamValue());
        paramsBuilder.putSanitized("enter_method", "edit_school");
        EventTracker43.trackEventAll("remove_verified_emails_pop_up", paramsBuilder.params);
    }

    /**
     * The keyword goes through putSanitized, while the nullable Integer count goes through
     * putObject under search_num.
     */
    public static void logSchoolSearchResult(AddSchoolEnterFrom addSchoolEnterFrom, String str, SearchResult searchResult, Integer num) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        paramsBuilder.putSanitized("search_keyword", str);
        paramsBuilder.putSanitized("result", searchResult.getParamValue());
        paramsBuilder.putObject(num, "search_num");
        EventTracker43.trackEventAll("ttsocial_school_page_search_result", paramsBuilder.params);
    }

    /**
     * Unlike the other methods that take an enter source, this one also fixes enter_method to
     * click_profile_school.
     */
    public static void logSchoolTabSwipeUp(int i, AddSchoolEnterFrom addSchoolEnterFrom, String str) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        paramsBuilder.putSanitized("enter_method", "click_profile_school");
        paramsBuilder.putSanitized("swipe_up_tab_name", str);
        paramsBuilder.putInt(i, "tab_num");
        EventTracker43.trackEventAll("ttsocial_school_page_tab_swipe_up", paramsBuilder.params);
    }

    /**
     * EnterPinPageListener calls this with ENTER_CODE once a full PIN has been entered.
     */
    public static void logSchoolVerificationCodePage(AddSchoolEnterFrom addSchoolEnterFrom, TrackerClickEvent trackerClickEvent) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        paramsBuilder.putSanitized("action_type", trackerClickEvent.getParamValue());
        EventTracker43.trackEventAll("school_verification_code_page", paramsBuilder.params);
    }

    /**
     * i is logged as num_schools, and no enter source is attached, unlike the verification page
     * event.
     */
    public static void logCorrectSchoolPage(CorrectSchoolAction correctSchoolAction, int i) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", correctSchoolAction.getParamValue());
        paramsBuilder.putInt(i, "num_schools");
        EventTracker43.trackEventAll("school_verification_correct_school_page", paramsBuilder.params);
    }

    public static void logSchoolVerificationPage(AddSchoolEnterFrom addSchoolEnterFrom, TrackerBackEvent trackerBackEvent) {
        SchoolEventLogger schoolEventLogger = SchoolEventLogger.INSTANCE;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        schoolEventLogger.getClass();
        SchoolEventLogger.addEnterFrom(paramsBuilder, addSchoolEnterFrom);
        paramsBuilder.putSanitized("action_type", trackerBackEvent.getParamValue());
        EventTracker43.trackEventAll("school_verification_page", paramsBuilder.params);
    }

    /**
     * Only the sheet action is recorded; no enter source is attached.
     */
    public static void logSelectGraduationYearSheet(SheetAction sheetAction) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", sheetAction.getParamValue());
        EventTracker43.trackEventAll("select_graduation_year_sheet", paramsBuilder.params);
    }

    /**
     * Several join states collapse to one view: CAN_JOIN, FULL and NOT_QUALIFIED all yield
     * EXPLORE_GROUP_JOIN. UNKNOWN yields null, so callers must handle a null result.
     */
    public static GroupStatus toGroupViewType(JoinStatus joinStatus) {
        switch (joinStatus) {
            case IN_GROUP:
                return GroupStatus.MY_GROUP_VIEW;
            case REQUEST_PENDING_APPROVAL:
                return GroupStatus.EXPLORE_GROUP_REQUESTED;
            case CAN_JOIN:
            case FULL:
            case NOT_QUALIFIED:
                return GroupStatus.EXPLORE_GROUP_JOIN;
            case UNKNOWN:
                return null;
            // Reached only for a JoinStatus constant not named above; a null joinStatus throws
            // NullPointerException before any branch is chosen.
            default:
                throw new NoWhenBranchException();
        }
    }
}
