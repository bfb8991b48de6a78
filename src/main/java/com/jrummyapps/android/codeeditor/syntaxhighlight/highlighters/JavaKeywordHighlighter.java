/*
 * Highlights Java type names: a fixed list of common library and Android types, plus the simple
 * names of imported types and of classes declared in the text. The pattern is rebuilt from the
 * current text on each highlight call. While building it, buildPattern also records where the last
 * matched import ends, and highlight uses that offset to skip matches in the import block.
 * highlight calls buildPattern before matching, so importEnd always reflects the text being
 * highlighted.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class JavaKeywordHighlighter extends Highlighter {

  /**
   * Matches only dotted names made of letters, so imports with digits, underscores or a wildcard
   * add no name.
   */
  private static final Pattern importPattern = Pattern.compile("import [A-Za-z\\.]*;");
  /**
   * The name part takes letters only, so for 'class Foo2' just Foo is captured.
   */
  private static final Pattern classPattern = Pattern.compile("class [A-Za-z]*");

  /**
   * End offset of the last import matched by buildPattern; reset to 0 at the start of each build.
   */
  private int importEnd;

  JavaKeywordHighlighter(ThemeAttribute theme) {
    super(theme, null);
  }

  @Override
  public void highlight(Editable editable) {
    Pattern pattern = buildPattern(editable);
    Matcher matcher = pattern.matcher(editable);
    while (matcher.find()) {

      // Any match ending before importEnd is skipped, including one before the imports; for
      // example, with importEnd 40, 'String' at 12 to 18 gets no span.
      if (matcher.end() < importEnd) {
        // Don't highlight java imports
        continue;
      }

      applySpans(editable, matcher.start(), matcher.end());
    }
  }

  private Pattern buildPattern(Editable editable) {
    StringBuilder builder = new StringBuilder();

    // The alternation is wrapped in word boundaries so only whole words match; 'Strings' does not
    // match String.
    builder.append("\\b(")
        .append("AbsListView|ActionBar|Activity|Adapter|AdapterView|AlarmManager|AlertDialog|Animation|AnimationListener|AnimationSet|AnimationUtils|Animator|Application|ApplicationInfo|Array|ArrayIndexOutOfBoundsException|ArrayList|Arrays|ArrayStoreException|ArrayType|AssertionError|AsyncHandler|AtomicBoolean|AtomicInteger|AtomicIntegerArray|AtomicIntegerFieldUpdater|AtomicLong|AtomicLongArray|AtomicLongFieldUpdater|AtomicMarkableReference|AtomicMoveNotSupportedException|AtomicReference|AtomicReferenceArray|AtomicReferenceFieldUpdater|AtomicStampedReference|Attr|Attribute|Attributes|BackgroundColorSpan|BackupAgent|BackupManager|Base64|BaseAdapter|BigDecimal|BigInteger|Bitmap|BitmapDrawable|BitmapFactory|Boolean|Buffer|BufferedInputStream|BufferedOutputStream|BufferedReader|BufferedWriter|Byte|ByteArrayInputStream|ByteArrayOutputStream|ByteBuffer|Calendar|Callable|CallableStatement|Callback|CallbackHandler|CallSite|Canvas|Certificate|Character|Characters|Charset|CharSequence|CharsetDecoder|CharsetEncoder|CharsetProvider|Cipher|CipherInputStream|CipherOutputStream|Class|ClassCastException|ClassLoader|Clipboard|Cloneable|Closeable|Collection|Collections|Color|Comparable|Comparator|Component|Configuration|ContentProvider|Context|Cursor|Date|DateFormat|DateFormatter|DateUtils|DecimalFormat|Dialog|Double|Drawable|EditText|Element|Enum|Enumeration|EnumMap|EnumSet|Environment|EOFException|Exception|Executor|Field|File|FileReader|Files|FileWriter|Float|Format|Formatter|FragmentActivity|GestureDetectory|GridLayout|GridView|GZIPInputStream|GZIPOutputStream|Handler|HandlerHorizontalScrollView|HashMap|HashSet|Hashtable|Html|HttpRequest|HttpURLException|IBinder|IllegalArgumentException|InputMethod|InputStream|InputStreamReader|Integer|Intent|IntentFilter|IOException|Iterable|JarEntry|JarException|JarFile|JarInputStream|JarOutputStream|JobInfo|JSONArray|JSONException|JSONObject|JsonReader|JsonWriter|Keyboard|LayoutParams|LayoutParams|LinkedList|Linkify|ListView|LoaderManager|Locale|Log|Long|Looper|Map|Matcher|Matcher|Math|Media|MediaPlayer|Menu|NumberFormat|NumberFormatException|Object|Objects|OnClickListener|OnKeyListener|OnTouchListener|OutputStream|OutputStreamWriter|PackageInfo|PackageManager|PagerAdapter|PagerTabStrip|Paint|Parcelable|Point|PointF|Popup|PopupMenu|PopupMenu|PopupWindow|Preferences|PreferenceScreen|Process|R.id|R.layout|R.menu|R.mipmap|R.string|R.style|R.styleable|R.xml|RadioButton|RadioGroup|RandomAccessFile|RatingBar|RectF|RecyclerView|RemoteView|RSAKey|Runnable|RunTime|RuntimeException|Scanner|ScrollView|SearchBar|SearchView|SecurityException|Service|Set|Settings|Shader|Short|Signature|SimpleAdapter|Socket|String|StringBuffer|StringBufferInputStream|StringBuilder|StringWriter|Switch|SwitchCompat|System|TabHost|TextUtils|TextView|Thread|Throwable|Timer|TimeUtils|Toast|ToggleButton|Toolbar|Uri|URI|URI|URL|Util|UUID|View|Void|WebViewZipEntry|ZipError|ZipException|ZipFile|ZipInputStream|ZipOutputStream");

    final String text = editable.toString();
    importEnd = 0;
    final Matcher importMatcher = importPattern.matcher(editable);
    while (importMatcher.find()) {
      try {
        String importStmt = text.substring(importMatcher.start(), importMatcher.end());
        if (importStmt.contains(" static ")) continue;
        // The simple name is the text between the last dot and the semicolon: 'import
        // java.util.List;' yields List.
        final String importedType = importStmt.substring(
            importStmt.lastIndexOf(".") + 1, importStmt.length() - 1);
        builder.append('|').append(importedType);

        // Moves forward with each import, so after the loop it marks the end of the last one.
        importEnd = importMatcher.end();
      } catch (Exception ignored) {
      }
    }

    final Matcher classMatcher = classPattern.matcher(editable);
    while (classMatcher.find()) {
      try {
        // Drops the 'class ' prefix; in 'class Foo extends Bar' the match is 'class Foo', so Foo
        // is added.
        String className = text.substring(classMatcher.start() + "class ".length(),
            classMatcher.end());
        builder.append('|').append(className);
      } catch (IndexOutOfBoundsException ignored) {
      }
    }

    builder.append(")\\b");
    String pattern = builder.toString();

    // Compiled fresh on each call, so types imported or declared since the last edit are picked
    // up.
    return Pattern.compile(pattern);
  }
}
