/*
 * Supplies a whole-word pattern for ColdFusion tag names by overriding keywords() from BaseRules;
 * each call compiles a new Pattern. Since '<' and '/' are not word characters, the name after "<"
 * or "</" is matched, for example "cfif" in "</cfif>".
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class ColdFusionSyntax extends BaseRules {

	@Override public Pattern keywords() {
		// Alternatives are tried in order, so for "cfchartdata" the shorter "cfchart" matches
		// first, the closing \b fails before 'd', and the engine backtracks to "cfchartdata";
		// matching is case-sensitive, so "CFIF" is not found and "cfNTauthenticate" matches only
		// in that exact casing.
		return Pattern.compile("\\b(cfabort|cfajaximport|cfajaxproxy|cfapplet|cfapplication|cfargument|cfassociate|" +
									 "cfbreak|cfcache|cfcalendar|cfcase|cfcatch|cfchart|cfchartdata|cfchartseries|cfcol|" +
									 "cfcollection|cfcomponent|cfcontent|cfcookie|cfdbinfo|cfdefaultcase|cfdirectory|" +
									 "cfdiv|cfdocument|cfdocumentitem|cfdocumentsection|cfdump|cfelse|cfelseif|cferror|" +
									 "cfexchangecalendar|cfexchangeconnection|cfexchangecontact|cfexchangefilter|" +
									 "cfexchangemail|cfexchangetask|cfexecute|cfexit|cffeed|cffile|cfflush|cfform|" +
									 "cfformgroup|cfformitem|cfftp|cffunction|cfgrid|cfgridcolumn|cfgridrow|cfgridupdate|" +
									 "cfheader|cfhtmlhead|cfhttp|cfhttpparam|cfif|cfimage|cfimport|cfinclude|cfindex|" +
									 "cfinput|cfinsert|cfinterface|cfinvoke|cfinvokeargument|cflayout|cflayoutarea|" +
									 "cfldap|cflocation|cflock|cflog|cflogin|cfloginuser|cflogout|cfloop|cfmail|" +
									 "cfmailparam|cfmailpart|cfmenu|cfmenuitem|cfmodule|cfNTauthenticate|cfobject|" +
									 "cfobjectcache|cfoutput|cfparam|cfpdf|cfpdfform|cfpdfformparam|cfpdfparam|" +
									 "cfpdfsubform|cfpod|cfpop|cfpresentation|cfpresentationslide|cfpresenter|" +
									 "cfprint|cfprocessingdirective|cfprocparam|cfprocresult|cfproperty|cfquery|" +
									 "cfqueryparam|cfregistry|cfreport|cfreportparam|cfrethrow|cfreturn|cfsavecontent|" +
									 "cfschedule|cfscript|cfsearch|cfselect|cfset|cfsetting|cfsilent|cfslider|" +
									 "cfsprydataset|cfstoredproc|cfswitch|cftable|cftextarea|cfthread|cfthrow|cftimer|" +
									 "cftooltip|cftrace|cftransaction|cftree|cftreeitem|cftry|cfupdate|cfwddx|cfwindow|" +
									 "cfxml|cfzip|cfzipparam)\\b");
	}
}
