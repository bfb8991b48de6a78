/*
 * Shows the MD5 and SHA-1 checksums of one file, and lets the user compare a pasted checksum with
 * either one or copy it. newInstance stores the file in the arguments. onViewCreated reads the
 * file back, binds the two sections, gives each section a ChecksumTextWatcher, gives both buttons
 * one shared CopyChecksumClickListener, and then calls onInitialize. On a fresh start,
 * onInitialize runs two ChecksumTasks whose results come back over the event bus to onEvent. After
 * recreation, it restores the saved text instead.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jrummyapps.android.base.BaseSupportFragment;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.inflater.ViewHolder;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.materialviewpager.MaterialViewPagerHelper;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;

public class ChecksumFragment extends BaseSupportFragment {

    /**
     * Package-private so CopyChecksumClickListener can read the shown checksums. Both are null
     * until onViewCreated runs.
     */
    ViewHolder md5Section;
    ViewHolder sha1Section;

    /**
     * One listener serves both clipboard buttons. It tells them apart by comparing the clicked
     * view with each section's button.
     */
    private final View.OnClickListener copyClickListener = new CopyChecksumClickListener(this);
    private LocalFile file;

    /**
     * Called by ChecksumTextWatcher. Wrapping one color in a ColorStateList makes the error text
     * use it in every view state.
     */
    static void setErrorTextColor(TextInputLayout textInputLayout, int color) {
        textInputLayout.setErrorTextColor(ColorStateList.valueOf(color));
    }

    /**
     * The "file" key here must match the one onViewCreated reads.
     */
    public static ChecksumFragment newInstance(LocalFile pFile) {
        ChecksumFragment checksumFragment = new ChecksumFragment();
        Bundle args = new Bundle();
        args.putParcelable("file", pFile);
        checksumFragment.setArguments(args);
        return checksumFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy(). Without it, onEvent never receives
        // checksum results.
        BusRegistrar.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fileproperties__checksums, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This must be set before onInitialize hands the file to the tasks.
        file = getArguments().getParcelable("file");
        // The sections must exist before the watchers, listeners and onInitialize below use them.
        md5Section = new ViewHolder(findView(FilePropertiesViewIds.md5layout));
        sha1Section = new ViewHolder(findView(FilePropertiesViewIds.sha1layout));
        ObservableScrollView scrollView = (ObservableScrollView) findView(FilePropertiesViewIds.observablescrollview);
        MaterialViewPagerHelper.registerScrollView(getActivity(), scrollView, null);

        EditText md5EditText = (EditText) md5Section.findView(FilePropertiesViewIds.edittext);
        EditText sha1EditText = (EditText) sha1Section.findView(FilePropertiesViewIds.edittext);
        ImageButton md5Clipboard = (ImageButton) md5Section.findView(FilePropertiesViewIds.btn_clipboard);
        ImageButton sha1Clipboard = (ImageButton) sha1Section.findView(FilePropertiesViewIds.btn_clipboard);
        md5Section.setText(FilePropertiesViewIds.checksum_title, "MD5");
        sha1Section.setText(FilePropertiesViewIds.checksum_title, "SHA-1");

        // Each watcher is bound to its own section, so typed text is compared only with that
        // section's checksum.
        md5EditText.addTextChangedListener(new ChecksumTextWatcher(this, md5Section));
        sha1EditText.addTextChangedListener(new ChecksumTextWatcher(this, sha1Section));
        md5Clipboard.setOnClickListener(copyClickListener);
        sha1Clipboard.setOnClickListener(copyClickListener);

        md5Clipboard.setColorFilter(ThemeColors.getIconColor());
        sha1Clipboard.setColorFilter(ThemeColors.getIconColor());

        // Runs last because it writes into the sections and needs the file set above.
        onInitialize(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "MD5" and "SHA-1" keys must match the ones onInitialize reads on restore.
        outState.putString("MD5", md5Section.findTextView(FilePropertiesViewIds.textview_checksum).getText().toString());
        outState.putString("SHA-1", sha1Section.findTextView(FilePropertiesViewIds.textview_checksum).getText().toString());
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // With no saved state, both checksums are computed. THREAD_POOL_EXECUTOR lets the two
        // tasks run in parallel instead of one after the other on AsyncTask's default serial
        // executor.
        if (savedInstanceState == null) {
            new ChecksumTask("MD5").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
            new ChecksumTask("SHA-1").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
        } else {
            // After recreation, the saved text is shown as it is and no task is started.
            md5Section.setText(FilePropertiesViewIds.textview_checksum, savedInstanceState.getString("MD5"));
            sha1Section.setText(FilePropertiesViewIds.textview_checksum, savedInstanceState.getString("SHA-1"));
        }
    }

    /**
     * Writes each posted ChecksumResult into the section matching its algorithm name. Any other
     * name is ignored.
     */
    public void onEvent(ChecksumResult result) {
        switch (result.algorithm) {
            case "MD5":
                md5Section.setText(FilePropertiesViewIds.textview_checksum, result.checksum);
                break;
            case "SHA-1":
                sha1Section.setText(FilePropertiesViewIds.textview_checksum, result.checksum);
                break;
        }
    }

}
