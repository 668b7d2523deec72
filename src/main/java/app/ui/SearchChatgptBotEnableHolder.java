package app.ui;

public final class SearchChatgptBotEnableHolder {
    public static final DeferredValue2<Integer>
            flagLazy = LazyFactory2.lazy(new SearchChatgptBotEnableGetter());

    public static boolean isEnabled() {
        // Only exactly 1 enables, so the 0 from a failed lookup disables.
        return flagLazy.getValue() == 1;
    }
}
