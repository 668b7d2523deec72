package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no fields of its own. StreakImage values come from direct assignment in decode.
 */
public final class StreakImageBuilder extends Message.Builder<StreakImage, StreakImageBuilder> {
}
