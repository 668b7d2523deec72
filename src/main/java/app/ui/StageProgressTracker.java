/*
 * Holds one stage's progress: its fixed weight and start position within overall progress, plus a
 * mutable sub progress and completion flag. Equality, hashing and the text form cover all five
 * fields.
 */
package app.ui;

public final class StageProgressTracker {

    public final DownloadStage stage;
    /**
     * The sum of the weights of the stages before this one. With default weights, this is 0.7 for
     * the model conversion stage.
     */
    public final float startPos;
    public float subProgress;
    public final float weight;
    public boolean completed;

    public StageProgressTracker(DownloadStage downloadStage, float weight, float startPos) {
        this.stage = downloadStage;
        this.weight = weight;
        this.subProgress = 0.0f;
        this.startPos = startPos;
        this.completed = false;
    }

    /**
     * subProgress and completed change as loading runs, so equality and hash change too. A tracker
     * being updated is therefore not suited as a hash key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
            if (!(o instanceof StageProgressTracker)) {
            return false;
        }
        StageProgressTracker stageProgressTracker = (StageProgressTracker) o;
        if (this.stage != stageProgressTracker.stage) {
            return false;
        }
        if (Float.compare(this.weight, stageProgressTracker.weight) != 0) {
            return false;
        }
        if (Float.compare(this.subProgress, stageProgressTracker.subProgress) != 0) {
            return false;
        }
        if (Float.compare(this.startPos, stageProgressTracker.startPos) != 0) {
            return false;
        }
        return this.completed == stageProgressTracker.completed;
    }

    @Override
    public int hashCode() {
        // floatToIntBits agrees with the Float.compare checks in equals, so equal trackers always
        // get equal hashes, NaN included.
        return (((this.stage.hashCode() * 31 + Float.floatToIntBits(this.weight)) * 31 + Float.floatToIntBits(this.subProgress)) * 31
                + Float.floatToIntBits(this.startPos)) * 31 + HashUtils.hashOf(this.completed);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StageProgressTracker(stageType=").append(this.stage).append(", weight=").append(this.weight).append(", subProgress=").append(this.subProgress).append(", startPos=").append(this.startPos).append(", isCompleted=").append(this.completed).append(')'));
    }
}
