/*
 * Copies the MD5 or SHA-1 text shown in a ChecksumFragment to the system clipboard and confirms
 * with a Snackbar, falling back to a toast. A single instance serves both clipboard buttons and
 * tells them apart by identity comparison with each section's button.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.toast.ToastUtils;

class CopyChecksumClickListener implements View.OnClickListener {

    final ChecksumFragment fragment;

    CopyChecksumClickListener(ChecksumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (v == fragment.md5Section.findView(FilePropertiesViewIds.btn_clipboard)) {
            String labelPrinted = fragment.md5Section.findTextView(FilePropertiesViewIds.textview_checksum).getText().toString();
            // "MD5" is only the clip's label. The copied text is the shown checksum.
            ClipData clip = ClipData.newPlainText("MD5", labelPrinted);
            clipboard.setPrimaryClip(clip);
        } else if (v == fragment.sha1Section.findView(FilePropertiesViewIds.btn_clipboard)) {
            String label = fragment.sha1Section.findTextView(FilePropertiesViewIds.textview_checksum).getText().toString();
            ClipData clipData = ClipData.newPlainText("SHA-1", label);
            clipboard.setPrimaryClip(clipData);
        }
        try {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(fragment.getView(), ResourceIds.copied_to_clipboard, 0);
            TextView tv = (TextView) snackbar.getView().findViewById(FilePropertiesViewIds.snackbar_text);
            tv.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {
            ToastUtils.show(ResourceIds.copied_to_clipboard);
        }
    }
}
