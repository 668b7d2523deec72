/*
 * Static shared state for one model run: request, name, input, handle, loaded flag.
 */
package app.ui;

public final class SmartModelState {
    public static SmartSceneParams request;
    public static String modelName;
    public static CloudInputData inputData;
    public static AiModelHandle modelHandle;
    public static boolean loaded;
}
