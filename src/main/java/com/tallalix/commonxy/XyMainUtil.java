/*
 * Gathers an icon, three strings, a styled text, a view callback, a preference callback and a
 * checkbox flag into one object made through the nested Builder. Callers chain the Builder
 * setters, then build() hands the builder to the constructor, which copies every field once into
 * final fields. The getters only return those fields, so a built object never changes which
 * objects it refers to, while the builder stays free to change and build again.
 */
package com.tallalix.commonxy;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.tallalix.commonxy.view.XyMainView;

public class XyMainUtil {

    public final String content1, content2, content3;
    public final Drawable icon;
    public final XySharePreference.SharedPreferencesInterface preferencesInterface;
    public final SpannableStringBuilder spann;
    public final boolean showCheckBox;
    public final XyMainView.XyMainViewInterface viewInterface;

    /**
     * Copies references, not contents, so a later change to the builder leaves this object alone;
     * any member never set on the builder stays null, and showCheckBox stays false.
     */
    public XyMainUtil(Builder builder) {
        icon = builder.icon;
        content1 = builder.content1;
        content2 = builder.content2;
        content3 = builder.content3;
        spann = builder.spann;
        viewInterface = builder.viewInterface;
        preferencesInterface = builder.preferencesInterface;
        showCheckBox = builder.showCheckBox;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public Drawable getIcon() {
        return icon;
    }

    public XySharePreference.SharedPreferencesInterface getPreferencesInterface() {
        return preferencesInterface;
    }

    /**
     * Returns the same mutable SpannableStringBuilder that was given to the builder, so edits made
     * through it show up everywhere that instance is held.
     */
    public SpannableStringBuilder getSpann() {
        return spann;
    }

    public XyMainView.XyMainViewInterface getViewInterface() {
        return viewInterface;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * Every setter returns this so calls chain; the fields are also public and may be set
     * directly.
     */
    public static final class Builder {
        public Drawable icon;
        public String content1, content2, content3;
        public SpannableStringBuilder spann;
        public XyMainView.XyMainViewInterface viewInterface;
        public XySharePreference.SharedPreferencesInterface preferencesInterface;
        public boolean showCheckBox = false;

        public Builder icon(Drawable value) {
            this.icon = value;
            return this;
        }

        public Builder content1(String value) {
            content1 = value;
            return this;
        }

        public Builder content2(String value) {
            content2 = value;
            return this;
        }

        public Builder content3(String value) {
            content3 = value;
            return this;
        }

        public Builder spann(SpannableStringBuilder value) {
            this.spann = value;
            return this;
        }

        public Builder viewInterface(XyMainView.XyMainViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder preferencesInterface(XySharePreference.SharedPreferencesInterface preferencesInterface) {
            this.preferencesInterface = preferencesInterface;
            return this;
        }

        public Builder showCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values.
         */
        public XyMainUtil build() {
            return new XyMainUtil(this);
        }
    }
}
