package app.ui;

public final class SharePlaceholder {
}
