/*
 * Fluency score contract: a listener hook plus FPS, jank and drop readings for a given window
 * size.
 */
package app.ui;

public interface ScoreProvider {
    void addListener(FluencyListener fluencyListener);

    float getAverageFps(int window);

    float getFps(int window);

    float getCurrentFps(int window);

    float getMinFps(int window);

    float getJankRate(int window);

    float getDropRate(int window);
}
