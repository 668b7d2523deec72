/*
 * Task that opens a schema push cell's schema, with the entry point phone_bind_page.
 */
package app.ui;

import android.content.Context;

public final class SchemaRouteRunnable implements ActionTask {

    public final SchemaPushCell schemaItem;

    public final Context context;

    public SchemaRouteRunnable(SchemaPushCell schemaPushCell, Context context) {
        this.schemaItem = schemaPushCell;
        this.context = context;
    }

    @Override
    public void run() {
        // An empty schema makes routeToSchema2 open nothing.
        SchemaRouter4.routeToSchema2(this.context, this.schemaItem.data.schema, "phone_bind_page");
    }
}
