/*
 * Shows the screen used when no document is open: an animated drawing, an optional one-time
 * message, and a floating actions menu for creating or opening a file. onViewCreated sets up the
 * drawing, wires the menu's buttons and background to the small listener classes in this package,
 * and registers this fragment for the menu's expand and collapse updates. Expanding shows a
 * background view, on API 21 and up as a circle growing from the menu's corner. Collapsing shrinks
 * that circle, and HideBackgroundListener hides the view at the end. Tapping the background or
 * pressing Back while the menu is open collapses it.
 */
package com.jrummyapps.texteditor.callback;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jrummyapps.android.base.BaseFragment;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.util.ViewFadeUtils;
import com.jrummyapps.android.widget.AnimatedSvgView;
import com.jrummyapps.android.widget.fab.FloatingActionsMenu;
import com.jrummyapps.android.widget.fab.OnFloatingActionsMenuUpdateListener;
import com.jrummyapps.texteditor.LayoutIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.interfaces.EditorCallbacks;

public class EmptyEditorFragment extends BaseFragment implements OnFloatingActionsMenuUpdateListener, EditorCallbacks {

  /**
   * Nine path strings, in the same order as the nine FILL_COLORS entries; their coordinates fall
   * within the 512 by 512 viewport set in onViewCreated.
   */
  private static final String[] GLYPH_STRINGS = {
      "M302.5,0H104.7C85.5,0,69.8,15.7,69.8,34.9v442.2c0,19.2,15.7,34.9,34.9,34.9h302.5c19.2,0,34.9-15.7,34.9-34.9V139.6L302.5,0z",
      "M302.5,104.7V0l139.7,139.6H337.4C318.2,139.6,302.5,123.9,302.5,104.7z",
      "M442.2,235.6l-106.8-96h106.8V235.6z",
      "M256,162.5v25H156v-25H256z",
      "M366,212.5v25H156v-25H366z",
      "M331,262.5v25H156v-25H331z",
      "M356,312.5v25H156v-25H356z",
      "M361,362.5v25H156v-25H361z",
      "M306,412.5v25H156v-25H306z"
  };

  /**
   * ARGB colors, passed both as the fill colors and as the trace colors.
   */
  private static final int[] FILL_COLORS = {
      0xFF4F4F4F,
      0xFF606161,
      0xFF454545,
      0xFFE86A60,
      0xFFF0D357,
      0xFFFFFFFF,
      0xFFE86A60,
      0xFFF0D357,
      0xFFFFFFFF
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.editor__fragment_empty_editor, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final AnimatedSvgView svg = (AnimatedSvgView) findView(ViewIds.svg);
    final FloatingActionsMenu fam = (FloatingActionsMenu) findView(ViewIds.fam);

    // Runs only on first creation. A restored fragment has a non-null savedInstanceState, so the
    // message does not come back after rotation; a missing key or a null string shows nothing.
    if (savedInstanceState == null && getArguments() != null && getArguments().containsKey("snackbar_message")) {
      final String msg = getArguments().getString("snackbar_message");
      if (msg != null) {
        // The snackbar attaches to the CoordinatorLayout with id main, and its text and background
        // are recolored before show().
        Snackbar snackbar = Snackbar.make((CoordinatorLayout) findView(ViewIds.main), msg, Snackbar.LENGTH_LONG);
        TextView text = (TextView) snackbar.getView().findViewById(ViewIds.snackbar_text);
        text.setTextColor(Color.WHITE);
        snackbar.getView().setBackgroundColor(0xFFCC0000);
        snackbar.show();
      }
    }

    // The setters run before rebuildGlyphData and start runs last, so the animation begins from
    // data built with all of them.
    svg.setGlyphStrings(GLYPH_STRINGS);
    svg.setFillColors(FILL_COLORS);
    svg.setViewportSize(512f, 512f);
    svg.setTraceResidueColor(0x32000000);
    svg.setTraceColors(FILL_COLORS);
    svg.rebuildGlyphData();
    svg.start();
    fam.setOnFloatingActionsMenuUpdateListener(this);
    // Each listener gets the menu, and all three collapse it on click.
    findView(ViewIds.fab_new_file).setOnClickListener(new NewFileClickListener(this, fam));
    findView(ViewIds.fab_open_file).setOnClickListener(new OpenFileClickListener(this, fam));
    findView(ViewIds.fab_background).setOnClickListener(new BackgroundClickListener(this, fam));
  }

  @Override
  public void onMenuExpanded() {
    final View fabBackground = findView(ViewIds.fab_background);

    if (Build.VERSION.SDK_INT >= 21) {
      // Reveal from the menu button; the root view gives the bounds while the background is not laid out yet.
      View viewForReveal = fabBackground;
      if (fabBackground.getWidth() <= 0) {
        viewForReveal = findView(ViewIds.main);
      }

      FloatingActionsMenu fab = (FloatingActionsMenu) findView(ViewIds.fam);
      int fabMarginBottom = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin;
      int fabMarginRight = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).rightMargin;
      // The center sits in from the bottom-right edge by the menu's margin plus 28dp. With left 0,
      // right 1080, rightMargin 48 and 28dp at 84px, centerX = 0 + 1080 - 48 - 84 = 948; centerY
      // is worked out the same way from top, bottom and bottomMargin.
      int centerX = viewForReveal.getLeft() + viewForReveal.getRight() - fabMarginRight - DisplayUtils.dpToPx(28.0F);
      int centerY = viewForReveal.getTop() + viewForReveal.getBottom() - fabMarginBottom - DisplayUtils.dpToPx(28.0F);
      // The radius grows from 0 to the larger side, e.g. 1920 for a 1080 by 1920 view. The view is
      // made VISIBLE just before start so the animation has something to clip.
      Animator anim = ViewAnimationUtils.createCircularReveal(fabBackground, centerX, centerY, 0, Math.max(viewForReveal.getWidth(), viewForReveal.getHeight()));
      fabBackground.setVisibility(View.VISIBLE);
      anim.start();
    } else {
      // Below API 21 there is no circular reveal, so the background fades in over 300 ms.
      ViewFadeUtils.fadeIn(fabBackground, 300L);
    }
  }

  @Override
  public void onMenuCollapsed() {
    final View fabBackground = findView(ViewIds.fab_background);

    if (Build.VERSION.SDK_INT >= 21) {
      FloatingActionsMenu fab = (FloatingActionsMenu) findView(ViewIds.fam);
      int fabMarginBottom = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin;
      int fabMarginRight = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).rightMargin;
      int centerX = fabBackground.getLeft() + fabBackground.getRight() - fabMarginRight - DisplayUtils.dpToPx(28.0F);
      int centerY = fabBackground.getTop() + fabBackground.getBottom() - fabMarginBottom - DisplayUtils.dpToPx(28.0F);
      // Uses the same center formula as on expand, but always from fabBackground's own bounds; the
      // radius shrinks from the larger side to 0.
      Animator anim = ViewAnimationUtils.createCircularReveal(fabBackground, centerX, centerY, Math.max(fabBackground.getWidth(), fabBackground.getHeight()), 0);
      // Without this listener the background would stay VISIBLE once the shrink ends; the listener
      // sets it to GONE.
      anim.addListener(new HideBackgroundListener(this, fabBackground));
      anim.start();
    } else {
      ViewFadeUtils.fadeOut(fabBackground, 300L);
    }
  }

  @Override
  public boolean onBackPressed() {
    FloatingActionsMenu fab = (FloatingActionsMenu) findView(ViewIds.fam);
    // Returns true only when an open menu was collapsed, so Back closes the menu first; false lets
    // the caller handle Back.
    if (fab.isExpanded()) {
      fab.collapse();
      return true;
    } else {
      return false;
    }
  }
}
