/*
 * Event describing one school change: its kind, the school's id and name, and a graduation year
 * that may be null. post and postSticky hand the event to EventBusDispatcher and return it, so a
 * call can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SchoolEvent implements IEvent {
    public final Integer graduationYear;
    public final String schoolId;
    public final String schoolName;
    public final SchoolEventType type;

    public SchoolEvent(SchoolEventType type, String schoolId, String schoolName, Integer graduationYear) {
        this.type = type;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.graduationYear = graduationYear;
    }

    @Override
    public final IEvent post() {
        EventBusDispatcher.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusDispatcher.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        // Example: UPDATED, "s1", "A" and null give SchoolEvent{type=UPDATED, schoolId='s1',
        // schoolName='A', graduationYear=null}.
        StringBuilder sb2 = StringBuilderUtils.obtain();
        sb2.append("SchoolEvent{type=");
        sb2.append(this.type);
        sb2.append(", schoolId='");
        sb2.append(this.schoolId);
        sb2.append('\'');
        sb2.append(", schoolName='");
        sb2.append(this.schoolName);
        sb2.append('\'');
        sb2.append(", graduationYear=");
        sb2.append(this.graduationYear);
        sb2.append('}');
        return StringBuilderUtils.build(sb2);
    }
}
