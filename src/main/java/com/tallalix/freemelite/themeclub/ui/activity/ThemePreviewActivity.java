/*
 * Shows a swipeable, full-screen preview of theme images and closes when any image is tapped.
 * onCreate sets up the data-bound layout and gets the view model. onStart observes the view
 * model's image-path list. Each list it delivers replaces imagePathList, reads the start position
 * from the view model and rebuilds the pager. Each page loads its image with Glide. When the view
 * model's package value is empty, Glide loads the path directly; otherwise it loads a bitmap from
 * the view model, re-encoded as JPEG bytes.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.databinding.ActivityThemePreviewBinding;
import com.tallalix.freemelite.themeclub.viewmodel.ThemePreviewViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ThemePreviewActivity extends BaseAppCompatActivity {

    public int currentPosition;
    public ActivityThemePreviewBinding binding;
    public ArrayList<String> imagePathList;
    public ThemePreviewViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_preview);
        viewModel = new ViewModelProvider(this).get(ThemePreviewViewModel.class);
        viewModel.bindLifecycle(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observed once: an observer added on a later start would be handed the list again and
        // turn the pager back to the first position.
        if (viewModel.mImagePathList.hasObservers()) {
            return;
        }
        viewModel.mImagePathList.observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> strings) {
                ThemePreviewActivity.this.imagePathList = strings;
                // The position is read when the list arrives, so with five paths and position 3
                // the pager opens on the fourth image.
                currentPosition = viewModel.mPositionLive.getValue();
                setupViewPager();
            }
        });
    }

    public final void setupViewPager() {
        // A fresh adapter is set for every delivered list, so all pages are rebuilt from the new
        // list instead of being updated in place.
        ThemePreViewPageAdapter adapter = new ThemePreViewPageAdapter();
        binding.vpThemePreview.setAdapter(adapter);
        // The offscreen limit equals the list size, so every page stays built while swiping; with
        // five images, all five pages are kept alive.
        binding.vpThemePreview.setOffscreenPageLimit(imagePathList.size());
        // This must follow setAdapter, because the pager can only move to a position the adapter's
        // count covers.
        binding.vpThemePreview.setCurrentItem(currentPosition);
    }

    /**
     * Each page's key object is its own root view, so isViewFromObject compares identity and
     * destroyItem removes that same view.
     */
    public class ThemePreViewPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A null list gives zero pages.
            return imagePathList == null ? 0 : imagePathList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.themeclub_preview_page_item, container, false);
            ImageView imageView = view.findViewById(R.id.theme_preview_image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThemePreviewActivity.this.finish();
                }
            });
            if(TextUtils.isEmpty(viewModel.mPackageValue.getValue())) {
                Glide.with(ThemePreviewActivity.this).load(imagePathList.get(position)).placeholder(R.mipmap.theme_club_recommend_theme_default).into(imageView);
            } else {
                try {
                    // The view model supplies the bitmap for the path, which is compressed at JPEG
                    // quality 100 into memory so Glide can load the bytes with the same
                    // placeholder. The catch covers the IOException that flush and close declare;
                    // if it occurs, the page is still added but has no image.
                    Bitmap bitmap = viewModel.getThemePreBitmap(imagePathList.get(position));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    Glide.with(ThemePreviewActivity.this).load(byteArrayOutputStream.toByteArray()).placeholder(R.mipmap.theme_club_recommend_theme_default).into(imageView);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            container.addView(view, 0);
            return view;
        }
    }
}
