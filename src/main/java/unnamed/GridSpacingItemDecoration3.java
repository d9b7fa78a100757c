package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item divider for grid layout
 */
public class GridSpacingItemDecoration3 extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration3(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
        // This is the adapter position of the view. It assumes that getChildAdapterPosition maps a
        // view to its position.
        int position = parent.getChildAdapterPosition(view); // item position
        // Columns are found by position, so this assumes every item takes exactly one span.
        int column = position % spanCount; // item column

        //只对第一行的设置top
        if (position<spanCount){
            // Only the first row gets top spacing. Every row gets bottom spacing, so the gaps
            // between rows stay at one spacing each.
            outRect.top = spacing;
        }

        if (position == 0) {
            // For position 0 the column is 0, so this comes out to the full spacing on the outer
            // left edge.
            outRect.left = spacing - column * spacing / spanCount;
        } else {
            // For other items the left offset grows with the column, using integer division. With
            // spanCount 3 and spacing 30, columns 0, 1 and 2 get 0, 10 and 20. Only the first item
            // gets the left edge.
            outRect.left = column * spacing / spanCount;
        }
        // The right offset shrinks with the column. With spanCount 3 and spacing 30, columns 0, 1
        // and 2 get 20, 10 and 0, so each left and right pair sums to a gap of 20.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        outRect.bottom = spacing;

    }
}
