/*
 * Binds search_fragment_first, whose root is a ComplexScrollView holding the search result cards,
 * a web view card, a network view and a few plain views. bind walks twenty-one ids in a fixed
 * order. For plain views it keeps the found view; for each included card it passes the found root
 * to that card's own binding bind, so nested children are checked too. The first id that cannot be
 * resolved ends the walk with a NullPointerException naming it. The root is exposed under two
 * fields, rootView and rootview.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.NestScrollWebview;
import com.tallalix.swipedownsearch.newview.cardview.RingToneResultView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ComplexScrollView;

public final class SearchFragmentFirstBinding implements ViewBinding {
    @NonNull
    public final ComplexScrollView rootView;

    @NonNull
    public final TextView button;

    /**
     * Nested binding of an included card; the same BaseSearchCardBinding type serves nine cards:
     * contact, local app, local file, local photo, note, secureguard, settings, sms and theme.
     */
    @NonNull
    public final BaseSearchCardBinding contactCard;

    @NonNull
    public final BaseCouponViewBinding couponCard;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final BaseSearchCardBinding localAppCard;

    @NonNull
    public final BaseSearchCardBinding localFileCard;

    @NonNull
    public final BaseSearchCardBinding localPhotoCard;

    @NonNull
    public final MoreContentCardBinding moreContentCard;

    @NonNull
    public final ConstraintLayout moreLocal;

    @NonNull
    public final LinearLayout networkView;

    @NonNull
    public final BaseSearchCardBinding noteCard;

    @NonNull
    public final LinearLayout resultRoot;

    @NonNull
    public final RingToneResultView ringResult;

    /**
     * When built by bind, this is the same object as rootView, because bind fills it by casting
     * the root itself rather than by looking up a child.
     */
    @NonNull
    public final ComplexScrollView rootview;

    /**
     * Nested binding of the included app card; its own bind also requires that card's top section
     * and RecyclerView.
     */
    @NonNull
    public final SearchAppCardBinding searchappview;

    @NonNull
    public final BaseSearchCardBinding secureguardCard;

    @NonNull
    public final BaseSearchCardBinding settingsCard;

    @NonNull
    public final BaseSearchCardBinding smsCard;

    @NonNull
    public final BaseSearchCardBinding themeCard;

    @NonNull
    public final NestScrollWebview webview;

    /**
     * Kept as the raw BaseCardView rather than a nested binding, so none of its inner views are
     * resolved through it; webview is looked up on its own from the root.
     */
    @NonNull
    public final BaseCardView webviewCard;

    @NonNull
    public final BaseZmcalendarViewBinding zmcalendarCard;

    /**
     * Takes the views in the same order bind resolves them, with included cards already wrapped in
     * their own bindings.
     */
    public SearchFragmentFirstBinding(@NonNull ComplexScrollView rootView,
            @NonNull TextView button, @NonNull BaseSearchCardBinding contactCard,
            @NonNull BaseCouponViewBinding couponCard, @NonNull ImageView imageView3,
            @NonNull BaseSearchCardBinding localAppCard,
            @NonNull BaseSearchCardBinding localFileCard,
            @NonNull BaseSearchCardBinding localPhotoCard,
            @NonNull MoreContentCardBinding moreContentCard, @NonNull ConstraintLayout moreLocal,
            @NonNull LinearLayout networkView, @NonNull BaseSearchCardBinding noteCard,
            @NonNull LinearLayout resultRoot, @NonNull RingToneResultView ringResult,
            @NonNull ComplexScrollView rootview, @NonNull SearchAppCardBinding searchappview,
            @NonNull BaseSearchCardBinding secureguardCard,
            @NonNull BaseSearchCardBinding settingsCard, @NonNull BaseSearchCardBinding smsCard,
            @NonNull BaseSearchCardBinding themeCard, @NonNull NestScrollWebview webview,
            @NonNull BaseCardView webviewCard, @NonNull BaseZmcalendarViewBinding zmcalendarCard) {
        this.rootView = rootView;
        this.button = button;
        this.contactCard = contactCard;
        this.couponCard = couponCard;
        this.imageView3 = imageView3;
        this.localAppCard = localAppCard;
        this.localFileCard = localFileCard;
        this.localPhotoCard = localPhotoCard;
        this.moreContentCard = moreContentCard;
        this.moreLocal = moreLocal;
        this.networkView = networkView;
        this.noteCard = noteCard;
        this.resultRoot = resultRoot;
        this.ringResult = ringResult;
        this.rootview = rootview;
        this.searchappview = searchappview;
        this.secureguardCard = secureguardCard;
        this.settingsCard = settingsCard;
        this.smsCard = smsCard;
        this.themeCard = themeCard;
        this.webview = webview;
        this.webviewCard = webviewCard;
        this.zmcalendarCard = zmcalendarCard;
    }

    @Override
    @NonNull
    public ComplexScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither given container layout parameters nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done by addView and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFragmentFirstBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step sets id before its lookup, so at the break the variable holds exactly the id
        // that failed. For example, if coupon_card is absent, button and contact_card have already
        // passed and the message names coupon_card.
        missingId: {
            id = R.id.button;
            TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.contact_card;
            View contactCard = ViewBindings.findChildViewById(rootView, id);
            if (contactCard == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found, so a child missing inside the
            // contact card throws from BaseSearchCardBinding.bind with that inner id, before
            // imageView3 and all later ids are checked.
            BaseSearchCardBinding binding_contactCard = BaseSearchCardBinding.bind(contactCard);

            id = R.id.coupon_card;
            View couponCard = ViewBindings.findChildViewById(rootView, id);
            if (couponCard == null) {
                break missingId;
            }
            BaseCouponViewBinding binding_couponCard = BaseCouponViewBinding.bind(couponCard);

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.local_app_card;
            View localAppCard = ViewBindings.findChildViewById(rootView, id);
            if (localAppCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_localAppCard = BaseSearchCardBinding.bind(localAppCard);

            id = R.id.local_file_card;
            View localFileCard = ViewBindings.findChildViewById(rootView, id);
            if (localFileCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_localFileCard = BaseSearchCardBinding.bind(localFileCard);

            id = R.id.local_photo_card;
            View localPhotoCard = ViewBindings.findChildViewById(rootView, id);
            if (localPhotoCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_localPhotoCard = BaseSearchCardBinding.bind(localPhotoCard);

            id = R.id.more_content_card;
            View moreContentCard = ViewBindings.findChildViewById(rootView, id);
            if (moreContentCard == null) {
                break missingId;
            }
            MoreContentCardBinding binding_moreContentCard = MoreContentCardBinding.bind(moreContentCard);

            id = R.id.more_local;
            ConstraintLayout moreLocal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (moreLocal == null) {
                break missingId;
            }

            id = R.id.network_view;
            LinearLayout networkView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (networkView == null) {
                break missingId;
            }

            id = R.id.note_card;
            View noteCard = ViewBindings.findChildViewById(rootView, id);
            if (noteCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_noteCard = BaseSearchCardBinding.bind(noteCard);

            id = R.id.result_root;
            LinearLayout resultRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultRoot == null) {
                break missingId;
            }

            id = R.id.ring_result;
            // The cast requires this view to be a RingToneResultView or a subclass; a different
            // view class with this id fails with ClassCastException rather than the missing-view
            // message.
            RingToneResultView ringResult = (RingToneResultView) ViewBindings.findChildViewById(rootView, id);
            if (ringResult == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root itself is the view. id still
            // holds the ring_result value, which is harmless because no break can occur before the
            // next assignment.
            ComplexScrollView rootview = (ComplexScrollView) rootView;

            id = R.id.searchappview;
            View searchappview = ViewBindings.findChildViewById(rootView, id);
            if (searchappview == null) {
                break missingId;
            }
            // Binding the included app card resolves that card's own top section through a further
            // nested bind, so checking reaches three levels deep at this step.
            SearchAppCardBinding binding_searchappview = SearchAppCardBinding.bind(searchappview);

            id = R.id.secureguard_card;
            View secureguardCard = ViewBindings.findChildViewById(rootView, id);
            if (secureguardCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_secureguardCard = BaseSearchCardBinding.bind(secureguardCard);

            id = R.id.settings_card;
            View settingsCard = ViewBindings.findChildViewById(rootView, id);
            if (settingsCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_settingsCard = BaseSearchCardBinding.bind(settingsCard);

            id = R.id.sms_card;
            View smsCard = ViewBindings.findChildViewById(rootView, id);
            if (smsCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_smsCard = BaseSearchCardBinding.bind(smsCard);

            id = R.id.theme_card;
            View themeCard = ViewBindings.findChildViewById(rootView, id);
            if (themeCard == null) {
                break missingId;
            }
            BaseSearchCardBinding binding_themeCard = BaseSearchCardBinding.bind(themeCard);

            id = R.id.webview;
            // The web view must be a NestScrollWebview or a subclass for the cast to succeed.
            NestScrollWebview webview = (NestScrollWebview) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.webview_card;
            // Only the card container itself is required here; its contents are not wrapped in a
            // binding.
            BaseCardView webviewCard = (BaseCardView) ViewBindings.findChildViewById(rootView, id);
            if (webviewCard == null) {
                break missingId;
            }

            id = R.id.zmcalendar_card;
            View zmcalendarCard = ViewBindings.findChildViewById(rootView, id);
            if (zmcalendarCard == null) {
                break missingId;
            }
            // Last lookup in the sequence, so a missing calendar card is reported only after every
            // earlier id has passed.
            BaseZmcalendarViewBinding binding_zmcalendarCard = BaseZmcalendarViewBinding.bind(zmcalendarCard);

            // The root is cast once here for rootView and was cast earlier for rootview, so bind
            // gives both fields the same ComplexScrollView.
            return new SearchFragmentFirstBinding((ComplexScrollView) rootView, button,
                    binding_contactCard, binding_couponCard, imageView3, binding_localAppCard,
                    binding_localFileCard, binding_localPhotoCard, binding_moreContentCard,
                    moreLocal, networkView, binding_noteCard, resultRoot, ringResult, rootview,
                    binding_searchappview, binding_secureguardCard, binding_settingsCard,
                    binding_smsCard, binding_themeCard, webview, webviewCard,
                    binding_zmcalendarCard);
        }
        // getResourceName gives the package:type/entry form, e.g. a missing note card yields
        // "Missing required view with ID: com.tallalix.swipedownsearch:id/note_card".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
