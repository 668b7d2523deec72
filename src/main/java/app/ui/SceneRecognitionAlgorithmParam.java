/*
 * Algorithm parameter that only passes 15, SceneRecognition and false to its base constructor.
 */
package app.ui;

import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;

public final class SceneRecognitionAlgorithmParam extends VEBachAlgorithmParam {

    public SceneRecognitionAlgorithmParam() {
        super(15, "SceneRecognition",false);

    }


}
