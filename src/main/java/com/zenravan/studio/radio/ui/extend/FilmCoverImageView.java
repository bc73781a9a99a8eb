/*
 * An image view whose height follows its measured width at a 16:9 ratio.
 */
package com.zenravan.studio.radio.ui.extend;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FilmCoverImageView extends AppCompatImageView {

    @SuppressWarnings("UnusedDeclaration")
    public FilmCoverImageView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public FilmCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public FilmCoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int controlWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the width times 9/16, truncated by the cast; a width of 320 px gives 180 px
        // and 100 px gives 56 px. The height spec is ignored.
        int h = (int) (controlWidth * 9.0F / 16.0F);
        setMeasuredDimension(controlWidth, h);
    }
}
