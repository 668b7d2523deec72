/*
 * Contract for building template message tasks and sending them. createTask makes a task from a
 * type, entry source, session id and event parcel, and getSharePackage maps a task back to its
 * SharePackage. The two send methods deliver a static or a dynamic task to a contact list. They
 * pass extra, monitor and callback string maps along with a result callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;
import java.util.Map;

public interface SendMessageTemplateDispatcher {
    SendMessageTemplateTask createTask(int type, String enterFrom, String sessionId, SendMessageEventParcel eventParcel);

    SharePackage getSharePackage(SendMessageTemplateTask task);

    /**
     * Only the static variant takes isFromContacts.
     */
    void sendTask(List<? extends IMContact> contacts, SendMessageTemplateTask task, String enterFrom, Map<String, String> extra, Map<String, String> monitor, Map<String, String> callback, SendMessageCallback2 callback2, boolean isFromContacts);

    /**
     * Same parameters as sendTask apart from the task type and the missing isFromContacts flag.
     */
    void sendDynamicTask(List<? extends IMContact> contacts, SendMessageTemplateDynamicTask dynamicTask, String enterFrom, Map<String, String> extra, Map<String, String> monitor, Map<String, String> callback, SendMessageCallback2 callback2);
}
