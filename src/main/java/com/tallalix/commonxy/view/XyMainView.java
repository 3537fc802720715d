/*
 * Consent view that inflates its layout, then takes span text, icon, three optional texts,
 * checkbox visibility and button callbacks from an XyMainUtil in init. The agree button stores
 * true, through the custom preferences interface when one is set, otherwise through the default
 * XySharePreference instance, and then calls the callback's agree. init must follow construction,
 * since initViews creates bindView.
 */
package com.tallalix.commonxy.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.annotation.Nullable;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;

public class XyMainView extends LinearLayout {
    public View bindView;
    public XySharePreference.SharedPreferencesInterface preferencesInterface;

    public static XySharePreference.SharedPreferencesInterface getPreferencesInterface(XyMainView xyMainView) {
        return xyMainView.preferencesInterface;
    }

    private void setPreferencesInterface(XySharePreference.SharedPreferencesInterface preferencesInterface) {
        this.preferencesInterface = preferencesInterface;
    }

    public XyMainView(Context context) {
        super(context);
        initViews();
    }
    public XyMainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public XyMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    public XyMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * A null span keeps the layout text; LinkMovementMethod makes clickable spans react to taps.
     */
    private void setSpan(SpannableStringBuilder span) {
        if (span != null) {
            TextView textView = bindView.findViewById(R.id.content);
            textView.setText(span);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public View getBindView() {
        return bindView;
    }

    public void init(XyMainUtil util) {
        setSpan(util.getSpann());
        // The agree listener reads this field at click time, not when it is attached.
        setPreferencesInterface(util.getPreferencesInterface());
        setViewInterface(util.getViewInterface());
        // Null or empty values leave the layout's defaults in place.
        if (util.getIcon() != null) {
            ((ImageView) bindView.findViewById(R.id.icon)).setImageDrawable(util.getIcon());
        }
        if (!TextUtils.isEmpty(util.getContent1())) {
            ((TextView) bindView.findViewById(R.id.text1)).setText(util.getContent1());
        }
        if (!TextUtils.isEmpty(util.getContent2())) {
            ((TextView) bindView.findViewById(R.id.text2)).setText(util.getContent2());
        }
        if (!TextUtils.isEmpty(util.getContent3())) {
            ((TextView) bindView.findViewById(R.id.text3)).setText(util.getContent3());
        }
        bindView.findViewById(R.id.bottom_check_container).setVisibility(util.isShowCheckBox() ? VISIBLE : GONE);
    }

    public final void initViews() {
        bindView = LayoutInflater.from(getContext()).inflate(R.layout.xy_main_view, this, true);
        TextView textView = bindView.findViewById(R.id.content);
        // A transparent highlight shows no colored box behind a tapped link.
        textView.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

        View view = bindView.getRootView();
        // Sets a flag on the root view of the inflated hierarchy, keeping the layout stable while
        // system bars change.
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Pad the root view so the content stays above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(this, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // With a 48 px navigation bar the root gets 48 px bottom padding; the insets are
                // returned unconsumed.
                int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                findViewById(R.id.root).setPadding(0, 0, 0, bottomInset);
                return insets;
            }
        });
    }

    public interface XyMainViewInterface {
        void agree();
        void cancel();
    }

    /**
     * A null interface leaves both buttons without listeners.
     */
    private void setViewInterface(XyMainViewInterface viewInterface) {
        if (viewInterface != null) {
            bindView.findViewById(R.id.agree).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Falls back to the default XySharePreference instance when no custom
                    // interface was given.
                    if (getPreferencesInterface(XyMainView.this) == null) {
                        XySharePreference.getINSTANCE(getContext()).setValue(true);
                    } else {
                        getPreferencesInterface(XyMainView.this).setXyValue(true);
                    }
                    viewInterface.agree();
                }
            });
            bindView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewInterface.cancel();
                }
            });
        }
    }
}
