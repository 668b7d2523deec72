/*
 * A message with one int status and a presence bit, kept as a shared default instance that is
 * registered at class initialization.
 */
package app.ui;

public final class StatusMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
	public int bitField0;
	public int status;
	public static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();

	static {
        registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
	}

	/**
	 * Returns the same instance as getDefaultInstance; StatusBuilder calls this one.
	 */
	public static StatusMessage defaultInstance() {
		StatusMessage defaultInstance = DEFAULT_INSTANCE;
		return defaultInstance;
	}

	public static StatusMessage getDefaultInstance() {
		StatusMessage defaultInstance = DEFAULT_INSTANCE;
		return defaultInstance;
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke) {
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 1:
			default:
				throw null;
			case 2:
				// The raw info array ends with StatusVerifier.INSTANCE, which accepts only 0 and
				// 1; code 5 returns a StatusBuilder.
				Object[] objectFinal = new Object[]{"", "", StatusVerifier.INSTANCE};
				return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectFinal);
			case 3:
				return new StatusMessage();
			case 4:
				return new StatusBuilder();
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
