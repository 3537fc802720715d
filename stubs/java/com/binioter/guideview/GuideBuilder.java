/*
 * Stand-in for binioter GuideView's com.binioter.guideview.GuideBuilder: collects the target view,
 * its highlight and the components, and builds the Guide.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    View targetView;
    int alpha = 255;
    /** Highlight padding and corner, in dp. */
    int padding;
    /**
     * Like padding, these are stored but never read by this stub's Guide, which draws no
     * highlight, unlike the library.
     */
    int paddingTop;
    int corner;
    int graphStyle;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View v) {
        targetView = v;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        this.paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
