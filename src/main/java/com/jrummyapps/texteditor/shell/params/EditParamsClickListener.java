/*
 * Handles the dialog's OK button: it dismisses the dialog, then passes the typed parameter text to
 * the hosting activity if that activity implements ParamsListener; otherwise the text is
 * discarded.
 */
package com.jrummyapps.texteditor.shell.params;

import android.content.DialogInterface;

class EditParamsClickListener implements DialogInterface.OnClickListener {

	final EditParamsDialog dialog;

	EditParamsClickListener(EditParamsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (this.dialog.getActivity() instanceof ParamsListener) {
			((ParamsListener) this.dialog.getActivity()).onParamsEntered(this.dialog.paramsInput.getText().toString());
		}
	}
}
