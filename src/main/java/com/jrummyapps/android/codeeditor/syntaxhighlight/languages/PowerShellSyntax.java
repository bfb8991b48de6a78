/*
 * Supplies a whole-word pattern for PowerShell cmdlet names and their short aliases, such as
 * Get-ChildItem and gci, by overriding keywords() from BaseRules. Because '-' is not a word
 * character, \b holds on both sides of each hyphen, which makes the listed order of the
 * alternatives matter.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class PowerShellSyntax extends BaseRules {

	@Override public Pattern keywords() {
		// Each name with an optional suffix, like Copy(-Item)?, must stay after the longer names
		// it prefixes: for "Copy-ItemProperty", trying Copy(-Item)? first would fail at
		// "Copy-Item" because \b does not hold before 'P', then drop the optional group and stop
		// at "Copy", since \b holds before '-'. The same rule means an unlisted "Set-Foo" still
		// matches as "Set". The seven optional groups become capture groups 2 to 8, so the whole
		// matched name stays in group 1. Matching is case-sensitive, so "get-childitem" is not
		// matched as a cmdlet.
		return Pattern.compile("\\b(Add-Content|Add-History|Add-Member|Add-PSSnapin|Clear-Item"
									 + "|Clear-ItemProperty|Clear-Variable|Clear(-Content)?|Compare-Object|ConvertFrom-SecureString|Convert-Path"
									 + "|ConvertTo-Html|ConvertTo-SecureString|Copy-ItemProperty|Copy(-Item)?|Export-Alias"
									 + "|Export-Clixml|Export-Console|Export-Csv|ForEach(-Object)?|Format-Custom|Format-List"
									 + "|Format-Table|Format-Wide|Get-Acl|Get-Alias|Get-AuthenticodeSignature|Get-ChildItem"
									 + "|Get-Command|Get-Content|Get-Credential|Get-Culture|Get-Date|Get-EventLog"
									 + "|Get-ExecutionPolicy|Get-Help|Get-History|Get-Host|Get-Item|Get-ItemProperty"
									 + "|Get-Location|Get-Member|Get-PfxCertificate|Get-Process|Get-PSDrive|Get-PSProvider"
									 + "|Get-PSSnapin|Get-Service|Get-TraceSource|Get-UICulture|Get-Unique|Get-Variable"
									 + "|Get-WmiObject|Group-Object|Import-Alias|Import-Clixml|Import-Csv|Invoke-Expression"
									 + "|Invoke-History|Invoke-Item|Join-Path|Measure-Command|Measure-Object"
									 + "|Move-ItemProperty|Move(-Item)?|New-Alias|New-Item|New-ItemProperty|New-Object|New-PSDrive"
									 + "|New-Service|New-TimeSpan|New-Variable|Out-Default|Out-File|Out-Host|Out-Null"
									 + "|Out-Printer|Out-String|Pop-Location|Push-Location|Read-Host|Remove-Item"
									 + "|Remove-ItemProperty|Remove-PSDrive|Remove-PSSnapin|Remove-Variable|Rename-Item"
									 + "|Rename-ItemProperty|Resolve-Path|Restart-Service|Resume-Service|Select-Object"
									 + "|Select-String|Set-Acl|Set-Alias|Set-AuthenticodeSignature|Set-Content|Set-Date"
									 + "|Set-ExecutionPolicy|Set-Item|Set-ItemProperty|Set-Location|Set-PSDebug|Set-Service"
									 + "|Set-TraceSource|Set(-Variable)?|Sort-Object|Split-Path|Start-Service|Start-Sleep"
									 + "|Start-Transcript|Stop-Process|Stop-Service|Stop-Transcript|Suspend-Service|Tee-Object"
									 + "|Test-Path|Trace-Command|Update-FormatData|Update-TypeData|Where(-Object)?"
									 + "|Write-Debug|Write-Error|Write-Output|Write-Progress|Write-Verbose"
									 + "|Write-Warning|Write(-Host)?|ac|asnp|clc|cli|clp|clv|cpi|cpp|cvpa|diff|epal|epcsv|fc|fl|ft|fw"
									 + "|gal|gc|gci|gcm|gdr|ghy|gi|gl|gm|gp|gps|group|gsv|gsnp|gu|gv|gwmi|iex|ihy|ii|ipal"
									 + "|ipcsv|mi|mp|nal|ndr|ni|nv|oh|rdr|ri|rni|rnp|rp|rsnp|rv|rvpa|sal|sasv|sc|select"
									 + "|si|sl|sleep|sort|sp|spps|spsv|sv|tee|cat|cd|cp|h|history|kill|lp|ls|mount"
									 + "|mv|popd|ps|pushd|pwd|r|rm|rmdir|echo|cls|chdir|del|dir|erase|rd|ren|type)\\b");
	}
}
