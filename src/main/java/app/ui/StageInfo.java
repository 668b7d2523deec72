/*
 * A serialisable record of one stage's outcome: the stage, whether it succeeded, an error code and
 * reason, and start and end timestamps. The mutable fields are public and also have accessors.
 * Subclasses override getStage and setStage to use a field of their own. The duration helpers
 * subtract timestamps and clamp negative results to zero, so an unset end time or a flow start
 * later than the stage start gives 0.
 */
package app.ui;

import java.io.Serializable;

public class StageInfo implements Serializable {
    public Stage stage;
    public boolean success;
    public int errorCode;
    public String errorReason;
    public long startTime;
    public long endTime;

    public Stage getStage() {
        return this.stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final String getErrorReason() {
        return this.errorReason;
    }

    public final void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * For example, start 1000 and end 1250 give 250, while end 0 with start 1000 gives 0.
     */
    public final long getDuration() {
        long duration = this.endTime - this.startTime;
        return duration < 0L ? 0L : duration;
    }

    /**
     * Measured from an outside flow start to this stage's end; for example, flow start 500 and end
     * 1250 give 750.
     */
    public final long getTotalDurationFromUserFlow(long flowStartTime) {
        long duration = this.endTime - flowStartTime;
        return duration < 0L ? 0L : duration;
    }

    /**
     * The wait between the flow start and this stage's start; for example, flow start 500 and
     * start 1000 give 500, and a flow start after the stage start gives 0.
     */
    public final long getDurationIntervalFromUserFlow(long flowStartTime) {
        long interval = this.startTime - flowStartTime;
        return interval < 0L ? 0L : interval;
    }

    public StageInfo(Stage stage, boolean success, int errorCode, String errorReason, long startTime, long endTime) {
        this.stage = stage;
        this.success = success;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
