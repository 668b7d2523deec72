/*
 * Parcel-backed holder of a template task and a dynamic template task; readTasksFromParcel fills
 * both after the base class reads its own fields.
 */
package app.ui;

import android.os.Parcel;

import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;

public final class SendMessageTemplateParcelable extends ShareDataHolder2 {
    public SendMessageTemplateDynamicTask dynamicTask;
    public SendMessageTemplateTask templateTask;

    @Override
    public final ShareDataHolder2 readFromParcel(Parcel parcel) {
        throw null;
    }

    public final void readTasksFromParcel(Parcel parcel) {
        // The base fields are read first and then the two tasks in this order. The writing side
        // must write them in the same order, or the parcel is misread.
        super.readFromParcel(parcel);
        // Each read passes its own class's loader so the parcelable type can be resolved. Either
        // field ends up null if null was written.
        this.templateTask = (SendMessageTemplateTask) parcel.readParcelable(SendMessageTemplateTask.class.getClassLoader());
        this.dynamicTask = (SendMessageTemplateDynamicTask) parcel.readParcelable(SendMessageTemplateDynamicTask.class.getClassLoader());
    }
}
