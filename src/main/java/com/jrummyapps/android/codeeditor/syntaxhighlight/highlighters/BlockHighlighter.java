package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.text.Editable;

import java.util.regex.Matcher;

/**
 * Highlights tagged blocks: the opening marker and its tag get the primary style,
 * the rest of the block up to the closing tag gets the secondary style.
 */
class BlockHighlighter {

  private final Highlighter primary;
  private final Highlighter secondary;

  BlockHighlighter(Highlighter primary, Highlighter secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public void highlight(Editable editable) {

    String text = editable.toString();
    int start = 0;

    while (true) {
      // Offsets are relative to the remaining text; start shifts them back to editable positions.
      final Matcher matcher = primary.pattern.matcher(text);
      if (!matcher.find()) return;
      try {
        // Find the first block
        BlockRange blockRange = findBlock(text, matcher.start(), matcher.end());

        if (blockRange != null) {
          primary.applySpans(editable,
              start + blockRange.primaryStart,
              start + blockRange.primaryEnd);

          secondary.applySpans(editable,
              start + blockRange.secondaryStart,
              start + blockRange.secondaryEnd);

          // Continues after this block; the loop stops once there is no match, no closing tag, or
          // an exception.
          text = text.substring(blockRange.secondaryEnd);
          start += blockRange.secondaryEnd;
        }

        if (blockRange == null) {
          break;
        }
      } catch (Exception ignored) {
        // There was a problem finding a block.
        break;
      }
    }
  }

  /**
   * The match must contain the closing tag. The first two characters are the opening marker. The
   * tag is the first run of a letter followed by letters or digits, and it ends at whitespace.
   */
  private BlockRange findBlock(String text, int start, int end) {
    String block = text.substring(start, end);
    final String[] split = block.split("\r?\n");
    final String firstLine = split[0].substring(2);

    // The tag starts with a letter and ends at the first whitespace after it
    final StringBuilder lang = new StringBuilder();
    boolean langStarted = false;
    boolean langEnded = false;
    int lineEnd = start + 2;
    int langEnd = lineEnd;
    for (char c : firstLine.toCharArray()) {
      if (Character.isWhitespace(c)) {
        if (langStarted) {
          langEnded = true;
        }
      } else if (Character.isLetter(c) && !langEnded) {
        langStarted = true;
        lang.append(c);
      } else if (Character.isDigit(c) && langStarted && !langEnded) {
        lang.append(c);
      }
      if (!langEnded) {
        langEnd++;
      }
      lineEnd++;
    }

    // Find the end block pattern for this block
    int endPatternPosition = block.indexOf("\n" + lang.toString());

    BlockRange blockRange = null;

    // If not null, create this block range
    if (endPatternPosition != -1) {
      // For the match "@@py x\ncode\npy": langEnd 4, lineEnd 6, endPatternPosition 11, blockEnd 11
      // + (4 + 0 - 2 + 1) = 14, just past the closing "py".
      int blockEnd = endPatternPosition
          + (firstLine.length() + start - (lineEnd - langEnd) + 1);
      blockRange = new BlockRange(start, langEnd, lineEnd, blockEnd);
    }

    return blockRange;
  }

}
