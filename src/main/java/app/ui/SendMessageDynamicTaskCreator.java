/*
 * Parcelable creator that rebuilds a SendMessageTemplateDynamicTask from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class SendMessageDynamicTaskCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SendMessageTemplateDynamicTask[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Serializable func = parcel.readSerializable();
        // Read order matters: first the serialized two-argument function, then the event parcel
        // fields, read in place by that type's own creator.
        return new SendMessageTemplateDynamicTask((Function2) func, SendMessageEventParcel.CREATOR.createFromParcel(parcel));
    }
}
