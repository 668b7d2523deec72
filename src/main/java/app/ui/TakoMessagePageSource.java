/*
 * Page source for a message view model. Load-latest launches LoadLatestMessagesCoroutine on the
 * view model scope with the default dispatcher. Load-more does nothing. Refresh either launches
 * that same coroutine or resumes at once with a success result, depending on whether the
 * conversation has an entry point.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;

public final class TakoMessagePageSource extends BasePageSource
{
	public final MessageViewModel viewModel;

	@Override
	public final void onLoadLatest(Continuation continuation, Object key) {
		MessageViewModel messageViewModel = this.viewModel;
		// getClass() throws NullPointerException early if the view model is null.
		messageViewModel.getClass();
		CoroutineScopeFactory6.launch$default(ViewModelKt.getViewModelScope(messageViewModel), Dispatchers2.defaultDispatcher, null, new LoadLatestMessagesCoroutine(messageViewModel, continuation, null), 2);
	}

	@Override
	public final void onLoadMore(Continuation continuation, Object key) {}

	@Override
	public final void onRefresh(Continuation cont) {
		Conversation conversation = this.viewModel.conversation;
		// Refresh reloads only when a conversation exists and the check accepts its entryPoint; a
		// null conversation passes null into the check.
		if (StringParser.isNotEmpty(conversation != null ? conversation.entryPoint : null)) {
			MessageViewModel messageViewModel = this.viewModel;
			messageViewModel.getClass();
			CoroutineScopeFactory6.launch$default(ViewModelKt.getViewModelScope(messageViewModel), Dispatchers2.defaultDispatcher, null, new LoadLatestMessagesCoroutine(messageViewModel, cont, null), 2);
		} else {
			// Without an entry point the caller gets an immediate success wrapping Boolean.TRUE,
			// and no load runs.
			Object result = MixResultFactory.createWithDefaults(ApiResult.companion, Boolean.TRUE, null, null, 6);
			Result2.constructor_impl(result);
			cont.resumeWith(result);
		}
	}

	public TakoMessagePageSource(MessageViewModel messageViewModel, ListConfig3 listConfig3) {
		super(listConfig3);
		this.viewModel = messageViewModel;
	}
}
