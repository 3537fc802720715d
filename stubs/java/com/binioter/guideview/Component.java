/*
 * Stand-in for binioter GuideView's com.binioter.guideview.Component (no registry serves the
 * library): a view shown beside the highlighted target of a guide.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** Where the view sits against the target. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    /** How the view lines up along that side. */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** Offsets in dp. */
    int getXOffset();

    int getYOffset();
}
