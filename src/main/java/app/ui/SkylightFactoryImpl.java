package app.ui;

/**
 * BaseStrategyFactory that supplies following-interest page data, a follow-widget user display and
 * a following users source, building a new instance on every call.
 */
public final class SkylightFactoryImpl extends BaseStrategyFactory {
    @Override
    public final SkylightDataSource createPageStrategy() {
        return new FollowingInterestDataSource();
    }

    @Override
    public final SkylightUserDisplay createUserDisplay() {
        return new FollowWidgetProvider();
    }

    @Override
    public final SkylightUsersSource createUsersSource() {
        return new FollowingUserSource();
    }
}
