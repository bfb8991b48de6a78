/*
 * Supplies Visual Basic keywords, comments and strings; numbers and operators stay the C-like
 * defaults from BaseRules.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Rules for Visual Basic and VBScript. Keywords and REM ignore case.
 */
public class VisualBasicRules extends BaseRules {

  /**
   * With CASE_INSENSITIVE, "dim", "DIM" and "Dim" all match; the trailing \b keeps And from
   * matching the start of AndAlso.
   */
  @Override public Pattern keywords() {
    return Pattern.compile("\\b(AddHandler|AndAlso|And|As|Boolean|ByRef|Byte|ByVal|Call|Case|Catch"
        + "|Class|Const|Date|Dim|Do|Double|Each|Else|ElseIf|End|Enum|Erase|Error|Event|Exit|False"
        + "|Finally|For|Friend|Function|Get|GoTo|Handles|If|Implements|Imports|In|Inherits|Integer"
        + "|Interface|Is|Let|Long|Loop|Me|Mod|Module|MyBase|New|Next|Not|Nothing|Object|Of|On|Option"
        + "|Optional|OrElse|Or|Overrides|Private|Property|Protected|Public|ReDim|Resume|Return|Select"
        + "|Set|Shared|Single|Static|Step|String|Structure|Sub|Then|Throw|To|True|Try|Until|Variant"
        + "|Wend|While|With|Xor)\\b", Pattern.CASE_INSENSITIVE);
  }

  @Override public Pattern comments() {
    // A comment runs from an apostrophe or a standalone REM, in any case, to the end of the line;
    // \b stops a word like REMARK from starting one.
    return Pattern.compile("'.*|\\bREM\\b.*", Pattern.CASE_INSENSITIVE);
  }

  /**
   * Double-quoted, with "" standing for one quote.
   */
  @Override public Pattern getStringPattern() {
    // Doubled quotes continue the string, so "say ""hi""" is a single match, and no string crosses
    // a newline.
    return Pattern.compile("\"[^\"\\n]*(?:\"\"[^\"\\n]*)*\"");
  }
}
