/*
 * Second stateless singleton display mode; resolveModel passes this instance to
 * PostTypeMapper.toRepostDisplayType and returns its result.
 */
package app.ui;

public final class SecondSingletonModelProvider implements DisplayMode3 {
    public static final SecondSingletonModelProvider INSTANCE = new SecondSingletonModelProvider();

    @Override
    public final ConversationInfo2 resolveModel() {
        return PostTypeMapper.toRepostDisplayType(this);
    }
}
