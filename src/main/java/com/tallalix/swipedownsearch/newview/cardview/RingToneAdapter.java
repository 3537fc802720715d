/*
 * A RecyclerView adapter that shows at most two ringtone results from the list given to setData.
 * Where a keyword is set, it highlights that keyword in the title and singer text. Each holder
 * wraps ringtone_result_item through its binding. A click reports the holder's current layout
 * position to ClickItemListener, and the caller can map that position back to a bean through
 * getData. setData replaces the whole list and redraws.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.RingtoneResultBean;
import com.tallalix.swipedownsearch.databinding.RingtoneResultItemBinding;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class RingToneAdapter extends RecyclerView.Adapter {
    private List<RingtoneResultBean.RingtoneItemBean> ringtoneItems = new ArrayList<>();

    private String searchKeyword;
    private Context context;
    private ClickItemListener clickListener;

    public RingToneAdapter(Context context, ClickItemListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Counts strictly above 10000, 1000 or 100 are divided and rounded to the nearest unit with a
     * suffix. For example, "25600" becomes 2.56 and then "3万", while "1000" is not above 1000 and
     * becomes "10百". The string must be a decimal integer, or Long.parseLong throws.
     */
    private String formatListenCount(String orgiCount){
        Long longCount = Long.parseLong(orgiCount);
        if (longCount > 10000){
            return Math.round(Double.parseDouble(orgiCount) / 10000) + "万";
        } else if (longCount > 1000){
            return Math.round(Double.parseDouble(orgiCount) / 1000) + "千";
        } else if (longCount > 100){
            return Math.round(Double.parseDouble(orgiCount) / 100) + "百";
        } else {
            return orgiCount;
        }

    }

    public RingtoneResultBean.RingtoneItemBean getData(int position){
        return ringtoneItems.get(position);
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at two, whatever the size of the list.
        if (ringtoneItems == null){
            return 0;
        } else if (ringtoneItems.size() > 2){
            return 2;
        } else {
            return ringtoneItems.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RingtoneViewHolder viewHolder = (RingtoneViewHolder) holder;
        RingtoneResultBean.RingtoneItemBean itemBean = ringtoneItems.get(position);
        Glide.with(context).load(itemBean.imgurl).into(viewHolder.binding.ringIcon);
        String title;

        // Titles longer than nine characters become their first eight plus "..."; a title of
        // exactly nine characters is kept whole.
        if (!TextUtils.isEmpty(itemBean.title) && itemBean.title.length() > 9) {
            title = itemBean.title.subSequence(0, 8).toString() + "...";
        } else {
            title = itemBean.title;
        }
        // The singer name is formatted into a string resource template before any highlighting is
        // applied.
        String singer = String.format(context.getString(R.string.audio_item_singer), itemBean.singer);


        if (!TextUtils.isEmpty(searchKeyword)){
            viewHolder.binding.ringTitle.setText(Utils.getSpannableStr(title, searchKeyword));
            viewHolder.binding.singer.setText(Utils.getSpannableStr(singer, searchKeyword));
        } else {
            viewHolder.binding.ringTitle.setText(title);
            viewHolder.binding.singer.setText(singer);
        }



        viewHolder.binding.duration.setText(String.format(context.getString(R.string.audio_item_dur), itemBean.duration));
        viewHolder.binding.listenCount.setText(formatListenCount(itemBean.listencount));
        viewHolder.binding.ringDes.setText(itemBean.aword);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_result_item, parent, false);
        RingtoneViewHolder holder = new RingtoneViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    // The position is read at click time rather than at creation, because holders
                    // are recycled for other positions.
                    clickListener.clickItem(holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't affect it;
     * data must not be null for addAll.
     */
    public void setData(List<RingtoneResultBean.RingtoneItemBean> data, String keyword) {
        this.searchKeyword = keyword;
        this.ringtoneItems.clear();
        this.ringtoneItems.addAll(data);
        notifyDataSetChanged();
    }

    public class RingtoneViewHolder extends RecyclerView.ViewHolder {

        private RingtoneResultItemBinding binding;

        public RingtoneViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = RingtoneResultItemBinding.bind(itemView);
        }

    }

    public interface ClickItemListener{
        void clickItem(int position);
    }
}
