/*
 * Supplies the AppleScript keyword pattern by overriding keywords() from BaseRules, compiling a
 * new Pattern on every call.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class AppleScriptSyntax extends BaseRules {

	@Override public Pattern keywords() {
		// Matching is case-sensitive and bounded by \b on both sides, so "every" is found in
		// "every item" but not inside "everything", and "Return" is not matched.
		return Pattern.compile("\\b(after|before|beginning|continue|copy|each|end|every|from|return|get|global|in|local|named" +
									 "|of|set|some|that|the|then|times|to|where|whose|with|without|first|second|third|fourth" +
									 "|fifth|sixth|seventh|eighth|ninth|tenth|last|front|back|middle|activate|add|alias" +
									 "|AppleScript|ask|attachment|boolean|class|constant|delete|duplicate|empty|exists" +
									 "|false|id|integer|list|make|message|modal|modified|new|no|paragraph|pi|properties" +
									 "|quit|real|record|remove|rest|result|reveal|reverse|run|running|save|string|true" +
									 "|word|yes)\\b");
	}
}
