/*
 * Lets the user reorder tab items by dragging vertically, moving entries in the adapter's list as
 * the dragged row passes others. Starting a drag clears the moved flag and each onMove sets it.
 * When the drag view is cleared after a move, every item's position is rewritten to its list
 * index, and the whole list goes to the listener. Swiping is not enabled.
 */
package com.tallalix.launcher.lock.taboolanew.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.launcher.lock.taboolanew.db.TabsItem;

import java.util.Collections;
import java.util.List;

public class TabsItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    public ExChangeRankListener exchangeListener;
    /**
     * True once onMove has run during the current drag; reset when a new drag starts.
     */
    public boolean moved = false;

    public TabsItemTouchHelperCallBack(ExChangeRankListener exchangeListener) {
        this.exchangeListener = exchangeListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moved) {
            // Assumes the adapter is a TabManageAdapter. Example: dragging index 3 to index 0
            // makes that item's position 0, and the three items it passed get positions 1, 2 and
            // 3.
            List<TabsItem> list = ((TabManageAdapter)recyclerView.getAdapter()).getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).position = i;
            }
            if (exchangeListener != null) {
                exchangeListener.exchangeRankFinish(list);
            }
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Allows up and down drags only; zero swipe flags give no swipe directions.
        return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN,0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        TabManageAdapter adapter = (TabManageAdapter)recyclerView.getAdapter();
        if (adapter!= null) {
            try {
                if (adapter.getData().size() > 0) {
                    // Swapping neighbour by neighbour shifts every item in between by one.
                    // Example: moving from 1 to 4 swaps (1,2), (2,3) and (3,4), so the dragged
                    // item ends at index 4 and the old items at 2 to 4 each move up one.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(adapter.getData(), i, i+1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(adapter.getData(), i, i-1);
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {

            }
        }
        // Set even when the adapter is null or a swap threw, so clearView still renumbers the list
        // and calls the listener.
        moved = true;
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag resets the flag; the call that ends the selection leaves it for
        // clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            moved = false;
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface ExChangeRankListener {
        void exchangeRankFinish(List<TabsItem> tabsItems);
    }
}
