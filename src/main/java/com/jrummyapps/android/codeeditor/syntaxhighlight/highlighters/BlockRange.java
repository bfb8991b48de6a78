package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

/**
 * Offsets of one tagged block: the opening marker with its tag (primary) and the block body up to
 * the closing tag (secondary).
 */
class BlockRange {

  final int primaryStart;
  final int primaryEnd;
  final int secondaryStart;
  final int secondaryEnd;

  BlockRange(int primaryStart, int primaryEnd, int secondaryStart, int secondaryEnd) {
    this.primaryStart = primaryStart;
    this.primaryEnd = primaryEnd;
    this.secondaryStart = secondaryStart;
    this.secondaryEnd = secondaryEnd;
  }
}
