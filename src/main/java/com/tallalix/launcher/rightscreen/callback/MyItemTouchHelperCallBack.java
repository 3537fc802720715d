/*
 * Drives drag-to-reorder for a RecyclerView backed by RightContentAdapter, allowing drags in all
 * four directions and turning swiping off. Each onMove step signals a start to the listener and
 * reorders the adapter's shared list in place. When the interaction ends, clearView hands the
 * reordered list and the listener to DataManager.exchangeRank. A short vibration marks the moment
 * a drag begins.
 */
package com.tallalix.launcher.rightscreen.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.launcher.rightscreen.DataManager;
import com.tallalix.launcher.rightscreen.adapter.RightContentAdapter;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;

import java.util.Collections;
import java.util.List;

public class MyItemTouchHelperCallBack extends ItemTouchHelper.Callback {
	public DataManager dataManager;
	public ExChangeRankListener rankListener;
	public final Vibrator vibrator;
	public MyItemTouchHelperCallBack(DataManager manager, ExChangeRankListener listener,Activity activity){
		this.dataManager = manager;
		this.rankListener = listener;
		this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		// The cast assumes the RecyclerView uses RightContentAdapter. clearView runs at the end of
		// every drag, even one that changed nothing, so exchangeRank is called each time.
		RightContentAdapter adapter = (RightContentAdapter) recyclerView.getAdapter();
		List<RightFolderInfo> infoList = adapter.getData();
		//排完序后，更新数据库
		dataManager.exchangeRank(infoList,rankListener);
	}

	@Override
	public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
		//允许四个方向拖动 禁止侧滑
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
	}

	@Override
	public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
		// onMove runs once per target crossed, so a single drag over several rows can send
		// exchangeRankStart several times.
		if (rankListener != null){
			rankListener.exchangeRankStart();
		}
		int fromPosition = viewHolder.getAdapterPosition();
		int targetPosition = target.getAdapterPosition();
		RightContentAdapter adapter = (RightContentAdapter) recyclerView.getAdapter();
		if (adapter != null){
			try {
				if (adapter.getData().size()>0){
					// Adjacent swaps move the item one slot at a time so the rows in between keep
					// their order; moving from 1 to 4 swaps (1,2), (2,3), (3,4), leaving the item
					// at 4 and rows 2 to 4 shifted up by one.
					if (fromPosition < targetPosition){
						for (int i = fromPosition;i<targetPosition;i++){
							Collections.swap(adapter.getData(),i,i+1);
						}
					}else {
						for (int i = fromPosition;i > targetPosition;i--){
							Collections.swap(adapter.getData(),i,i-1);
						}
					}
					// notifyItemMoved animates the single move that matches the swaps just made to
					// the list.
					adapter.notifyItemMoved(fromPosition,targetPosition);
				}
			}catch (Exception ex){

			}
		}
		// Returning true tells ItemTouchHelper the move was accepted, even when the adapter was
		// null or the list was empty.
		return true;
	}

	@Override
	public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

	}

	@Override
	public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);
		// Vibrates for 150 ms when a holder enters the drag state, not on idle or swipe states.
		if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
			if (vibrator != null)
				vibrator.vibrate(150);
		}
	}
	/**
	 * This class calls exchangeRankStart itself. exchangeRankFinish is never called here; the
	 * listener is only handed on to DataManager.exchangeRank.
	 */
	public interface ExChangeRankListener{
		void exchangeRankFinish();
		void exchangeRankStart();
	}
}
