/*
 * A clickable "see conversation" link inside a bot card. On click it logs the bot id, opens the
 * bot page for the card's bot as a new active-bot entry, and sends a
 * "tikbot_see_conversation_click" analytics event. The event uses session state from the assem and
 * bot and sub-session ids from the card message's mix feed. The span draws its text in a fixed
 * color without an underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.bot.TakoBotSeeConversationAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

public final class SeeConversationSpan extends ClickableSpan {
    /**
     * Source of the conversation item and session state, which are re-read on every click.
     */
    public final TakoBotSeeConversationAssem assem;
    public final Context context;
    public final int color;

    @Override
    public final void onClick(View view) {
        // The bot id is appended even when null, so the log can read "bot_id: null".
        StringBuilder builder = StringBuilderUtils.newBuilder().append("see conversation onClick, bot_id: ");
        BotSeeConversationItem conversation = this.assem.conversationItem;
        String subSessionId = null;
        TakoBotInfo info;
        Long botId;
        if (conversation != null && (info = conversation.botInfo) != null) {
            botId = info.botId;
        } else {
            botId = null;
        }
        StringBuilderUtils.logMessage(builder.append(botId));
        TakoBotSeeConversationAssem assem = this.assem;
        BotSeeConversationItem currentConversation = assem.conversationItem;
        // With no conversation item, the click only logs.
        if (currentConversation != null) {
            Context context = this.context;
            TakoBotInfo info1 = currentConversation.botInfo;
            if (info1 != null) {
                // A fresh random UUID and the current time give each click a distinct entry,
                // tagged "click_see_conversation".
                TakoActiveBotItem item = new TakoActiveBotItem(info1, "", UUID.randomUUID().toString(), "click_see_conversation", System.currentTimeMillis());
                TakoBotActionHelper helper = TakoBotActionHelper.instance;
                View contentView = assem.getContentView();
                SearchTreeEntry scope = AbilityRegistry.getScope(assem);
                TakoSessionState2 state = assem.getSessionState();
                String enterMethodValue = "";
                String enterFromValue;
                // A missing state or a null field falls back to "" for navigation.
                if (state == null || (enterFromValue = state.enterFrom) == null) {
                    enterFromValue = "";
                }
                TakoSessionState2 state1 = assem.getSessionState();
                if (state1 != null) {
                    String enterMethod = state1.enterMethod;
                    if (enterMethod != null) {
                        enterMethodValue = enterMethod;
                    }
                }
                helper.getClass();
                // Opens with both boolean flags false and "click_subbot_hint" as the last
                // argument.
                TakoBotActionHelper.openBotPage(context, contentView, scope, item, false, false, enterFromValue, enterMethodValue, "click_subbot_hint");
            }
            // Reporting runs even when botInfo was null and no page was opened.
            BotSeeConversationItem feedConversation = assem.conversationItem;
            if (feedConversation != null) {
                TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
                TakoSessionState2 state = assem.getSessionState();
                // Unlike the navigation values, these are left as null and go into the event map
                // as null values.
                String processId = state != null ? state.processId : null;
                TakoSessionState2 state1 = assem.getSessionState();
                String enterFrom = state1 != null ? state1.enterFrom : null;
                TakoSessionState2 state2 = assem.getSessionState();
                String enterMethod = state2 != null ? state2.enterMethod : null;
                TakoSessionState2 state3 = assem.getSessionState();
                Long actionId;
                if (state3 != null) {
                    actionId = state3.actionId;
                } else {
                    actionId = null;
                }
                TakoMixFeed feed = feedConversation.message.messageData.getMixFeed();
                TakoBotItem bot;
                TakoBotInfo botInfo;
                Long botIdValue;
                // This bot id comes from the message's mix feed, not from botInfo, so it can
                // differ from the logged id.
                if (feed != null && (bot = feed.bot) != null && (botInfo = bot.botInfo) != null) {
                    botIdValue = botInfo.botId;
                } else {
                    botIdValue = null;
                }
                TakoMixFeed feed1 = feedConversation.message.messageData.getMixFeed();
                if (feed1 != null) {
                    TakoBotItem bot1 = feed1.bot;
                    if (bot1 != null) {
                        subSessionId = bot1.botSessionId;
                    }
                }
                EventReporter33 logger = EventLoggerProvider.get();
                reporter.getClass();
                Map map = MapUtilsKt.mutableMapOf(new Pair<>("process_id", processId), new Pair<>("enter_from", enterFrom), new Pair<>("enter_method", enterMethod));
                // A bot id of 0 or below is omitted; 12345 is sent as "12345".
                if (botIdValue != null && botIdValue > 0L) {
                    map.put("bot_id", String.valueOf(botIdValue.longValue()));
                }
                if (StringParser.isNotEmpty(subSessionId) && subSessionId != null) {
                    map.put("last_sub_process_id", subSessionId);
                }
                // A null action id unboxes to 0, so it is skipped, the same as 0.
                if (NullSafeUnboxing.unboxLongOrZero(actionId) > 0L) {
                    map.put("action_item_id", String.valueOf(actionId));
                }
                logger.reportEvent("tikbot_see_conversation_click", map);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Replaces ClickableSpan's default link styling with the given color and turns off its
        // underline.
        paint.setColor(this.color);
        paint.setUnderlineText(false);
    }

    public SeeConversationSpan(TakoBotSeeConversationAssem assem, Context context, int color) {
        super();
        this.assem = assem;
        this.context = context;
        this.color = color;
    }
}
