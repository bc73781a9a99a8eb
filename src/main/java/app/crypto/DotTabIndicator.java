/*
 * A LinearLayout holding tab title views that draws a row of dots under the selected title. The
 * row of dots is sized to the width of the title text. Callers report the scroll position through
 * setScrollState, and onDraw moves the dot row and blends its color between the selected tab and
 * the next one by the scroll offset. Colors come from an external TabColorizer if one is set,
 * otherwise from the built-in TabColorScheme. It also draws a bottom strip and separators, whose
 * heights come from bottomPadding and scrollFraction; both are 0 here.
 */
package app.crypto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.utils.SlidingTabLayout;

public class DotTabIndicator extends LinearLayout {

    private final int bottomPadding;

    private final Paint bottomPaint;
    private final Paint dotPaint;
    private final Paint dividerPaint;

    private final int bottomColor;
    private final TabColorScheme colorScheme;

    private float scrollOffset;
    private SlidingTabLayout.TabColorizer colorProvider;
    private int selectedPosition;
    private final float scrollFraction;
    private final int strokeWidth;

    private TextPaint textPaint;
    private Rect textBounds;

    public DotTabIndicator(Context context) {
        this(context, null);
    }

    DotTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this call no dots would be drawn.
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        final int themeForegroundColor = outValue.data;

        // Keeps the theme foreground's RGB with alpha 0x20 (32 of 255).
        bottomColor = withAlpha(themeForegroundColor, (byte) 0x20);

        colorScheme = new TabColorScheme();
        colorScheme.setSelectedColors(context.getColor(R.color.tab_select_text_color));
        colorScheme.setDividerColors(withAlpha(themeForegroundColor, (byte) 0x20));

        // A zero bottom padding gives the bottom strip zero height.
        bottomPadding = (int) (0 * density);
        bottomPaint = new Paint();
        bottomPaint.setColor(bottomColor);

        strokeWidth = (int) (1 * density);

        dotPaint = new Paint();

        // A zero fraction gives dividerHeightPx 0, so the separators are drawn with no length.
        scrollFraction = 0;

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(strokeWidth);
        textPaint = new TextPaint();
        textBounds = new Rect();
    }

    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color),
                Color.green(color), Color.blue(color));
    }

    /**
     * The ratio weights color1. For red channels 255 and 0 with ratio 0.25, the result is 63.75,
     * truncated to 63. The result is always opaque, because alpha is dropped.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    public void setScrollState(int position, float offset) {
        this.selectedPosition = position;
        this.scrollOffset = offset;
        invalidate();
    }

    /**
     * The external colorizer takes precedence over the built-in scheme until one of the color
     * setters clears it.
     */
    public void setColorProvider(SlidingTabLayout.TabColorizer tabColorizer) {
        this.colorProvider = tabColorizer;
        invalidate();
    }

    /**
     * Needs at least one color; an empty array makes getIndicatorColor divide by a zero length.
     */
    public void setSelectedColors(int... colors) {
        colorProvider = null;
        colorScheme.setSelectedColors(colors);
        invalidate();
    }

    public void setDividerColors(int... colors) {
        colorProvider = null;
        colorScheme.setDividerColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, scrollFraction), 1f) * height);
        final SlidingTabLayout.TabColorizer colorizer = colorProvider != null ? colorProvider : colorScheme;
        if (childCount > 0) {
            // selectedPosition must be a valid child index, or getChildAt returns null and the
            // next line throws.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = colorizer.getIndicatorColor(selectedPosition);
            // The indicator is interpolated only while a swipe is in progress and a next tab
            // exists.
            if (scrollOffset > 0 && selectedPosition < (getChildCount() - 1)) {
                int nextColor = colorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // A higher offset weights the next tab's color more: at 0.3 the result is 30%
                    // next and 70% current.
                    color = blendColors(nextColor, color, scrollOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                // Moves the edges linearly toward the next title. For example, a left of 0, a next
                // left of 200 and an offset of 0.5 give 100.
                left = (int) (scrollOffset * nextTitle.getLeft() + (1.0f - scrollOffset) * left);
                right = (int) (scrollOffset * nextTitle.getRight() + (1.0f - scrollOffset) * right);
            }
            dotPaint.setColor(color);
            /**
             * draw dot
             */
            int dot = 1;
            // The selected child must contain a tab_text view; the dot count comes from that
            // view's text, measured with this paint.
            TextView tabText = selectedTitle.findViewById(R.id.tab_text);
            textPaint.setTextSize(getResources().getDimension(R.dimen.tab_text_size));
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.tab_select_text_color));
            textPaint.setTypeface(Typeface.create("sec-roboto-condensed", Typeface.BOLD));
            String text = tabText.getText().toString();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            float width = textBounds.width();

            int dotRadius = (int) getResources().getDimension(R.dimen.dot_divider_radius);
            int dotCenterDistance = dotRadius * 4;
            // Dot centers are 4 radii apart. For a text width of 100 and a radius of 5: 100/20 =
            // 5, plus 0.5 = 5.5, rounded to 6, plus 1 gives 7 dots.
            int numberDot = (int) Math.round(width / dotCenterDistance + 0.5) + 1;
            // The row spans numberDot*4r minus 2r, and the remaining space is split equally on
            // both sides. For 7 dots of radius 5 the row is 130 wide, so a 200-wide tab leaves 35
            // on each side.
            int dotsDistance = (right - left - ((numberDot * 4 * dotRadius) - (dotRadius * 2))) / 2;
            int l = left + dotsDistance;
            int r = right - dotsDistance;
            int startX = l;
            int stopX = r;
            // Places the dots one center spacing plus a radius below the bottom of text that is
            // centered vertically in the view.
            int offset = (height - textBounds.height()) / 2 + textBounds.height() + dotCenterDistance + dotRadius;
            while (dot <= numberDot) {
                // The first center sits one radius in from the row start, and each following
                // center sits 4 radii further along.
                canvas.drawCircle((1 + (4 * (dot - 1))) * dotRadius + startX, offset, dotRadius, dotPaint);
                dot++;
            }

            startX = l;
            if (stopX > l) {
                while (startX < stopX) {
                    if (dot <= numberDot) {
                        canvas.drawCircle(startX, offset, dotRadius, dotPaint);
                    } else {
                        break;
                    }
                    dot++;
                    startX += dotCenterDistance;
                }
            }
        }
        canvas.drawRect(0, height - bottomPadding, getWidth(), height, bottomPaint);

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        // Draws one separator at the right edge of each child except the last one, colored per
        // index.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(colorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * Cycles through the given colors by position modulo the array length; with two colors,
     * position 3 uses index 1.
     */
    static class TabColorScheme implements SlidingTabLayout.TabColorizer {
        private int[] selectedColors;

        private int[] dividerColors;

        private TabColorScheme() {
        }

        @Override
        public final int getIndicatorColor(int position) {
            return selectedColors[position % selectedColors.length];
        }

        void setSelectedColors(int... colors) {
            selectedColors = colors;
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }

}
