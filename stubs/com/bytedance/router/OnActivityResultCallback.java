package com.bytedance.router;

import android.content.Intent;

/** Stands for the router library's callback with the result of a page opened for a result. */
public interface OnActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
