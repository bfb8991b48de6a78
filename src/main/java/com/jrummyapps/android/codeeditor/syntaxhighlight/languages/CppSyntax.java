/*
 * Supplies one whole-word pattern that mixes C++ keywords, double-underscore names such as __try,
 * and C standard library function and type names like printf and jmp_buf, by overriding keywords()
 * from BaseRules. Each call compiles a new Pattern, and group 1 holds the matched word.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class CppSyntax extends BaseRules {

	@Override public Pattern keywords() {
		// Because '_' and digits are word characters, a shorter alternative cannot end a match
		// inside a longer name: for "const_cast", "const" matches first, \b fails before '_', and
		// the engine goes on to "const_cast"; likewise "log10" is matched whole rather than as
		// "log". The leading \b also means "__try" is not found inside "x__try".
		return Pattern.compile("\\b(break|case|catch|class|const|__finally|__exception|__try|const_cast|continue|private|"
									 + "public|protected|__declspec|default|delete|deprecated|dllexport|"
									 + "dllimport|do|dynamic_cast|else|enum|explicit|extern|if|for|friend|goto|inline|"
									 + "mutable|naked|namespace|new|noinline|noreturn|nothrow|register|reinterpret_cast|"
									 + "return|selectany|int|char|int32|long|byte|sizeof|static|static_cast|struct|"
									 + "switch|template|this|thread|throw|true|false|try|typedef|typeid|typename|union|"
									 + "using|uuid|virtual|void|volatile|wchar_t|while|"
									 + "assert|isalnum|isalpha|iscntrl|isdigit|isgraph|islower|isprint|"
									 + "ispunct|isspace|isupper|isxdigit|tolower|toupper|errno|localeconv|setlocale|"
									 + "acos|asin|atan|atan2|ceil|cos|cosh|exp|fabs|floor|fmod|frexp|ldexp|log|log10|"
									 + "modf|pow|sin|sinh|sqrt|tan|tanh|jmp_buf|longjmp|setjmp|raise|signal|"
									 + "sig_atomic_t|va_arg|va_end|va_start|clearerr|fclose|feof|ferror|fflush|"
									 + "fgetc|fgetpos|fgets|fopen|fprintf|fputc|fputs|fread|freopen|fscanf|fseek|"
									 + "fsetpos|ftell|fwrite|getc|getchar|gets|perror|printf|putc|putchar|puts|"
									 + "remove|rename|rewind|scanf|setbuf|setvbuf|sprintf|sscanf|tmpfile|tmpnam|"
									 + "ungetc|vfprintf|vprintf|vsprintf|abort|abs|atexit|atof|atoi|atol|bsearch|"
									 + "calloc|div|exit|free|getenv|labs|ldiv|malloc|mblen|mbstowcs|mbtowc|qsort|rand|"
									 + "realloc|srand|strtod|strtol|strtoul|system|wcstombs|wctomb|memchr|memcmp|memcpy|"
									 + "memmove|memset|strcat|strchr|strcmp|strcoll|strcpy|strcspn|strerror|strlen|"
									 + "strncat|strncmp|strncpy|strpbrk|strrchr|strspn|strstr|strtok|strxfrm|asctime|"
									 + "clock|ctime|difftime|gmtime|localtime|mktime|strftime|time)\\b");
	}

}
