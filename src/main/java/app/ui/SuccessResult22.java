/*
 * Success result whose data is also passed up as the base value, with its message always an empty
 * string.
 */
package app.ui;

/**
 * 成功
 */
public final class SuccessResult22<O> extends PipelineResult<O> {
    public final O data;
    public final String message;

    public SuccessResult22(Object data) {
        super(data);
        this.data = (O) data;
        this.message = "";
    }

    @Override
    public final O getValue() {
        return data;
    }
}
