/*
 * Shows DiscountInfoBean.ListData coupons as rows with the current price, a struck-through
 * original price, a brand icon chosen by chanType, a title, an optional sold count and a remote
 * image. Rows are rebuilt only through setData, which copies the given list and redraws
 * everything. Clicks are passed on as adapter positions to ClickItemListener. The keyword field is
 * read during binding, so the owner sets it before calling setData if the title should be
 * highlighted.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.DiscountInfoBean;
import com.tallalix.swipedownsearch.databinding.CouponItemLayoutBinding;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class CouponAdapter extends RecyclerView.Adapter {

    public List<DiscountInfoBean.ListData> items = new ArrayList<>();
    public Context context;
    public ClickItemListener listener;
    /**
     * When null or empty, titles are shown as plain text without highlighting.
     */
    public String keyword;

    public CouponAdapter(Context context, ClickItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<DiscountInfoBean.ListData> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        DiscountInfoBean.ListData listData = items.get(position);
        viewHolder.binding.price.setText("" + listData.getPrice());
        viewHolder.binding.priceOld.setText("￥" + listData.getOriginPrice());
        // setFlags replaces all paint flags with these two rather than adding to them, which gives
        // strike-through and anti-aliasing.
        viewHolder.binding.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //1京东，2淘宝，3拼多多,4抖音
        Drawable mCouponDrawable = context.getResources().getDrawable(R.drawable.img_coupon_other);

        switch (listData.getChanType()) {
            case 1:
                mCouponDrawable = context.getResources().getDrawable(R.drawable.img_jd);
                break;
            case 2:
                mCouponDrawable = context.getResources().getDrawable(R.drawable.img_tb);
                break;
            case 3:
                mCouponDrawable = context.getResources().getDrawable(R.drawable.img_pdd);
                break;
            case 4:
                mCouponDrawable = context.getResources().getDrawable(R.drawable.img_dy);
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(keyword)) {
            // The name and keyword go to Utils.getSpannableStr, and its spannable result becomes
            // the title.
            viewHolder.binding.couponTitle.setText(Utils.getSpannableStr(listData.getName(), keyword));
        } else {
            viewHolder.binding.couponTitle.setText(listData.getName());
        }

        // With a sales tip, the title is held to one line to leave room for the sold label.
        // Without one, it may use two lines. Each branch resets what the other sets, because
        // holders are reused for other rows.
        if (!TextUtils.isEmpty(listData.getSalesTip())) {
            viewHolder.binding.soldView.setVisibility(View.VISIBLE);
            viewHolder.binding.soldView.setText("已售" + listData.getSalesTip());
            viewHolder.binding.couponTitle.setSingleLine();
        } else {
            viewHolder.binding.couponTitle.setSingleLine(false);
            viewHolder.binding.couponTitle.setMaxLines(2);
            viewHolder.binding.soldView.setVisibility(View.GONE);
        }

        viewHolder.binding.brandIcon.setImageDrawable(mCouponDrawable);

        // Glide loads the image asynchronously and ties the request to context.
        Glide.with(context).load(listData.getImgUrl()).into(viewHolder.binding.couponIcon);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item_layout, parent, false);

        CouponViewHolder holder = new CouponViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time so that it matches the row currently
                    // shown by this holder.
                    int position = holder.getAdapterPosition();
                    listener.clickItem(position);
                }
            }
        });

        return holder;
    }

    /**
     * The adapter's own list object is kept and refilled, so the reference returned by getData
     * stays valid across updates.
     */
    public void setData(List<DiscountInfoBean.ListData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public CouponItemLayoutBinding binding;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CouponItemLayoutBinding.bind(itemView);
        }
    }

    public interface ClickItemListener {
        void clickItem(int position);
    }
}
