/*
 * Deferred drag step for FastScroller. When the view has a height, it enters dragging, moves the
 * thumb to the last touch position and scrolls the page to match. In every case it then clears the
 * owner's dragging flag.
 */
package com.jrummyapps.texteditor.widget;

class FastScrollDragTask implements Runnable {

    final FastScroller owner;

    FastScrollDragTask(FastScroller owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.webView.getHeight() > 0) {
            owner.beginDrag();

            final int viewHeight = owner.webView.getHeight();
            // The finger sits 10px above the thumb's bottom edge. With a touch at 500 and a thumb
            // of 100, the top is 410, which is then clamped to 0..height-thumbHeight.
            int newThumbTop = (int) owner.lastTouchY - owner.thumbHeight + 10;
            if (newThumbTop < 0) {
                newThumbTop = 0;
            } else if (newThumbTop + owner.thumbHeight > viewHeight) {
                newThumbTop = viewHeight - owner.thumbHeight;
            }
            owner.thumbOffset = newThumbTop;
            // Converts the thumb top into a 0..1 fraction of its travel. A view of 1000 with a
            // thumb of 100 and a top of 410 gives 410/900, about 0.456.
            final float top = (float) owner.thumbOffset / (viewHeight - owner.thumbHeight);
            owner.scrollToFraction(top);
        }
        owner.dragging = false;
    }
}
