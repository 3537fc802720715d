/*
 * A Switch that saves its checked state under a preference key and notifies two optional
 * listeners. initChecked installs the change listener, which writes the preference and then
 * forwards to the custom listener. The toggle listener fires only from toggle(), which a user
 * click calls, and not from setChecked, so it can tell user taps from restores.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;

public class SettingCustomSwitch extends Switch {
    public ToggleListener toggleListener;
    public CompoundButton.OnCheckedChangeListener customCheckedChangeListener;

    public SettingCustomSwitch(Context context) {
        super(context);
    }

    public SettingCustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingCustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SettingCustomSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static accessor for the custom listener.
     */
    public static CompoundButton.OnCheckedChangeListener getCustomCheckedChangeListener(SettingCustomSwitch customSwitch) {
        return customSwitch.customCheckedChangeListener;
    }

    /**
     * Replaces any listener set earlier through setOnCheckedChangeListener. setChecked calls back
     * only on an actual change. For example, a stored false on an unchecked switch fires nothing,
     * while a stored true writes true back and calls the custom listener.
     */
    public void initChecked(String key) {
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written first, so the custom listener reads the new value.
                PreferenceStatic.putBoolean(getContext(), key, isChecked);
                if (customCheckedChangeListener != null) {
                    customCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        // A missing key counts as on.
        boolean flag = PreferenceStatic.getBoolean(getContext(), key, true);
        setChecked(flag);
    }

    public void setCustomCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.customCheckedChangeListener = listener;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void toggle() {
        // super.toggle flips the state and runs the change listener. The toggle listener then
        // receives the new state.
        super.toggle();
        if (toggleListener != null) {
            toggleListener.onToggled(this, isChecked());
        }
    }

    public interface ToggleListener {
        void onToggled(CompoundButton switchView, boolean isOn);
    }
}
