/*
 * Empty fragment with no layout or behaviour beyond Fragment's defaults.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import androidx.fragment.app.Fragment;

public class DefaultFragment extends Fragment {
}
