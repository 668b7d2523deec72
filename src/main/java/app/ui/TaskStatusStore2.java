/*
 * Stores a long value per string key and decides whether a message's task template needs an
 * update.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;

public interface TaskStatusStore2 {
    long load(String key);

    void save(long value, String key);

    boolean shouldUpdate(ChatMessage4 message, BaseInteractiveTaskTemplate template);
}
