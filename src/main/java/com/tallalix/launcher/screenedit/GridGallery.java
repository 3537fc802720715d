/*
 * Splits the items of a GridGalleryAdapter into pages of columns × rows cells. It shows each page
 * as a GridView inside a ViewPager and keeps a GalleryCursorView in step with the scrolling.
 * setAdapter triggers recalculatePages, which reads the item count and grid size from the adapter,
 * passes the page count to the cursor and builds every page view at once. PageAdapter only
 * attaches and detaches those prebuilt views. Each page's GridViewAdapter offsets positions by its
 * start index and hands item and view lookups back to the gallery's adapter.
 */
package com.tallalix.launcher.screenedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.DDU.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class GridGallery extends LinearLayout {

    public GridGalleryAdapter adapter;
    public ViewPager viewPager;
    public GalleryCursorView cursorView;

    public PageAdapter pageAdapter;
    public List<View> pageViews = new ArrayList<>();

    public int gridColumns;
    public int gridRows;
    public int pageTotal;
    public int itemsPerPage;
    public int itemCount;

    public LayoutInflater inflater;

    public GridGallery(Context context) {
        this(context, null);
    }

    public GridGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflater = LayoutInflater.from(context);
        View.inflate(context, R.layout.grid_gallery, this);
        viewPager = findViewById(R.id.viewPager);
        cursorView = findViewById(R.id.pageCursorView);

        // Every page is built ahead of time, so a high limit keeps up to ten pages on each side
        // attached rather than being detached and reattached during swipes.
        viewPager.setOffscreenPageLimit(10);

        pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the raw position and fraction on every scroll frame, so the cursor
                // follows the finger rather than jumping between settled pages.
                getCursorView(GridGallery.this).setXY(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reads the adapter directly, so an adapter must be set first; setAdapter calls this right
     * after assigning it.
     */
    public final void recalculatePages() {
        itemCount = adapter.getCount();
        gridColumns = adapter.getGridColumns();
        gridRows = adapter.getGridRows();
        itemsPerPage = gridColumns * gridRows;

        // Ceiling division: 9 items at 4 per page gives 2.25, rounded up to 3 pages. Zero items
        // give 0 pages, which hides the cursor.
        pageTotal = (int) Math.ceil((itemCount * 1.0f) / itemsPerPage);
        cursorView.setCount(pageTotal);

        rebuildPages();
    }

    public final View createPageView(ViewGroup parent, int index) {
        GridView gridView = (GridView) inflater.inflate(R.layout.grid_gallery_page, parent, false);

        gridView.setNumColumns(gridColumns);
        // The last page holds only the remainder: with 9 items and 4 per page, page 2 gets min(9 -
        // 8, 4) = 1 item.
        int count = Math.min(itemCount - index * itemsPerPage, itemsPerPage);
        gridView.setAdapter(new GridViewAdapter(index * itemsPerPage, count));
        return gridView;
    }


    public boolean handleBackPressed() {
        if (adapter != null) {
            return adapter.onBackPressed();
        }
        return false;
    }

    public GridGalleryAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GridGalleryAdapter adapter) {
        this.adapter = adapter;
        recalculatePages();
    }

    public static GridGalleryAdapter getGridAdapter(GridGallery gridGallery) {
        return gridGallery.adapter;
    }

    public static GalleryCursorView getCursorView(GridGallery gridGallery) {
        return gridGallery.cursorView;
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
    }

    public final void rebuildPages() {
        // Old page views are detached from the pager before the list is refilled, so the new views
        // do not sit alongside stale children.
        viewPager.removeAllViews();
        pageViews.clear();
        for (int i = 0; i < pageTotal; i++) {
            pageViews.add(createPageView(viewPager, i));
        }
        pageAdapter.setData(pageViews);
    }


    /**
     * Pager adapter over a fixed list of already built views. Instantiating and destroying items
     * only moves these views into and out of the container; no views are created here.
     */
    public class PageAdapter extends PagerAdapter {
        public List<View> pages = new ArrayList<View>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView(pages.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            try {
                // addView throws when a view already has a parent, so the old parent is cleared
                // first. This removes every child of that parent, not only this page.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                container.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * Views no longer in the list return POSITION_NONE, which makes the pager drop them after
         * setData calls notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            int index = pages.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        public void setData(List<View> views) {
            this.pages.clear();
            this.pages.addAll(views);
            notifyDataSetChanged();
        }

    }

    /**
     * A window onto the gallery's adapter covering count items from startIndex: on page 1 with 4
     * per page, local position 2 maps to adapter position 6.
     */
    public class GridViewAdapter extends BaseAdapter {
        public int startIndex;
        public int itemCount;

        public GridViewAdapter(int start, int count) {
            startIndex = start;
            itemCount = count;
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            return getGridAdapter(GridGallery.this).getItem(position + startIndex);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getGridAdapter(GridGallery.this).getView(position + startIndex, convertView, parent);
        }
    }

}
