/*
 * Supplies the Groovy keyword pattern by overriding keywords() from BaseRules; matching is
 * case-sensitive and whole-word, so "define" does not match as "def".
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class GroovySyntax extends BaseRules {

	@Override public Pattern keywords() {
		return Pattern.compile("\\b(as|assert|break|case|catch|class|continue|def|default|do|else|extends"
									 + "|finally|if|in|implements|import|instanceof|interface|new|package|property|return"
									 + "|switch|throw|throws|try|while|public|protected|private|static)\\b");
	}
}
