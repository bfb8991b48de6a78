/*
 * Receives the parameter text entered in the edit-parameters dialog.
 */
package com.jrummyapps.texteditor.shell.params;

public interface ParamsListener {

	void onParamsEntered(String params);

}
