package app.ui;

/**
 * Reflective accessor for AnchorShareRevenue.shareRevenue. set accepts any Number and stores its
 * int value.
 */
public final class ShareRevenueMirrorProperty extends MutablePropertyAccessor {
	public static final ShareRevenueMirrorProperty INSTANCE = new ShareRevenueMirrorProperty();

	public ShareRevenueMirrorProperty() {
		super(AnchorShareRevenue.class, "shareRevenue", "getShareRevenue()I", 0);
	}

	@Override
	public final Object get(Object obj) {
		return Integer.valueOf(((AnchorShareRevenue) obj).shareRevenue);
	}

	@Override
	public final void set(Object obj, Object obj2) {
		((AnchorShareRevenue) obj).shareRevenue = ((Number) obj2).intValue();
	}
}
