/*
 * Supplies the Ruby keyword pattern, mixing language keywords with core class names, by overriding
 * keywords() from BaseRules.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class RubySyntax extends BaseRules {

	@Override public Pattern keywords() {
		// "File::Stat" must stay before "File": ':' is not a word character, so a "File" tried
		// first would satisfy \b and stop short of "::Stat".
		return Pattern.compile("\\b(alias|and|BEGIN|begin|break|case|class|def|define_method|defined|do|each"
									 + "|else|elsif|END|end|ensure|false|for|if|in|module|new|next|nil|not|or|raise|redo"
									 + "|rescue|retry|return|self|super|then|throw|true|undef|unless|until|when|while|yield"
									 + "|Array|Bignum|Binding|Class|Continuation|Dir|Exception|FalseClass|File::Stat"
									 + "|File|Fixnum|Float|Hash|Integer|IO|MatchData|Method|Module|NilClass|Numeric"
									 + "|Object|Proc|Range|Regexp|String|Struct::TMS|Symbol|ThreadGroup|Thread"
									 + "|Time|TrueClass)\\b");
	}
}
