/*
 * Message item that exposes its content as a specific template type T.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public interface TemplateMessage<T extends BaseTemplate> extends MessageItem {
    T getContent();
}
