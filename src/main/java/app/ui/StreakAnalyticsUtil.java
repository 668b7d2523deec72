/*
 * Tracks which streak inline messages have already been reported as shown, and fills the shared
 * analytics fields for a conversation's streak and pet state. markMessageShown keeps one set of
 * message ids per source-and-type key in the static shownMessages map. fillAnalyticsParams writes
 * restore, level, count, streak status and pet status into a caller's map as strings, looking up
 * any missing data by conversation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class StreakAnalyticsUtil {
    /**
     * 已展示的消息
     *
     * map key: ChatSourceType_ConversationType
     * map value: Set<MessageId>
     */
    public static final Map<String, Set<String>> shownMessages = new LinkedHashMap();

    /**
     * 在某个会话中某个消息记录为已展示，首次记录时返回 true
     */
    public static boolean markMessageShown(ChatSourceType enterType, int conversationType, String messageId) {
        // Lookup and insert happen under the map's own lock, so two threads marking the same
        // message cannot both get true.
        Object stripStateionSafe = shownMessages;
        synchronized (stripStateionSafe){// 锁定 shownMessages 对象，确保同一时间只有一个线程能进入这个代码块
            ChatSourceType chatSourceType = enterType;       // source type

            int checkRadix = conversationType;               // conversation type
            String messageCode =messageId;                   //Message Id
            // The key is the source value, an underscore, then the conversation type; a source
            // whose getValue() is S with type 2 gives "S_2".
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(chatSourceType.getValue());
            newBuilder.append('_');
            newBuilder.append(checkRadix);
            String stringAndRelease = StringBuilderUtils.toStringAndRelease(newBuilder);

            Set set = (Set) StreakAnalyticsUtil.shownMessages.get(stringAndRelease);
            // The first message for a key creates its set, and later calls for the same key share
            // it.
            if (set == null) {
                set = new LinkedHashSet();      // 如果没有，则新建一个
                StreakAnalyticsUtil.shownMessages.put(stringAndRelease, set); // put 进去
            }

            // Returns true only the first time an id is seen under a key, and repeats return
            // false; the same id under another source or type counts as new.
            if (!set.contains(messageCode)) {
                set.add(messageCode);//如果当前messageCode没有显示,则添加到已显示消息列表中
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 收集当前会话状态的基础埋点字段，如enable_restore、streak_cnt、streak_status、pet_status、pet_sub_status等
     * @param params 埋点参数
     * @param conversationId 会话id
     * @param streakData 火花数据
     * @param petData 有关孵化器的数据
     */
    public static void fillAnalyticsParams(
            Map params, String conversationId,
            StreakData streakData, StreakPetData petData) {
        // 防御性编程：
        //            若传进来的streakData、petData为空，则按会话id获取
        if (streakData == null) {
            // These lookups may still give null, and the status fields below then fall back to
            // "0".
            streakData = StreakDataCache.INSTANCE.getStreakData(conversationId);
        }
        if (petData == null) {
            petData = StreakPetRepository.INSTANCE.getPetData(conversationId);
        }

        //寻找当前会话的最后一条可见消息
        ConversationStore store = ConversationStoreFactory.Companion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM);
        app.ui.Conversation conversation = store.getConversation(conversationId);
        // With no conversation or no visible message, lastShowMessage is null, so ENABLE_RESTORE
        // becomes "0"; getStreakInfo is still called with the null message.
        ChatMessage lastShowMessage = conversation != null ? conversation.getLastShowMessage() : null;

        //从最后一条消息和会话中获取连续火花数和等级
        Pair streakInfo = StreakInlineHelper.INSTANCE.getStreakInfo(lastShowMessage, conversationId);
        // The first value of the pair goes to STREAK_CNT and the second to STREAK_LEVEL.
        int current = ((Number) streakInfo.getFirst()).intValue();
        int currentMax = ((Number) streakInfo.getSecond()).intValue();

        params.put(StreakInlineKey.ENABLE_RESTORE.getValue(),//能否挽回消息
                lastShowMessage != null && StreakRestoreChecker.isRestorable(lastShowMessage) ? "1" : "0");

        params.put(StreakInlineKey.STREAK_LEVEL.getValue(),//等级
                String.valueOf(currentMax));

        params.put(StreakInlineKey.STREAK_CNT.getValue(), //当前连续火花数
                String.valueOf(current));

        // The status is sent as its ordinal, so ordinal 2 gives "2"; a null status also gives "0",
        // the same as ordinal 0.
        StreakStatus streakStatus = streakData != null ? StreakUtils.getStreakStatus(streakData, false) : null;
        params.put(StreakInlineKey.STREAK_STATUS.getValue(),//火花状态
                streakStatus != null ? (streakStatus.ordinal() + "") : "0");

        params.put(StreakInlineKey.PET_STATUS.getValue(),// 孵化器
                petData != null ? (petData.status + "") : "0");

        params.put(StreakInlineKey.PET_SUB_STATUS.getValue(),//孵化器的子状态
                petData != null ? (petData.subStatus + "") : "0");
    }
}
