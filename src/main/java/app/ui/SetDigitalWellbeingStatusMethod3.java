/*
 * Bridge method descriptor for pns.setDigitalWellbeingStatus, taking DigitalWellbeingParams and
 * answering with a ResultCodeModel under the key code. The constructor sets the name and a private
 * access level, and the two getters return those fields. The class is abstract, so a subclass
 * supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetDigitalWellbeingStatusMethod3
extends BaseBridgeMethod6<DigitalWellbeingParams, ResultCodeModel> {

    public final AccessLevel access;
    /**
     * The params list matches the twelve keyPaths of DigitalWellbeingParams; adding a key to one
     * without the other leaves the two out of step.
     */
    @BridgeMethodAnnotation(
            name = "pns.setDigitalWellbeingStatus",
            params = {
                    "self_timelock_repeat_type",
                    "self_timelock_enable",
                    "max_use_duration_in_minutes",
                    "self_timelock_type",
                    "self_timelock_week_settings",
                    "self_restricted_mode_enable",
                    "self_weekly_update",
                    "session_duration_reminder",
                    "session_duration_type",
                    "sleep_time_settings",
                    "next_sleep_reminder_check_timestamp",
                    "restrict_mode_has_password"
            },
            results = {"code"}
    )
    public final String name;
    public static final Map<String, Object> TICKET_PARAMS = MapFactory.mapOf(
            new Pair<>("TicketID", "36597")
    );

    public SetDigitalWellbeingStatusMethod3() {
        this.name = "pns.setDigitalWellbeingStatus";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
