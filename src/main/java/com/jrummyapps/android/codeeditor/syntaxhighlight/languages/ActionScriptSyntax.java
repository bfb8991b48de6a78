/*
 * Supplies the ActionScript keyword pattern by overriding keywords() from BaseRules; each call
 * compiles a new Pattern whose group 1 holds the matched word.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class ActionScriptSyntax extends BaseRules {

	@Override public Pattern keywords() {
		// A plain \b cannot start a match at "..." when it follows a non-word character, so the
		// lookahead lets "(...rest)" match as "...rest" from its first dot.
		return Pattern
			.compile("(?:\\b|(?=\\.\\.\\.))(-Infinity|\\.\\.\\.rest|Array|as|AS3|Boolean|break|case|catch|const|continue|Date|decodeURI|"
						 + "decodeURIComponent|default|delete|do|dynamic|each|else|encodeURI|encodeURIComponent|"
						 + "escape|extends|false|final|finally|flash_proxy|for|get|if|implements|import|in|include|"
						 + "Infinity|instanceof|int|internal|is|isFinite|isNaN|isXMLName|label|namespace|NaN|native|new|"
						 + "null|Null|Number|Object|object_proxy|override|parseFloat|parseInt|private|protected|public|"
						 + "return|set|static|String|super|switch|this|throw|true|try|typeof|uint|undefined|unescape|"
						 + "use|void|while|with)\\b");
	}
}
