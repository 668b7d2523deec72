/*
 * Empty Wire builder type that only pins SceneItemsResponse's builder generic parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SceneItemsBuilder extends Message.Builder<SceneItemsResponse, SceneItemsBuilder> {
}
