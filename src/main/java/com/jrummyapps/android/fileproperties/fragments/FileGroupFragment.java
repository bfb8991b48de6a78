/*
 * Fragment that breaks a scanned directory down by file category and shows one card per category
 * with its file count, total size and share of the directory. It joins the event bus in onCreate
 * and accepts only ScanResult events for the directory passed as its argument. Each collected file
 * goes into one of twelve FileGroups by file type; the groups are then sorted by size and cards
 * are built from them. Finished results are saved to instance state and restored in onInitialize,
 * which onViewCreated calls, so a recreated fragment redraws without rescanning.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.jrummyapps.android.base.BaseSupportFragment;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.tasks.ScanResult;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.materialviewpager.MaterialViewPagerHelper;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class FileGroupFragment extends BaseSupportFragment {

    /**
     * Bundle keys for the saved group list, the directory's total size and the flag recording that
     * a scan result was processed.
     */
    private static final String PREF_GROUPS = "groups";
    private static final String PREF_DIR_SIZE = "directory-size";
    private static final String PREF_COMPLETE = "load-results";

    /**
     * Total byte size reported by the matching scan, used as the denominator of each card's
     * percentage.
     */
    private long directorySize;
    private LocalFile file;
    /**
     * Order in which the cards are shown. The constructor fills it, a scan sorts it, and a restore
     * replaces its contents.
     */
    private final ArrayList<FileGroup> groups = new ArrayList<>();

    /**
     * Each group pairs a title string resource with an extension chosen so its temp file resolves
     * to a category icon. For example, archives use rpm and music uses wav.
     */
    private final FileGroup appsGroup = new FileGroup(ResourceIds.apps, "apk");
    private final FileGroup archiveGroup = new FileGroup(ResourceIds.archive, "rpm");
    private final FileGroup sourceGroup = new FileGroup(ResourceIds.source_file, "java");
    private final FileGroup databaseGroup = new FileGroup(ResourceIds.database, "db");
    private final FileGroup documentsGroup = new FileGroup(ResourceIds.documents, "odf");
    private final FileGroup fontsGroup = new FileGroup(ResourceIds.fonts, "ttf");
    private final FileGroup imagesGroup = new FileGroup(ResourceIds.images, "jpg");
    private final FileGroup musicGroup = new FileGroup(ResourceIds.music, "wav");
    private final FileGroup pdfGroup = new FileGroup(ResourceIds.pdf, "pdf");
    private final FileGroup spreadsheetsGroup = new FileGroup(ResourceIds.spreadsheets, "csv");
    private final FileGroup unknownGroup = new FileGroup(ResourceIds.unknown, "unknown");
    private final FileGroup videosGroup = new FileGroup(ResourceIds.videos, "mp4");

    /**
     * Set true once a matching ScanResult has been processed, or restored as true. Only then does
     * onInitialize rebuild cards from saved state.
     */
    private boolean loadResults;

    /**
     * Adds all twelve groups in a fixed starting order, which holds only until the first sort.
     */
    public FileGroupFragment() {
        groups.add(appsGroup);
        groups.add(musicGroup);
        groups.add(imagesGroup);
        groups.add(archiveGroup);
        groups.add(databaseGroup);
        groups.add(documentsGroup);
        groups.add(pdfGroup);
        groups.add(spreadsheetsGroup);
        groups.add(videosGroup);
        groups.add(sourceGroup);
        groups.add(fontsGroup);
        groups.add(unknownGroup);
    }

    public static FileGroupFragment newInstance(LocalFile file) {
        Bundle args = new Bundle();
        // The directory is stored as a fragment argument under the key file, and onCreate reads it
        // back from there.
        args.putParcelable("file", file);
        FileGroupFragment fragment = new FileGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus registration lasts from onCreate until onDestroy, and onEvent receives ScanResult
        // posts during that span.
        BusRegistrar.register(this);
        file = getArguments().getParcelable("file");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fileproperties__filetypes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after inflation because a restore may call populateGroups, which looks up views in
        // this layout.
        onInitialize(savedInstanceState);

        ObservableScrollView observableScrollView
                = (ObservableScrollView) view.findViewById(FilePropertiesViewIds.observablescrollview);
        MaterialViewPagerHelper.registerScrollView(getActivity(), observableScrollView, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The group list is saved even before a scan completes, but onInitialize restores it only
        // when the saved flag is true.
        outState.putParcelableArrayList(PREF_GROUPS, groups);
        outState.putLong(PREF_DIR_SIZE, directorySize);
        outState.putBoolean(PREF_COMPLETE, loadResults);
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        if (savedInstanceState != null) {
            loadResults = savedInstanceState.getBoolean(PREF_COMPLETE);
            // Without a completed result, nothing is restored; the constructor's empty groups stay
            // and wait for a scan.
            if (loadResults) {
                directorySize = savedInstanceState.getLong(PREF_DIR_SIZE);
                ArrayList<FileGroup> savedGroups = savedInstanceState.getParcelableArrayList(PREF_GROUPS);
                // If the saved list is null, the fresh groups remain and no cards are built.
                if (savedGroups != null) {
                    groups.clear();
                    groups.addAll(savedGroups);
                    populateGroups();
                }
            }
        }
    }

    public void onEvent(ScanResult res) {
        if (!file.equals(res.file)) {
            // verify that the scan results are for the correct directory
            return;
        }

        // Sorts each collected file into a group by type, and continue moves on to the next file.
        // Any type not listed goes to unknownGroup; for example, RAR goes to archives and SHELL
        // goes to source.
        for (LocalFile child : res.collected) {
            switch (child.getFileType()) {
                case APK:
                    appsGroup.addFile(child);
                    continue;
                case ARCHIVE:
                case RAR:
                case ZIP:
                case TAR:
                case JAR:
                    archiveGroup.addFile(child);
                    continue;
                case SOURCE:
                case SHELL:
                case WEB:
                    sourceGroup.addFile(child);
                    continue;
                case DATABASE:
                    databaseGroup.addFile(child);
                    continue;
                case DOCUMENT:
                case MSWORD:
                    documentsGroup.addFile(child);
                    continue;
                case FONT:
                    fontsGroup.addFile(child);
                    continue;
                case BITMAP:
                case CAMERA:
                    imagesGroup.addFile(child);
                    continue;
                case AUDIO:
                    musicGroup.addFile(child);
                    continue;
                case PDF:
                    pdfGroup.addFile(child);
                    continue;
                case SPREADSHEET:
                case MSEXCEL:
                    spreadsheetsGroup.addFile(child);
                    continue;
                case VIDEO:
                    videosGroup.addFile(child);
                    continue;
                default:
                    unknownGroup.addFile(child);
            }
        }

        // sort the groups
        Collections.sort(groups);

        // The directory size comes from the scan's own total, not from the sum of the group sizes.
        directorySize = res.totalSize;
        loadResults = true;

        populateGroups();
    }

    private void populateGroups() {
        // Hides the progress view, then, for each group in the current order, appends a 66dp card
        // followed by an 8dp spacer to the layout.
        findView(FilePropertiesViewIds.progress).setVisibility(View.GONE);

        NumberFormat nf = NumberFormat.getInstance();
        LayoutInflater inflater = getActivity().getLayoutInflater();

        LinearLayout layout = (LinearLayout) findView(FilePropertiesViewIds.layout);
        // Lower-cased files string used as the count suffix. With an English default locale, 1234
        // files render as 1,234 followed by the suffix, a comma and the formatted size.
        String suffix = getString(ResourceIds.files).toLowerCase();
        int cardColor = ThemeColors.getCardBackgroundColor(getActivity());

        for (final FileGroup group : groups) {
            CardView cardView = new CardView(getActivity());
            Space padding = new Space(getActivity());

            // Inflated with a null parent; the card adopts the row through addView further down.
            View view = inflater.inflate(LayoutIds.fileproperties__list_item_file_detailed, null, false);
            ImageView icon = (ImageView) view.findViewById(FilePropertiesViewIds.icon);
            TextView name = (TextView) view.findViewById(FilePropertiesViewIds.file_name);
            TextView info = (TextView) view.findViewById(FilePropertiesViewIds.file_info);
            TextView date = (TextView) view.findViewById(FilePropertiesViewIds.file_date);

            RelativeLayout iconLayout = (RelativeLayout) view.findViewById(FilePropertiesViewIds.icon_layout);

            String size = Formatter.formatFileSize(getActivity(), group.totalSize);
            String text = nf.format(group.count) + " " + suffix + ", " + size;

            // Rows are display-only: the row and its icon area are made unclickable, and the
            // divider is hidden.
            view.setClickable(false);
            view.findViewById(FilePropertiesViewIds.item_divider).setVisibility(View.GONE);

            padding.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(8)));
            cardView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(66)));
            cardView.setCardElevation(5f);
            cardView.setCardBackgroundColor(cardColor);

            iconLayout.setClickable(false);
            icon.setImageDrawable(group.getIcon());
            name.setText(group.title);
            info.setText(text);
            // The date field is reused to show the group's share of the directory.
            date.setText(formatPercent(group.totalSize, directorySize));

            cardView.addView(view);
            layout.addView(cardView);
            layout.addView(padding);
        }
    }

    /**
     * Builds percentage text for num out of size. It returns 0% when size is zero, so there is no
     * division, and "< 1%" below one hundredth; otherwise the percent is truncated. For example,
     * 2,560 of 10,240 bytes gives 25%, and 999 of 1,000 gives 99%, not 100%.
     */
    private String formatPercent(long num, long size) {
        String text;
        if (size == 0) {
            text = "0%";
        } else {
            float result = 1.0f * num / size;
            if (result < 0.01f) {
                text = "< 1%";
            } else {
                int percent = (int) (result * 100f);
                text = String.format(Locale.ENGLISH, "%d%%", percent);
            }
        }
        return text;
    }

}
