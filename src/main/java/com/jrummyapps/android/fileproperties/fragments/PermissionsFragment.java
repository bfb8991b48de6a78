/*
 * Shows and edits the Unix mode, owner and group of one LocalFile passed in the arguments bundle.
 * The mode is read once, spread over twelve checkboxes by applyPermissionString, and rebuilt into
 * a nine-character symbolic string by buildPermissionString on every checkbox change, which
 * refreshes the symbolic and octal labels. The list of UIDs for the owner and group pickers loads
 * in the background and arrives over the event bus, as do the picked UID and the outcome of each
 * apply. The apply buttons start shell tasks that use the octal label and the owner and group
 * fields. Saved state keeps unapplied edits and the loaded UIDs across recreation.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jrummyapps.android.base.BaseSupportFragment;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.tasks.FileOperationResult;
import com.jrummyapps.android.fileproperties.tasks.ShellOperationTask;
import com.jrummyapps.android.fileproperties.tasks.ShellOperationWithModeTask;
import com.jrummyapps.android.fileproperties.uidpicker.UidPickerDialog;
import com.jrummyapps.android.fileproperties.uidpicker.UidSelection;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.FilePermission;
import com.jrummyapps.android.materialviewpager.MaterialViewPagerHelper;
import com.jrummyapps.android.toast.ToastUtils;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;

import java.util.ArrayList;

public class PermissionsFragment extends BaseSupportFragment
    implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

  /**
   * File being edited, read from the "file" argument in onViewCreated; every load, apply and
   * result match goes through it.
   */
  private LocalFile file;
  private CheckBox ownerSpecial;
  private CheckBox ownerRead;
  private CheckBox ownerWrite;
  private CheckBox ownerExecute;
  private CheckBox groupSpecial;
  private CheckBox groupRead;
  private CheckBox groupWrite;
  private CheckBox groupExecute;
  private CheckBox othersSpecial;
  private CheckBox othersRead;
  private CheckBox othersWrite;
  private CheckBox othersExecute;
  private CheckBox recursiveChmod;
  private CheckBox recursiveChown;
  private Button applyChmodButton;
  private Button applyChownButton;
  private Button ownerButton;
  private Button groupButton;
  private TextView octalText;
  private TextView permissionText;
  private TextView ownerText;
  private TextView groupText;
  /**
   * Mode string loaded in onInitialize, either the file's own string or the nine characters saved
   * from the checkboxes.
   */
  private String permissions;
  /**
   * Owner and group names shown in the labels and passed to the chown task; changed only through
   * setOwner and setGroup.
   */
  private String owner;
  private String group;
  /**
   * Picker entries; stays null until the load task's list arrives or is restored, and the owner
   * and group buttons do nothing while it is null.
   */
  private ArrayList uids;

  /**
   * Passes the file through the arguments bundle under "file", the key onViewCreated reads it back
   * with.
   */
  public static PermissionsFragment newInstance(LocalFile file) {
    PermissionsFragment fragment = new PermissionsFragment();
    Bundle args = new Bundle();
    args.putParcelable("file", file);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Register for bus events
    BusRegistrar.register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregister from bus events
    BusRegistrar.unregister(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return inflater.inflate(LayoutIds.fileproperties__permissions, container, false);
  }

  @Override public void onViewCreated(View view, Bundle state) {
    // The file has to be set before onInitialize, because a fresh start reads the permissions,
    // owner and group from it.
    file = (LocalFile) getArguments().getParcelable("file");
    onInitialize(state);

    ObservableScrollView scrollView = (ObservableScrollView) findView(FilePropertiesViewIds.observablescrollview);
    MaterialViewPagerHelper.registerScrollView(getActivity(), scrollView, null);

    ownerSpecial = (CheckBox) findView(FilePropertiesViewIds.permissions_owner_special);
    ownerRead = (CheckBox) findView(FilePropertiesViewIds.permissions_owner_read);
    ownerWrite = (CheckBox) findView(FilePropertiesViewIds.permissions_owner_write);
    ownerExecute = (CheckBox) findView(FilePropertiesViewIds.permissions_owner_execute);
    groupSpecial = (CheckBox) findView(FilePropertiesViewIds.permissions_group_special);
    groupRead = (CheckBox) findView(FilePropertiesViewIds.permissions_group_read);
    groupWrite = (CheckBox) findView(FilePropertiesViewIds.permissions_group_write);
    groupExecute = (CheckBox) findView(FilePropertiesViewIds.permissions_group_execute);
    othersSpecial = (CheckBox) findView(FilePropertiesViewIds.permissions_others_special);
    othersRead = (CheckBox) findView(FilePropertiesViewIds.permissions_others_read);
    othersWrite = (CheckBox) findView(FilePropertiesViewIds.permissions_others_write);
    othersExecute = (CheckBox) findView(FilePropertiesViewIds.permissions_others_execute);
    recursiveChmod = (CheckBox) findView(FilePropertiesViewIds.cb_recursive_chmod);
    recursiveChown = (CheckBox) findView(FilePropertiesViewIds.cb_recursive_chown);
    applyChmodButton = (Button) findView(FilePropertiesViewIds.button_apply_chmod);
    applyChownButton = (Button) findView(FilePropertiesViewIds.button_apply_chown);
    ownerButton = (Button) findView(FilePropertiesViewIds.button_owner);
    groupButton = (Button) findView(FilePropertiesViewIds.button_group);
    octalText = (TextView) findView(FilePropertiesViewIds.text_octal);
    permissionText = (TextView) findView(FilePropertiesViewIds.text_perm);
    ownerText = (TextView) findView(FilePropertiesViewIds.text_owner);
    groupText = (TextView) findView(FilePropertiesViewIds.text_group);

    // Recursive options only make sense for directories, so they are hidden for other files.
    recursiveChmod.setVisibility(file.isDirectory() ? View.VISIBLE : View.GONE);
    recursiveChown.setVisibility(file.isDirectory() ? View.VISIBLE : View.GONE);
    // Listeners are attached before applyPermissionString runs below, so each setChecked it makes
    // also goes through onCheckedChanged and refreshes both labels.
    ownerSpecial.setOnCheckedChangeListener(this);
    ownerRead.setOnCheckedChangeListener(this);
    ownerWrite.setOnCheckedChangeListener(this);
    ownerExecute.setOnCheckedChangeListener(this);
    groupSpecial.setOnCheckedChangeListener(this);
    groupRead.setOnCheckedChangeListener(this);
    groupWrite.setOnCheckedChangeListener(this);
    groupExecute.setOnCheckedChangeListener(this);
    othersSpecial.setOnCheckedChangeListener(this);
    othersRead.setOnCheckedChangeListener(this);
    othersWrite.setOnCheckedChangeListener(this);
    othersExecute.setOnCheckedChangeListener(this);
    ownerButton.setOnClickListener(this);
    groupButton.setOnClickListener(this);
    applyChmodButton.setOnClickListener(this);
    applyChownButton.setOnClickListener(this);

    permissionText.setTypeface(Typeface.MONOSPACE);
    octalText.setTypeface(Typeface.MONOSPACE);

    // Fills the checkboxes and labels from the loaded or restored values; the views must all be
    // looked up first.
    applyPermissionString(permissions);
    setOwner(owner);
    setGroup(group);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the mode built from the current checkboxes rather than the loaded one, so unapplied
    // edits survive; the nine-character result passes the length check in applyPermissionString.
    outState.putString("permissions", buildPermissionString());
    outState.putString("owner", owner);
    outState.putString("group", group);
    outState.putParcelableArrayList("uids", uids);

  }

  /**
   * Called from onViewCreated with the same bundle, so a null bundle means a first start and a
   * non-null one means a restore.
   */
  @Override public void onInitialize(Bundle state) {
    super.onInitialize(state);
    // On a first start the UID list is loaded in parallel; its result reaches onEvent(ArrayList)
    // later, so uids stays null until then.
    if (state == null) {
      // Load the UIDs
      new UidLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      // Retrieve the file permissions
      permissions = file.getPermissions();
      owner = file.getOwner();
      group = file.getGroup();
    } else {
      // Restore the saved state
      permissions = state.getString("permissions");
      owner = state.getString("owner");
      group = state.getString("group");
      // Restoring the saved list avoids running the load task again after recreation.
      uids = state.getParcelableArrayList("uids");
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Rebuilds the whole mode from all twelve checkboxes on any single change, so the labels never
    // hold a partial update.
    String permissions = buildPermissionString();
    String octalPermissions = FilePermission.symbolicToOctal(permissions);
    String permissionString = file.getFileTypeSymbol() + permissions;
    permissionText.setText(permissionString);
    octalText.setText(octalPermissions);
  }

  @Override public void onClick(View view) {
    if (view == ownerButton) {
      // The number passed to the picker comes back as UidSelection.ownership, and
      // onEvent(UidSelection) uses it to choose between owner and group.
      if (uids != null) {
        // 117 requests the owner
        UidPickerDialog.showPicker(getActivity(), uids, 117);
      }
    } else if (view == groupButton) {
      if (uids != null) {
        // 103 requests the group
        UidPickerDialog.showPicker(getActivity(), uids, 103);
      }
    } else if (view == applyChmodButton) {
      // The chmod task gets the octal label text, which onCheckedChanged and applyPermissionString
      // keep in step with the checkboxes.
      String permissions = octalText.getText().toString();
      boolean isRecursive = recursiveChmod.isChecked();
      new ShellOperationTask(file, permissions, isRecursive)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else if (view == applyChownButton) {
      boolean isRecursive = recursiveChown.isChecked();
      // Chown uses the owner and group fields, which the picker may have changed since loading.
      new ShellOperationWithModeTask(file, isRecursive, owner, group)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  /**
   * Bus handler for the list posted by UidLoadTask; once it is set, the picker buttons start
   * working.
   */
  public void onEvent(ArrayList uids) {
    this.uids = uids;
  }

  /**
   * Bus handler for the outcome of the chmod and chown tasks.
   */
  public void onEvent(FileOperationResult result) {
    // Results for any other file are ignored, so several open instances of this fragment don't
    // react to each other's operations.
    if (file.equals(result.file)) {
      if (result.success) {
        try {
          Snackbar snackbar = Snackbar.make(getView(), ResourceIds.changes_applied_successfully, Snackbar.LENGTH_LONG);
          View snackbarView = snackbar.getView();
          TextView snackbarText = (TextView) snackbarView.findViewById(FilePropertiesViewIds.snackbar_text);
          snackbarText.setTextColor(Color.WHITE);
          snackbar.show();
        } catch (Exception e) {
          ToastUtils.show(ResourceIds.changes_applied_successfully);
        }
      } else {
        try {
          Snackbar snackbar =
              Snackbar.make(getView(), ResourceIds.error_changing_permissions, Snackbar.LENGTH_LONG);
          View snackbarView = snackbar.getView();
          TextView snackbarText = (TextView) snackbarView.findViewById(FilePropertiesViewIds.snackbar_text);
          snackbarText.setTextColor(Color.WHITE);
          snackbar.show();
        } catch (Exception e) {
          ToastUtils.show(ResourceIds.error_changing_permissions);
        }
      }
    }
  }

  public void onEvent(UidSelection ownership) {
    // The codes must match the ones passed to showPicker in onClick; any other code changes
    // nothing.
    if (ownership.ownership == 117) {
      setOwner(ownership.uid.name);
    } else if (ownership.ownership == 103) {
      setGroup(ownership.uid.name);
    }
  }

  /**
   * Updates the field and the label together, so the label always shows the value chown will use.
   */
  public void setOwner(String owner) {
    this.owner = owner;
    ownerText.setText(owner);
  }

  public void setGroup(String group) {
    this.group = group;
    groupText.setText(group);
  }

  /**
   * Builds nine characters in owner, group, others order, each as read, write, execute; the
   * special box only changes the execute slot.
   */
  private String buildPermissionString() {
    StringBuilder permissions = new StringBuilder();

    if (ownerRead.isChecked()) {
      permissions.append('r');
    } else {
      permissions.append('-');
    }
    if (ownerWrite.isChecked()) {
      permissions.append('w');
    } else {
      permissions.append('-');
    }
    // With both owner execute and special checked the slot is 's', special alone gives 'S', and
    // execute alone gives 'x'; for example owner rwx plus special, group r-x, others r-x gives
    // "rwsr-xr-x".
    if (ownerExecute.isChecked()) {
      if (ownerSpecial.isChecked()) {
        permissions.append('s');
      } else {
        permissions.append('x');
      }
    } else {
      if (ownerSpecial.isChecked()) {
        permissions.append('S');
      } else {
        permissions.append('-');
      }
    }
    if (groupRead.isChecked()) {
      permissions.append('r');
    } else {
      permissions.append('-');
    }
    if (groupWrite.isChecked()) {
      permissions.append('w');
    } else {
      permissions.append('-');
    }
    if (groupExecute.isChecked()) {
      if (groupSpecial.isChecked()) {
        permissions.append('s');
      } else {
        permissions.append('x');
      }
    } else {
      if (groupSpecial.isChecked()) {
        permissions.append('S');
      } else {
        permissions.append('-');
      }
    }
    if (othersRead.isChecked()) {
      permissions.append('r');
    } else {
      permissions.append('-');
    }
    if (othersWrite.isChecked()) {
      permissions.append('w');
    } else {
      permissions.append('-');
    }
    // The others slot uses 't' and 'T' in place of 's' and 'S', with the same rule on whether
    // execute is checked.
    if (othersExecute.isChecked()) {
      if (othersSpecial.isChecked()) {
        permissions.append('t');
      } else {
        permissions.append('x');
      }
    } else {
      if (othersSpecial.isChecked()) {
        permissions.append('T');
      } else {
        permissions.append('-');
      }
    }
    return permissions.toString();
  }

  /**
   * Inverse of buildPermissionString: sets the nine permission checkboxes and any special boxes
   * from a symbolic string, then writes both labels.
   */
  private void applyPermissionString(String permissionString) {
    // Validate the permission string
    if (!permissionString.matches("[rwxSTstdcb\\-lp?]+")) {
      throw new IllegalArgumentException("Invalid characters in string " + permissionString);
    }

    // Remove the file type symbol on the left
    int stringLength = permissionString.length();
    // A ten-character string carries a leading type symbol, as in "drwxr-xr-x", which is dropped
    // so that the positions line up with the checkbox array.
    if (stringLength == 10) {
      permissionString = permissionString.substring(1);
    } else if (stringLength != 9) {
      throw new IllegalArgumentException(
          "Invalid length. Expected 9 or 10, got " + stringLength + " '" + permissionString + "'");
    }

    // Array order matches string positions 0 to 8, so indices 2, 5 and 8 are the three execute
    // slots.
    CheckBox[] checkBoxes = {
        ownerRead, ownerWrite, ownerExecute, groupRead, groupWrite, groupExecute, othersRead,
        othersWrite, othersExecute
    };

    for (int i = 0; i < 9; i++) {
      char permission = permissionString.charAt(i);
      switch (permission) {
        case 'r':
        case 'w':
        case 'x':
          checkBoxes[i].setChecked(true);
          break;
        case '-':
          checkBoxes[i].setChecked(false);
          break;
        case 's':
        case 'S':
        case 't':
        case 'T':
          // Lowercase means execute is also set: 's' at index 5 checks both groupExecute and
          // groupSpecial, while 'S' leaves groupExecute unchecked and checks only groupSpecial.
          checkBoxes[i].setChecked(Character.isLowerCase(permission));
          switch (i) {
            case 2:
              ownerSpecial.setChecked(true);
              break;
            case 5:
              groupSpecial.setChecked(true);
              break;
            case 8:
              othersSpecial.setChecked(true);
              break;
          }
          break;
      }
    }

    // Both labels are written directly from the parsed string, so they are set even when no
    // checkbox changed state and onCheckedChanged never ran.
    String permissionText = file.getFileTypeSymbol() + permissionString;
    this.permissionText.setText(permissionText);
    octalText.setText(FilePermission.symbolicToOctal(permissionString));
  }
}
