/*
 * Property reference singleton that returns BulletinMemberListState's subscriberCount, a nullable
 * Long per its getter descriptor.
 */
package app.ui;

public final class SubscriberCountProperty extends PropertyReference3 {
	public static final SubscriberCountProperty INSTANCE = new SubscriberCountProperty();

	public SubscriberCountProperty() {
		super(BulletinMemberListState.class, "subscriberCount", "getSubscriberCount()Ljava/lang/Long;", 0);
	}

	@Override
	public final Object get(Object receiver) {
		return ((BulletinMemberListState) receiver).subscriberCount;
	}
}
