package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in the message's generics; it declares no members.
 */
public final class TaskProgressBuilder extends Message.Builder<TaskProgress2, TaskProgressBuilder> {
}
