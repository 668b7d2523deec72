/*
 * Builds the log tag prefix for its ImLogger from UR_, the channel's value and a pipe. For
 * example, a channel value of CHAT gives UR_CHAT|, to which buildTag appends the caller's tag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TagPrefixProvider extends LambdaBase implements Function0 {
	public final ImLogger owner;

	public TagPrefixProvider(ImLogger imLogger) {
		super(0);
		this.owner = imLogger;
	}

	@Override
	public final Object invoke() {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("UR_");
		newBuilder.append(this.owner.tag.getValue());
		newBuilder.append('|');
		return StringBuilderUtils.build(newBuilder);
	}
}
