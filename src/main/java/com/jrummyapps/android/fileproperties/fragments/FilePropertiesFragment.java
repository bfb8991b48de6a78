/*
 * Shows a file's properties: a pie chart splitting storage into the file's size, free space and
 * other used space, plus two label/value tables for file and media information. On first view
 * creation it starts DiskUsage and FileInformation tasks, and a DirectoryScanTask for directories.
 * Their results come back through the onEvent handlers, which drop results for other files and
 * then redraw. DiskUsage and FileInformation are kept in fields and saved with the instance state,
 * so a recreated view redraws them without starting the tasks again. Scan totals are merged into
 * the properties table by updateDiskUsage and are also remembered, so a FileInformation that
 * arrives after the scan still gets them.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jrummyapps.android.base.BaseSupportFragment;
import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.directorypicker.widget.SimpleDivider;
import com.jrummyapps.android.shapes.CircleIconDrawable;
import com.jrummyapps.android.drawable.ShapeBuilder;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.charts.PieChart;
import com.jrummyapps.android.fileproperties.charts.PieSlice;
import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.fileproperties.tasks.DirectoryScanTask;
import com.jrummyapps.android.fileproperties.tasks.DiskUsage;
import com.jrummyapps.android.fileproperties.tasks.FileInformation;
import com.jrummyapps.android.fileproperties.tasks.ScanProgress;
import com.jrummyapps.android.fileproperties.tasks.ScanResult;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.materialviewpager.MaterialViewPagerHelper;
import com.jrummyapps.android.text.TextBuilder;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Fragment to show the properties for a {@link LocalFile}
 */
public class FilePropertiesFragment extends BaseSupportFragment{

    /**
     * Creates a new FilePropertiesFragment
     *
     * @param file        the file whose properties to show
     * @param description an optional description to included in the info
     */
    public static FilePropertiesFragment newInstance(LocalFile file, String description){
        // onViewCreated reads the "file" and "description" keys back from these arguments, so the
        // key strings must match there.
        FilePropertiesFragment fragment = new FilePropertiesFragment();
        Bundle args = new Bundle();
        args.putParcelable("file", file);
        args.putString("description", description);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional text from the arguments; when non-empty it is inserted as the first row of the
     * media information table.
     */
    private String description;
    private LocalFile file;
    /**
     * Null until a DiskUsage event arrives or the saved state restores it; pie chart updates
     * return early while it is null.
     */
    private DiskUsage diskUsage;
    private FileInformation fileInformation;
    /**
     * Set only for directories and cleared when the ScanResult for this file arrives; onDestroy
     * uses it to cancel a scan that is still running.
     */
    private DirectoryScanTask directoryTask;

    // views
    private PieChart pieChart;
    /**
     * Created on the first chart update for a view and reused after that; onDestroyView clears
     * them so that a new view's chart gets its own slices.
     */
    private PieSlice sizeSlice;
    private PieSlice freeSlice;
    private PieSlice otherSlice;
    private TextView itemText;
    private TextView freeText;
    private TextView usedText;
    private TableLayout propertiesTable;
    private TableLayout fileInformationTable;
    private SimpleDivider divider;

    /**
     * Value views of the size, files and folders rows, captured by fillTable when it builds rows
     * with those labels, so that scan progress can change the text without rebuilding the table.
     */
    private TextView sizeText;
    private TextView filesText;
    private TextView foldersText;

    /**
     * The last scan totals, kept so that a scan that ends before FileInformation arrives still
     * gets its rows; -1 until the scan reports.
     */
    private long scanSize = -1;
    /**
     * File and folder counts that go with scanSize, replayed into the table together with it.
     */
    private int scanFiles;
    private int scanFolders;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Registers for the onEvent handlers below; it is undone in onDestroy.
        BusRegistrar.register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        BusRegistrar.unregister(this);
        // The scan is cancelled only when the activity is finishing. On a configuration change the
        // task keeps running and keeps posting its results.
        if(getActivity() != null && getActivity().isFinishing() && directoryTask != null){
            directoryTask.cancel(true);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Without this, a recreated view would keep updating slices that belong to the old chart
        // and never add any to the new one.
        sizeSlice = null;
        freeSlice = null;
        otherSlice = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(LayoutIds.fileproperties__fragment_properties, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        // Restores diskUsage and fileInformation from the saved bundle before the checks at the
        // end of this method use them.
        onInitialize(savedInstanceState);

        description = getArguments().getString("description", null);
        file = getArguments().getParcelable("file");

        ObservableScrollView scrollView = findView(FilePropertiesViewIds.layout_fileproperties);
        pieChart = findView(FilePropertiesViewIds.piechart);
        itemText = findView(FilePropertiesViewIds.text_item);
        freeText = findView(FilePropertiesViewIds.text_free);
        usedText = findView(FilePropertiesViewIds.text_used);
        propertiesTable = findView(FilePropertiesViewIds.table_properties);
        fileInformationTable = findView(FilePropertiesViewIds.table_file_information);
        divider = findView(FilePropertiesViewIds.divider_file_information);

        MaterialViewPagerHelper.registerScrollView(getActivity(), scrollView, null);

        // The tasks start only on first creation; after a recreate, the restored results are
        // redrawn below. FileInformation is given a new LocalFile built from the argument rather
        // than the argument itself.
        if(savedInstanceState == null){
            new DiskUsage(file).execute();
            new FileInformation(new LocalFile(file)).execute();

            if(file.isDirectory()){
                directoryTask = new DirectoryScanTask(file);
                directoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        // Redraws data restored by onInitialize, since no new events will arrive for it.
        if(diskUsage != null){
            updateDiskUsagePieChart2();
        }
        if(fileInformation != null){
            fillTable(propertiesTable, fileInformation.fileInfo);
            fillTable(fileInformationTable, fileInformation.mediaInfo);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Only these two results are saved. The scan totals and the captured row views are not, so
        // they begin empty after a recreate.
        outState.putParcelable("disk-usage", diskUsage);
        outState.putParcelable("file-information", fileInformation);
    }

    @Override
    public void onInitialize(Bundle bundle){
        super.onInitialize(bundle);
        if(bundle != null){
            diskUsage = bundle.getParcelable("disk-usage");
            fileInformation = bundle.getParcelable("file-information");
        }
    }

    /**
     * Updates the pie chart based on the projected Disk Usage
     */
    @SuppressWarnings("unused")
    public void onEvent(DiskUsage usage){
        // Every instance gets the event, so results for any other file are ignored.
        if(file.equals(usage.file)){
            diskUsage = usage;
            updateDiskUsagePieChart2();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(FileInformation fileInformation){
        if(file.equals(fileInformation.file)){
            if(!TextUtils.isEmpty(description)){
                // Inserted at index 0 so it becomes the first media row; fillTable later drops
                // rows whose value is empty.
                fileInformation.mediaInfo.add(0, new FileMeta(ResourceIds.description, description));
            }
            this.fileInformation = fileInformation;
            // The properties table is about to be rebuilt, so the old row views are dropped.
            // fillTable captures new ones only if the new list has size, files and folders rows;
            // otherwise updateDiskUsage takes its insert path.
            sizeText = null;
            filesText = null;
            foldersText = null;
            fillTable(propertiesTable, fileInformation.fileInfo);
            fillTable(fileInformationTable, fileInformation.mediaInfo);
            // A scan that reported before this information arrived has its last totals applied
            // now, since no further scan event may come.
            if(scanSize != -1){
                updateDiskUsage(scanSize, scanFiles, scanFolders);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ScanProgress event){
        if(file.equals(event.file)){
            // Once disk usage is known, the file slice follows the scan's running size instead of
            // the value DiskUsage reported.
            if(diskUsage != null){
                diskUsage.fileSize = event.size;
            }
            rememberScan(event.size, event.fileCount, event.directoryCount);
            updateDiskUsage(event.size, event.fileCount, event.directoryCount);
            updateDiskUsagePieChart2();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ScanResult result){
        if(file.equals(result.file)){
            // Clearing the task means onDestroy does not try to cancel a scan that has already
            // finished.
            directoryTask = null;
            if(diskUsage != null){
                diskUsage.fileSize = result.totalSize;
            }
            rememberScan(result.totalSize, result.fileCount, result.directoryCount);
            updateDiskUsage(result.totalSize, result.fileCount, result.directoryCount);
            updateDiskUsagePieChart2();
        }
    }

    private void rememberScan(long size, int fileCount, int folderCount){
        scanSize = size;
        scanFiles = fileCount;
        scanFolders = folderCount;
    }

    public void refresh(){
        // Drops the file's cached data, then reruns FileInformation; its result arrives through
        // onEvent(FileInformation), which rebuilds both tables.
        file.clearCache();
        new FileInformation(new LocalFile(file)).execute();
    }

    /**
     * Removes rows with an empty value from the given list itself, so the stored FileInformation
     * lists shrink too. If the list is null or ends up empty it returns false and leaves the table
     * as it was; otherwise it rebuilds the table and returns true.
     */
    private boolean fillTable(TableLayout table, List<FileMeta> list){
        if(list == null) return false;

        Iterator<FileMeta> iterator = list.iterator();
        while(iterator.hasNext()){
            FileMeta fileMeta = iterator.next();
            if(TextUtils.isEmpty(fileMeta.value)) iterator.remove();
        }
        if(list.isEmpty()) return false;

        // Clears the old rows so that repeated calls replace the table's contents rather than
        // appending to them.
        table.removeAllViews();

        // Sizes are given in dp and turned into pixels: a fixed 120dp label column, 16dp between
        // label and value, and 6dp above and below each row.
        final int labelWidth = DisplayUtils.dpToPx(120);
        final int valuePadding = DisplayUtils.dpToPx(16);
        final int rowPadding = DisplayUtils.dpToPx(6);

        for(FileMeta fileMeta : list){
            TableRow row = new TableRow(getActivity());
            TextView label = new TextView(getActivity());
            label.setLayoutParams(new TableRow.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            label.setSingleLine(true);
            label.setText(fileMeta.label);
            label.setPadding(0, rowPadding, 0, rowPadding);
            row.addView(label);

            TextView text = new TextView(getActivity());
            text.setPadding(valuePadding, rowPadding, 0, rowPadding);
            // Values are parsed as HTML, so markup inside a value is shown as styled text.
            text.setText(Html.fromHtml(fileMeta.value));
            row.addView(text);

            table.addView(row);

            // Labels are compared with the localized strings, so these three rows are found by
            // their visible text, and their value views are kept for in-place updates.
            if(fileMeta.label.equals(getString(ResourceIds.size))){
                sizeText = text;
            }else if(fileMeta.label.equals(getString(ResourceIds.folders))){
                foldersText = text;
            }else if(fileMeta.label.equals(getString(ResourceIds.files))){
                filesText = text;
            }
        }

        // A table is made visible the first time it gets rows; the media table also reveals the
        // divider above it.
        if(table.getVisibility() != View.VISIBLE){
            table.setVisibility(View.VISIBLE);
            if(table == fileInformationTable){
                divider.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    /**
     * Updates the size, file and folder counts shown in the properties table
     */
    private void updateDiskUsage(long size, int fileCount, int folderCount){

        // Once the three rows exist, their text is updated in place. Otherwise size, files and
        // folders rows are inserted just before the inode row, or at the end if there is none. For
        // example, with [name, path, inode] the index is 2, the new rows take 2 to 4 and inode
        // moves to 5. The rebuild then sets the three views, so later calls take the first branch.
        // While fileInformation is null nothing is shown; onEvent(FileInformation) applies the last
        // scan totals when it arrives.
        if(sizeText != null && filesText != null && foldersText != null){
            sizeText.setText(Formatter.formatFileSize(getActivity(), size));
            filesText.setText(NumberFormat.getInstance().format(fileCount));
            foldersText.setText(NumberFormat.getInstance().format(folderCount));
        }else if(fileInformation != null){
            int index = 0;
            Iterator<FileMeta> iterator = fileInformation.fileInfo.iterator();
            while(iterator.hasNext()){
                if(iterator.next().label.equals(getString(ResourceIds.inode))){
                    break;
                }
                index++;
            }

            fileInformation.fileInfo.add(index, new FileMeta(ResourceIds.size, Formatter.formatFileSize(getActivity(), size)));
            fileInformation.fileInfo.add(++index, new FileMeta(ResourceIds.files, NumberFormat.getInstance().format(fileCount)));
            fileInformation.fileInfo.add(++index, new FileMeta(ResourceIds.folders, NumberFormat.getInstance().format(folderCount)));

            // The size, files and folders rows are now part of fileInfo, so they stay in the table
            // through later rebuilds and are saved with it.
            fillTable(propertiesTable, fileInformation.fileInfo);
        }
    }

    /**
     * Updates the pie chart based on the projected Disk Usage
     */
    private void updateDiskUsagePieChart2(){

        // Scan events can arrive before DiskUsage does, so this call can happen with no data yet.
        if(diskUsage == null){
            Log.d("FilePropertiesFragment", "updateDiskUsagePieChart() called when disk usage isn't ready");
            return;
        }

        int fileColor = ThemeColors.getFileColor();
        int freeColor = ThemeColors.getFreeColor();
        int otherColor = ThemeColors.getOtherColor();

        // if file/free colors are the same, invert the color of item
        if(fileColor == freeColor){
            fileColor = ColorUtils.invertColor(fileColor);
        }

        // The slices are built and added once per view; later calls only change their values and
        // tell the chart to redraw. Other is used minus the file's size: with 10 GB used and a 2
        // GB file, the other slice is 8 GB.
        if(sizeSlice == null || freeSlice == null || otherSlice == null){
            sizeSlice = new PieSlice(diskUsage.fileSize, fileColor);
            freeSlice = new PieSlice(diskUsage.freeBytes, freeColor);
            otherSlice = new PieSlice(diskUsage.usedBytes - diskUsage.fileSize, otherColor);
            pieChart.addSlice(sizeSlice);
            pieChart.addSlice(freeSlice);
            pieChart.addSlice(otherSlice);
        }else{
            sizeSlice.setValue(diskUsage.fileSize);
            freeSlice.setValue(diskUsage.freeBytes);
            otherSlice.setValue(diskUsage.usedBytes - diskUsage.fileSize);
            pieChart.notifyDataChanged();
        }

        new TextBuilder().appendLabel(getString(ResourceIds.file_size)).append(' ').appendValue(Formatter.formatFileSize(getActivity(), diskUsage.fileSize)).applyTo(itemText);
        new TextBuilder().appendLabel(getString(ResourceIds.free)).append(' ').appendValue(Formatter.formatFileSize(getActivity(), diskUsage.freeBytes)).applyTo(freeText);
        new TextBuilder().appendLabel(getString(ResourceIds.other)).append(' ').appendValue(Formatter.formatFileSize(getActivity(), diskUsage.usedBytes - diskUsage.fileSize)).applyTo(usedText);

        // Each badge shows its share of totalBytes as a percentage: a file size of 2,000 with a
        // total of 100,000 shows "2%". The badge for other is worked out as total minus free minus
        // file size.
        Drawable fileDrawable = new CircleIconDrawable(new ShapeBuilder(getActivity(), formatPercent(diskUsage.fileSize, diskUsage.totalBytes)).build(0), fileColor);
        Drawable freeDrawable = new CircleIconDrawable(new ShapeBuilder(getActivity(), formatPercent(diskUsage.freeBytes, diskUsage.totalBytes)).build(0), freeColor);
        Drawable otherDrawable = new CircleIconDrawable(new ShapeBuilder(getActivity(), formatPercent(diskUsage.totalBytes - diskUsage.freeBytes - diskUsage.fileSize, diskUsage.totalBytes)).build(0), otherColor);

        // setCompoundDrawables draws each drawable at its own bounds, so all three get a 32dp
        // square first.
        int size = DisplayUtils.dpToPx(32);
        fileDrawable.setBounds(0, 0, size, size);
        freeDrawable.setBounds(0, 0, size, size);
        otherDrawable.setBounds(0, 0, size, size);

        itemText.setCompoundDrawables(fileDrawable, null, null, null);
        freeText.setCompoundDrawables(freeDrawable, null, null, null);
        usedText.setCompoundDrawables(otherDrawable, null, null, null);
    }

    /**
     * A total of zero gives "0%" and a share below one percent gives "< 1%". Otherwise the
     * percentage is cut down to a whole number: 2,990 of 10,000 is 0.299, which shows as "29%".
     * Locale.ENGLISH keeps the digits ASCII whatever the device's locale.
     */
    private String formatPercent(long value, long total){
        if(total == 0){
            return "0%";
        }
        float percent = 1f * value / total;
        return percent < .01f ? "< 1%" : String.format(Locale.ENGLISH, "%d%%", (int) (percent * 100));
    }
}
