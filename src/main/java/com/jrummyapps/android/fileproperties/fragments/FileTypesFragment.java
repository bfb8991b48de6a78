/*
 * Lists the largest files found by a directory scan as a column of cards. The ScanResult for the
 * fragment's file is sorted with FileSorter, and up to 20 entries are kept. Entries from the
 * eleventh on are kept only while each is at least 1 MiB. The list and the scan's total size are
 * kept in fields and saved with the instance state. showLargeFiles draws them either when the
 * event arrives with a view present or later from onInitialize. Each card shows an icon, the name,
 * the size and the file's share of the directory size, and a tap opens the file through
 * FileOpenListener.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.graphics.drawable.Drawable;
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
import com.jrummyapps.android.fileproperties.tasks.ScanResult;
import com.jrummyapps.android.fileicons.FileIconManager;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.sort.FileSorter;
import com.jrummyapps.android.materialviewpager.MaterialViewPagerHelper;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class FileTypesFragment extends BaseSupportFragment{

    /**
     * Creates a new FileTypesFragment
     */
    public static FileTypesFragment newInstance(LocalFile file){
        FileTypesFragment fragment = new FileTypesFragment();
        Bundle args = new Bundle();
        args.putParcelable("file", file);
        fragment.setArguments(args);
        return fragment;
    }

    private LocalFile file;
    private long directorySize;
    /**
     * Null until a ScanResult arrives or the saved state restores it; showLargeFiles runs only
     * once it is set.
     */
    private ArrayList<LocalFile> largeFiles;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        BusRegistrar.register(this);
        // The file is read in onCreate because onEvent compares against it, and a scan result can
        // arrive before the view exists.
        file = getArguments().getParcelable("file");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        BusRegistrar.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(LayoutIds.fileproperties__filetypes, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        onInitialize(savedInstanceState);
        ObservableScrollView scrollView = (ObservableScrollView) v.findViewById(FilePropertiesViewIds.observablescrollview);
        MaterialViewPagerHelper.registerScrollView(getActivity(), scrollView, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("large-files", largeFiles);
        outState.putLong("directory-size", directorySize);
    }

    @Override
    public void onInitialize(Bundle bundle){
        super.onInitialize(bundle);
        // A list already held in memory wins over the saved bundle, so a view recreated on a
        // living fragment keeps its current results.
        if(bundle != null && largeFiles == null){
            largeFiles = bundle.getParcelableArrayList("large-files");
            directorySize = bundle.getLong("directory-size");
        }
        if(largeFiles != null){
            showLargeFiles();
        }

    }

    @SuppressWarnings("unused")
    public void onEvent(ScanResult result){
        if(file.equals(result.file)){
            largeFiles = new ArrayList<>();
            // The loop reads the collected entries in the order FileSorter leaves them.
            FileSorter.sort(result.collected, 5, true);
            // Caps the list at 20 cards, or fewer when the scan collected fewer files.
            int max = Math.min(result.collected.size(), 20);
            for(int i = 0; i < max; i++){
                LocalFile f = (LocalFile) result.collected.get(i);
                // The first 10 entries are always kept. After that the loop stops at the first
                // file under 1 MiB (1,048,576 bytes): if the eleventh entry is 500 KB, exactly 10
                // cards are shown.
                if(i >= 10 && f.length() < 1048576){
                    break;
                }
                largeFiles.add(f);
            }
            directorySize = result.totalSize;
            // Without a view the list stays stored, and onViewCreated draws it later through
            // onInitialize.
            if(getView() != null){
                showLargeFiles();
            }
        }
    }

    private void showLargeFiles(){
        // Hides the progress indicator that shows while the scan is running.
        findView(FilePropertiesViewIds.progress).setVisibility(View.GONE);

        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final int cardBackgroundColor = ThemeColors.getCardBackgroundColor(getActivity());
        final LinearLayout layout = (LinearLayout) findView(FilePropertiesViewIds.layout);
        final int IMAGE_SIZE = DisplayUtils.dpToPx(48);

        for(final LocalFile file : largeFiles){

            CardView card = new CardView(getActivity());
            Space space = new Space(getActivity());
            View view = inflater.inflate(LayoutIds.fileproperties__list_item_file_detailed, null, false);
            ImageView imageView = (ImageView) view.findViewById(FilePropertiesViewIds.icon);
            TextView nameText = (TextView) view.findViewById(FilePropertiesViewIds.file_name);
            TextView infoText = (TextView) view.findViewById(FilePropertiesViewIds.file_info);
            TextView dateText = (TextView) view.findViewById(FilePropertiesViewIds.file_date);
            RelativeLayout iconLayout = (RelativeLayout) view.findViewById(FilePropertiesViewIds.icon_layout);
            // The item divider is hidden because the cards are separated by an 8dp Space instead.
            view.findViewById(FilePropertiesViewIds.item_divider).setVisibility(View.GONE);

            long length = file.length();
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(8)));
            card.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(66)));
            card.setCardElevation(5);
            card.setCardBackgroundColor(cardBackgroundColor);
            iconLayout.setClickable(false);

            Drawable drawable = FileIconManager.getInstance().getIconProvider().getIcon(file);
            // Picasso tries to load the file as an image, resized to a 48dp center-cropped square;
            // if that fails, the file-type icon is shown.
            Picasso.with(getActivity()).load(file).resize(IMAGE_SIZE, IMAGE_SIZE).centerCrop().error(drawable).into(imageView);
            nameText.setText(file.name);
            infoText.setText(Formatter.formatFileSize(getActivity(), length));

            // The date field is used here to show the file's share of the total directory size.
            dateText.setText(formatPercent(length, directorySize));

            card.addView(view);
            layout.addView(card);
            layout.addView(space);

            // Tapping a card opens an intent picker for that card's file.
            view.setOnClickListener(new FileOpenListener(this, file));
        }
    }

    /**
     * Same rules as in FilePropertiesFragment: a total of zero gives "0%", under one percent gives
     * "< 1%", and otherwise a whole percentage, so 30 MB of 120 MB shows "25%".
     */
    private String formatPercent(long value, long total){
        if(total == 0){
            return "0%";
        }
        float percent = 1f * value / total;
        return percent < .01f ? "< 1%" : String.format(Locale.ENGLISH, "%d%%", (int) (percent * 100));
    }
}
