/*
 * Returns itself from build and asFollowRequest; the self-referencing type parameter is declared,
 * but no member uses it.
 */
package app.ui;

public final class SelfTypedRenderBase<T extends SelfTypedRenderBase<T>> extends FollowRequestBuilder {
    @Override
    public final BaseRequestBuilder build() {
        return this;
    }

    @Override
    public final FollowRequestBuilder asFollowRequest() {
        return this;
    }
}
