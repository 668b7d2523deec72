/*
 * Immutable snapshot of avatar generation progress, holding the upload stage, an estimated queue
 * wait in milliseconds and a completion fraction, with value equality and a mask-driven copy
 * helper.
 */
package app.ui;

public final class SocialAvatarGenerationState {
    public final UploadStatus2 stage;
    public final long queueWaitingEstTimeMills;
    public final float percentDone;

    public SocialAvatarGenerationState() {
        // Mask 7 sets bit 1, so the null stage is replaced by NOT_IN_WAITING, and wait and
        // progress start at zero.
        this(null, 7);
    }

    public SocialAvatarGenerationState(UploadStatus2 uploadStatus2, int i) {
        // Only bit 1 is checked here; wait time and progress are always zero from this
        // constructor.
        this((i & 1) != 0 ? UploadStatus2.NOT_IN_WAITING : uploadStatus2, 0L, 0.0f);
    }

    public SocialAvatarGenerationState(UploadStatus2 uploadStatus2, long j, float f) {
        this.stage = uploadStatus2;
        this.queueWaitingEstTimeMills = j;
        this.percentDone = f;
    }

    // Bits of mask select which values are taken over from the given state.
    public static SocialAvatarGenerationState copy(SocialAvatarGenerationState state, UploadStatus2 uploadStatus2, long j, int mask) {
        // A set bit keeps the old value and a clear bit takes the argument; percentDone has no
        // argument, so a clear bit 4 resets it to 0. Example: mask 4 with WAIT_QUEUE and 3000
        // gives stage WAIT_QUEUE, wait 3000 and the old progress.
        UploadStatus2 newStage = (mask & 1) != 0 ? state.stage : uploadStatus2;
        long newWaitingTime = (mask & 2) != 0 ? state.queueWaitingEstTimeMills : j;
        float newPercentDone = (mask & 4) != 0 ? state.percentDone : 0.0f;
        state.getClass();
        return new SocialAvatarGenerationState(newStage, newWaitingTime, newPercentDone);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialAvatarGenerationState)) {
            return false;
        }
        SocialAvatarGenerationState socialAvatarGenerationState = (SocialAvatarGenerationState) obj;
        if (this.stage != socialAvatarGenerationState.stage) {
            return false;
        }
        if (this.queueWaitingEstTimeMills != socialAvatarGenerationState.queueWaitingEstTimeMills) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.percentDone, socialAvatarGenerationState.percentDone) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Requires a non-null stage, and the fields are combined as (stage*31 + wait)*31 +
        // progress bits.
        return (this.stage.hashCode() * 31 + HashCodes.longHash(this.queueWaitingEstTimeMills)) * 31 + Float.floatToIntBits(this.percentDone);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SocialAvatarGenerationState(stage=");
        newBuilder.append(this.stage);
        newBuilder.append(", queueWaitingEstTimeMills=");
        newBuilder.append(this.queueWaitingEstTimeMills);
        newBuilder.append(", percentDone=");
        newBuilder.append(this.percentDone);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
