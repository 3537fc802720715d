/*
 * Shows a card of ringtone search results. The constructor inflates the layout and wires a
 * non-scrolling list whose adapter reports taps back through clickItem. Both the header tap and
 * item taps go through goRingtone with the keyword stored by setData, so nothing opens until
 * setData has supplied a keyword. goRingtone first tries a view intent for a ringtone search URI
 * and, if starting it throws, launches the package of the tapped item instead.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.RingtoneResultBean;
import com.tallalix.swipedownsearch.databinding.SearchResultRingtoneBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.Utils;

public class RingToneResultView extends LinearLayout implements RingToneAdapter.ClickItemListener {
    public SearchResultRingtoneBinding binding;
    public RingToneAdapter adapter;
    public Context context;
    public String deepLink;
    public String keyword;

    public RingToneResultView(@NonNull Context context) {
        this(context, null);
    }

    public RingToneResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingToneResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this view as parent with attach set to true makes the card's root a child of
        // this LinearLayout.
        binding = SearchResultRingtoneBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    public final void initView() {
        adapter = new RingToneAdapter(context,this);
        // canScrollVertically returns false so the list never scrolls by itself; its rows move
        // with whatever contains the card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.baseCardTop.leftText.setText("最美铃声");
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_more_arrow);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.card_skip_text));
        binding.baseCardTop.getRoot().setOnClickListener(this::onTopCardClick);

    }

    /**
     * The header tap passes position 0, which matters only in the fallback path, where it picks
     * the first row's package.
     */
    private void onTopCardClick(View view) {
        goRingtone(0,keyword);
        EventConstantStaticV2.clickEventReport("cringtone_to_app_search");
    }

    @Override
    public void clickItem(int position) {
        goRingtone(position,keyword);
        EventConstantStaticV2.clickEventReport("ringtone_item_click");
    }

    /**
     * Returns without doing anything while no keyword has been set. FLAG_ACTIVITY_NEW_TASK is
     * needed because the stored context may not be an Activity.
     */
    public void goRingtone(int position,String query) {
        if (query == null) {
            return;
        }
        try {
            // The keyword is percent-encoded before it is joined to the URI.
            String uri = "ringtone_search://search/keyword?key=" + Uri.encode(query);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception exception){
            Utils.startActivityForPkg(context, adapter.getData(position).pkg);
        }
    }

    /**
     * The card is hidden first and shown again only when the bean carries a non-empty list, so a
     * null bean or an empty list leaves it hidden. The keyword is saved for later clicks and also
     * passed to the adapter.
     */
    public void setData(RingtoneResultBean bean,String keyword) {
        binding.getRoot().setVisibility(GONE);
        if (adapter == null || bean == null) return;
        this.keyword = keyword;
        deepLink = bean.deepLink;
        if (!CollectionUtils.isEmpty(bean.list)) {
            adapter.setData(bean.list,keyword);
            binding.getRoot().setVisibility(VISIBLE);
        }
    }
}
