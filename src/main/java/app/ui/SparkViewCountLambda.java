package app.ui;

import X._0mlQ;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

public final class SparkViewCountLambda extends _0mlQ implements Function0 {
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Builds the log message with the current number of tracked spark views.
	 */
	@Override
	public final Object invoke() {
		// The size counts every entry, including references whose views have already been
		// collected.
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("add spark view, all list size: ").append(((LinkedList) SparkViewCollector.kitViews).size()));
	}

	public SparkViewCountLambda() {
		super(0);
	}

	static {
		new SparkViewCountLambda();
	}
}
