/*
 * Edits command-line parameters in an alert dialog with a single-line field prefilled with the
 * current value. show puts the value in the fragment arguments, and onCreateDialog builds the
 * field and the two buttons. onStart runs once the buttons exist: it tints them, opens the
 * keyboard and selects all the text so that typing replaces it. OK goes through
 * EditParamsClickListener, which reads paramsInput and reports to the activity.
 */
package com.jrummyapps.texteditor.shell.params;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.util.KeyboardUtils;
import com.jrummyapps.texteditor.TextEditorStringIds;

public class EditParamsDialog extends DialogFragment {

	/**
	 * Created in onCreateDialog and read by the OK listener, so it is null until the dialog has
	 * been built.
	 */
	EditText paramsInput;

	public static void show(Activity context, String params) {
		EditParamsDialog f = new EditParamsDialog();
		Bundle args = new Bundle();
		args.putString("params", params);
		f.setArguments(args);
		// Keeping the value in arguments lets it survive the fragment being recreated.
		f.show(context.getFragmentManager(), "EditParamsDialog");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String params = getArguments().getString("params");

		FrameLayout editParamsFrame = new FrameLayout(getActivity());
		paramsInput = new EditText(getActivity());
		FrameLayout.LayoutParams editParamsLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		editParamsLayoutParams.leftMargin = editParamsLayoutParams.rightMargin = DisplayUtils.dpToPx(16f);
		editParamsLayoutParams.topMargin = DisplayUtils.dpToPx(22f);
		editParamsLayoutParams.bottomMargin = DisplayUtils.dpToPx(8f);
		paramsInput.setText(params);
		// The hint repeats the original value so it stays visible if the field is cleared.
		paramsInput.setHint(params);
		paramsInput.setSingleLine();
		editParamsFrame.addView(paramsInput, editParamsLayoutParams);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(TextEditorStringIds.command_line_parameters));
		builder.setView(editParamsFrame);
		// A null listener means Cancel only dismisses, and nothing is sent.
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.setPositiveButton(android.R.string.ok, new EditParamsClickListener(this));

		return builder.create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Tinting, showing the keyboard and selecting the text happen only when the dialog is an
		// AlertDialog.
		if (getDialog() instanceof AlertDialog) {
			AlertDialog dialog = (AlertDialog) getDialog();
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeColors.foregroundColor(getActivity()));
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeColors.getAccentColor());
			KeyboardUtils.showKeyboard(paramsInput, true);
			paramsInput.setSelection(0, paramsInput.getText().length());
		}
	}

}
