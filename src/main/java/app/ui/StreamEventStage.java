/*
 * Stages of a stream's startup, each with an integer event code that fromInt maps back to a stage.
 */
package app.ui;

public enum StreamEventStage {
    DEFAULT(0),
    LIVESTREAM_CREATED(10),
    UI_FIRST_FRAME(10),
    HOST_PREVIEW_FIRST_FRAME(30),
    START(40),
    CONNECTED(50);

    public static final StreamEventStageCompanion Companion = new StreamEventStageCompanion();
    public int eventCode;

    public final int getEventCode() {
        return this.eventCode;
    }

    /**
     * Unlisted codes, including 50, map to DEFAULT. Code 10 gives LIVESTREAM_CREATED even though
     * UI_FIRST_FRAME shares it, so UI_FIRST_FRAME and CONNECTED are never returned.
     */
    public static final StreamEventStage fromInt(int code) {
        switch (code) {
            case 0:
                return DEFAULT;
            case 10:
                return LIVESTREAM_CREATED;
            case 30:
                return HOST_PREVIEW_FIRST_FRAME;
            case 40:
                return START;
            default:
                return DEFAULT;
        }
    }

    /**
     * Changes the code on the shared enum constant, so every user of that stage sees the new
     * value.
     */
    public final void setEventCode(int i) {
        this.eventCode = i;
    }

    StreamEventStage(int eventCode) {
        this.eventCode = eventCode;
    }
}
