package com.jrummyapps.android.io.files;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.support.v4.provider.DocumentFile;
import android.widget.Toast;

import com.jrummyapps.android.activity.ActivityLifecycleListener;
import com.jrummyapps.android.activity.ActivityManager2;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.StorageAndRootResources;
import com.jrummyapps.android.io.storage.StorageEnvironment;
import com.jrummyapps.android.io.storage.StorageLocator;
import com.jrummyapps.android.io.storage.StorageType;
import com.jrummyapps.android.io.storage.StorageVolume;
import com.jrummyapps.android.prefs.PreferenceStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes files on removable and USB volumes through the Storage Access Framework. The
 * user grants a volume once (a dialog, then ACTION_OPEN_DOCUMENT_TREE on the volume's root); the
 * tree Uri is kept in the {@link PreferenceStore} under a key made from the volume's path.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DocumentFileAccess {

  /** Request code of ACTION_OPEN_DOCUMENT_TREE (TextEditorActivity's own codes are 32 and 87). */
  static final int REQUEST_CODE_TREE = 43;

  private static final String KEY_PREFIX = "document_tree_uri:";

  private static volatile DocumentFileAccess instance;

  public static DocumentFileAccess getInstance() {
    if (instance == null) {
      synchronized (DocumentFileAccess.class) {
        if (instance == null) {
          instance = new DocumentFileAccess();
        }
      }
    }
    return instance;
  }

  private final Object lock = new Object();
  /** The volume root whose grant is being asked for, null when none. */
  private String pendingRoot;
  private boolean pendingDone;

  private DocumentFileAccess() {
  }

  /**
   * Opens a file on a removable or USB volume for reading.
   *
   * @throws IOException when the volume isn't granted or the file can't be found or opened
   */
  public InputStream openInputStream(File file) throws IOException {
    DocumentFile document = getDocumentFile(file, false, false);
    if (document == null || !document.isFile()) {
      throw new FileNotFoundException("No document for '" + file + "'");
    }
    InputStream in = getContentResolver().openInputStream(document.getUri());
    if (in == null) {
      throw new IOException("Could not open '" + file + "'");
    }
    return in;
  }

  /**
   * Opens a file on a removable or USB volume for writing, creating the file and its missing
   * folders.
   *
   * @throws IOException when the volume isn't granted or the file can't be created or opened
   */
  public OutputStream openOutputStream(File file, boolean append) throws IOException {
    DocumentFile document = getDocumentFile(file, false, true);
    if (document == null || !document.isFile()) {
      throw new FileNotFoundException("No document for '" + file + "'");
    }
    OutputStream out = getContentResolver().openOutputStream(document.getUri(), append ? "wa" : "w");
    if (out == null) {
      throw new IOException("Could not open '" + file + "'");
    }
    return out;
  }

  /**
   * Takes the result of the ACTION_OPEN_DOCUMENT_TREE request this class started.
   *
   * @return true when the result was this class's
   */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_CODE_TREE) {
      return false;
    }
    String root;
    synchronized (lock) {
      root = pendingRoot;
    }
    Uri treeUri = data == null ? null : data.getData();
    boolean granted = false;
    if (resultCode == Activity.RESULT_OK && treeUri != null && root != null && isVolumeRoot(treeUri, root)) {
      getContentResolver().takePersistableUriPermission(treeUri,
          Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      PreferenceStore.getInstance().putString(KEY_PREFIX + root, treeUri.toString());
      granted = true;
    }
    if (!granted) {
      Toast.makeText(App.getApplication(), StorageAndRootResources.androidio__storage_permission_error,
          Toast.LENGTH_LONG).show();
    }
    finishRequest();
    return true;
  }

  /**
   * Finds (or, with create, makes) the document for a file on a removable or USB volume, asking
   * for the volume's grant when there is none.
   *
   * @return the document, or null when the file isn't on such a volume or isn't there
   * @throws IOException when the volume isn't granted
   */
  DocumentFile getDocumentFile(File file, boolean isDirectory, boolean create) throws IOException {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return null;
    }
    String path = StorageEnvironment.resolveCanonical(file).getAbsolutePath();
    String root = findVolumeRoot(path);
    if (root == null) {
      return null;
    }
    Uri treeUri = getTreeUri(root);
    if (treeUri == null) {
      requestTreeAccess(root);
      treeUri = getTreeUri(root);
      if (treeUri == null) {
        throw new IOException("No access to '" + root + "'");
      }
    }
    DocumentFile document = DocumentFile.fromTreeUri(App.getApplication(), treeUri);
    String relative = path.length() > root.length() ? path.substring(root.length() + 1) : "";
    if (relative.isEmpty()) {
      return document;
    }
    String[] parts = relative.split("/");
    for (int i = 0; i < parts.length && document != null; i++) {
      boolean last = i == parts.length - 1;
      DocumentFile next = document.findFile(parts[i]);
      if (next == null && create) {
        if (last && !isDirectory) {
          next = document.createFile("application/octet-stream", parts[i]);
        } else {
          next = document.createDirectory(parts[i]);
        }
      }
      document = next;
    }
    return document;
  }

  /** @return the root path of the mounted removable or USB volume holding path, or null */
  static String findVolumeRoot(String path) {
    for (StorageVolume volume : StorageLocator.getInstance().getStorages()) {
      StorageType type = volume.getType();
      if ((type == StorageType.REMOVABLE || type == StorageType.USB)
          && Environment.MEDIA_MOUNTED.equals(volume.getState())
          && (path.equals(volume.getPath()) || path.startsWith(volume.getPath() + File.separator))) {
        return volume.getPath();
      }
    }
    return null;
  }

  private Uri getTreeUri(String root) {
    String uri = PreferenceStore.getInstance().getString(KEY_PREFIX + root);
    return uri == null ? null : Uri.parse(uri);
  }

  /**
   * A tree's document id is "VOLUME:" at the volume root and "VOLUME:folder" below it, where VOLUME
   * is the last name of the volume's path (/storage/1234-ABCD is "1234-ABCD:").
   */
  private static boolean isVolumeRoot(Uri treeUri, String root) {
    try {
      String documentId = DocumentsContract.getTreeDocumentId(treeUri);
      return (new File(root).getName() + ":").equals(documentId);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * Asks the user to grant the volume's root and blocks the calling thread until the answer.
   *
   * @throws IOException on the main thread or when no activity is in front
   */
  private void requestTreeAccess(final String root) throws IOException {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IOException("Storage access can't be requested on the main thread");
    }
    final Activity activity = ActivityManager2.getInstance().getActivity();
    if (activity == null) {
      throw new IOException("No activity to request storage access");
    }
    synchronized (lock) {
      pendingRoot = root;
      pendingDone = false;
    }
    final boolean[] pickerStarted = new boolean[1];
    final ActivityLifecycleListener callbacks = new ActivityLifecycleListener() {

      @Override
      public void onActivityDestroyed(Activity a) {
        if (a == activity && (!pickerStarted[0] || !a.isChangingConfigurations())) {
          finishRequest();
        }
      }
    };
    activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
    activity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        new AlertDialog.Builder(activity)
            .setTitle(StorageAndRootResources.androidio__storage_permission_title)
            .setMessage(StorageAndRootResources.androidio__storage_permission_message)
            .setCancelable(false)
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                finishRequest();
              }
            })
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                pickerStarted[0] = true;
                try {
                  activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_CODE_TREE);
                } catch (Exception e) {
                  finishRequest();
                }
              }
            })
            .show();
      }
    });
    synchronized (lock) {
      while (!pendingDone) {
        try {
          lock.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          break;
        }
      }
      pendingRoot = null;
    }
    activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
  }

  private void finishRequest() {
    synchronized (lock) {
      pendingDone = true;
      lock.notifyAll();
    }
  }

  private static ContentResolver getContentResolver() {
    Context context = App.getApplication();
    return context.getContentResolver();
  }

}
