/*
 * Base RecyclerView adapter for autocomplete rows. Each row shows one suggestion with the part
 * matching the adapter's tag coloured, and a click hands the row's text to the subclass's
 * onItemClick. Each ViewHolder carries an AutocompleteItemViewBinding created in
 * onCreateViewHolder and cast back in onBindViewHolder.
 */
package com.tallalix.swipedownsearch.autowords;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.AutocompleteItemViewBinding;
import com.tallalix.swipedownsearch.utils.CommonAdapter;

import java.util.List;

public abstract class AutoAdapter<T> extends CommonAdapter<T> {

    public AutoAdapter(@NonNull Context context, List<T> list) {
        super(context, R.layout.autocomplete_item_view, list);
    }


    /**
     * A new listener is set on every bind, so a recycled view always reports the item it shows
     * now.
     */
    public final void bindItemClick(View itemView, String item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }


    public abstract void onItemClick(String item);


    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        AutocompleteItemViewBinding binding = (AutocompleteItemViewBinding) holder.viewBinding;
        String item = (String) getItem(position);
        // Matching ignores case and colours only the first occurrence. For example, item "Hello
        // World" with tag "world" gives index 6, and the span covers characters 6 to 11. If the
        // tag is absent, the text is shown without colour.
        SpannableString spannableString = new SpannableString(item);
        // highlight the typed keyword inside the suggestion
        int index = item.toLowerCase().indexOf(tag.toLowerCase());
        if (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), index, index + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.text.setText(spannableString);
        // The end view is hidden only on the last row.
        binding.end.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        bindItemClick(binding.getRoot(), item);
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.viewBinding = AutocompleteItemViewBinding.bind(holder.itemView);
        return holder;
    }
}
