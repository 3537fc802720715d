/*
 * Shows the user's stored search words as removable chips in a flex layout and fills the same card
 * with guess words from a shared view model. requestData reads history on a worker thread, then on
 * the main thread replaces the chips and asks GuessLikeViewModel for guesses. The guess observer
 * filters those guesses against historyWords and either fills an empty layout or fits them around
 * the history chips. Chips are told apart by their tag. Visibility of the rightImage and
 * rightLayout header controls doubles as the delete-mode flag, and focused gates when the card may
 * appear.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.CollectionUtils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.databinding.GuessLikeItemViewBinding;
import com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding;
import com.tallalix.swipedownsearch.databinding.HistoryItemViewBinding;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.newview.DeleteAllHistoryBottomView;
import com.tallalix.swipedownsearch.sql.SQLUtil;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStatic;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.viewmodel.GuessLikeViewModel;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;
import com.google.android.flexbox.FlexLine;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryView {
    private static final String TAG = "HistoryView";

    private HistoryCardViewBinding binding;
    private final GuessLikeViewModel guessLikeViewModel;
    /**
     * True after the user unfolds the card; while false and the layout has more than one line,
     * updateFlexLayout collapses it to one line.
     */
    private boolean expanded = false;
    /**
     * Volatile because requestData writes it on a worker thread and showGuessLikeList reads it on
     * the main thread; each write swaps in a new set rather than changing the old one.
     */
    private volatile Set<String> historyWords = new HashSet<>();
    /**
     * Static, so every HistoryView shares it; it rotates which guess word addGuessToLine squeezes
     * into the first line and wraps to 0 once it passes the list size.
     */
    private static int guessIndex;

    private SearchViewModel searchViewModel;
    private Context context;
    private Activity activity;
    /**
     * Set only by the focus callback; until then setRootVisibility ignores requests to show the
     * card but still honours requests to hide it.
     */
    private boolean focused = false;

    public HistoryView(HistoryCardViewBinding binding) {
        this.binding = binding;
        context = this.binding.getRoot().getContext();
        activity = Utils.findActivity(context);
        // Both view models are scoped to the activity found from the view's context, which must be
        // a ViewModelStoreOwner and, for the observer, a LifecycleOwner, or the casts throw.
        guessLikeViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(GuessLikeViewModel.class);
        searchViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
        initView();
        if (!SwipeSearchSettings.searchHistoryIsChecked(context)) {
            setRootVisibility(View.GONE);
        }

        // Assigning the field replaces any callback set earlier on this shared SearchViewModel, so
        // only the last HistoryView created receives focus events.
        searchViewModel.editTextFocusCallBack = new SearchViewModel.EditTextFocusCallBack() {
            @Override
            public void hasFocus() {
                focused = true;
                // Sets visibility directly rather than through setRootVisibility, and only when
                // history is enabled and the layout already holds chips, so focus never reveals an
                // empty card.
                if (SwipeSearchSettings.searchHistoryIsChecked(context) && binding.flexLay.getChildCount() > 0) {
                    binding.getRoot().setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void initView() {
        binding.leftText.setText(context.getResources().getString(R.string.history_text));
        binding.leftImage.setImageResource(R.drawable.ic_icon_history);
        bindListeners();

        // The observer follows the activity's lifecycle, so guess updates stop once it is
        // destroyed.
        guessLikeViewModel.getGuessLike().observe((LifecycleOwner) activity, this::onGuessLikeChanged);
    }

    private void onGuessLikeChanged(List<SearchConfig.DataDTO.SearchWordsDTO> list) {
        // Posting to the flex layout runs the update after layout work already queued, so
        // getFlexLines reflects the current children when addGuessToLine reads it.
        binding.flexLay.post(() -> showGuessLikeList(list));
    }


    private void bindListeners() {
        binding.foldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                LogUtil.d(TAG, "onClick: " + expanded);
                if (expanded) {
                    EventConstantStaticV2.clickEventReport("history_expand_click");
                }
                // Up arrow while expanded, down arrow while folded; updateFlexLayout then applies
                // the matching line count.
                binding.foldIcon.setImageDrawable(context.getResources().getDrawable(expanded ? R.drawable.ic_icon_up_arrow : R.drawable.ic_icon_down_arrow));
                updateFlexLayout();
            }
        });

        // Enters delete mode: the header swaps its right image for the complete/delete-all layout,
        // and each child that has a view with the delete id shows it; other children are left
        // alone.
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rightImage.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i <binding.flexLay.getChildCount(); i++) {
                    View view = binding.flexLay.getChildAt(i).findViewById(R.id.delete);

                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Leaves delete mode, then asks for guess data again, so the observer can refill the card
        // around the remaining history.
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickComplete();

                guessLikeViewModel.getRequestLikeData();
            }
        });

        // Only reports the click and opens a confirmation sheet; nothing is deleted until the
        // sheet's ok is confirmed.
        binding.deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> newMcpMap = EventConstantStatic.getSearchNewMcpMap(
                        "homepage_searchhistorydelicon", System.currentTimeMillis(), "", "");
                EventConstantStatic.onSearchNewsClickEvent(context, "SearchDeleteHistoryEvent",
                        "delete_history_click", newMcpMap);
                showDeleteAllDialog();
            }
        });
    }

    private void showDeleteAllDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Theme_MaterialComponents_BottomSheetDialog);
        // The ok override is the confirmed path: the sheet closes, the stored history is cleared,
        // history chips are removed while guess chips are kept, and the title switches to guess
        // mode.
        DeleteAllHistoryBottomView view = new DeleteAllHistoryBottomView(context, dialog) {
            @Override
            public void ok() {
                Map<String, Object> newMcpMap = EventConstantStatic.getSearchNewMcpMap(
                        "homepage_searchhistoryalldel", System.currentTimeMillis(), "", "");
                EventConstantStatic.onSearchNewsClickEvent(context, "SearchDeleteHistoryEvent",
                        "delete_history_complete_click", newMcpMap);
                dialog.cancel();
                SQLUtil.clearHistory(context);
                removeHistoryViews();
                switchMode(true);
                // With fewer than two chips left, requestData runs again; since the store was just
                // cleared, it only resets historyWords and requests fresh guesses.
                if (HistoryView.this.binding.flexLay.getChildCount() < 2) {
                    requestData();
                }
            }
        };
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Undoes delete mode. updateTitle also calls it for the history title, and it runs again after
     * the last single history word is deleted.
     */
    public void clickComplete() {
        binding.rightImage.setVisibility(View.VISIBLE);
        binding.rightLayout.setVisibility(View.GONE);
        for (int i = 0; i < binding.flexLay.getChildCount(); i++) {
            View view = binding.flexLay.getChildAt(i).findViewById(R.id.delete);

            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sources passed to requestData(int). FROM_RESUME and FROM_EMPTY_SEARCH decide whether the
     * oversea history event is sent; FROM_OTHER triggers neither.
     */
    public static int FROM_EMPTY_SEARCH = 2;
    public static int FROM_RESUME = 1;
    public static int FROM_OTHER = -1;

    /**
     * Only a contentVisibility of VISIBLE reloads history and reports the title show event. Other values only
     * refresh the title.
     */
    public void onResume(int contentVisibility) {

        // With history turned off in settings, the card is hidden and nothing is reloaded or
        // reported.
        if (!SwipeSearchSettings.searchHistoryIsChecked(context)) {
            setRootVisibility(View.GONE);
            return;
        }
        // One of these two header controls is visible only in history mode, since guess mode hides
        // both, so the title is refreshed and delete mode left only when history is the current
        // content.
        if (binding.rightLayout.getVisibility() == View.VISIBLE || binding.rightImage.getVisibility() == View.VISIBLE) {
            updateTitle(false, contentVisibility == View.VISIBLE);
        }

        if (contentVisibility == View.VISIBLE) {
            requestData(FROM_RESUME);
        }
    }

    public void requestData() {
        requestData(FROM_OTHER);
    }

    /**
     * Showing is deferred until the search field has had focus; hiding takes effect at once. For
     * example, a reload before focus leaves the card hidden even if history exists.
     */
    private void setRootVisibility(int visibility) {
        if (visibility ==View.VISIBLE) {
            if (focused) {
                binding.getRoot().setVisibility(visibility);
            }
        } else {
            binding.getRoot().setVisibility(visibility);
        }
    }
    public void requestData(int from) {
        if (!SwipeSearchSettings.searchHistoryIsChecked(context)) {
            setRootVisibility(View.GONE);
            return;
        }
        // Hides an empty card up front, so it stays hidden if neither history nor guesses arrive.
        if (binding.flexLay.getChildCount() <= 0) {
            setRootVisibility(View.GONE);
        }
        // Puts the history title in place and sends its show event before the data arrives; this
        // also leaves delete mode through clickComplete.
        switchMode(false);
        ThreadManagerFactory.execute(new Runnable() {
            @Override
            public void run() {
                // Database read happens on the worker thread; only view changes are posted back to
                // the main handler.
                List<Object> dataList = SQLUtil.getHistory(context);
                // historyWords is rebuilt here, swapped in whole, and read by showGuessLikeList to
                // filter guess words, so a reload of the guess list after this sees the new history.
                Set<String> words = new HashSet<>();
                if (dataList != null && !dataList.isEmpty()) {
                    for (Object word : dataList) {
                        if (word instanceof String) {
                            words.add((String) word);
                        }
                    }
                    historyWords = words;

                    // The oversea history event goes out on every resume with history, but from an
                    // empty search only when the card is not already showing, so a visible card is
                    // not reported twice.
                    if ((from == FROM_EMPTY_SEARCH && binding.getRoot().getVisibility() != View.VISIBLE) || from == FROM_RESUME) {
                        reportOverseaHistory();
                    }
                    ThreadManagerFactory.MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {

                            EventConstantStatic.onSwipeDownHistoryShowClickEvent(context,
                                    "swipe_down_history_show_event",
                                    "swipe_down_history_show_event");
                            setRootVisibility(View.VISIBLE);

                            // Chips are rebuilt from the freshly read list before guesses are
                            // requested, so the guess observer sees the history chips and appends
                            // around them.
                            showHistoryItems(dataList);
                            guessLikeViewModel.getRequestLikeData();
                        }
                    });
                } else {
                    // With no history the set is emptied, so no guess word is filtered out, and
                    // the guess list alone fills the card through showGuessWords.
                    historyWords = words;
                    guessLikeViewModel.getRequestLikeData();
                }
            }
        });
    }

    /**
     * Deferred so the flex layout has laid out newly added or removed children before
     * updateFlexLayout counts its lines.
     */
    private void postFoldUpdate() {
        binding.flexLay.post(new Runnable() {
            @Override
            public void run() {
                updateFlexLayout();
            }
        });
    }

    /**
     * Starts from the free width on the first line, layout width minus that line's main size; for
     * example, 1000 px wide with 820 px used leaves 180 px.
     */
    private void addGuessToLine(List<SearchConfig.DataDTO.SearchWordsDTO> list) {
        setRootVisibility(View.VISIBLE);
        List<FlexLine> flexLines = binding.flexLay.getFlexLines();
        int measuredWidth = binding.flexLay.getMeasuredWidth();
        int sumWidth = 0;


        if (flexLines.size() > 0) {
            sumWidth = measuredWidth - flexLines.get(0).getMainSize();
        }

        if (guessIndex >= list.size()) {
            guessIndex = 0;
        }
        int safeIndex = guessIndex;
        View guessView = createGuessView(list.get(safeIndex));
        guessIndex++;

        // Measuring with 0 for both specs is UNSPECIFIED, so the chip reports its natural width
        // before it is attached.
        guessView.measure(0, 0);
        // 4 dp are converted to pixels and counted on both sides; at density 2 that is 8 px, so a
        // 150 px chip counts as 166 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        int guessViewWidth = guessView.getMeasuredWidth() + padding * 2;
        LogUtil.e(TAG, "guessView= " + guessViewWidth + ", sumWidth=" + sumWidth);

        // Walk the first line backwards, freeing space until the guess word fits, and insert it there.
        if (flexLines.size() > 0) {
            FlexLine flexLine = flexLines.get(0);
            // Walks back from the end of the first line; when the chip does not fit, the width of
            // the child before index i is added back as if it were pushed to the next line.
            // Example: 100 px free and a 166 px chip, last child 90 px gives 190 px, so the chip
            // is inserted before that child.
            for (int i = flexLine.getItemCount(); i >= 0; i--) {
                if (sumWidth >= guessViewWidth) {
                    try {
                        binding.flexLay.addView(guessView, i);
                    } catch (IndexOutOfBoundsException e) {
                        binding.flexLay.addView(guessView);
                    }

                    break;
                } else {
                    View view = binding.flexLay.getChildAt(i - 1);
                    if (view != null) {
                        sumWidth += view.getWidth();
                    }
                }
            }
        }

        // The remaining guesses go after every existing child, skipping the one already placed in
        // the first line.
        for (int i = 0; i < list.size(); i++) {

            if (i != safeIndex) {
                View view = createGuessView(list.get(i));
                binding.flexLay.addView(view);
            }

        }

        postFoldUpdate();
    }
    private void showGuessLikeList(List<SearchConfig.DataDTO.SearchWordsDTO> rawList) {
        if (rawList == null || rawList.isEmpty()) {
            if (binding.flexLay.getChildCount() <= 0) {
                setRootVisibility(View.GONE);
            }
            return;
        }

        // Old guess chips are removed first, so repeated emissions do not pile up; history chips
        // stay.
        removeGuessViews();

        // Iterates a copy while removing from rawList, which avoids a
        // ConcurrentModificationException. rawList is the observed list itself, and only type 1
        // words already in history are dropped.
        List<SearchConfig.DataDTO.SearchWordsDTO> list = new ArrayList<>(rawList);
        for (SearchConfig.DataDTO.SearchWordsDTO item : list) {
            if (item.getType() == 1 && historyWords.contains(item.getText())) {
                rawList.remove(item);
            }
        }
        if (rawList.isEmpty()) {
            if (binding.flexLay.getChildCount() <= 0) {
                setRootVisibility(View.GONE);
            }
            return;
        }


        // With no history chips, the guesses get the whole card; otherwise fitting them is posted
        // so the flex lines are measured with the current children.
        if (binding.flexLay.getChildCount() <= 0) {
            showGuessWords(rawList);
        } else {
            binding.flexLay.post(new Runnable() {
                @Override
                public void run() {
                    addGuessToLine(rawList);
                }
            });
        }
    }

    private View createGuessView(SearchConfig.DataDTO.SearchWordsDTO wordsDto) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        GuessLikeItemViewBinding itemBinding = GuessLikeItemViewBinding.inflate(inflater, binding.flexLay, false);
        itemBinding.text.setText(wordsDto.getText());
        bindWordClick(itemBinding.getRoot(), wordsDto);
        // The tag marks guess chips; removeGuessViews and removeHistoryViews tell the two kinds
        // apart only by this tag.
        itemBinding.getRoot().setTag(wordsDto);
        return itemBinding.getRoot();
    }

    private void removeGuessViews() {
        // Iterates backwards so each removal does not shift the indices of children not yet
        // visited.
        for (int i = binding.flexLay.getChildCount() - 1; i >= 0; --i) {
            View view = binding.flexLay.getChildAt(i);
            if (view.getTag() instanceof SearchConfig.DataDTO.SearchWordsDTO) {
                binding.flexLay.removeView(view);
            }
        }
    }

    private void removeHistoryViews() {
        for (int i = binding.flexLay.getChildCount() - 1; i >= 0; --i) {
            View view = binding.flexLay.getChildAt(i);
            if (!(view.getTag() instanceof SearchConfig.DataDTO.SearchWordsDTO)) {
                binding.flexLay.removeView(view);
            }
        }
    }

    /**
     * Used only when the layout has no chips. It clears the layout, switches to the guess title
     * and uses the same line number as the unfolded case, without touching the fold icon.
     */
    private void showGuessWords(List<SearchConfig.DataDTO.SearchWordsDTO> wordsDTOS) {
        binding.flexLay.removeAllViews();
        switchMode(true);
        setRootVisibility(View.VISIBLE);
        for (int i = 0; i < wordsDTOS.size(); i++) {
            View view = createGuessView(wordsDTOS.get(i));
            binding.flexLay.addView(view);
        }
        binding.flexLay.setLineNum(2);
        binding.flexLay.requestLayout();
        binding.flexLay.invalidate();
    }

    private void switchMode(boolean guess) {
        updateTitle(guess, true);

    }

    /**
     * In guess mode both header controls are hidden, so delete mode cannot be entered on guess
     * chips. In history mode clickComplete restores the right image. The show event is sent only
     * when show is true.
     */
    private void updateTitle(boolean guess, boolean show) {
        String eventText = null;
        if (guess) {
            binding.leftText.setText(context.getResources().getString(R.string.guess_like));
            binding.leftImage.setImageResource(R.drawable.ic_icon_like);
            binding.rightImage.setVisibility(View.GONE);
            binding.rightLayout.setVisibility(View.GONE);
            eventText = "swipe_down_guess_like_show";
        } else {
            binding.leftText.setText(context.getResources().getString(R.string.history_text));
            binding.leftImage.setImageResource(R.drawable.ic_icon_history);
            clickComplete();
            eventText = "swipe_down_history_show";
        }

        if (show) {
            EventConstantStaticV2.firstPageShowEventReport(eventText);
        }
    }

    private void showHistoryItems(List<Object> wordsDTOS) {
        binding.flexLay.removeAllViews();

        for (int i = 0; i < wordsDTOS.size(); i++) {
            // Each history entry is cast to String, so the list from SQLUtil.getHistory must
            // contain only strings here.
            View view = createHistoryView((String) wordsDTOS.get(i));
            binding.flexLay.addView(view);
        }

        postFoldUpdate();
    }

    private View createHistoryView(String text) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        HistoryItemViewBinding historyView = HistoryItemViewBinding.inflate(inflater, binding.flexLay, false);
        historyView.text.setText(text);
        // A hidden right image means delete mode is on, so newly built chips show their delete
        // badge to match the existing ones.
        if (binding.rightImage.getVisibility() != View.VISIBLE) {
            historyView.delete.setVisibility(View.VISIBLE);
        }
        bindHistoryClick(historyView.getRoot(), text);
        return historyView.getRoot();
    }

    private void bindHistoryClick(View root, final String text) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on a chip whose badge is visible deletes that word; otherwise it starts a
                // search for it.
                View delete = v.findViewById(R.id.delete);
                if (delete != null && delete.getVisibility() == View.VISIBLE) {
                    Map<String, Object> newMcpMap = EventConstantStatic.getSearchNewMcpMap(
                            "homepage_searchsingledel", System.currentTimeMillis(), "", text);
                    EventConstantStatic.onSearchNewsClickEvent(context, "SearchDeleteHistoryEvent",
                            "delete_single_history_click", newMcpMap);
                    SQLUtil.deleteHistory(context, text);
                    binding.flexLay.removeView(v);
                    postFoldUpdate();
                    // History is read again on the main thread. Once it is empty, delete mode ends
                    // and guesses are requested to fill the card.
                    List<Object> list = SQLUtil.getHistory(context);
                    if (CollectionUtils.isEmpty(list)) {
                        clickComplete();
                        guessLikeViewModel.getRequestLikeData();
                    }
                } else {
                    SearchViewModel searchViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
                    // Putting the word into the activity-scoped SearchViewModel hands the search
                    // to whoever observes searchText.
                    searchViewModel.searchText.setValue(text);
                    EventConstantStaticV2.clickEventReport("swipe_down_history_item_click");
                }
            }
        });
    }



    /**
     * The fold icon appears only when there is more than one line; folded cards show one line and
     * expanded or single-line cards use two.
     */
    private void updateFlexLayout() {
        int lineCount = binding.flexLay.getFlexLines().size();
        binding.foldIcon.setVisibility(lineCount > 1 ? View.VISIBLE : View.GONE);
        if (lineCount > 1 && !expanded) {
            binding.flexLay.setLineNum(1);
        } else {
            binding.flexLay.setLineNum(2);
        }
        binding.flexLay.requestLayout();
        binding.flexLay.invalidate();

    }


    private void bindWordClick(View root, SearchConfig.DataDTO.SearchWordsDTO wordsDTO) {
        root.setOnClickListener((view)-> {
            onWordClick(wordsDTO, view);
        });
    }

    /**
     * Type 1 searches the word, type 2 opens an app through its deep link or package, and type 3
     * opens the URL in a browser. The click event is reported for every type, including unknown
     * ones.
     */
    private void onWordClick(SearchConfig.DataDTO.SearchWordsDTO wordsDTO, View view) {
        if (wordsDTO.getType() == 1) {
            SearchViewModel searchViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
            searchViewModel.searchText.setValue(wordsDTO.getText());
        } else if (wordsDTO.getType() == 2) {
            if (!TextUtils.isEmpty(wordsDTO.getUrl())) {
                if (!Utils.startForDeepLinkUrl(context, wordsDTO.getPkg(), wordsDTO.getUrl())) {
                    try {
                        // The package field may hold several names separated by '|'; only the
                        // first is sent to the market. Failures here are swallowed so the tap
                        // never crashes.
                        Utils.startMarket(context, wordsDTO.getPkg().split("\\|")[0]);
                    } catch (Exception ee) {

                    }
                }
            } else {
                Utils.startActivityForPkg(context, wordsDTO.getPkg());
            }
        } else if (wordsDTO.getType() == 3) {
            Utils.startBrowser(context, wordsDTO.getUrl(), false);
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("text", wordsDTO.getText());
        EventConstantStaticV2.clickEventReport("guess_like_item_click", params);

    }

    private void reportOverseaHistory() {

        // Sends the event only when OverseaStatic reports an oversea build; otherwise it does
        // nothing.
        if (!OverseaStatic.get().isOverSea()) {
            return;
        }
        EventConstantStaticV2.overSeaEvent("oversea_show_history");
    }
}
