/*
 * Dialog fragment that builds the picker sheet for a file and carries out what the user picks from
 * it. onCreateDialog reads the arguments written by FileIntentPickerBuilder, builds a VIEW intent
 * and a SEND intent that both point at the file's Uri, and passes them to an IntentPickerSheet
 * along with the apps last used for opening and sharing. As the sheet's SheetActionListener, it
 * launches the chosen component, records the choice in LastUsedAppStore, and can swap in a
 * FileProvider content Uri with granted permissions.
 */
package com.jrummyapps.android.intentpicker;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.jrummyapps.android.directorypicker.dialog.PickerDialog;
import com.jrummyapps.android.io.common.MimeTypeUtils;
import com.jrummyapps.android.resources2.StringIds;
import com.jrummyapps.busybox.StyleResources;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.toast.ToastUtils;

import java.io.File;

public class IntentPickerDialog extends DialogFragment implements SheetActionListener {

  public static FileIntentPickerBuilder newBuilder(File file) {
    return new FileIntentPickerBuilder(file);
  }

  private File file;
  private boolean createGrantUri;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    int theme = ThemeHelper.isDarkTheme()
        ? StyleResources.Theme_Dark_NoActionBar_SlidineUpDialog
        : StyleResources.Theme_Light_NoActionBar_SlidineUpDialog;

    Bundle args = getArguments();
    file = (File) args.getSerializable("file");
    createGrantUri = args.getBoolean("create_grant_uri", false);
    // A missing key gives SHEET_VIEW_OPEN, the mode used when the builder was left at -1.
    int sheetView = args.getInt("sheet_view", IntentPickerSheetBuilder.SHEET_VIEW_OPEN);
    // The default argument is evaluated first, so getMimeType always runs, even when a "mime"
    // argument was given.
    String mime = args.getString("mime", MimeTypeUtils.getMimeType(file, "text/plain"));

    Uri uri = Uri.fromFile(file);
    Intent openIntent = new Intent(Intent.ACTION_VIEW);
    openIntent.setDataAndType(uri, mime);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    shareIntent.setType(mime);

    // Share mode pins the last share target, read through setAlwaysComponent, and open mode pins
    // the last app the file was opened with.
    IntentPickerSheet intentPickerSheet = new IntentPickerSheetBuilder(getActivity())
        .setAlwaysComponent(LastUsedAppStore.getInstance().getLastSharedUsing(file))
        .setDefaultComponent(LastUsedAppStore.getInstance().getLastOpenedWith(file))
        .setOpenIntent(openIntent)
        .setShareIntent(shareIntent)
        .setListener(this)
        .setSheetViewMode(sheetView)
        .build();

    PickerDialog sheetDialog = new PickerDialog(getActivity(), theme);
    sheetDialog.setContentView(intentPickerSheet);
    return sheetDialog;
  }

  @Override
  public void dismiss() {
    // A PickerDialog animates itself out rather than closing at once; any other dialog is closed
    // normally.
    if (getDialog() instanceof PickerDialog) {
      ((PickerDialog) getDialog()).animateOut();
    } else {
      super.dismiss();
    }
  }

  @Override
  public void onOpenAppChosen(Intent intent, ResolveInfo app, boolean createDefault) {
    ComponentName componentName = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);

    // If granting fails, the app is still launched, just with the file Uri instead of the content Uri.
    if (createGrantUri) {
      try {
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);
        getActivity().grantUriPermission(app.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // setDataAndType is used because setting the data alone would clear the type; passing
        // getType() back keeps the MIME type taken from the VIEW intent.
        intent.setDataAndType(uri, intent.getType());
      } catch (Exception ignore) {
      }
    }

    // Only the "Always" button sends true, and only then is the app saved as the default for this
    // file key; the last-opened record is written for every launch.
    if (createDefault) {
      LastUsedAppStore.getInstance().setLastUsedWith(file, componentName);
    }

    LastUsedAppStore.getInstance().setLastOpenedWith(file, componentName);

    // The explicit component skips the system chooser and starts exactly the picked activity.
    intent.setComponent(componentName);
    startActivity(intent);

    dismiss();
  }

  @Override
  public void onShareAppChosen(Intent intent, ResolveInfo app) {
    ComponentName componentName = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
    LastUsedAppStore.getInstance().setLastSharedUsing(file, componentName);

    if (createGrantUri) {
      try {
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);
        getActivity().grantUriPermission(app.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // For sharing, the content Uri replaces the file Uri in EXTRA_STREAM; if it cannot be
        // built or granted, the file Uri stays.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
      } catch (Exception ignore) {
      }
    }

    intent.setComponent(componentName);
    startActivity(intent);

    dismiss();
  }

  @Override
  public void onOpenAsRequested() {
    OpenAsDialogFragment.newInstance(file).show(getFragmentManager(), "OpenAsDialog");
    dismiss();
  }

  @Override
  public void onDismissRequested() {
    dismiss();
  }

  @Override
  public void onFilePropertiesRequested() {
    try {
      Intent propertiesIntent = new Intent("com.jrummyapps.intent.FILE_PROPERTIES");
      // Limiting the intent to this app's own package means only one of its own activities can
      // take the properties action; when none exists a toast is shown, and the dialog is closed
      // either way.
      propertiesIntent.setPackage(getActivity().getPackageName());
      propertiesIntent.putExtra("file", file);
      startActivity(propertiesIntent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.show(StringIds.no_apps_can_perform_this_action);
    }
    dismiss();
  }

  @Override
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public void onNfcBeamRequested() {
    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
    nfcAdapter.setBeamPushUris(new Uri[]{Uri.fromFile(file)}, getActivity());
    // invokeBeam needs Lollipop; on older versions only the push URIs are registered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      nfcAdapter.invokeBeam(getActivity());
    }
  }
}
