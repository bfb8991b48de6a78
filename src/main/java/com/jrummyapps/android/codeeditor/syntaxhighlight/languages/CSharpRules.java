/*
 * Supplies C# keywords and a C#-aware string pattern; every other pattern comes from BaseRules
 * through its getters.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Rules for C# source. Comments, numbers and operators are the C-like defaults.
 */
public class CSharpRules extends BaseRules {

  /**
   * Contextual words such as get, set, var and yield count as keywords wherever they stand as
   * whole words.
   */
  @Override public Pattern keywords() {
    return Pattern.compile("\\b(abstract|as|async|await|base|bool|break|byte|case|catch|char|checked"
        + "|class|const|continue|decimal|default|delegate|do|double|else|enum|event|explicit|extern"
        + "|false|finally|fixed|float|for|foreach|get|goto|if|implicit|in|int|interface|internal|is"
        + "|lock|long|namespace|new|null|object|operator|out|override|params|partial|private"
        + "|protected|public|readonly|ref|return|sbyte|sealed|set|short|sizeof|stackalloc|static"
        + "|string|struct|switch|this|throw|true|try|typeof|uint|ulong|unchecked|unsafe|ushort|using"
        + "|var|virtual|void|volatile|where|while|yield)\\b");
  }

  /**
   * Verbatim strings (@"...", "" inside, across lines), then the default quoted strings.
   */
  @Override public Pattern getStringPattern() {
    // A match found at "@" spans the whole verbatim literal, so backslashes are not escapes there:
    // @"C:\dir\" is one string, and so is @"say ""hi""".
    return Pattern.compile("@\"[^\"]*(?:\"\"[^\"]*)*\"|"
        + "\"[^\"\\\\\\n]*(?:\\\\.[^\"\\\\\\n]*)*\"|'[^'\\\\\\n]*(?:\\\\.[^'\\\\\\n]*)*'");
  }
}
