/*
 * Supplies the Pascal keyword pattern, covering reserved words, built-in type names and routines
 * such as writeln, by overriding keywords() from BaseRules.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class PascalSyntax extends BaseRules {

	@Override public Pattern keywords() {
		// Matching is case-sensitive, so only the lower-case spellings listed are caught: "begin"
		// matches but "Begin" and "BEGIN" do not. Names with digits such as "int64" still work
		// with \b because digits are word characters.
		return Pattern
			.compile("\\b(abs|addr|and|ansichar|ansistring|array|as|asm|begin|boolean|byte|cardinal|case|char"
						 + "|class|comp|const|constructor|currency|destructor|div|do|double|downto|else|end|except|exports"
						 + "|extended|false|file|finalization|finally|for|function|goto|if|implementation|in|inherited"
						 + "|int64|initialization|integer|interface|is|label|library|longint|longword|mod|nil|not|object"
						 + "|of|on|or|packed|pansichar|pansistring|pchar|pcurrency|pdatetime|pextended|pint64|pointer"
						 + "|private|procedure|program|property|pshortstring|pstring|pvariant|pwidechar|pwidestring"
						 + "|protected|public|published|raise|real|real48|record|repeat|set|shl|shortint|shortstring"
						 + "|shr|single|smallint|string|then|threadvar|to|true|try|type|unit|until|uses|val|var|variant"
						 + "|while|widechar|widestring|with|word|write|writeln|xor)\\b");
	}
}
