/*
 * Shows one wallpaper full screen and lets the user pick how a scrollable wallpaper is cropped. In
 * onStart the bean goes to the view model's lifecycle object, and an observer on
 * mWallpaperBeanWrapper loads the image, checks download state and fills the info panel whenever a
 * bean with a big image arrives. Touches on the image either slide a similar-wallpaper panel up
 * from below or toggle the host's detail layout. Outward effects go through the optional
 * WallpaperDeatailCallBack set by the host. userVisible, set from setUserVisibleHint, gates the
 * download check and is passed on to the host.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.DisplayUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.databinding.FragmentWallpaperDetailBinding;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.SpaceItemDecoration;
import com.tallalix.freemelite.themeclub.ui.adapter.WallpaperDetailAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperDetailViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class WallpaperDetailFragmemt extends Fragment implements View.OnTouchListener, View.OnClickListener {
	/**
	 * Fixed crops to the real screen's width:height; scrollable crops to the loaded bitmap's own
	 * width:height.
	 */
	public static final int ASPECT_FIXED = 1;
	public static final int ASPECT_SCROLLABLE = 2;

	public FragmentWallpaperDetailBinding binding;
	public WallpaperBean wallpaperBean;
	public WallpaperDetailViewModel.WallpaperDetailLifecycle lifecycle;
	public WallpaperDetailViewModel viewModel;

	/**
	 * Flipped on each tap in onTouch and synced against the host's detail layout before being
	 * reported.
	 */
	public volatile boolean layoutVisible = false;
	public boolean userVisible;

	/**
	 * Raw screen Y at ACTION_DOWN, compared with touchUpY to tell a swipe from a tap.
	 */
	public float touchDownY;
	public float touchUpY;

	/**
	 * Pixel sizes set in onCreateView; together they give the panel's on-screen and off-screen
	 * translationY.
	 */
	public float screenHeight;
	public float similarLayoutHeight;
	/**
	 * Set only when Glide delivers a bitmap in scrollable mode; while null, updateCropRect and the
	 * scrollable ratio do nothing.
	 */
	public Bitmap wallpaperBitmap;
	/**
	 * Reapplied each time a bitmap loads, so the user's choice survives a reload.
	 */
	public int aspectRatioType = ASPECT_SCROLLABLE;
	public RelativeLayout detailLayout;

	public WallpaperDeatailCallBack callBack;


	/**
	 * detailLayout belongs to the host; onTouch only reads its visibility.
	 */
	public WallpaperDetailFragmemt(WallpaperBean wallpaperBean, RelativeLayout detailLayout) {
		this.wallpaperBean = wallpaperBean;
		this.detailLayout = detailLayout;
		if (lifecycle != null) {
			lifecycle.setWallpaper(wallpaperBean);
		}
	}

	/**
	 * getRealMetrics includes system bars, so this is the full panel height; getActivity() must be
	 * non-null, so the fragment must be attached.
	 */
	public int getScreenHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		display.getRealMetrics(dm);
		return dm.heightPixels;
	}

	public int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		display.getRealMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * Selects the whole bitmap, e.g. Rect(0, 0, 1080, 2400) for a 1080x2400 bitmap; run after the
	 * bitmap and ratio are set on the view.
	 */
	public final void updateCropRect() {
		if (wallpaperBitmap != null) {
			Rect mCropRect = new Rect(0, 0, wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight());
			binding.cropImageView.setCropRect(mCropRect);
		}
	}

	public final void bindEventHandler() {
		binding.wallpaperDetailLayout.setWallpaperDEvent(new WallpaperDetailEventHandler());
	}

	/**
	 * Slides the panel from its resting spot to just below the screen, e.g. screenHeight 2400 and
	 * panel 600 move it from 1800 to 3000 over 500 ms.
	 */
	public final void hideWallpaperLayout() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(binding.wallpaperDetailLayout.lvWallpaperLayout, "translationY",
				screenHeight - similarLayoutHeight, screenHeight + similarLayoutHeight);
		animator.setDuration(500);
		animator.start();
		// The listener is added after start(), but only the end callback is used and it still
		// fires when the animation finishes.
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Only after the slide ends is the panel removed and the image made clickable
				// again.
				binding.wallpaperDetailLayout.lvWallpaperLayout.setVisibility(View.GONE);
				binding.wallpaperDetailViewpagerImage.setClickable(true);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		// The two ratio buttons update the selection and tell the host; author and "more" forward
		// the current bean's data.
		if(v.getId() == R.id.fixed_layout){

			selectAspectRatio(ASPECT_FIXED);
			if (callBack != null){
				callBack.setAspectRatioType(ASPECT_FIXED);
			}
		}else if(v.getId() == R.id.scrollable_layout){

			selectAspectRatio(ASPECT_SCROLLABLE);
			if (callBack != null){
				callBack.setAspectRatioType(ASPECT_SCROLLABLE);
			}
		} else if (v.getId() == R.id.tv_wallpaper_detail_author_detail) {
			if (callBack != null){
				callBack.onAuthorClick(wallpaperBean.getAuthor());
			}
		} else if (v.getId() == R.id.more_subject_layout) {
			if (callBack != null){
				callBack.onMoreClick(wallpaperBean.getSubjectId(), wallpaperBean.getSubjectNameZh());
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ViewModelProvider(this) scopes the view model to this fragment, so each wallpaper page
		// has its own.
		viewModel = new ViewModelProvider(this).get(WallpaperDetailViewModel.class);
		lifecycle = (WallpaperDetailViewModel.WallpaperDetailLifecycle) viewModel.bindLifecycle(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_wallpaper_detail, container, false);
		binding = DataBindingUtil.bind(root);
		similarLayoutHeight = getResources().getDimensionPixelSize(R.dimen.theme_club_wallpaper_detail_similer_layout_height);
		screenHeight = DisplayUtil.getScreenHeightInPx(this.getContext());

		// Listeners need the binding, and the recommend list needs viewModel from onCreate, so
		// both run after inflation.
		initClickListeners();
		bindEventHandler();
		initRecommendList(binding.wallpaperDetailLayout.rvRecommendWallpaperRecyclerview);

		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		lifecycle.setWallpaper(wallpaperBean);

		// onStart can run many times; removing old observers first keeps one observer per fragment
		// instead of stacking them.
		viewModel.mWallpaperBeanWrapper.removeObservers(this);
		viewModel.mWallpaperBeanWrapper.observe(this, new Observer<WallpaperBean>() {
			@Override
			public void onChanged(@Nullable WallpaperBean bean) {
				wallpaperBean = bean;
				// The bean is stored even without a big image, but only beans with one are
				// rendered.
				if (wallpaperBean.getBigImage() != null) {
					loadWallpaperImage(wallpaperBean);
					checkHasDownload(wallpaperBean);
					bindWallpaperInfo(wallpaperBean);
					binding.wallpaperDetailLayout.setWallpaperBean(wallpaperBean);
				}
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// A bean with id 0 swallows every touch without any action.
		if (wallpaperBean.getId() == 0) {
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownY = event.getRawY();
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			touchUpY = event.getRawY();
			// Swipe up: reveal the similar-wallpaper panel
			if (touchDownY - touchUpY > 50) {
				// A swipe counts only when down minus up exceeds 50 px, e.g. 1500 to 1400 is 100
				// and opens the panel; 1500 to 1480 is 20 and is a tap. The swipe is consumed even
				// if the detail layout is hidden.
				if (detailLayout.getVisibility() == View.VISIBLE) {
					showWallpaperLayout();
					if (callBack != null){
						callBack.setDownloadIsVisible(View.GONE);
					}
				}
				return true;
			}

			// A tap while the panel is open closes it and brings back the host's download button.
			if (binding.wallpaperDetailLayout.lvWallpaperLayout.getVisibility() == View.VISIBLE) {
				hideWallpaperLayout();
				if (callBack != null){
					callBack.setDownloadIsVisible(View.VISIBLE);
				}
			}

			// After this sync the host always gets the opposite of detailLayout's state: VISIBLE
			// with either flag value reports false, GONE reports true, so each tap asks the host
			// to toggle it.
			if (detailLayout.getVisibility() == View.GONE && !layoutVisible) {
				layoutVisible = true;
			} else if (detailLayout.getVisibility() == View.VISIBLE && layoutVisible) {
				layoutVisible = false;
			}
			if (callBack != null) {
				callBack.setViewIsVisible(layoutVisible);
			}
			layoutVisible = !layoutVisible;
		}
		return true;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Covers a visibility hint that arrived before onCreate, when lifecycle was still null and
		// setUserVisibleHint skipped it.
		if (userVisible) {
			lifecycle.setUserVisible(userVisible,wallpaperBean.getSubjectId());
		}
	}

	/**
	 * The image, scroll layout and panel all share onTouch, so a tap on any of them runs the same
	 * gesture logic.
	 */
	public final void initClickListeners() {
		binding.fixedLayout.setOnClickListener(this);
		binding.scrollableLayout.setOnClickListener(this);
		binding.wallpaperDetailViewpagerImage.setOnTouchListener(this);
		binding.scrollWallpaperLayout.setOnTouchListener(this);
		binding.wallpaperDetailLayout.lvWallpaperLayout.setOnTouchListener(this);
		binding.wallpaperDetailLayout.lvWallpaperLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Horizontal list of recommended wallpapers; the adapter gets the view model and this
	 * fragment.
	 */
	public final void initRecommendList(RecyclerView recyclerView) {
		recyclerView.setAdapter(new WallpaperDetailAdapter(viewModel, this));
		recyclerView.addItemDecoration(new SpaceItemDecoration(
				getResources().getDimensionPixelSize(R.dimen.theme_club_wallpaper_detail_image_item_padding)));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
	}

	/**
	 * Made VISIBLE before animating so the slide is seen; this is hide's path in reverse, e.g.
	 * 3000 to 1800.
	 */
	public final void showWallpaperLayout() {
		binding.wallpaperDetailLayout.lvWallpaperLayout.setVisibility(View.VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(binding.wallpaperDetailLayout.lvWallpaperLayout,
				"translationY", screenHeight + similarLayoutHeight, screenHeight - similarLayoutHeight);
		animator.setDuration(500);
		animator.start();
	}

	/**
	 * The scroll flag picks the crop view, which needs a decoded Bitmap, or the plain image view,
	 * which Glide fills directly.
	 */
	public final void loadWallpaperImage(WallpaperBean bean) {
		if (bean.isScrollFlag()) {
			binding.wallpaperDetailViewpagerImage.setVisibility(View.GONE);
			binding.scrollWallpaperLayout.setVisibility(View.VISIBLE);
			if (bean.getBigImage() != null) {
				binding.cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
				Glide.with(getActivity()).asBitmap().load(bean.getBigImage().getDownloadUrl()).into(new CustomTarget<Bitmap>() {
					@Override
					public void onLoadStarted(Drawable placeholder) {
						super.onLoadStarted(placeholder);
						// The load may start after the fragment has been detached, so the default
						// background is set only while a context exists.
						if (getContext() != null) {
							binding.cropImageView.setBackground(getContext().getResources().getDrawable(R.mipmap.themeclub_cropimage_default));
						}
					}

					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

						DebugUtil.debugThemeE(">>>", "onResourceReady >>>" + resource.isRecycled());
						wallpaperBitmap = resource;
						binding.imageMark.setVisibility(View.VISIBLE);
						binding.cropImageView.setBackground(null);
						binding.cropImageView.setShowCropOverlay(true);
						binding.cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
						binding.cropImageView.setAutoZoomEnabled(false);
						binding.cropImageView.setImageBitmap(wallpaperBitmap);
						binding.cropImageViewMark.setVisibility(View.VISIBLE);
						// Reapply the stored ratio now that the bitmap size is known, then hand
						// the crop view to the host, then reset the crop rect to the full image.
						selectAspectRatio(aspectRatioType);
						if (callBack != null) {
							callBack.setAspectRatioType(aspectRatioType);
						}
						if (callBack != null) {
							callBack.setCropImageView(binding.cropImageView, userVisible);
						}
						updateCropRect();
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {

					}
				});
			} else {
				binding.cropImageView.setBackground(getContext().getResources().getDrawable(R.mipmap.themeclub_cropimage_default));
			}
		} else {
			binding.wallpaperDetailViewpagerImage.setVisibility(View.VISIBLE);
			binding.scrollWallpaperLayout.setVisibility(View.GONE);
			if (bean.getBigImage() != null) {
				Glide.with(getActivity()).load(bean.getBigImage().getDownloadUrl())
						.placeholder(R.mipmap.theme_club_recommend_theme_default)
						.into(binding.wallpaperDetailViewpagerImage);
				binding.imageMark.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Called by the pager, possibly before onCreate, so lifecycle may still be null.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		if (lifecycle != null) {
			lifecycle.setUserVisible(isVisibleToUser,wallpaperBean.getSubjectId());
		}
		// The image is reloaded only when the page is resumed and now visible; the download check
		// below runs either way but does nothing unless visible.
		if (isResumed()) {
			if (wallpaperBean != null && isVisibleToUser) {
				loadWallpaperImage(wallpaperBean);
			}
		}
		if (wallpaperBean != null) {
			checkHasDownload(wallpaperBean);
		}
	}

	public void setWallpaperDeatailCallBack(WallpaperDeatailCallBack callBack) {
		this.callBack = callBack;
	}

	public final void bindWallpaperInfo(WallpaperBean bean) {

		// TextUtils.isEmpty treats null as empty, so both watermark labels are cleared when there
		// is no text.
		if (!TextUtils.isEmpty(bean.getWaterMarker())) {
			binding.imageMark.setText(bean.getWaterMarker());
			binding.cropImageViewMark.setText(bean.getWaterMarker());
		} else {
			binding.imageMark.setText("");
			binding.cropImageViewMark.setText("");
		}

		binding.wallpaperDetailLayout.tvWallpaperDetailAuthor.setText(
				String.format(getResources().getString(R.string.theme_club_theme_author), bean.getAuthor()));
		// getBigImage is non-null here because the observer only calls this for beans that have
		// one.
		binding.wallpaperDetailLayout.tvWallpaperDetailFileSize
				.setText(String.format(getResources().getString(R.string.theme_club_file_size),
						ThemeClubUtil.formatFileSize(bean.getBigImage().getSize())));
		binding.wallpaperDetailLayout.tvWallpaperDetailAuthorDetail.setOnClickListener(this);
		binding.wallpaperDetailLayout.moreSubjectLayout.setOnClickListener(this);
	}

	/**
	 * Fixed uses the real screen size, e.g. 1080x2400; scrollable uses the bitmap's size and
	 * leaves the ratio unchanged while no bitmap is loaded. Any other type changes nothing.
	 */
	public final void selectAspectRatio(int type) {
		if(type == ASPECT_FIXED) {
			binding.fixedImage.setSelected(true);
			binding.fixedText.setSelected(true);
			binding.scrollableImage.setSelected(false);
			binding.scrollableText.setSelected(false);
			aspectRatioType = ASPECT_FIXED;
			binding.cropImageView.setAspectRatio(getScreenWidth(),getScreenHeight());
		}else if(type == ASPECT_SCROLLABLE) {
			binding.fixedImage.setSelected(false);
			binding.fixedText.setSelected(false);
			binding.scrollableImage.setSelected(true);
			binding.scrollableText.setSelected(true);
			aspectRatioType = ASPECT_SCROLLABLE;
			if (wallpaperBitmap != null) {
				binding.cropImageView.setAspectRatio(wallpaperBitmap.getWidth(),wallpaperBitmap.getHeight());
			}
		}
	}

	/**
	 * Runs only while the page is visible; reports true if a file exists at the wallpaper's path,
	 * otherwise false. If the path lookup throws, the error is logged and the host is told
	 * nothing.
	 */
	public final void checkHasDownload(WallpaperBean wallpaperBean) {
		if(userVisible) {
			try {
				File file = new File(WallpaperUtils.getWallpaperPath(wallpaperBean));
				if (file.exists()) {
					if (callBack != null) {
						callBack.setHasDownload(true);
						return;
					}
				}
				if (callBack != null) {
					callBack.setHasDownload(false);
				}
			} catch (Exception e) {
				DebugUtil.debugThemeE("WallpaperDetailFragmemt",">>>>>>>err = "+e);
			}
		}
	}

	/**
	 * Implemented by the host to receive crop state, visibility changes, download state and
	 * navigation clicks from this fragment.
	 */
	public interface WallpaperDeatailCallBack {
		void setCropImageView(CropImageView cropImageView, boolean userVisible);

		void setAspectRatioType(int type);

		void setViewIsVisible(boolean visible);

		void setDownloadIsVisible(int visibility);

		void setHasDownload(boolean hasDownload);

		void onAuthorClick(String author);

		void onMoreClick(int subjectId, String name);
	}
}
