package app.ui;

public interface ScrollListener3 {
    void onDragStateChanged(boolean z);

    /**
     * Receives the scrolling view and its new vertical offset.
     */
    void onScrolled(ObservableScrollView2 observableScrollView2, int i);
}
