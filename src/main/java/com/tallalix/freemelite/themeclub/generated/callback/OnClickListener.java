/*
 * Turns a View click into a call on the Listener, passing the sourceId fixed at construction so
 * one listener can tell several click sources apart.
 */
package com.tallalix.freemelite.themeclub.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
  public final Listener listener;

  public final int sourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener._internalCallbackOnClick(sourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View view);
  }
}
