package app.ui;

/**
 * Pinned model for commercial messages. It also keeps the item in a typed field for direct access.
 */
public final class SecondaryTrayViewModel extends PinnedModel<CommercialMessageItem> {
    public final CommercialMessageItem model;

    public SecondaryTrayViewModel(CommercialMessageItem model) {
        super(model);
        this.model = model;
    }
}
