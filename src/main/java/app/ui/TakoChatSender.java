/*
 * Contract for sending chat messages from other parts of the app, with every piece of context
 * passed as an argument. It has two send methods. sendAiBotMessage takes a bot description with a
 * short set of entry fields. sendMessage takes the full context of an entry point, including
 * search fields, related videos, images, references, listeners and flags such as autoSend and
 * newSession. getSearchId derives a search id from feed parameters.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;
import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.model.FeedIconBubbleInfo;
import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo;
import com.ss.android.ugc.aweme.tako.model.NimbleParams;
import com.ss.android.ugc.aweme.tako.model.SearchBingItem;
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo;
import com.ss.android.ugc.aweme.tako.model.TakoActionItem;
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo;
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;
import com.ss.android.ugc.aweme.tako.model.TakoImageItem;

import java.util.List;
import java.util.Map;

public interface TakoChatSender {
   /**
    * The bot, query and tracking values arrive positionally. mobParams is a raw Map, so its key
    * and value types are not checked.
    */
   void sendAiBotMessage(Context context, String enterFrom, String enterMethod, long groupId, AIBotInfo botInfo, String query, String searchId, String processId, Map mobParams, String messageId, String source, boolean autoSend);
   
   /**
    * Every value is passed by position. Many neighbouring parameters are Strings, Lists or
    * booleans, so swapping two of them still compiles, and callers must keep the declared order
    * exactly.
    */
   void sendMessage(Context context, String enterFrom, String enterMethod, long groupId, View anchorView, String query, String searchId, String processId, List<String> suggestions, String messageId, String source, String tokenType, String searchType, Long enterTime, String abaseId, List<? extends Aweme> awemes, List<String> keywords, List<SearchBingItem> bingItems, List<TakoImageItem> imageItems, List<ReferenceItemBridge> referenceItems, Map<String, String> mobParams, List<? extends Aweme> relatedAwemes, TakoEventTracker eventTracker, TakoActionItem actionItem, boolean autoSend, Aweme aweme, FeedbarDrawCreateInfo drawCreateInfo, String inputText, String universalRank, AIBotInfo botInfo, String sugSource, String screenType, Integer index, boolean voiceTalkDirectly, String inlineContentId, String inlineStyle, String logId, boolean fromFeed, FeedIconBubbleInfo bubbleInfo, SuggestionWordInfo suggestionWordInfo, TakoEntranceRequestInfo entranceRequestInfo, String cardType, String requestId, String entranceType, String sessionId, String extra, SmartSearchItem smartSearchItem, boolean hideKeyboard, boolean showInput, boolean newSession, boolean fromOnboarding, OnDimensionsChangedListener dimensionsListener, OnPointMovedListener pointMovedListener, String scene, String groupType, Integer wordsPos, NimbleParams nimbleParams, SearchLandingPageRequest landingPageRequest, String extraInfo);
   
   /**
    * Maps a FeedParam2 to a search id string.
    */
   String getSearchId(FeedParam2 feedParam);
}
