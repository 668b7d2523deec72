package app.ui;

import com.ss.android.vesdk.algorithm.s;

import java.util.List;

/**
 * ScanBatchListener - Callback interface for algorithm scan results.
 */
public interface ScanBatchListener {
  /**
   * Called with the algorithm results
   *
   * @param veBachQrCodeResults the scan results
   */
  void onResults(List<s> veBachQrCodeResults);
}
