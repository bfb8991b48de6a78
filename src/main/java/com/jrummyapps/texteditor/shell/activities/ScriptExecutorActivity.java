/*
 * Opens a script file so it can be run. The file comes from the launching intent, a reader
 * fragment loads its text, and the load event then swaps in the executor fragment with that text.
 * If the file cannot be read and storage access is not granted, the activity first requests write
 * access under code 87. A grant adds the reader; a denial logs a report and shows a snackbar that
 * either asks again or leads to app settings. Parameters typed in the dialog go to whichever
 * fragment fills the content area.
 */
package com.jrummyapps.texteditor.shell.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.a.a.a.s;
import com.jrummyapps.android.base.ThemedAppCompatActivity;
import com.jrummyapps.android.io.files.IntentFiles;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.text.TextBuilder;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.texteditor.TextEditorStringIds;
import com.jrummyapps.texteditor.ViewIds;
import com.jrummyapps.texteditor.io.LoadResult;
import com.jrummyapps.texteditor.callback.FileReaderFragment;
import com.jrummyapps.texteditor.shell.executor.ScriptExecutorFragment;
import com.jrummyapps.texteditor.shell.params.ParamsListener;

import java.util.Arrays;

public class ScriptExecutorActivity extends ThemedAppCompatActivity implements ParamsListener {

  /**
   * The script being run, set in onCreate and compared with each load result's file.
   */
  private LocalFile file;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    file = IntentFiles.fromIntent(getIntent());

    // The explicit action overrides any file found by IntentFiles and reads the "path" extra
    // instead.
    if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("com.jrummyapps.action.SCRIPT_EXECUTOR")) {
      String path = getIntent().getExtras().getString("path");
      file = new LocalFile(path);
    }
    // Fallback when IntentFiles found nothing: any exception here is swallowed, so file can stay
    // null, and the existence check below then ends the activity.
    if (file == null) {
      try {
        String path = getIntent().getExtras().getString("path");
        file = new LocalFile(path);
      } catch (Exception ignored) {
      }
    }

    // A missing or nonexistent file shows a toast and finishes before any fragment is added.
    if (file != null && file.exists()) {
      getSupportActionBar().setSubtitle(new TextBuilder().append(file.name).build());
    } else {
      ToastUtils.show("file does not exist");
      finish();
      return;
    }

    // On API 16 and later, an unreadable file without the permission triggers a request and stops
    // here; the reader fragment is added later in onRequestPermissionsResult once the permission
    // is granted.
    if (!file.canRead() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
        && ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 87);
      return;
    }

    // After recreation the fragment manager restores its own fragments, so adding the reader again
    // would stack a second one.
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction()
                          .add(android.R.id.content, FileReaderFragment.newInstance(file))
                          .commit();
    }
  }

  /**
   * Tints each inflated view by its type: cards get the theme card background, and floating
   * buttons and tab indicators get the accent. Any exception goes to com.a.a.a_2.a instead of
   * breaking inflation, and the view then passes to the superclass.
   */
  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public View onViewCreated(View view, AttributeSet attrs) {
    try {
      if (view instanceof CardView) {
        ((CardView) view).setCardBackgroundColor(ThemeColors.getCardBackgroundColor(getActivity()));
      }
      if (view instanceof FloatingActionButton) {
        ((FloatingActionButton) view).setBackgroundTintList(ColorStateList.valueOf(ThemeColors.getAccentColor()));
      }
      if (view instanceof TabLayout) {
        ((TabLayout) view).setSelectedTabIndicatorColor(ThemeColors.getAccentColor());
      }
      if (view instanceof Switch) {
        // switches keep their default tint
      }
    } catch (Exception e) {
      com.a.a.a_2.a(e);
    }
    return super.onViewCreated(view, attrs);
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    // Only code 87 is handled here, and both the first request and the snackbar retry use it;
    // other codes go to the superclass.
    if (requestCode == 87) {
      // Exactly one result is expected, matching the single permission that was asked for.
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        getFragmentManager().beginTransaction()
                            .add(android.R.id.content, FileReaderFragment.newInstance(file))
                            .commit();
      } else {
        // The denial is recorded in an s report with the permissions, the request code and whether
        // the denial is permanent, then passed to com.a.a.a.a_2.c().a.
        s report = new s("permission denied");
        report.a("permissions", Arrays.toString(permissions));
        report.a("request_code", Integer.toString(requestCode));

        int action;
        // After the first request, false here means the user chose not to be asked again, so
        // another request cannot show a dialog and the snackbar offers settings instead.
        boolean neverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE);
        if (neverAskAgain) {
          action = TextEditorStringIds.settings;
          report.a("denied_permanently", "true");
        } else {
          action = TextEditorStringIds.grant_permission;
          report.a("denied_permanently", "false");
        }
        com.a.a.a.a_2.c().a(report);

        Snackbar snackbar = Snackbar
            .make(findView(android.R.id.content), TextEditorStringIds.write_external_storage_snackbar_message, Snackbar.LENGTH_LONG);
        // The snackbar's text view is looked up by id so its text can be forced to white.
        TextView snackText = (TextView) snackbar.getView().findViewById(ViewIds.snackbar_text);
        snackText.setTextColor(Color.WHITE);
        // The same string id is both the button label and the listener's branch selector.
        snackbar.setAction(action, new PermissionSnackbarListener(this, action));
        snackbar.show();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public int getThemeResource() {
    return ThemeHelper.getThemeId();
  }

  public void onEvent(LoadResult result) {
    // Ignores load results for other files. A match replaces the reader with the executor fragment
    // holding the loaded text; a failed read is reported and ends the screen.
    if (result.file.equals(file)) {
      if (!result.hasData()) {
        ToastUtils.show(TextEditorStringIds.error_opening_document);
        finish();
        return;
      }
      Fragment f = ScriptExecutorFragment.newInstance(result.file, result.getText());
      // Replace, not add, so the reader fragment is removed and only the executor holds the
      // content area.
      getFragmentManager().beginTransaction().replace(android.R.id.content, f).commit();
    }
  }

  /**
   * Forwards dialog input to the current content fragment; if that fragment is not a
   * ParamsListener, the input is dropped.
   */
  @Override
  public void onParamsEntered(String params) {
    Fragment f = getFragmentManager().findFragmentById(android.R.id.content);
    if (f instanceof ParamsListener) {
      ((ParamsListener) f).onParamsEntered(params);
    }
  }
}
