// Stand-in for com.daimajia.swipe.SwipeLayout (the AndroidSwipeLayout library, not served by Maven):
// own code written from this app's calls. The last child is the surface; addDrag names the panel
// child that a horizontal drag reveals on each edge.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode {LayDown, PullOut}

    /**
     * Only the Left and Right edges exist in this stub, unlike the library's DragEdge, which also
     * has Top and Bottom.
     */
    public enum DragEdge {Left, Right}

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private enum Status {Close, Middle, Open}

    private final EnumMap<DragEdge, View> drags = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private Status status = Status.Close;
    // Surface offset from its resting place: > 0 shows the Left panel, < 0 the Right one.
    private int offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addDrag(DragEdge edge, View child) {
        drags.put(edge, child);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int panelWidth(DragEdge edge) {
        View panel = drags.get(edge);
        return panel == null || panel.getVisibility() == GONE ? 0 : panel.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) return;
        offset = Math.max(-panelWidth(DragEdge.Right), Math.min(offset, panelWidth(DragEdge.Left)));
        surface.offsetLeftAndRight(offset);
        layoutPanels();
    }

    private void layoutPanels() {
        View surface = getSurfaceView();
        View leftPanel = drags.get(DragEdge.Left);
        View rightPanel = drags.get(DragEdge.Right);
        boolean pullOut = showMode == ShowMode.PullOut;
        if (leftPanel != null && leftPanel != surface) {
            int w = leftPanel.getMeasuredWidth();
            int l = pullOut ? surface.getLeft() - w : getPaddingLeft();
            leftPanel.layout(l, surface.getTop(), l + w, surface.getTop() + leftPanel.getMeasuredHeight());
        }
        if (rightPanel != null && rightPanel != surface) {
            int w = rightPanel.getMeasuredWidth();
            int l = pullOut ? surface.getRight() : getWidth() - getPaddingRight() - w;
            rightPanel.layout(l, surface.getTop(), l + w, surface.getTop() + rightPanel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A row with no drag edge (a spinner row) leaves taps to its list.
        if (drags.isEmpty()) return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int rest = getPaddingLeft();
            return Math.max(rest - panelWidth(DragEdge.Right), Math.min(left, rest + panelWidth(DragEdge.Left)));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset = left - getPaddingLeft();
            layoutPanels();
            // Once the surface moves sideways, a scrolling parent must not take the gesture.
            if (getParent() != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (status != Status.Middle && dx != 0) {
                boolean opening = status == Status.Close;
                status = Status.Middle;
                for (SwipeListener l : listeners) {
                    if (opening) l.onStartOpen(SwipeLayout.this);
                    else l.onStartClose(SwipeLayout.this);
                }
            }
            for (SwipeListener l : listeners) l.onUpdate(SwipeLayout.this, offset, 0);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener l : listeners) l.onHandRelease(SwipeLayout.this, xvel, yvel);
            int width = panelWidth(offset > 0 ? DragEdge.Left : DragEdge.Right);
            // The release velocity is ignored here: the surface settles open only past half the
            // panel width, for example past 50 of a 100-pixel panel. In the library, a fast fling
            // can also open or close the layout.
            int target = Math.abs(offset) > width / 2 ? (offset > 0 ? width : -width) : 0;
            dragHelper.settleCapturedViewAt(getPaddingLeft() + target, releasedChild.getTop());
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE) return;
            if (offset == 0 && status != Status.Close) {
                status = Status.Close;
                for (SwipeListener l : listeners) l.onClose(SwipeLayout.this);
            } else if (offset != 0 && status != Status.Open
                    && Math.abs(offset) == panelWidth(offset > 0 ? DragEdge.Left : DragEdge.Right)) {
                status = Status.Open;
                for (SwipeListener l : listeners) l.onOpen(SwipeLayout.this);
            }
        }
    }
}
