package app.ui;

import com.squareup.wire.Message;

public final class RunnableParamsBuilder extends Message.Builder<RunnableParams, RunnableParamsBuilder> {
  public Long runnable;

  public RunnableParamsBuilder() {
  }

  @Override
  public RunnableParams build() {
    Long value = runnable;
    if (value == null) {
      ListUtils15.missingRequiredFields(value, "runnable");
      throw null;
    }
    return new RunnableParams(runnable, super.buildUnknownFields());
  }
}
