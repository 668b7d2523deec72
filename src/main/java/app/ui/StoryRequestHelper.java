/*
 * Builds a user-stories request and maps the response through StoryUserStoriesStep1.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.api.IStoryApi;
import com.ss.android.ugc.aweme.story.api.StoryApi;
import com.ss.android.ugc.aweme.story.model.ClientControlParams;

import kotlin.jvm.functions.Function1;

public final class StoryRequestHelper {
  public static final StoryRequestHelper INSTANCE = new StoryRequestHelper();
  
  // Bits set in mask mark arguments that fall back to their defaults
  public static ContentRequestObservable getUserStories$default(StoryRequestHelper helper, String userId, String cursor, int count, Function1 apiProvider, int mask) {
    // Bit 0x2 resets cursor to null, 0x4 resets count to 0, and 0x8 resets apiProvider to null.
    // Bit 0x1 is not checked, so userId is always used as passed. For example, mask 0xC keeps the
    // given cursor but sends count 0 through StoryApi.defaultApi.
    if ((mask & 0x2) != 0)
      cursor = null; 
    if ((mask & 0x4) != 0)
      count = 0; 
    if ((mask & 0x8) != 0)
      apiProvider = null; 
    String str = (new ClientControlParams(Boolean.valueOf(false), null, null, null)).toJsonString();
    IStoryApi api;
    if (apiProvider == null || (api = (IStoryApi)apiProvider.invoke(IStoryApi.class)) == null) {
      api = StoryApi.defaultApi;
    } 
    return api.getUserStoriesSingle(userId, cursor, count, str).map(StoryUserStoriesStep1.INSTANCE);
  }
}
