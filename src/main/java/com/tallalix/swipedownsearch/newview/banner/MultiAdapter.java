/*
 * Supplies the banner pages to a ViewPager2 from one list of mixed entries. Integer markers (such
 * as HOT_WORD_VIEW or BANNER_AD) select their own page type, and ShopBannerDTO entries become
 * image banners. onCreateViewHolder inflates a holder for each view type, and onBindViewHolder
 * fills it: shop images through Glide with a click action, the hot-word list through HotWordView,
 * and the ad view or a shared placeholder in the ad container. setNewData, setAdView and
 * setHotWordData change what is shown; the caller must notify afterwards for the first two, while
 * setHotWordData notifies the hot-word page itself.
 */
package com.tallalix.swipedownsearch.newview.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.databinding.BannerBannerCardBinding;
import com.tallalix.swipedownsearch.databinding.HotWordCardBinding;
import com.tallalix.swipedownsearch.newview.cardview.HotWordView;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiAdapter extends RecyclerView.Adapter {
    public static final int HOT_WORD_VIEW = 1;
    public static final int BANNER_VIEW = 2;
    public static final int YHQ_MS = 3;
    public static final int HOT_RANK = 4;
    public static final int EVERYDAY_MONEY = 5;
    public static final int BANNER_AD = 6;
    /**
     * Inflated once and shared by every ad page; onBindViewHolder detaches it from its previous
     * parent before reusing it.
     */
    public final View emptyView;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries are either Integer markers or ShopBannerDTO objects; a marker's own value is
        // used as its view type.
        Object object = data.get(position);
        if (object instanceof Integer) {
            return (int) data.get(position);
        } else if (object instanceof SearchConfig.DataDTO.ShopBannerDTO) {
            return BANNER_VIEW;
        } else {
            // Any other entry type falls back to the hot-word page.
            return HOT_WORD_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == BANNER_VIEW) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            bannerHolder.bind((SearchConfig.DataDTO.ShopBannerDTO) data.get(position));
        } else if (getItemViewType(position) == HOT_WORD_VIEW) {
            ((HotWordHolder) holder).setData(hotWords);
        } else if (getItemViewType(position) == BANNER_AD) {
            // A view can have only one parent, so the ad view is detached from any previous
            // container before it is attached. Otherwise the placeholder is shown.
            if (adView != null) {
                ADHolder adHolder = (ADHolder) holder;
                // The container is cleared first, so a rebound page never holds both the
                // placeholder and the ad.
                adHolder.container.removeAllViews();
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                ViewGroup.LayoutParams layoutParams = adHolder.container.getLayoutParams();
                // The container's own layout params are reused with the height set to
                // MATCH_PARENT, so the ad fills the page height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                adHolder.container.addView(adView, layoutParams);
            } else {
                ADHolder adHolder = (ADHolder) holder;
                adHolder.container.removeAllViews();
                if (emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                adHolder.container.addView(emptyView, linearLayoutParams);
            }
        } else if (getItemViewType(position) == YHQ_MS) {

        } else if (getItemViewType(position) == EVERYDAY_MONEY) {

        } else if (getItemViewType(position) == BANNER_VIEW) {

        } else {
            // Types without a dedicated branch show a text view with their position.
            DefaultHolder defaultHolder = (DefaultHolder) holder;
            defaultHolder.tv_data.setText("当前位置：" + position);
        }
    }

    public class ADHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;

        public ADHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ad_container);
        }
    }

    public Context context;
    /**
     * Replaced by the list passed to the constructor; setNewData then refills that same list
     * object in place.
     */
    public List<Object> data = new ArrayList<>();
    /**
     * Starts empty, so a hot-word page bound before setHotWordData shows an empty list.
     */
    public List<HotWordShowBean> hotWords = new ArrayList<>();

    public MultiAdapter(List<Object> data, Context context) {
        this.data = data;
        this.context = context;
        // Inflated with no parent; the ad branch of onBindViewHolder gives it layout params when
        // it attaches it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
    }

    public List<Object> getData() {
        return data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HOT_WORD_VIEW:
                HotWordCardBinding rightBinding = HotWordCardBinding.inflate(LayoutInflater.from(context), parent, false);
                HotWordView hotWordView = new HotWordView(rightBinding);
                // Keeps a reference to the most recently created hot-word holder.
                hotWordHolder = new HotWordHolder(hotWordView);
                return hotWordHolder;
            case BANNER_VIEW:
                BannerBannerCardBinding bannerBinding = BannerBannerCardBinding.inflate(LayoutInflater.from(context), parent, false);
                return new BannerHolder(bannerBinding);
            case YHQ_MS:
                View miaoshaView = LayoutInflater.from(context).inflate(R.layout.banner_default, parent, false);
                return new MiaoShaHolder(miaoshaView);
            case EVERYDAY_MONEY:
                View svgaView = LayoutInflater.from(context).inflate(R.layout.banner_default, parent, false);
                return new SvgaHolder(svgaView);
            case BANNER_AD:
                View adView = LayoutInflater.from(context).inflate(R.layout.banner_ad_view, parent, false);
                return new ADHolder(adView);
            default:
                View defaultView = LayoutInflater.from(context).inflate(R.layout.banner_default, parent, false);
                return new DefaultHolder(defaultView);
        }
    }

    public HotWordHolder hotWordHolder;

    public void setNewData(List<Object> banners) {
        // The list is changed in place, so getData() callers keep the same reference; no notify is
        // sent here.
        data.clear();
        data.addAll(banners);
    }

    public class PosterHolder extends RecyclerView.ViewHolder {

        public PosterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public View adView;

    public void setAdView(View adView) {
        // Only stores the view; the caller must notify so that the ad page is bound again.
        this.adView = adView;
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        public BannerBannerCardBinding binding;

        public BannerHolder(@NonNull BannerBannerCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void loadImage(SearchConfig.DataDTO.ShopBannerDTO newItem) {
            try {
                // Glide ties the load to the adapter's context; any exception from the call is
                // logged and the image is left as it is.
                Glide.with(context).load(newItem.getImgUrl()).into(binding.img);
            } catch (Exception e) {
                LogUtil.e("LikeAppItemView", "else setData err:" + e);
            }
        }

        public void bind(final SearchConfig.DataDTO.ShopBannerDTO banner) {
            // With an empty image URL the click listener is cleared.
            if (TextUtils.isEmpty(banner.getImgUrl())) {
                // The click listener is cleared so that the placeholder cannot start anything.
                binding.getRoot().setOnClickListener(null);
                binding.tvNone.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
            } else {
                binding.tvNone.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                loadImage(banner);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 opens the URL as an ACTION_VIEW intent, or launches the app by
                        // package when the URL is empty or the intent cannot be started.
                        if (banner.getType() == 2) {//应用或者直接链接
                            if (TextUtils.isEmpty(banner.getUrl())) {
                                Utils.startActivityForPkg(context, banner.getPkg());
                            } else {
                                try {
                                    Uri uri = Uri.parse(banner.getUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // NEW_TASK is needed because the adapter's context may not be
                                    // an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Utils.startActivityForPkg(context, banner.getPkg());
                                }
                            }
                        } else if (banner.getType() == 3) {//浏览器打开
                            Utils.startBrowser(context, banner.getUrl(), false);
                        }

                        // The click is reported for every banner type, including types that open
                        // nothing; the image name is worked out as in BannerView.reportBannerShow.
                        Map<String, String> params = new HashMap<>();
                        if (banner != null && !TextUtils.isEmpty(banner.getImgUrl()) && !banner.getImgUrl().endsWith("/")) {
                            int index = banner.getImgUrl().lastIndexOf("/");
                            params.put("img_name", banner.getImgUrl().substring(index + 1));
                        } else {
                            params.put("img_name", "");
                        }

                        EventConstantStaticV2.clickEventReport("banner_bigimg_click", params);
                    }
                });
            }
        }
    }

    public class HotWordHolder extends RecyclerView.ViewHolder {
        public HotWordHolder(@NonNull HotWordView hotWordView) {
            super(hotWordView.getBinding().getRoot());
            this.hotWordView = hotWordView;
        }

        public HotWordView hotWordView;

        public void setData(List<HotWordShowBean> newData) {
            // Binds from the adapter's hotWords field, which setHotWordData replaces before it
            // notifies.
            hotWordView.setData(hotWords);
        }
    }

    public void setHotWordData(List<HotWordShowBean> hotWords) {
        // A copy is stored, so later changes to the caller's list do not affect the displayed
        // words.
        this.hotWords = new ArrayList<>(hotWords);
        // indexOf(HOT_WORD_VIEW) boxes to Integer 1, which is the HOT_WORD_VIEW marker, not position 1.
        notifyItemChanged(data.indexOf(HOT_WORD_VIEW));
    }

    public class MiaoShaHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;

        public MiaoShaHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
        }
    }

    public class PromoteHolder extends RecyclerView.ViewHolder {

        public PromoteHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class SvgaHolder extends RecyclerView.ViewHolder {
        public SvgaHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class DefaultHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public TextView tv_data;

        public DefaultHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tv_data = itemView.findViewById(R.id.tv_data);
        }
    }
}
