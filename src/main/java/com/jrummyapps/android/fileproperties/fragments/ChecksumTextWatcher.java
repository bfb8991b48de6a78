/*
 * Compares what the user types or pastes into one section's field with the checksum shown in that
 * section. It reports the outcome through the TextInputLayout's error text and color. The fragment
 * supplies the string resource and the shared color helper.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.inflater.ViewHolder;

final class ChecksumTextWatcher implements TextWatcher {

    final ChecksumFragment fragment;
    private final ViewHolder checksumSection;
    private final TextInputLayout inputLayout;

    public ChecksumTextWatcher(ChecksumFragment fragment, ViewHolder checksumSection) {
        this.fragment = fragment;
        this.checksumSection = checksumSection;
        inputLayout = (TextInputLayout) checksumSection.findView(FilePropertiesViewIds.textinputlayout);
        // Enabled once here so later setError calls are shown.
        inputLayout.setErrorEnabled(true);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Read on every edit, so the comparison uses whatever the checksum view shows at that
        // moment.
        String desiredChecksum = checksumSection.findTextView(FilePropertiesViewIds.textview_checksum).getText().toString();
        // An empty field brings back the paste hint and clears any message.
        if (TextUtils.isEmpty(s.toString())) {
            inputLayout.setHint(fragment.getString(ResourceIds.paste_here));
            inputLayout.setError(null);
        } else if (desiredChecksum.equalsIgnoreCase(s.toString())) {
            ChecksumFragment.setErrorTextColor(inputLayout, 0xff259b24);
            inputLayout.setError("Checksums are the same");
            inputLayout.setHint(null);
        } else {
            ChecksumFragment.setErrorTextColor(inputLayout, 0xffe51c23);
            inputLayout.setError("Checksums are different");
            inputLayout.setHint(null);
        }
    }
}
