/*
 * Singleton property reference that reads the searchKey string field of a ProfileEditBioState.
 */
package app.ui;

public final class SearchKeyProperty extends PropertyReference {
    public static final SearchKeyProperty INSTANCE = new SearchKeyProperty();

    @Override
    public final Object get(Object obj) {
        // The argument must be a ProfileEditBioState, or the cast throws ClassCastException.
        return ((ProfileEditBioState) obj).searchKey;
    }

    public SearchKeyProperty() {
        super(ProfileEditBioState.class, "searchKey", "getSearchKey()Ljava/lang/String;", 0);
    }
}
