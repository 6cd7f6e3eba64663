/*
 * setAdapter wraps the given adapter in FooterAdapter, which appends positions after the data:
 * invisible fillers that complete the last data row, then one row per footer whose first cell is
 * the footer inside FullWidthLayout and whose other cells are RowFillers. FooterAdapter's cached
 * column count is refreshed on each notifyDataSetChanged, which addFooterView, the wrapped
 * adapter's observer and a column change seen in onMeasure all trigger.
 */
package android.plus;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 可加底部View的GridView：每个底部View独占一整行，排在数据之后。
 */
public class GridViewWithHeaderAndFooter extends GridView {
    private final ArrayList<FullWidthLayout> footerViews = new ArrayList<>();
    private FooterAdapter footerAdapter;

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFooterView(View view) {
        FullWidthLayout row = new FullWidthLayout(getContext());
        row.addView(view);
        footerViews.add(row);
        // Before setAdapter there is no wrapper, and the footer is simply counted once one is
        // built.
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter drops the wrapper, so footers added meanwhile stay hidden until an
        // adapter is set.
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    private int columns() {
        // Clamped to at least 1 so the divisions and modulo in FooterAdapter never use zero or a
        // negative count.
        return Math.max(1, getNumColumns());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 列数在测量后才确定，变了就按新列数补齐行
        if (footerAdapter != null && footerAdapter.columns != columns()) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 宽度取整个GridView的内容宽度，而不是一列的宽度。
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the cell width it is offered: a 1080 px grid with 24 px padding on each side
            // gives exactly 1032 px.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 底部行其余格子的占位，高度与该行的底部View相同。
     */
    private static class RowFiller extends View {
        private final View rowView;

        RowFiller(Context context, View rowView) {
            super(context);
            this.rowView = rowView;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the offered width but the footer row's last measured height, so filler cells
            // match the footer's height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowView.getMeasuredHeight());
        }
    }

    /**
     * 数据项之后先补满最后一行，再给每个底部View一整行。
     */
    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        int columns = columns();

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwards the wrapped adapter's change and invalidate notices so the grid requeries
            // this wrapper and the padding is recomputed.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public void notifyDataSetChanged() {
            // Refreshed before notifying so the counts the grid reads next use the current
            // columns.
            columns = columns();
            super.notifyDataSetChanged();
        }

        private int paddedDataCount() {
            // Rounds up to whole rows: 7 items in 3 columns give (7+2)/3*3 = 9; 6 stay 6 and 0
            // stay 0.
            return (adapter.getCount() + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            // With 7 items, 3 columns and 2 footers: 9 + 2*3 = 15, so 7–8 are fillers, 9–11 the
            // first footer row and 12–14 the second.
            return footerViews.isEmpty() ? adapter.getCount() : paddedDataCount() + footerViews.size() * columns;
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItemViewType(position);
            }
            // 底部View每次都是同一个对象，标成头尾类型才不会被回收机制拆掉
            int offset = position - paddedDataCount();
            // Only a footer row's first cell, e.g. position 12 (offset 3, 3 % 3 == 0), gets the
            // header/footer type; data-row fillers have negative offsets and get the ignore type
            // like RowFillers.
            return offset >= 0 && offset % columns == 0 ? ITEM_VIEW_TYPE_HEADER_OR_FOOTER : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Filler and footer positions are never enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = adapter.getCount();
            if (position < count) {
                return adapter.getView(position, convertView, parent);
            }
            if (position < paddedDataCount()) {
                // 最后一行数据的空位：用最后一项的不可见副本撑起同样的高度
                View filler = adapter.getView(count - 1, null, parent);
                filler.setVisibility(INVISIBLE);
                return filler;
            }
            int offset = position - paddedDataCount();
            FullWidthLayout row = footerViews.get(offset / columns);
            // Position 9 (offset 0) returns the first footer row itself, 10–11 get new RowFillers
            // copying its height, and 12 selects footer 12 / 3 = 1.
            return offset % columns == 0 ? row : new RowFiller(parent.getContext(), row);
        }
    }
}
