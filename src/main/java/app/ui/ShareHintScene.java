/*
 * Scene that shows a hint with the supplied label formatted into string ghf over a rounded,
 * theme-colored background, and observes a boolean source with this scene as owner.
 */
package app.ui;

import callbacks.BackgroundValueObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class ShareHintScene extends Scene {
    public final LiveDataSourceAdapter<Boolean> visibilityFlag;
    public final String label;

    public ShareHintScene(LiveDataSourceAdapter<Boolean> visibilityFlag, String label) {
        this.visibilityFlag = visibilityFlag;
        this.label = label;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewCallProxy.inflate(inflater, R.layout.i5q, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) view.findViewById(R.id.zod);
        View backgroundView = view.findViewById(R.id.mza);
        // The observer gets the root view, the background view, this scene and the integer 1.
        this.visibilityFlag.observe(this, new BackgroundValueObserver(view, backgroundView, this, 1));
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // 18 dp corners; the color comes from theme attribute yq, resolved against the view's
        // context when built.
        builder.cornerRadius = DpConverter.fromDp(18);
        builder.backgroundColorAttr = R.attr.yq;
        backgroundView.setBackground(builder.build(view.getContext()));
        String label = this.label;
        // The label is the single format argument; copyOf only produces a one-element array.
        textView.setText(ViewCallProxy.format(getString(R.string.ghf), Arrays.copyOf(new Object[]{label}, 1)));
    }
}
