/*
 * Draws, after the list's own rows, a copy of the header of the section that holds the first
 * visible row, over the list's top edge. It finds that header by scanning the adapter's section
 * keys (header positions) for the last one at or before the first visible position, binds it into
 * one reused view, and shifts it up as the next header on screen comes near. With any other
 * adapter nothing extra is drawn.
 */
package com.jrummyapps.android.widget.astickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the current section header of a {@link SimpleSectionedListAdapter} pinned
 * at its top; the next header pushes it up.
 */
public class PinnedSectionListView extends ListView {

  private int pinnedBackgroundColor;
  private View pinnedView;

  public PinnedSectionListView(Context context) {
    super(context);
  }

  public PinnedSectionListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setPinnedBackgroundColor(int color) {
    pinnedBackgroundColor = color;
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    ListAdapter adapter = getAdapter();
    if (!(adapter instanceof SimpleSectionedListAdapter) || getChildCount() == 0) return;
    SimpleSectionedListAdapter sectioned = (SimpleSectionedListAdapter) adapter;
    int first = getFirstVisiblePosition();
    int header = -1;
    // Section keys ascend, so the last key not past the first visible row is that row's header;
    // keys 0, 4, 9 with first 6 give header 4.
    for (int i = 0; i < sectioned.getSections().size() && sectioned.getSections().keyAt(i) <= first; i++) {
      header = sectioned.getSections().keyAt(i);
    }
    // Nothing is pinned when no header precedes the top row, or when the header is itself the top
    // row and fully shown.
    if (header == -1 || (header == first && getChildAt(0).getTop() >= 0)) return;

    // The last pinned view is passed back as the convert view, so one view is rebound each frame.
    pinnedView = sectioned.getView(header, pinnedView, this);
    int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
    pinnedView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    // Laid out at the origin because it is drawn by hand through the canvas, not added as a child.
    pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
    pinnedView.setBackgroundColor(pinnedBackgroundColor);

    // The next header, when on screen just below, pushes the pinned one up.
    int offset = 0;
    for (int i = 1; i < getChildCount(); i++) {
      if (sectioned.isSectionHeader(first + i)) {
        // Child i shows position first + i; a next header at top 30 under a 48 px pinned header
        // gives offset -18.
        offset = Math.min(0, getChildAt(i).getTop() - pinnedView.getMeasuredHeight());
        break;
      }
    }
    canvas.save();
    canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
    pinnedView.draw(canvas);
    canvas.restore();
  }
}
