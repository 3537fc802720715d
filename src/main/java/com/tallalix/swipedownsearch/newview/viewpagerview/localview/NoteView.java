/*
 * Note result card: each row shows the note title with the first case-insensitive keyword match in
 * green, plus the TN_Suggestion extra data as its time text. A click reports analytics and, when
 * the note has a TN_Suggestion, starts an intent built from its action with integer id and
 * filter_type extras parsed from strings. Failures there are only logged. Expanding the card
 * reports its own event through onUnfoldClick.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.NoteBean;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.NoteItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.LogUtil;

public class NoteView extends CommonSearchItemView {

    public NoteView(BaseNewCardBinding binding) {
        super(binding);
    }

    public NoteView(BaseSearchCardBinding binding) {
        super(binding);
    }

    @Override
    public View createItemView(int position) {
        NoteItemViewBinding noteItemViewBinding = NoteItemViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),container,false);
        // keyword must be non-null here. Example: title "Meeting notes" with keyword "NOTES" gives
        // index 8 and colours characters 8 to 12.
        NoteBean noteBean = (NoteBean) items.get(position);
        SpannableString spannableString = new SpannableString(noteBean.getTitle());
        int index = noteBean.getTitle().toLowerCase().indexOf(keyword.toLowerCase());
        if (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C580")), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        noteItemViewBinding.title.setText(spannableString);
        TN_Suggestion tn_suggestion = noteBean.getTn_suggestion();
        // Without a TN_Suggestion the time text keeps its layout default.
        if (tn_suggestion != null) {
            noteItemViewBinding.time.setText(tn_suggestion.getExtraData());
        }
        bindClick(noteItemViewBinding.getRoot(), noteBean);
        return noteItemViewBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.note_title));
    }

    public final void bindClick(View itemView, NoteBean noteBean) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventConstantStaticV2.clickEventReport("tallalix_note_click");
                // Notes without a TN_Suggestion report the click but open nothing.
                TN_Suggestion tn_sugg = noteBean.getTn_suggestion();
                if (tn_sugg != null) {
                    LogUtil.d("NoteView", ">>>>tn_suggestion = " + tn_sugg);
                    try {
                        Intent jumpToAppIntent = new Intent(tn_sugg.getAction());
                        // Integer.valueOf throws NumberFormatException on non-numeric ids or data;
                        // the catch below handles that the same way as a failed start.
                        jumpToAppIntent.putExtra("id", Integer.valueOf(tn_sugg.getData_id()));
                        jumpToAppIntent.putExtra("filter_type", Integer.valueOf(tn_sugg.getData()));
                        jumpToAppIntent.putExtra("open_type", 0);
                        context.startActivity(jumpToAppIntent);

                    } catch (Exception e) {
                        // The failure is only logged, so the user sees no feedback.
                        LogUtil.d("NoteView", ">>>>startActivity error ");
                    }
                }
            }
        });
    }

    @Override
    public void onUnfoldClick() {
        super.onUnfoldClick();
        EventConstantStaticV2.clickEventReport("tallalix_note_expand_click");
    }
}
