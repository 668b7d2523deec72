package app.ui;

/**
 * Property reference to SearchVideoKeyFrameState.searchKeyPoints. get reads the field after
 * casting.
 */
public final class SearchKeyPointsProperty extends PropertyReference3 {
    public static final SearchKeyPointsProperty INSTANCE = new SearchKeyPointsProperty();

    public SearchKeyPointsProperty() {
        super(SearchVideoKeyFrameState.class, "searchKeyPoints", "getSearchKeyPoints()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchVideoKeyFrameState) obj).searchKeyPoints;
    }
}
