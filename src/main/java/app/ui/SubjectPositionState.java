/*
 * Immutable pair of a subject position and a visibility flag; either may be null, as in the
 * default setting.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.SubjectPositionInfo;

public final class SubjectPositionState {
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    public final Boolean isVisible;
    public final SubjectPositionInfo subjectPosition;

    public SubjectPositionState(SubjectPositionInfo subjectPositionInfo, Boolean bool) {
        this.subjectPosition = subjectPositionInfo;
        this.isVisible = bool;
    }
}
