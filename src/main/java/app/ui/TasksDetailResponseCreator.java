/*
 * Rebuilds a TasksDetailResponse from a Parcel. Values are read in a fixed order, so this order
 * must match the order the response writes them. First comes a count followed by that many
 * TaskDetail records, then nullable fields, each preceded by an int flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.LogPB;
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail;
import com.ss.android.ugc.aweme.aigc.asynctask.net.TasksDetailResponse;

import java.util.ArrayList;

public final class TasksDetailResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A size of 2, for example, makes the loop read exactly two TaskDetail records before the
        // next field.
        int size = parcel.readInt();
        ArrayList details = new ArrayList(size);
        for (int i = 0; i != size; i++) {
            details.add(TaskDetail.CREATOR.createFromParcel(parcel));
        }
        // A flag of 0 means null, and nothing further is read. A nonzero flag is followed by the
        // value itself. Booleans are stored as an int, where nonzero means true.
        Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        Boolean booleanValue = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Long otherLongValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        Integer intValue = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String stringValue = parcel.readString();
        LogPB logPb = (LogPB) (parcel.readInt() == 0 ? null : LogPB.CREATOR.createFromParcel(parcel));
        // Same flag rule with the branches swapped: a nonzero flag reads a boolean, and 0 yields
        // null.
        Boolean otherBooleanValue = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
        // Arguments are evaluated left to right, so the trailing readString consumes the last
        // value in the parcel.
        return new TasksDetailResponse(details, longValue, booleanValue, otherLongValue, intValue, stringValue, logPb, otherBooleanValue, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new TasksDetailResponse[i];
    }
}
