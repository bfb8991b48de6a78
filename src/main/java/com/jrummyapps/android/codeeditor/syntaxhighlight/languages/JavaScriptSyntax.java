/*
 * Supplies the JavaScript keyword pattern by overriding keywords() from BaseRules; the \b anchors
 * keep "in" from matching inside "instanceof" or "index".
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class JavaScriptSyntax extends BaseRules {

	@Override public Pattern keywords() {
		return Pattern.compile("\\b(break|case|catch|continue|default|delete|do|else|false|for|function|"
									 + "if|in|instanceof|new|null|return|super|switch|this|throw|true|try|typeof|var|"
									 + "while|with)\\b");
	}
}
