/*
 * Function that writes four story parameters into a given JSON object: the entry source, the
 * upload segment duration, the fixed value "story" under skylight_type, and the story version
 * under story_exp_group. Any exception thrown while writing is caught and wrapped as a failure,
 * then dropped, so invoke always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class StoryEnterParamsFiller extends Lambda implements Function1 {
    public final String $enterFrom;
    public final String $storyExpGroup;
    public final int $storyVersion;
    public final long $uploadSegDurationInMillis;

    /**
     * Argument order is version, entry source, then duration.
     */
    public StoryEnterParamsFiller(int i, String str, long j) {
        super(1);
        this.$enterFrom = str;
        this.$uploadSegDurationInMillis = j;
        this.$storyExpGroup = "story";
        this.$storyVersion = i;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Object obj2;
        try {
            jSONObject.put("enter_from", this.$enterFrom);
            jSONObject.put("duration", this.$uploadSegDurationInMillis);
            jSONObject.put("skylight_type", this.$storyExpGroup);
            obj2 = jSONObject.put("story_exp_group", this.$storyVersion);
            Result.constructor_impl(obj2);
        } catch (Throwable th) {
            obj2 = new ResultFailure(th);
            Result.constructor_impl(obj2);
        }
        Result.exceptionOrNull_impl(obj2);
        return Unit.INSTANCE;
    }
}
