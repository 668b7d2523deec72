/*
 * Gson type token that captures StoryRelationshipCelebrationsResponse as a concrete type for
 * deserializing that response.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationsResponse;

public final class StoryRelationshipCelebrationsTypeToken extends TypeToken<StoryRelationshipCelebrationsResponse> {
}
