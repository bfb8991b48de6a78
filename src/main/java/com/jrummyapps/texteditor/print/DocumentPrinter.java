package com.jrummyapps.texteditor.print;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jrummyapps.texteditor.TextEditorStringIds;

/**
 * Hands plain text to Android's PrintManager: the text is laid out in an off-screen WebView inside
 * a pre element, and the WebView's print adapter becomes the print job.
 */
public final class DocumentPrinter {

  /**
   * The WebView of the job being prepared; held so it is not collected before its page loads.
   */
  public static WebView pending;

  /**
   * @param documentName the file name, or null for a new document.
   * @param sizeBytes    the document's size; not needed to print.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static void print(Activity activity, String documentName, long sizeBytes, StringBuilder text) {
    String jobName = activity.getString(TextEditorStringIds.document_s,
        documentName == null ? "untitled" : documentName);
    WebView webView = new WebView(activity);
    webView.setWebViewClient(new PrintClient(activity, jobName));
    pending = webView;
    webView.loadDataWithBaseURL(null, toHtml(text), "text/html", "UTF-8", null);
  }

  /**
   * The text inside a pre element that wraps long lines; '&' and '<' are escaped.
   */
  static String toHtml(CharSequence text) {
    String escaped = text.toString().replace("&", "&amp;").replace("<", "&lt;");
    return "<html><body><pre style=\"white-space: pre-wrap; word-wrap: break-word;\">" + escaped
        + "</pre></body></html>";
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  static final class PrintClient extends WebViewClient {

    final Activity activity;
    final String jobName;

    PrintClient(Activity activity, String jobName) {
      this.activity = activity;
      this.jobName = jobName;
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return false;
    }

    @Override public void onPageFinished(WebView view, String url) {
      PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
      printManager.print(jobName, view.createPrintDocumentAdapter(jobName),
          new PrintAttributes.Builder().build());
      if (pending == view) {
        pending = null;
      }
    }
  }

  private DocumentPrinter() {
  }
}
