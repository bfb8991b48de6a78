/*
 * WebView subclass that shows text through an HTML template asset and edits it through JavaScript.
 * setText fills the cached template with colour, size, font and escaped text, then loads the
 * result. The colour, font and size setters push changes to the loaded page with javascript: URLs,
 * and the font and size setters also save them to EditorPreferences. The draw, touch, size and
 * scroll callbacks are forwarded to a FastScroller, which gets the first chance at each touch. The
 * input connection always reports the visible-password variation.
 */
package com.jrummyapps.texteditor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jrummyapps.android.codeeditor.preferences.EditorPreferences;
import com.jrummyapps.android.codeeditor.CodeEditorStyleable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebEditor extends WebView {

    /**
     * Reads the template once per process and reuses the static templateCache for every instance
     * after that.
     */
    private static String readTemplate(Context context) {
        if (templateCache == null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            InputStream in = null;
            try {
                in = context.getAssets().open("html/texteditor_template.html");
                byte[] buff = new byte[4096];
                int read = 0;
                // Copies the asset in 4 KB chunks until read returns -1 at end of stream.
                while ((read = in.read(buff)) != -1)
                    baos.write(buff, 0, read);
            } catch (Exception e) {
                // Any failure while opening or reading becomes an unchecked exception, so setText
                // fails when the asset is missing.
                throw new RuntimeException(
                        "Error reading asset file. Are you sure it is included in the APK?");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // ByteArrayOutputStream.toString() decodes the bytes with the platform default
            // charset.
            templateCache = baos.toString();
        }
        return templateCache;
    }

    /**
     * Starts at 0, so setText writes #000000 until setTextColor is called.
     */
    private int textColor;
    private String fontFamily;
    private int textSize;
    private FastScroller fastScroller;
    private EditorPreferences codeEditorConfig;
    /**
     * Static, so every instance shares one template string.
     */
    private static String templateCache;

    public WebEditor(Context context) {
        super(context);
        init(context, null);
    }

    public WebEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WebEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context, AttributeSet attrs) {
        // Preferences are created first because they supply the defaults for text size and font.
        codeEditorConfig = new EditorPreferences(context);
        // The overrides below check fastScroller for null to guard any call that arrives before
        // this line assigns it.
        fastScroller = new FastScroller(this);
        TypedArray a = context.obtainStyledAttributes(attrs, CodeEditorStyleable.CodeEditor);
        fontFamily = a.getString(CodeEditorStyleable.CodeEditor_codeeditor_font_family);
        // A text size set in the layout attributes wins; otherwise the saved size is used.
        textSize = a.getInt(CodeEditorStyleable.CodeEditor_codeeditor_text_size, codeEditorConfig.getWebViewTextSize());
        a.recycle();

        // A missing or empty font attribute falls back to the saved font family.
        if (TextUtils.isEmpty(fontFamily)) {
            fontFamily = codeEditorConfig.getFontFamily();
        }

        requestFocus(View.FOCUS_DOWN);
        WebSettings settings = getSettings();
        settings.setSaveFormData(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be enabled for the template page and the javascript: calls in the
        // setters to run.
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void setVerticalScrollbarPosition(int position) {
        // Keeps the fast scroller on the same side as the view's own scrollbar.
        super.setVerticalScrollbarPosition(position);
        if (fastScroller != null) {
            fastScroller.setScrollbarPosition(position);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (fastScroller != null) {

            // During View drawing the canvas is offset by the scroll, so translating by scrollY
            // pins the scroller to the visible area. Save and restore keep the translation from
            // leaking into later drawing; at scrollY 0 it is skipped.
            final int scrollY = getScrollY();
            if (scrollY != 0) {
                final int restoreCount = canvas.save();
                canvas.translate(0, scrollY);
                fastScroller.draw(canvas);
                canvas.restoreToCount(restoreCount);
            } else {
                fastScroller.draw(canvas);
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The fast scroller intercepts first; if it declines, the WebView's own interception
        // decides.
        return (fastScroller != null && fastScroller.onInterceptTouch(ev))
                || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An event the fast scroller handles never reaches the WebView.
        return (fastScroller != null && fastScroller.onTouchEvent(ev)) || super.onTouchEvent(ev);
    }

    /**
     * Clears every variation bit before OR-ing in the visible password variation, so no other
     * variation is left set.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass fills outAttrs first, so the variation set below replaces what it chose.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Replace the input variation with the visible password variation
        outAttrs.inputType &= ~EditorInfo.TYPE_MASK_VARIATION;
        outAttrs.inputType |= EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        return inputConnection;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (fastScroller != null) {
            fastScroller.onSizeChanged(w, h, ow, oh);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fastScroller != null) {
            fastScroller.onScrollChanged(t);
        }
    }

    public void setText(CharSequence text) {
        String template = readTemplate(getContext());
        // Masks off the alpha byte and formats six hex digits: 0xFF336699 gives "#336699".
        String hexFontColor = String.format("#%06X", 0xFFFFFF & textColor);
        String stringTextSize = String.valueOf(textSize);
        // & is replaced before < so the & in each new "&lt;" is not escaped again.
        String stringText = text.toString().replace("&", "&amp;").replace("<", "&lt;");
        // The template is a format string that receives colour, size, font and text as its four
        // arguments in this order. The text is an argument rather than part of the format, so a %
        // in it is not interpreted.
        String html = String.format(template, hexFontColor, stringTextSize, fontFamily, stringText);
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @SuppressLint("AddJavascriptInterface")
    public void setEditableInterface(EditableBridge context) {
        addJavascriptInterface(context, "editable");
    }

    public void setTextColor(int textColor) {
        String hexFontColor = String.format("#%06X", 0xFFFFFF & textColor);
        // Changes only the page already loaded; the stored value is used by the next setText.
        loadUrl(String.format("javascript:setFontColor('%s');", hexFontColor));
        this.textColor = textColor;
    }

    public void setFontFamily(String fontFamily) {
        loadUrl(String.format("javascript:setFontFamily('%s');", fontFamily));
        // Saved to preferences, which init reads when a new editor has no font attribute.
        codeEditorConfig.setFontFamily(fontFamily);
        this.fontFamily = fontFamily;
    }

    public void setTextSize(int textSize) {
        // Saved to preferences, which init uses as the default text size.
        loadUrl(String.format("javascript:setTextSize(%d);", textSize));
        codeEditorConfig.setWebViewTextSize(textSize);
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
