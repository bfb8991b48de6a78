/*
 * Supplies Scala keywords to BaseRules-driven highlighting and compiles a new pattern on each
 * call, with \b so that "value" doesn't match "val".
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class ScalaRules extends BaseRules {
  @Override public Pattern getKeywordPattern() {
    return Pattern.compile(
        "\\b(val|sealed|case|def|true|trait|implicit|forSome|import|match|object|null|finally|super|override|try|lazy|for|var|catch|throw|type|extends|class|while|with|new|final|yield|abstract|else|do|if|return|protected|private|this|package|false)\\b");
  }
}
