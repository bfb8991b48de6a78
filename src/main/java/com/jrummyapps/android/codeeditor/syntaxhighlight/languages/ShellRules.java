/*
 * Gives shell-script regexes to the shell highlighter. Each getter compiles a fresh Pattern on
 * every call, without the MULTILINE or DOTALL flags, so "." stops at line breaks and "^" matches
 * only at the text's start.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class ShellRules extends BaseRules {

  /**
   * There are three alternatives. The first is whitespace then "#" to the line's end ("echo a #x"
   * matches " #x", but "a#b" doesn't). The second is ": '" to the nearest quote, across lines. The
   * third is "#" at the very start of the text.
   */
  @Override public Pattern getCommentPattern() {
    return Pattern.compile("\\s#.*|\\s: '([\r\n]|.)*?'|^#.*");
  }

  @Override public Pattern getKeywordPattern() {
    return Pattern.compile(
        "\\b(ash|awk|base64|basename|bash|bc|blkid|break|bunzip2|busybox|bzcat|bzip2|cal|case|cat|cd|chat|chattr|chgrp|chmod|chown|chroot|chrt|cksum|clear|comm|continue|cp|crond|crontab|cut|date|dd|depmod|devmem|df|diff|dirname|dmesg|dnsd|dnsdomainname|do|done|dos2unix|du|echo|egrep|elif|else|endif|env|esac|exit|expand|export|expr|false|fgrep|fi|find|fold|for|free|fsck|ftpget|ftpput|function|fuser|getopt|getopts|getprop|grep|groups|gunzip|gzip|hd|head|hexdump|hostid|hostname|httpd|id|if|ifconfig|in|insmod|install|ionice|iostat|ip|ipaddr|kill|killall|less|ln|ls|lsmod|lsof|md5sum|mkdir|mke2fs|mkfifo|mknod|modprobe|more|mount|mv|nice|nslookup|pgrep|pidof|ping|pkill|pm|printenv|printf|ps|pwd|rdev|read|readlink|reboot|renice|reset|return|rev|rm|rmdir|rmmod|run-parts|sed|seq|setprop|sha1sum|sha256sum|shift|sleep|sort|split|stat|strings|sum|swapoff|swapon|sync|sysctl|tail|tar|tee|telnet|test|then|time|timeout|toolbox|top|touch|tr|true|tty|umount|uname|uniq|unix2dos|until|unzip|uptime|vconfig|wait|watch|wc|wget|which|while|whoami|whois|xargs|yes|zcat)\\b");
  }

  /**
   * Needs a word boundary on both sides, so "3.14" and "42" match but the "2" in "v2" doesn't.
   */
  @Override public Pattern getNumberPattern() {
    return Pattern.compile("\\b(\\d*[.]?\\d+)\\b");
  }

  @Override public Pattern getOperatorPattern() {
    return Pattern.compile("~|!|@|%|\\^|&|\\*|\\(|\\)|\\[|\\]|\\?|/| /|<|>|\\||\\.|,|:|;|\\+|=|\\-|\\{|\\}");
  }

  /**
   * Matches a quote up to the nearest matching quote on the same line, so "'a' 'b'" gives two
   * matches.
   */
  @Override public Pattern getStringPattern() {
    return Pattern.compile("\".*?\"|'.*?'");
  }

  /**
   * "${HOME}" matches up to the first "}" while "${a b}" fails, because the braces can't hold
   * whitespace.
   */
  @Override public Pattern getBracedVariablePattern() {
    return Pattern.compile("\\$\\{\\S+?\\}");
  }

  /**
   * Backtick spans may cross lines. "$((…))" runs greedily to the line's last "))", and "$(…)"
   * runs lazily to the first ")", crossing lines.
   */
  public Pattern getSubshellPattern() {
    return Pattern.compile("`((.[\r\n])|(.))*?`|\\$\\(\\(.*\\)\\)|\\$\\(((.[\r\n])|(.))*?\\)");
  }

  /**
   * Greedy across lines, so "cat <<EOF\nx\nEOF\necho" matches from "<<" to the end of the text.
   */
  public Pattern getHeredocPattern() {
    return Pattern.compile("<<([\r\n]|.)*");
  }

  /**
   * Matches "$HOME" and "$1", but not "$?" or "$@".
   */
  public Pattern getVariablePattern() {
    return Pattern.compile("\\$[a-zA-Z0-9_]+");
  }

  public Pattern getShebangPattern() {
    return Pattern.compile("#!/.*");
  }

  /**
   * The same expression getHeredocPattern compiles, compiled once here.
   */
  private static final Pattern heredocPattern = Pattern.compile("<<([\r\n]|.)*");

}
