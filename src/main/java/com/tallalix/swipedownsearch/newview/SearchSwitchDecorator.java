/*
 * Builder for one settings row: it collects a title, optional content text and two listeners, then
 * applies them to the row's binding. Call the with methods first; decorate applies the collected
 * values once and returns the row's switch, already checked from its stored preference.
 */
package com.tallalix.swipedownsearch.newview;

import android.view.View;
import android.widget.CompoundButton;

import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBinding;

public class SearchSwitchDecorator {
    public final SearchSettingsViewBinding binding;
    public final String preferenceKey;
    /**
     * A null title leaves the layout's own title text in place.
     */
    public String title;
    public String content;
    public SettingCustomSwitch.ToggleListener toggleListener;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SearchSwitchDecorator(SearchSettingsViewBinding binding, String preferenceKey) {
        this.binding = binding;
        this.preferenceKey = preferenceKey;
    }

    /**
     * Factory equivalent to the constructor, so a call chain can start with INSTANCE(...).with....
     */
    public static SearchSwitchDecorator INSTANCE(SearchSettingsViewBinding binding, String preferenceKey) {
        return new SearchSwitchDecorator(binding, preferenceKey);
    }

    public SearchSwitchDecorator withTitle(String title) {
        this.title = title;
        return this;
    }

    public SearchSwitchDecorator withContent(String content) {
        this.content = content;
        return this;
    }

    public SearchSwitchDecorator withToggleListener(SettingCustomSwitch.ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
        return this;
    }

    public SearchSwitchDecorator withCustomCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
        return this;
    }

    public SettingCustomSwitch decorate() {
        if (title != null) {
            binding.textTitle.setText(title);
        }

        if (content != null) {
            binding.textContent.setText(content);
        } else {
            // A null content hides the content line. Nothing here makes it visible again on a
            // later decorate.
            binding.textContent.setVisibility(View.GONE);
        }

        // Both listeners are set before initChecked. A stored true flips the freshly unchecked
        // switch, which saves the preference and calls the custom listener during restore.
        binding.switchButtonLock.setToggleListener(toggleListener);
        binding.switchButtonLock.setCustomCheckedChangeListener(checkedChangeListener);
        binding.switchButtonLock.initChecked(preferenceKey);

        return binding.switchButtonLock;
    }
}
