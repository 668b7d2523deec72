package app.ui;

// Starts observing mentions for the given text.
public final class SendTextHelper {
    public static void sendMessage(MentionRepository repository, String str, GroupMemberListener listener) {
        // Despite the method name, this only forwards to observeMentions with the two dispatchers.
        repository.observeMentions(str, listener, CoroutineDispatchers.BACKGROUND, IoDispatcher.DISPATCHER);
    }
}
