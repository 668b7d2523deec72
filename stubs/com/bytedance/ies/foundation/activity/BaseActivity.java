package com.bytedance.ies.foundation.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands for the maker's foundation BaseActivity (a stub: the library is not served). The app's
 * activities extend it; here it is a plain AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
