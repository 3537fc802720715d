/*
 * Installed-app result card: each row shows the app's name and icon, and three click targets act
 * on its package name. The address view asks LocalAppUtils to find the app in the launcher, while
 * the icon and the whole row both launch the app through Utils. Each click reports analytics with
 * index 0 or 1 and a value built as name, underscore, package.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.LocalAppItemViewOBinding;
import com.tallalix.swipedownsearch.staticweakpeference.LocalAppUtils;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.List;

public class LocalAppView extends CommonSearchItemView {

    public LocalAppView(BaseNewCardBinding binding) {
        super(binding);
    }

    @Override
    public View createItemView(int position) {
        // Inflated against container with attachToRoot false; the caller adds the returned view.
        LocalAppItemViewOBinding localAppItemViewBinding = LocalAppItemViewOBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),container,false);
        LocalApp localApp = (LocalApp) items.get(position);
        // A null item still returns the inflated row, but without text, icon or click handlers.
        if (localApp != null) {
            localAppItemViewBinding.name.setText(localApp.getApkName());
            localAppItemViewBinding.icon.setImageDrawable(localApp.getIcon());
            bindItemClick(localAppItemViewBinding, localApp);
        }
        return localAppItemViewBinding.getRoot() ;
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.localapp));
    }
    public final void bindItemClick(LocalAppItemViewOBinding itemBinding, final LocalApp localApp) {
        itemBinding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 marks the locate-in-launcher action. Example value: name "Clock" and
                // package "a.b.clock" give "Clock_a.b.clock".
                onItemClickForAnalytics(0,localApp.getApkName()+"_"+localApp.getPackageName());
                LocalAppUtils.findLocalAppInLauncher(v.getContext(), localApp.getPackageName());
            }
        });

        itemBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icon and row clicks share index 1 and the same launch call.
                onItemClickForAnalytics(1,localApp.getApkName()+"_"+localApp.getPackageName());
                Utils.startActivityByPackageName(context, localApp.getPackageName());
            }
        });

        itemBinding.localAppItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickForAnalytics(1,localApp.getApkName()+"_"+localApp.getPackageName());
                Utils.startActivityByPackageName(context, localApp.getPackageName());
            }
        });
    }

    /**
     * Only calls the base version, so behaviour matches CommonSearchItemView.setData.
     */
    @Override
    public void setData(List<Object> items, String keyword) {
        super.setData(items, keyword);
    }
}
