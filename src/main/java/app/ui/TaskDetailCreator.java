/*
 * Rebuilds a TaskDetail from a Parcel, reading fields in the fixed order the writer used, with
 * results read through AIGCTaskResult's own creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskResult;
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail;

import java.util.ArrayList;

public final class TaskDetailCreator implements Parcelable.Creator<TaskDetail> {
    @Override // android.os.Parcelable.Creator
    public final TaskDetail createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        float readFloat = parcel.readFloat();
        String readString2 = parcel.readString();
        // A flag int precedes the optional Integer: 0 means null and no value follows, any other
        // flag means the next int is the value.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        long readLong = parcel.readLong();
        int readInt2 = parcel.readInt();
        // A count int precedes the results; a count of 2 reads two entries, 0 an empty list.
        ArrayList arrayList = new ArrayList(readInt2);
        int i = 0;
        while (i != readInt2) {
            arrayList.add(AIGCTaskResult.CREATOR.createFromParcel(parcel));
            i++;
        }
        // Java evaluates arguments left to right, so the three longs and the final string are read
        // in that order after the list.
        return new TaskDetail(readString, readInt, readFloat, readString2, valueOf, readLong, arrayList, parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final TaskDetail[] newArray(int i) {
        return new TaskDetail[i];
    }
}
