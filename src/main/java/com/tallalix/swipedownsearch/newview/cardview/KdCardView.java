/*
 * Manages a video card whose header opens a separate video activity and whose body is filled by
 * KdVideoStatic. show() hides the card first and then starts the load. Only the load's success
 * callback makes the card visible again, so a load that never succeeds leaves it hidden.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.callback.KdVideoInterface;
import com.tallalix.swipedownsearch.databinding.SearchKdCardBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.KdVideoStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;

public class KdCardView {

    public SearchKdCardBinding binding;
    public Context context;

    // video layout type
    public static final String VIDEO_TYPE_SP = "video_type_sp";

    public KdCardView(SearchKdCardBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        initView();
    }

    /**
     * Stores the video layout type under VIDEO_TYPE_SP through PreferenceStatic; this class only
     * writes the value.
     */
    public static void setVideoTypeSp(int videoType, Context context) {
        PreferenceStatic.putInt(context, VIDEO_TYPE_SP, videoType);
    }



    public void initView() {
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.kdcard_view_title));
        binding.baseCardTop.rightText.setText("更多精彩视频");
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_more_arrow);

        binding.baseCardTop.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstantStaticV2.clickEventReport("more_video_click");
                Intent videoIntent = new Intent();
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The activity is named by class string within this app's package. CLEAR_TOP means
                // that if the activity is already in the task, the activities above it are cleared
                // instead of another instance being stacked.
                videoIntent.setClassName(context, "com.tallalix.widget.newspage.kd.KdActivity");
                context.startActivity(videoIntent);
            }
        });
    }

    /**
     * Returns whatever loadKsListVideo returns. The callbacks make the card visible on success and
     * report each video click.
     */
    public final boolean loadKsVideo() {
        return KdVideoStatic.get().loadKsListVideo(binding.videoContainer, new KdVideoInterface.VideoInfoCallBack() {
            @Override
            public void successCallback() {
                binding.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void clickCallback() {
                EventConstantStaticV2.clickEventReport("ks_video_click");
            }
        });
    }

    public void show() {
        binding.getRoot().setVisibility(View.GONE);
        loadKsVideo();
    }
}
