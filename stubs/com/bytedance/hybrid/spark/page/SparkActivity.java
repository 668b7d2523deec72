package com.bytedance.hybrid.spark.page;

import androidx.fragment.app.FragmentActivity;

/**
 * Stands for the hybrid kit's page activity (a stub: the kit is not served), as its lifecycle
 * callbacks are handed it.
 */
public class SparkActivity extends FragmentActivity {
}
