/*
 * Shows a card holding the current clipboard text; tapping it pushes that text into the
 * activity-scoped SearchViewModel as the search text. onResume checks the message-transfer
 * setting, and when the content is visible it calls requestData. requestData hides the card and
 * posts a clipboard read to the card's message queue. showText makes the card visible again only
 * for text that differs from the last text offered. lastPaste is static, so that comparison is
 * shared by every PasteView instance.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.PasteCardViewBinding;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

public class PasteView {
    /**
     * Text last read from the clipboard, kept across instances; a clipboard entry is offered once
     * until its content changes.
     */
    private static String lastPaste;
    private Context mContext;
    private Activity mActivity;
    private PasteCardViewBinding binding;

    public PasteView(PasteCardViewBinding binding) {
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        // The found activity is later cast to ViewModelStoreOwner on click, so it must implement
        // that interface.
        mActivity = Utils.findActivity(mContext);
        setupViews();
    }

    private void setupViews() {
        binding.baseCardTop.leftText.setText(mContext.getResources().getString(R.string.paste_text));
        binding.baseCardTop.leftImage.setImageResource(R.drawable.ic_icon_search);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text shown on the card, not the clipboard, so the search uses exactly
                // what the user saw.
                String pastText = binding.text.getText().toString();
                EventConstantStaticV2.clickEventReport("paste_click_event");
                // Scoping the ViewModel to the activity lets other views of the same activity
                // observe the new searchText.
                SearchViewModel searchViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(SearchViewModel.class);
                searchViewModel.searchText.setValue(pastText);
            }
        });
    }

    private void showText(String text) {
        // Empty text leaves the card in its current state, which after requestData is hidden.
        if (!TextUtils.isEmpty(text)){
            binding.getRoot().setVisibility(View.VISIBLE);
            EventConstantStaticV2.firstPageShowEventReport("paste_show_event");
            binding.text.setText(text);
        }
    }

    public void onResume(int contentVisibility) {
        final boolean checked = SwipeSearchSettings.searchMessageTransferIsChecked(
                mContext);
        if (!checked) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Only a contentVisibility of VISIBLE refreshes. The show event is reported before requestData, because
        // requestData hides the card first.
        if (contentVisibility == View.VISIBLE) {
            if (binding.getRoot().getVisibility() == View.VISIBLE){
                EventConstantStaticV2.firstPageShowEventReport("paste_show_event");
            }
            requestData();
        }
    }

    public void requestData() {
        // Hiding first means the card only reappears when showText finds new, non-empty text.
        binding.getRoot().setVisibility(View.GONE);
        // The clipboard read runs later from the view's queue; any exception inside, such as a
        // first item with no text, is swallowed and leaves the card hidden.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                try {
                    final ClipboardManager clipboard =
                            (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = clipboard.getPrimaryClip();
                    if (clip != null && clip.getItemCount() > 0) {
                        CharSequence text = clip.getItemAt(0).getText();
                        // TextUtils.equals handles a null lastPaste, so the first read always
                        // counts as new.
                        if (!TextUtils.equals(lastPaste, text)) {
                            lastPaste = text.toString();
                            showText(text.toString());
                        }
                    }
                } catch (Exception e) {}
            }
        });
    }


}
