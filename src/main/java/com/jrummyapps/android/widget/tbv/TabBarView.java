/*
 * setViewPager must come after the pager has its adapter; it builds one equal-width tab per page
 * and registers this view as a pager listener. Pager scroll callbacks store the current page and
 * offset, which onDraw uses to slide the strip from the current tab toward the next. Each callback
 * is then passed on to the optional listener.
 */
package com.jrummyapps.android.widget.tbv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of icon tabs, one per page of a ViewPager, with a strip under the selected tab. The icons
 * come from the pager's adapter, which must be a {@link TabPagerSource}. A tap on a tab selects
 * its page; page changes are handed on to the listener set with
 * {@link #setOnPageChangeListener(ViewPager.OnPageChangeListener)}.
 */
public class TabBarView extends LinearLayout implements ViewPager.OnPageChangeListener {

  private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int stripHeight;
  private ViewPager pager;
  private ViewPager.OnPageChangeListener listener;
  private int position;
  private float offset;

  public TabBarView(Context context) {
    this(context, null);
  }

  public TabBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setWillNotDraw(false);
  }

  public void setStripHeight(int height) {
    stripHeight = height;
    invalidate();
  }

  public void setStripColor(int color) {
    stripPaint.setColor(color);
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  public void setViewPager(ViewPager pager) {
    this.pager = pager;
    pager.addOnPageChangeListener(this);
    // Seeds the strip's tab, so it is drawn under the current page before any scroll callback.
    position = pager.getCurrentItem();
    // Clears earlier tabs, so a second call rebuilds the row.
    removeAllViews();
    PagerAdapter adapter = pager.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      TabView tab = new TabView(getContext());
      // The adapter must implement TabPagerSource, or this cast throws ClassCastException.
      tab.setImageResource(((TabPagerSource) adapter).getPageIconResId(i));
      tab.setContentDescription(adapter.getPageTitle(i));
      tab.setOnClickListener(new TabClickListener(i));
      // Zero width with weight 1 splits the bar's width equally among the tabs.
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
  }

  public TabView getTabAt(int position) {
    return (TabView) getChildAt(position);
  }

  /** Fills the space it is offered (an action bar offers its custom view AT_MOST). */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(fill(widthMeasureSpec), fill(heightMeasureSpec));
  }

  private static int fill(int measureSpec) {
    // AT_MOST becomes EXACTLY at the same size so the bar takes all it is offered; other modes
    // pass unchanged.
    if (MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
      return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), MeasureSpec.EXACTLY);
    }
    return measureSpec;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    View tab = getChildAt(position);
    if (tab == null || stripHeight <= 0) {
      return;
    }
    float left = tab.getLeft();
    float right = tab.getRight();
    View next = getChildAt(position + 1);
    // There is no next tab on the last page, and offset 0 means the pager is settled on the page.
    if (next != null && offset > 0f) {
      // Tab 0 at 0..100 and tab 1 at 100..200 with offset 0.25 put the strip at 25..125.
      left += (next.getLeft() - left) * offset;
      right += (next.getRight() - right) * offset;
    }
    canvas.drawRect(left, getHeight() - stripHeight, right, getHeight(), stripPaint);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    this.position = position;
    this.offset = positionOffset;
    invalidate();
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // Mid-swipe, onPageScrolled keeps position as the left page with an offset; setting the
    // selected page then would make the strip jump, so only a settled pager moves it here.
    if (offset == 0f) {
      this.position = position;
      invalidate();
    }
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }

  private final class TabClickListener implements OnClickListener {

    private final int index;

    TabClickListener(int index) {
      this.index = index;
    }

    @Override
    public void onClick(View v) {
      // The pager's page change then drives onPageScrolled, which moves the strip.
      pager.setCurrentItem(index);
    }
  }

}
