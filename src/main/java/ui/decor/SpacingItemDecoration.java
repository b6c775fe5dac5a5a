/*
 * Supplies per-item insets for a RecyclerView based on its layout manager. In a GridLayoutManager,
 * full-width items get only top and bottom insets, and items in three- or two-column rows get
 * insets chosen by their column. In a LinearLayoutManager, horizontal lists put half the spacing
 * on each side of every gap, and vertical lists use the configured margins, with firstTop above
 * the first item. Any other layout manager, including StaggeredGridLayoutManager, leaves outRect
 * as passed in.
 */
package ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * Top inset used only for adapter position 0 in a vertical linear list.
     */
    private int firstTop;
    /**
     * Gap between neighbours; it is halved on each side so two adjacent items add up to the full
     * value.
     */
    private int spacing;

    /**
     * @param left     左边
     * @param top      top
     * @param right    右边
     * @param bottom   bottom
     * @param spacing  item之间间距
     */
    public SpacingItemDecoration(int firstTop, int left, int top, int right, int bottom, int spacing, int count) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spacing = spacing;
        this.firstTop = firstTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager) { // 网格布局管理器
            // Holds the grid's span count, not the number of items.
            int itemCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();  //列数
            int itemPosition = parent.getChildAdapterPosition(view);    //当前view在所有Item中的位置
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(itemPosition);   //当前view所占的列数
            // The index of the first span this view occupies in its row.
            int columnApercentile = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();  //span索引
            // 占满整行
            if (itemCount == span) {
                // A view spanning every column is a full-width row, and the first adapter item
                // gets no top inset.
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, bottom);
                } else {
                    outRect.set(0, top, 0, bottom);
                }
            } else {
                // Turns the span index into a column number and the span count into columns per
                // row. For example, with 6 spans and items of span 2, span index 4 is column 2 of
                // 3.
                columnApercentile = columnApercentile / span;
                int columnCount = itemCount / span;
                // Only rows of 3 or 2 columns are handled; other widths leave outRect unchanged.
                if (columnCount == 3) {
                    // 每行3条
                    if (columnApercentile == 0) {
                        // Outer columns get the outer margin on their outer side only, and every
                        // column gets half the bottom inset.
                        outRect.set(left, top, 0, bottom / 2);
                    } else if (columnApercentile == 1) {
                        // 中间列设置左右间距
                        outRect.set(spacing / 2, top, spacing / 2, bottom / 2);
                    } else if (columnApercentile == 2) {
                        // 末列设置左右边距
                        outRect.set(0, top, right, bottom / 2);
                    }
                } else if (columnCount == 2) {
                    // 每行2
                    if (columnApercentile == 0) {
                        // Inner sides get a negative half spacing: with spacing 20, column 0 gets
                        // -10 on its right and column 1 gets -10 on its left.
                        outRect.set(0, top, -spacing / 2, bottom / 2);
                    } else if (columnApercentile == 1) {
                        outRect.set(-spacing / 2, top, 0, bottom / 2);
                    }
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Adapter position, used to treat the first item differently.
            int position = parent.getChildAdapterPosition(view);
            // 线性布局管理器
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                if (position == 0) {            // 如果是第一个
                    // With spacing 16, neighbours are 8 + 8 = 16 apart, and the first item also
                    // gets the left margin.
                    outRect.set(left, 0, spacing / 2, 0);   // item的left为 padding
                } else {
                    outRect.set(spacing / 2, 0, spacing / 2, 0);
                }
            } else {
                //垂直布局
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Every item shares the same left, right and bottom insets; only the top
                    // differs for position 0.
                    outRect.set(left, firstTop, right, bottom);
                } else {
                    outRect.set(left, top, right, bottom);
                }
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 流式布局管理器
            // 还未实现
        }
    }
}
