/*
 * Builds tracking events for school profile features. Each log method creates a ParamsBuilder,
 * adds enter_from through addEnterFrom, puts its own fields and sends the parameters under a
 * single event name through EventTracker43.
 */
package app.ui;

// Event logger for school feature
public final class SchoolEventLogger {
    public static final SchoolEventLogger INSTANCE = new SchoolEventLogger();

    /**
     * Internal entry pages supply their own parameter value. Only for EXTERNAL is the caller-given
     * external source used, with null becoming an empty string.
     */
    public static void addEnterFrom(ParamsBuilder builder, AddSchoolEnterFrom enterFrom) {
        String enterFromValue;
        PageType5 internalEnterFrom = enterFrom.getInternalEnterFrom();
        if (internalEnterFrom != PageType5.EXTERNAL) {
            enterFromValue = internalEnterFrom.getParamValue();
        } else {
            String externalEnterFrom = enterFrom.getExternalEnterFrom();
            enterFromValue = externalEnterFrom == null ? "" : externalEnterFrom;
        }
        builder.putSanitized("enter_from", enterFromValue);
    }

    public static void logProfileInfoClick(AddSchoolEnterFrom enterFrom) {
        ParamsBuilder builder = new ParamsBuilder();
        addEnterFrom(builder, enterFrom);
        builder.putSanitized("component_field", "school");
        EventTracker43.trackEventAll("profile_info_click", builder.params);
    }

    public static void logShowProfileSchool(AddSchoolEnterFrom enterFrom, Boolean isComplete) {
        ParamsBuilder builder = new ParamsBuilder();
        addEnterFrom(builder, enterFrom);
        // complete_status is written as 1 or 0 only when the flag is known. A null flag leaves the
        // key out entirely.
        if (isComplete != null) {
            // putInt takes the value first and the key second, the reverse of putSanitized.
            builder.putInt(isComplete.booleanValue() ? 1 : 0, "complete_status");
        }
        EventTracker43.trackEventAll("show_profile_school", builder.params);
    }

    /**
     * Always reports the school community page as the entry source, whatever the caller's page.
     * Booleans become 1 or 0, so hasStory true with no relation label gives has_story 1 and
     * has_relation_label 0.
     */
    public static void logClickSchoolMember(
            SchoolEventLogger logger,
            boolean hasStory,
            boolean hasRelationLabel,
            int followStatus,
            int followerStatus,
            EnterPage enterPage,
            int itemCount,
            ActionType11 actionType
    ) {
        AddSchoolEnterFrom enterFrom = new AddSchoolEnterFrom(PageType5.SCHOOL_COMMUNITY_PAGE, null);
        // Dereferences logger, so a null logger throws NullPointerException before any parameter
        // is built.
        logger.getClass();
        ParamsBuilder builder = new ParamsBuilder();
        addEnterFrom(builder, enterFrom);
        builder.putInt(hasStory ? 1 : 0, "has_story");
        builder.putInt(hasRelationLabel ? 1 : 0, "has_relation_label");
        builder.putInt(followStatus, "follow_status");
        builder.putInt(followerStatus, "follower_status");
        builder.putSanitized("enter_position", enterPage.getParamValue());
        builder.putSanitized("action_type", actionType.getParamValue());
        builder.putInt(itemCount, "item_cnt");
        EventTracker43.trackEventAll("click_school_member", builder.params);
    }
}
