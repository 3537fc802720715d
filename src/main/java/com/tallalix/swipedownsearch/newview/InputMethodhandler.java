/*
 * Switches the soft keyboard's action button between Go and Search for one EditText, following the
 * view model's editGoPackageName value, and launches that package when Go is pressed. The
 * constructor wires everything together: it finds the hosting activity, fetches the
 * activity-scoped SearchViewModel, observes the package name and attaches a text watcher. The
 * watcher and the observer share allowUpdate. While the input method still has composing text in
 * the field, package-name changes are ignored until a later edit without composing text. Keyboard
 * changes are posted to the main looper, and only the most recent pending one survives.
 */
package com.tallalix.swipedownsearch.newview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SearchLocalAppView;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

public class InputMethodhandler {
   /**
    * Written by the text watcher on every edit and read by the package-name observer; starts true
    * so the first emission is applied.
    */
   public boolean allowUpdate = true;
   public EditText editText;
   public Handler mainHandler = new Handler(Looper.getMainLooper());
   public InputMethodManager inputMethodManager;
   public SearchViewModel viewModel;
   public Activity activity;

   public InputMethodhandler(EditText editText) {
      this.editText = editText;
      this.editText.setPrivateImeOptions("inline");
      this.inputMethodManager = (InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      this.activity = Utils.findActivity(this.editText.getContext());
      // The cast requires the context to resolve to an activity that is a ViewModelStoreOwner, and
      // the observer cast requires a LifecycleOwner. The model is the same instance any other
      // caller gets from this activity's provider.
      this.viewModel = new ViewModelProvider((ViewModelStoreOwner)this.activity).get(SearchViewModel.class);
      this.observeGoPackageName();
      this.listenTextChanges();
   }

   /**
    * The keyboard reads IME options when input starts, so restartInput is needed for a showing
    * keyboard to pick up the new action button.
    */
   private void applyImeOptions(int newImeOptions) {
      this.editText.setImeOptions(newImeOptions);
      inputMethodManager.restartInput(editText);
   }

   public final void observeGoPackageName() {
      this.viewModel.editGoPackageName.observe((LifecycleOwner) activity, new Observer<String>() {
         public void onChanged(String packageName) {
            // A change skipped here is not replayed later; only the next emission gets applied.
            if (!allowUpdate) {
               return;
            }

            updateImeOptions(packageName);
         }
      });
   }

   public final void listenTextChanges() {
      editText.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
            // Reset first so that every edit re-checks for composing text from scratch.
            allowUpdate = true;
            if (editable == null) {
               return;
            }

            if (TextUtils.isEmpty(editable.toString())) {
               return;
            }

            // No IME option updates while the input method is still composing text
            for (Object span : editable.getSpans(0, editable.length(), Object.class)) {
               // The composing span is matched by its class name string, and one match is enough
               // to block updates.
               if (TextUtils.equals("android.view.inputmethod.ComposingText", span.getClass().getName())) {
                  allowUpdate = false;
                  break;
               }
            }
         }

         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
   }

   /**
    * For example, null or "" gives IME_ACTION_SEARCH, and any non-empty package gives
    * IME_ACTION_GO. Nothing is posted when the field already has that value. Clearing the
    * handler's queue drops an earlier pending change, so rapid emissions apply only the last one.
    */
   public final void updateImeOptions(String packageName) {
      int newImeOptions = EditorInfo.IME_ACTION_GO;
      if (TextUtils.isEmpty(packageName)) {
         newImeOptions = EditorInfo.IME_ACTION_SEARCH;
      }

      if (editText.getImeOptions() != newImeOptions) {
         mainHandler.removeCallbacksAndMessages(null);
         int imeOptions = newImeOptions;
         mainHandler.post(() -> applyImeOptions(imeOptions));
      }
   }

   /**
    * Returns true only for the Go action with a non-empty package, after launching it. Every other
    * case returns false so the caller can handle the action itself.
    */
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_GO) {
         String localPackageName = viewModel.editGoPackageName.getValue();
         if (!TextUtils.isEmpty(localPackageName)) {
            SearchLocalAppView.startLocalApp(activity, localPackageName);
            return true;
         }
      }

      return false;
   }

   /**
    * Static forwarders to the instance members, for callers holding a handler reference.
    */
   public static void onGoPackageChanged(InputMethodhandler watcher, String packageName) {
      watcher.updateImeOptions(packageName);
   }

   public static boolean setAllowUpdate(InputMethodhandler watcher, boolean allowUpdate) {
      watcher.allowUpdate = allowUpdate;
      return allowUpdate;
   }

   public static boolean isAllowUpdate(InputMethodhandler watcher) {
      return watcher.allowUpdate;
   }
}
