/*
 * Shows the local-app card as two rows of up to five app icons, with the second row folded away
 * until the header is tapped. setData stores the keyword, enriches the data with icons and titles,
 * fills appList, rebuilds both rows through refreshLines and shows the card. An empty list hides
 * the card instead. The expanded flag, toggled by the header click, is the only state that decides
 * whether the second row is visible. A tap on an app reports an event and tries a schema launch
 * before falling back to a plain start.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.CollectionUtils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.TwoLineItemContentViewBinding;
import com.tallalix.swipedownsearch.newview.getdata.RecentAppUtils;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStatic;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.SwipeSearchViewStatic;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchLocalAppView {
    public Context context;
    public BaseSearchCardBinding cardBinding;
    public TwoLineItemContentViewBinding contentBinding;
    /**
     * Total slot count across both rows; refreshLines always creates this many views, and apps
     * beyond the tenth are not shown.
     */
    public static final int appShowMaxNum = 10;
    /**
     * Starts collapsed. Only the header click flips it, and updateLine2Visibility reads it.
     */
    public boolean expanded = false;
    public String keyword;

    /**
     * Elements are cast to LocalApp when bound, so the list must hold only LocalApp entries (or
     * nulls, which leave a slot unbound).
     */
    public CopyOnWriteArrayList<Object> appList = new CopyOnWriteArrayList<>();

    public SearchLocalAppView(BaseSearchCardBinding binding) {
        this.cardBinding = binding;
        this.context = cardBinding.getRoot().getContext();
        // The content layout is inflated with no parent and is attached to the card later in
        // setupViews.
        contentBinding = TwoLineItemContentViewBinding.inflate(LayoutInflater.from(context), null, false);
        setupViews();
    }

    /**
     * Inflated with a null parent, so the root's own layout params from XML are dropped, and
     * refreshLines supplies new ones.
     */
    public final View createItemView() {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.localapp_item_view, null, false);
    }

    /**
     * Builds a fresh slot and fills it from appList at position. A null entry returns the slot
     * with no icon, text or click.
     */
    public final View bindAppView(int position) {
        View itemView = createItemView();
        itemView.setVisibility(View.VISIBLE);
        LocalApp localApp = (LocalApp) appList.get(position);
        if (localApp != null) {
            CardView imageBgCardView = itemView.findViewById(R.id.img_bg);
            // Only the first app gets a tinted icon background.
            imageBgCardView.setCardBackgroundColor(position == 0? Color.parseColor("#1A000000"): Color.TRANSPARENT);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            imageView.setImageDrawable(localApp.getIcon());

            // With a keyword the name is passed through Utils.getSpannableStr together with the
            // keyword; otherwise the name is set unchanged.
            if (!TextUtils.isEmpty(keyword)) {
                TextView textView = itemView.findViewById(R.id.textView);
                textView.setText(Utils.getSpannableStr(localApp.getApkName(), keyword));
            } else {
                TextView textView = itemView.findViewById(R.id.textView);
                textView.setText(localApp.getApkName());
            }

            bindAppClick(itemView, localApp);
        }
        return itemView;
    }

    /**
     * Returns the package name, not the display name, of the first app. It returns null for an
     * empty list or a null first entry.
     */
    public String getFirstAppName() {
        String packagerName = null;
        if (!CollectionUtils.isEmpty(appList)) {
            LocalApp localApp = (LocalApp) appList.get(0);
            if (localApp != null) {
                packagerName = localApp.getPackageName();
            }
        }
        return packagerName;
    }

    public final void bindUnfoldClick() {
        cardBinding.baseCardTop.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first so the arrow, label and second-row visibility below all
                // reflect the new state.
                SearchLocalAppView.this.expanded = !SearchLocalAppView.this.expanded;
                Map<String, Object> params = EventConstantStatic.getSearchNewMcpMap(
                        "homepage_opencommapp",System.currentTimeMillis(),"","");
                EventConstantStatic.onSearchNewsClickEvent(context,
                        "SearchUnfoldEvent", "swpie_search_unfold_click",params);
                cardBinding.baseCardTop.rightImage.setImageResource(
                        expanded ? R.drawable.ic_icon_up_arrow : R.drawable.ic_icon_down_arrow);
                cardBinding.baseCardTop.rightText.setText(
                        context.getResources().getString(expanded ? R.string.right_txt_sq : R.string.right_txt_zk));
                // Only the second row is toggled; the first five slots stay visible either way.
                updateLine2Visibility();
            }
        });
    }

    /**
     * Sets the collapsed header state, the arrow pointing down with the unfold label, to match the
     * initial expanded value of false.
     */
    public final void setupViews() {
        cardBinding.baseCardTop.leftText.setText(context.getResources().getString(R.string.local_app));
        cardBinding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_down_arrow);
        cardBinding.baseCardTop.rightText.setText(context.getResources().getString(R.string.right_txt_zk));

        // The content view is attached once here. refreshLines later only replaces the children of
        // its two rows.
        cardBinding.content.addView(contentBinding.getRoot());
        Resources resources = context.getResources();
        cardBinding.content.setPadding(
                (int) resources.getDimension(R.dimen.search_loca_app_content_padding), 0,
                (int) context.getResources().getDimension(R.dimen.search_loca_app_content_padding), 0);
        ((LinearLayout.LayoutParams) cardBinding.content.getLayoutParams()).bottomMargin = (int) context.getResources().getDimension(R.dimen.recent_app_content_bottom_margin);

        // The click is bound once at construction. refreshLines only changes whether the header's
        // click area is visible.
        bindUnfoldClick();
    }

    public final void bindAppClick(View itemView, final LocalApp app) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocalApp(context, app.getPackageName());
            }
        });
    }

    /**
     * Static so callers without an instance can launch an app the same way. The click is reported
     * first, then a schema launch tagged "local" is tried, and only a false result falls back to
     * Utils.startActivity with the package name.
     */
    public static void startLocalApp(Context context, String packageName) {
        EventConstantStaticV2.clickEventReport("local_app_item_click");
        boolean result = SwipeSearchViewStatic.get().startAppForSchema(context, packageName, "local");
        if(!result)
            Utils.startActivity(context, packageName, 0);
    }

    public final void refreshLines() {
        // Both rows are emptied first so repeated calls never stack slots from an earlier list.
        contentBinding.line1.removeAllViews();
        contentBinding.line2.removeAllViews();

        // Two rows of five slots; the outer slots take half weight and hug the card edges
        for (int i = 0; i < appShowMaxNum; i++) {
            // Slots past the end of appList stay as blank inflated views, which keeps the column
            // spacing fixed when fewer than ten apps exist.
            LinearLayout view = (LinearLayout) createItemView();
            if (i < appList.size()) {
                view = (LinearLayout) bindAppView(i);
            }
            android.widget.LinearLayout.LayoutParams layoutParams =
                    new android.widget.LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row's weights sum to 1+2+2+2+1 = 8, so the middle slots each get a quarter of
            // the spare width and the edge slots an eighth.
            layoutParams.weight = 2;
            if (i == 0 || i == 5) {
                layoutParams.weight = 1;
                view.setGravity(Gravity.LEFT);
            }
            if (i == 4 || i == 9) {
                layoutParams.weight = 1;
                view.setGravity(Gravity.RIGHT);
            }
            // Indices 0 to 4 fill the first row and 5 to 9 the second.
            if (i < 5) {
                contentBinding.line1.addView(view, layoutParams);
            } else {
                contentBinding.line2.addView(view, layoutParams);
            }
        }
        // With five or fewer apps the second row has nothing to reveal, so the expand control is
        // hidden. INVISIBLE keeps its space in the header.
        if (appList.size() <= 5) {
            cardBinding.baseCardTop.clickContainer.setVisibility(View.INVISIBLE);
        } else {
            cardBinding.baseCardTop.clickContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateLine2Visibility() {
        if (expanded) {
            contentBinding.line2.setVisibility(View.VISIBLE);
        } else {
            contentBinding.line2.setVisibility(View.GONE);
        }
    }


    /**
     * The keyword is stored before binding because bindAppView reads it for highlighting.
     */
    public void setData(List<Object> data, String keyword) {
        this.keyword = keyword;
        if (CollectionUtils.isEmpty(data)) {
            // On empty input the old rows are not rebuilt, but the card is hidden, so they are not
            // seen.
            setVisibility(View.GONE);
            appList.clear();
        } else {
            // Data passes through RecentAppUtils first, and the resulting list, not the input, is
            // what gets bound.
            List<Object> newData = RecentAppUtils.updateIconAndTitleForLocalApp(data, context);
            appList.clear();
            appList.addAll(newData);
            refreshLines();
            setVisibility(View.VISIBLE);
        }
    }

    public void setVisibility(int visibility) {
        cardBinding.getRoot().setVisibility(visibility);
    }

}
