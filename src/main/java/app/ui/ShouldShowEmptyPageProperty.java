/*
 * Property reference singleton for ReviewListState's shouldShowEmptyPage flag; the boolean field
 * is returned boxed as a Boolean.
 */
package app.ui;

public final class ShouldShowEmptyPageProperty extends PropertyReference3 {
	public ShouldShowEmptyPageProperty() {
		super(ReviewListState.class, "shouldShowEmptyPage", "getShouldShowEmptyPage()Z", 0);
	}

	@Override
	public final Object get(Object obj) {
		ReviewListState state = (ReviewListState) obj;
		return state.shouldShowEmptyPage;
	}

	public static final ShouldShowEmptyPageProperty INSTANCE = new ShouldShowEmptyPageProperty();
}
