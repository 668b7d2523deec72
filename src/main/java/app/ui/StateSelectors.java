/*
 * Exposes the uiState of StickerUiHolder as a property reference, described as a getter returning
 * CommonUIState.
 */
package app.ui;

public final class StateSelectors extends PropertyReference3
{
	public static final StateSelectors INSTANCE = new StateSelectors();

	public StateSelectors()
	{
		super(StickerUiHolder.class, "uiState", "getUiState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// Reads the uiState field directly instead of calling a getter.
		return ((StickerUiHolder) receiver).uiState;
	}
}
