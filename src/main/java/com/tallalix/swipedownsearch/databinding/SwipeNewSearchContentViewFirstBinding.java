/*
 * Gives typed access to the views of the swipe_new_search_content_view_first layout, whose root is
 * a ScrollView. Either inflate method builds the view tree, adds it to a parent only if asked, and
 * then hands the root to bind. bind looks up each required child by id in a fixed order. It wraps
 * each card child in that card's own binding, so the card's children are checked as well. The
 * first id that is not found ends the search and is reported by resource name in a
 * NullPointerException. The root view fills both the rootView and the scrollView fields.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class SwipeNewSearchContentViewFirstBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final BaseCardView adRoot;
    /**
     * A nested binding built over the child with id adroi_ad_card. Its own fields reach the views
     * inside that card.
     */
    @NonNull
    public final AdroiCardViewBinding adroiAdCard;
    @NonNull
    public final HistoryCardViewBinding historyCard;
    @NonNull
    public final HotWordCardBinding hotwordCard;
    @NonNull
    public final SearchKdCardBinding kdCard;
    /**
     * likeappCard and recentappCard share the BaseFirstCardBinding type, so both cards must
     * contain the same set of required child ids.
     */
    @NonNull
    public final BaseFirstCardBinding likeappCard;
    @NonNull
    public final PasteCardViewBinding pasteCard;
    @NonNull
    public final BaseFirstCardBinding recentappCard;
    @NonNull
    public final ScrollView rootView;
    /**
     * Holds the same object as rootView, because bind casts the root view for both fields.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout settingsContainer;

    /**
     * Only stores the references it is given and checks nothing. bind is the path that makes sure
     * every view exists before calling this.
     */
    public SwipeNewSearchContentViewFirstBinding(@NonNull ScrollView rootView, @NonNull LinearLayout adContainer, @NonNull BaseCardView adRoot, @NonNull AdroiCardViewBinding adroiAdCard, @NonNull HistoryCardViewBinding historyCard, @NonNull HotWordCardBinding hotwordCard, @NonNull SearchKdCardBinding kdCard, @NonNull BaseFirstCardBinding likeappCard, @NonNull PasteCardViewBinding pasteCard, @NonNull BaseFirstCardBinding recentappCard, @NonNull ScrollView scrollView, @NonNull LinearLayout settingsContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adRoot = adRoot;
        this.adroiAdCard = adroiAdCard;
        this.historyCard = historyCard;
        this.hotwordCard = hotwordCard;
        this.kdCard = kdCard;
        this.likeappCard = likeappCard;
        this.pasteCard = pasteCard;
        this.recentappCard = recentappCard;
        this.scrollView = scrollView;
        this.settingsContainer = settingsContainer;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeNewSearchContentViewFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the inflated root detached, with no layout params taken
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeNewSearchContentViewFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false even when attaching is wanted, so the parent
        // only supplies layout params here. The add is then done by the explicit addView call
        // below. If attachToParent is true and parent is null, that addView call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.swipe_new_search_content_view_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeNewSearchContentViewFirstBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // A labeled block. Each break jumps straight to the reporting code after it, while id
        // still holds the id of the view that was not found. The return inside the block is
        // reached only when every lookup succeeds.
        missingId: {
            id = R.id.ad_container;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.ad_root;
            BaseCardView adRoot = ViewBindings.findChildViewById(rootView, id);
            if (adRoot == null) {
                break missingId;
            }

            id = R.id.adroi_ad_card;
            View adroiAdCard = ViewBindings.findChildViewById(rootView, id);
            if (adroiAdCard == null) {
                break missingId;
            }
            // Binding the card here also looks up the card's own children. A view missing inside
            // the card throws from that card's bind, naming the card's id rather than one listed
            // in this method.
            AdroiCardViewBinding binding_adroiAdCard = AdroiCardViewBinding.bind(adroiAdCard);

            id = R.id.history_card;
            View historyCard = ViewBindings.findChildViewById(rootView, id);
            if (historyCard == null) {
                break missingId;
            }
            HistoryCardViewBinding binding_historyCard = HistoryCardViewBinding.bind(historyCard);

            id = R.id.hotword_card;
            View hotwordCard = ViewBindings.findChildViewById(rootView, id);
            if (hotwordCard == null) {
                break missingId;
            }
            HotWordCardBinding binding_hotwordCard = HotWordCardBinding.bind(hotwordCard);

            id = R.id.kd_card;
            View kdCard = ViewBindings.findChildViewById(rootView, id);
            if (kdCard == null) {
                break missingId;
            }
            SearchKdCardBinding binding_kdCard = SearchKdCardBinding.bind(kdCard);

            id = R.id.likeapp_card;
            View likeappCard = ViewBindings.findChildViewById(rootView, id);
            if (likeappCard == null) {
                break missingId;
            }
            BaseFirstCardBinding binding_likeappCard = BaseFirstCardBinding.bind(likeappCard);

            id = R.id.paste_card;
            View pasteCard = ViewBindings.findChildViewById(rootView, id);
            if (pasteCard == null) {
                break missingId;
            }
            PasteCardViewBinding binding_pasteCard = PasteCardViewBinding.bind(pasteCard);

            id = R.id.recentapp_card;
            View recentappCard = ViewBindings.findChildViewById(rootView, id);
            if (recentappCard == null) {
                break missingId;
            }
            BaseFirstCardBinding binding_recentappCard = BaseFirstCardBinding.bind(recentappCard);

            // The root itself serves as scrollView rather than being looked up by id. The cast
            // throws a ClassCastException if the layout root is not a ScrollView.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.settings_container;
            // settings_container is looked up after all the cards. If both it and a card are
            // missing, only the card's id is reported.
            LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            return new SwipeNewSearchContentViewFirstBinding((ScrollView) rootView, adContainer, adRoot,
                    binding_adroiAdCard, binding_historyCard, binding_hotwordCard, binding_kdCard,
                    binding_likeappCard, binding_pasteCard, binding_recentappCard, scrollView, settingsContainer);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the exact view that is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
