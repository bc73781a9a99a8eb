/*
 * Draws a divider drawable along the bottom edge of every attached RecyclerView child, inset from
 * both sides. It swaps the two insets when the app's right-to-left resource flag is set.
 */
package app.crypto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int[] attrs = {android.R.attr.listDivider};
    private Drawable divider;
    private Context context;
    private int leftInset, rightInset;

    public DividerDecoration(Context context, int dividerResId, int leftInset, int rightInset) {
        this.context = context;
        this.divider = ContextCompat.getDrawable(context, dividerResId);
        this.leftInset = leftInset;
        this.rightInset = rightInset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // In the left-to-right case, width 1080 with no padding, leftInset 72 and rightInset 0
        // gives a span from 72 to 1080. This case uses start and end padding, while the
        // right-to-left case uses left and right padding.
        int left = parent.getPaddingStart() + leftInset;
        int right = parent.getWidth() - parent.getPaddingEnd() - rightInset;

        // In right-to-left layouts the insets swap sides: leftInset is taken from the right edge,
        // 1080 - 72 = 1008, and rightInset from the left one.
        int rtlLeft = parent.getPaddingLeft() + rightInset;
        int rtlRight = parent.getWidth() - parent.getPaddingRight() - leftInset;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider begins below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // The direction comes from a resource boolean, not from the view's layout direction,
            // and it is checked again for each child.
            if (AppUtils.isRightToLeft(context)) {
                divider.setBounds(rtlLeft, top, rtlRight, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }

            divider.draw(c);
        }
    }
}
