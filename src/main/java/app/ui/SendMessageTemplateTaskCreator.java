/*
 * Parcelable creator that rebuilds a SendMessageTemplateTask by reading its fields in a fixed
 * order: enterFrom, template, event parcel, an optional list of serializables and a trailing flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;

import java.util.ArrayList;

public final class SendMessageTemplateTaskCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SendMessageTemplateTask[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String enterFrom = parcel.readString();
        // The template is read with the task class's class loader so its concrete type can be
        // resolved.
        BaseTemplate template = (BaseTemplate) parcel.readParcelable(SendMessageTemplateTask.class.getClassLoader());
        SendMessageEventParcel eventParcel = SendMessageEventParcel.CREATOR.createFromParcel(parcel);
        ArrayList extraList;
        // A nonzero int means a list follows, with its size read next; zero yields null rather
        // than an empty list. For example, ints 1 and 2 followed by two serializables give a
        // two-element list.
        if (parcel.readInt() != 0) {
            int count = parcel.readInt();
            ArrayList list = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                list.add(parcel.readSerializable());
            }
            extraList = list;
        } else {
            extraList = null;
        }
        // The final int becomes the boolean argument: any nonzero value is true.
        return new SendMessageTemplateTask(enterFrom, template, eventParcel, extraList, parcel.readInt() != 0);
    }
}
