package app.ui;

import java.util.List;
import java.util.Stack;

/**
 * A {@link MessageModel} decorator that keeps a stack of observers on top of a
 * {@link RegisteredMessageModel}.
 *
 * <p>Every {@link #addListener} pushes onto the stack and subscribes the observer on the
 * delegate. {@link #clearListeners} pops the topmost observer: once the stack is empty the
 * conversation is dropped from the {@link ChatSessionManager} sessions and the delegate's
 * listeners are cleared; otherwise the next observer on the stack is subscribed again, unless
 * {@code recycleOnPop} is set.
 *
 * <p>All other methods pass straight through to the delegate.
 */
public final class StackingMessageAbility implements MessageModel {

    public final MessageModel delegate;
    /**
     * Observers are pushed in addListener order and popped in reverse, one per clearListeners
     * call.
     */
    public final Stack<ChatObserver> observers;
    public final boolean recycleOnPop;

    public StackingMessageAbility(final RegisteredMessageModel delegate) {
        this.delegate = delegate;
        this.observers = new Stack<ChatObserver>();
        // Read once per instance, so later config changes do not affect it. A null value fails on
        // unboxing and a non-Boolean value fails on the cast.
        this.recycleOnPop = (Boolean) ChatConfigHolder.INSTANCE.getValue();
    }

    /** Pushes the observer onto the stack and subscribes it on the delegate. */
    @Override
    public void addListener(final ChatObserver observer) {
        // The observer is pushed before the delegate call, so it is on the stack even if
        // subscribing throws.
        this.observers.push(observer);
        this.delegate.addListener(observer);
    }

    @Override
    public void removeListener(final ChatObserver observer) {
        // This only unsubscribes from the delegate. The observer stays on the stack and can be
        // subscribed again when it becomes the top after a pop.
        this.delegate.removeListener(observer);
    }

    @Override
    public void setPageSize(final int pageSize) {
        this.delegate.setPageSize(pageSize);
    }

    @Override
    public boolean hasMore() {
        return this.delegate.hasMore();
    }

    @Override
    public Object loadMessages(final Continuation<? super List<? extends ChatMessage>> continuation) {
        return this.delegate.loadMessages(continuation);
    }

    @Override
    public void setSyncTime(final long syncTime) {
        this.delegate.setSyncTime(syncTime);
    }

    @Override
    public Object loadPage(final LoadRequest request) {
        return this.delegate.loadPage(request);
    }

    @Override
    public ChatMessage getLastMessage() {
        return this.delegate.getLastMessage();
    }

    @Override
    public ChatMessage getFirstMessage() {
        return this.delegate.getFirstMessage();
    }

    @Override
    public boolean isRemoteSource() {
        return this.delegate.isRemoteSource();
    }

    @Override
    public List<ChatMessage> getMessageList() {
        return this.delegate.getMessageList();
    }

    @Override
    public String getConversationId() {
        return this.delegate.getConversationId();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public int getPendingCount() {
        return this.delegate.getPendingCount();
    }

    @Override
    public void pause() {
        this.delegate.pause();
    }

    @Override
    public void resume() {
        this.delegate.resume();
    }

    @Override
    public void stop() {
        this.delegate.stop();
    }

    /**
     * Pops the topmost observer. If that empties the stack, the conversation is removed from
     * the session manager and the delegate's listeners are cleared; otherwise the new top
     * observer is subscribed again unless {@code recycleOnPop} is set.
     */
    @Override
    public void clearListeners() {
        // Throws EmptyStackException when nothing was pushed, so every call must follow a matching
        // addListener.
        final ChatObserver popped = this.observers.pop();
        // Only with recycleOnPop is the popped observer unsubscribed here. A null entry, which
        // Stack accepts, is skipped.
        if (this.recycleOnPop && popped != null) {
            this.delegate.removeListener(popped);
        }
        // The last pop drops the session under this conversation id and clears every delegate
        // listener, not just the popped one.
        if (this.observers.empty()) {
            ChatSessionManager manager = ConversationManagerHolder.getInstance();
            String id = this.delegate.getConversationId();
            manager.sessions.remove(id);
            this.delegate.clearListeners();
        } else if (!this.recycleOnPop) {
            // Without recycleOnPop the popped observer is not removed from the delegate, and the
            // new top is subscribed again.
            this.delegate.addListener(this.observers.peek());
        }
    }

    @Override
    public void clearCache() {
        this.delegate.clearCache();
    }
}
