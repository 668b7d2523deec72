/*
 * Completion callback whose onComplete launches SeriesDraftScrollLambda for the stored fragment on
 * a newly created IO-dispatcher scope, one scope per completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftFragment;

public final class SeriesDraftLoader implements Callback5
{

	public final SeriesDraftFragment fragment;

	@Override
	public final void onComplete() {
		CoroutineScopeFactory6.launch$default(CoroutineScopeFactory2.createScope(IoDispatcher.dispatcher), null, null, new SeriesDraftScrollLambda(this.fragment, null), 3);
	}

	public SeriesDraftLoader(SeriesDraftFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
