/*
 * Integer experiment for the message-request spam filter, combined with StoryAggregationGate.
 * isFilterActive needs a positive value and expired notice data. isFilterEnabled is true when
 * either the gate or the filter is on. isFilterExclusive is true only when the gate is on and the
 * filter is not.
 */
package app.ui;

public final class StoryToDmFilterExp extends ExpValueCache {
    public static final StoryToDmFilterExp INSTANCE = new StoryToDmFilterExp();

    @Override
    public final Object getDefaultValue() {
        return 0;
    }

    @Override
    public final Object getAbValue() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getInt(31744, 0, "im_message_request_spam_filter", false);
    }

    @Override
    public final KClassRef2 getValueType() {
        return ReflectionFactoryHolder.createKClass(Integer.TYPE);
    }

    public final boolean isFilterActive() {
        int value = ((Number) ExpValueCache.resolveValue(this)).intValue();
        // Any positive value counts, such as 1 or 2; 0 or a negative value is off whatever the
        // notice data says.
        boolean isValueActive = value > 0;
        return isValueActive && InboxSettings.INSTANCE.isNoticeDataExpired();
    }

    public final boolean isFilterEnabled() {
        // The gate is checked first, and isFilterActive runs only when the gate is off.
        boolean isStoryAggregated = StoryAggregationGate.isEnabled();
        if (!isStoryAggregated) {
            isStoryAggregated = isFilterActive();
        }
        return isStoryAggregated;
    }

    public final boolean isFilterExclusive() {
        boolean isStoryAggregated = StoryAggregationGate.isEnabled();
        // The gate itself requires expired notice data, so when both checks see the same notice
        // state, exclusivity comes down to a filter value of 0 or below.
        return isStoryAggregated && !isFilterActive();
    }

    @Override
    public final String getExperimentKey() {
        return "im_message_request_spam_filter";
    }

    @Override
    public final String getExperimentName() {
        return "StoryToDmFilterChangeExp";
    }

    @Override
    public final void subscribe(ExperimentValueCallback callback) {
        String key = "im_message_request_spam_filter";
        ConfigManager2.getInstance().addListener(key, callback);
    }
}
