/*
 * Holds a snapshot of the floating widget's streak and pet state for one conversation.
 * postWidgetDataUpdate turns the snapshot into JSON and posts it as a
 * "streak_floating_widget_data_update" tracked event with the current time. The payload also
 * carries the conversation's streak extension, read from StreakExtensionCache when one is present.
 * Any failure, including a JSON error, is rethrown unchecked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import org.json.JSONObject;

public final class StreakWidgetDataEvent extends StreakEvent {

    public final int petStatusCode;
    public final String conversationId;
    public final long restoreBefore;
    public final int streakStatus;
    public final int remainRestoreCount;
    /**
     * This may be null. It is copied as-is into the nested pet info.
     */
    public final Integer restoreCount;
    public final int streakDays;
    /**
     * isRestored is the only mutable field. Its value at posting time is the one sent.
     */
    public boolean isRestored;
    public final StreakPetData petData;

    /**
     * The parameter order differs from the field order, so callers must match positions to this
     * constructor and not to the field list.
     */
    public StreakWidgetDataEvent(StreakPetData petData, int streakStatus, long restoreBefore, int remainRestoreCount, Integer restoreCount, String conversationId, boolean isRestored, int petStatusCode, int streakDays) {
        super();
        this.petData = petData;
        this.streakStatus = streakStatus;
        this.restoreBefore = restoreBefore;
        this.remainRestoreCount = remainRestoreCount;
        this.restoreCount = restoreCount;
        this.conversationId = conversationId;
        this.isRestored = isRestored;
        this.petStatusCode = petStatusCode;
        this.streakDays = streakDays;
    }

    public final void postWidgetDataUpdate() {
        Throwable cause;
        try {
            JSONObject petDataJson = new JSONObject();
            StreakPetInfoJson petInfo = new StreakPetInfoJson(this.conversationId);
            petInfo.petData = this.petData;
            petInfo.restoreCount = this.restoreCount;
            // isRestored goes into the pet info's isAttachedToLeft, and petStatusCode into its
            // seqId. A maintainer changing either side must keep this mapping.
            petInfo.isAttachedToLeft = this.isRestored;
            petInfo.seqId = this.petStatusCode;
            petDataJson.put("pet_data", petInfo.toJson());
            petDataJson.put("streak_status", this.streakStatus);
            petDataJson.put("streak_restore_before", this.restoreBefore);
            petDataJson.put("remain_restore_count", this.remainRestoreCount);
            petDataJson.put("cid", this.conversationId);
            petDataJson.put("streak_days", this.streakDays);

            // The extension is serialized to a JSON string and parsed back into a JSONObject so it
            // nests as an object. When none is cached, the null put leaves streak_extension out of
            // the payload.
            StreakExtension streakExt = StreakExtensionCache.getExtension(this.conversationId);
            JSONObject extJson = streakExt != null
                    ? new JSONObject(GsonUtils6.toJson(streakExt, false))
                    : null;
            petDataJson.put("streak_extension", extJson);

            boolean debug = StreakPetLogger.DEBUG_ENABLED;
            StreakPetLogger.logDebug(
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("post streak_floating_widget_data_update event : ")
                                    .append(petDataJson)
                    )
            );

            EventBus13.post(
                    new TrackedEvent(
                            System.currentTimeMillis(),
                            new JsonParams3(petDataJson),
                            "streak_floating_widget_data_update"
                    )
            );
            return;
        } catch (Throwable e) {
            cause = e;
        }

        // This is reached only when the try block threw. The cause is rethrown as-is, without
        // wrapping.
        throw rethrowUnchecked(cause);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
