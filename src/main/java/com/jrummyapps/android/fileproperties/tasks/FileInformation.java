/*
 * Gathers readable details about one file as lists of FileMeta rows: general facts from the file
 * system, plus media metadata for audio, image, font and video files. doInBackground clears and
 * refills both lists, and onPostExecute posts the task itself on the bus so subscribers read the
 * lists from it. The static readers also work on their own with any File, and each returns a new
 * list. The object parcels its two lists and then the file.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.jaredrummler.fonts.FontFile;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.async.BackgroundTask;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.io.common.FileType;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.FilePermission;
import com.jrummyapps.android.io.permissions.UidNames;
import com.jrummyapps.android.io.storage.StorageEnvironment;
import com.jrummyapps.android.os.StructStat;
import com.jrummyapps.android.util.DateFormatter;
import com.jrummyapps.android.util.ImageUtils;
import com.jrummyapps.android.util.StringUtils;
import com.jrummyapps.android.util.TypefaceCache;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FileInformation extends BackgroundTask implements Parcelable {
  
  /**
   * Each pair is a display name and the ExifInterface tag read for it; readImageMetadata walks
   * them in this order, so the rows come out in this order.
   */
  private static final String[][] exifTags = {
      {"Date", ExifInterface.TAG_DATETIME},
      {"Exposure", ExifInterface.TAG_EXPOSURE_TIME},
      {"Aperture", ExifInterface.TAG_APERTURE},
      {"Focal length", ExifInterface.TAG_FOCAL_LENGTH},
      {"ISO", ExifInterface.TAG_ISO},
      {"Make", ExifInterface.TAG_MAKE},
      {"Model", ExifInterface.TAG_MODEL},
      {"Orientation", ExifInterface.TAG_ORIENTATION},
      {"White balance", ExifInterface.TAG_WHITE_BALANCE},
      {"Flash", ExifInterface.TAG_FLASH},
      {"GPS ALT", ExifInterface.TAG_GPS_ALTITUDE},
      {"GPS LAT", ExifInterface.TAG_GPS_LATITUDE},
      {"GPS LONG", ExifInterface.TAG_GPS_LONGITUDE},
  };
  
  public final List<FileMeta> fileInfo;
  public final List<FileMeta> mediaInfo;
  public final LocalFile file;
  
  public FileInformation(LocalFile file){
    this.fileInfo = new ArrayList<>();
    this.mediaInfo = new ArrayList<>();
    this.file = file;
  }
  
  @Override
  public Object doInBackground(){
    // Clearing first keeps a second run from appending duplicate rows.
    fileInfo.clear();
    mediaInfo.clear();
    fileInfo.addAll(readFileInfo(file));
    // Only one media reader runs, chosen by file type; any other type leaves mediaInfo empty.
    FileType fileType = file.getFileType();
    if(fileType == FileType.AUDIO){
      mediaInfo.addAll(readAudioMetadata(file));
    }else if(fileType == FileType.BITMAP){
      mediaInfo.addAll(readImageMetadata(file));
    }else if(fileType == FileType.FONT){
      mediaInfo.addAll(readFontMetadata(file));
    }else if(fileType == FileType.VIDEO){
      mediaInfo.addAll(readVideoMetadata(file));
    }
    return null;
  }
  
  @Override
  public void onPostExecute(Object result){
    // Posting the task itself hands both lists to bus subscribers.
    BusRegistrar.post(this);
  }
  
  /**
   * Builds the rows in a fixed order: location, path, symlink target when the path is a link,
   * modification time, access and change times when they add anything, size and MIME type for
   * regular files, then inode, permissions, uid and gid.
   */
  public static List<FileMeta> readFileInfo(File file){
    List<FileMeta> list = new ArrayList<>();
    // A plain File is wrapped so the LocalFile helpers (symlink target, MIME type, ownership
    // getters) can be used.
    LocalFile localFile = (file instanceof LocalFile) ? ((LocalFile) file) : new LocalFile(file);
    list.add(new FileMeta(ResourceIds.location, getLocation(localFile)));
    list.add(new FileMeta(ResourceIds.path, localFile.value));
    if(localFile.isSymlink()){
      list.add(new FileMeta(ResourceIds.symlink, localFile.getSymlinkTarget().value));
    }
    SimpleDateFormat dateTimeFormat = DateFormatter.getInstance().getDateTimeFormat();
    long lastModified = localFile.lastModified();
    // Timestamps at or below this cutoff, zero included, show as N/A instead of a formatted date.
    if(lastModified > 1168473600000L){ // 2007-01-11 UTC
      list.add(new FileMeta(ResourceIds.last_modified, dateTimeFormat.format(lastModified)));
    }else{
      list.add(new FileMeta(ResourceIds.last_modified, "N/A"));
    }
    StructStat stat = StructStat.stat(localFile.value);
    if(stat != null){
      // Access and change times get a row only when they differ from the modified time and pass
      // the same cutoff. stat gives them in seconds.
      long accessTime = stat.accessTime * 1000;
      // For example, 1,700,000,000 seconds become 1,700,000,000,000 ms, the unit that lastModified
      // and the formatter use.
      long changeTime = stat.changeTime * 1000;
      if(accessTime != lastModified && accessTime > 1168473600000L){
        list.add(new FileMeta(ResourceIds.last_accessed, dateTimeFormat.format(accessTime)));
      }
      if(changeTime != lastModified && changeTime > 1168473600000L){
        list.add(new FileMeta(ResourceIds.last_changed, dateTimeFormat.format(changeTime)));
      }
    }
    // Size and MIME type are added only when isFile is true, so directories get neither row.
    if(localFile.isFile()){
      list.add(new FileMeta(ResourceIds.size, Formatter.formatFileSize(App.getApplication(), localFile.length())));
      list.add(new FileMeta(ResourceIds.mime_type, localFile.getMimeType()));
    }
    // With a stat result, permissions read as octal and symbolic joined by a slash; without one,
    // the LocalFile getters are used and their permission string is shown as it is.
    if(stat != null){
      String permissionsOctal = FilePermission.modeToOctal(stat.mode);
      String permissionsSymbolic = FilePermission.modeToSymbolic(stat.mode);
      String groupName = UidNames.getUidName(stat.gid);
      String ownerName = UidNames.getUidName(stat.uid);
      list.add(new FileMeta(ResourceIds.inode, Long.toString(stat.inode)));
      list.add(new FileMeta(ResourceIds.permissions, permissionsOctal + "/" + permissionsSymbolic));
      // Both the uid and gid rows read as the number, a slash, then the name UidNames returns for
      // it.
      list.add(new FileMeta(ResourceIds.uid, String.format("%d/%s", stat.uid, ownerName)));
      list.add(new FileMeta(ResourceIds.gid, String.format("%d/%s", stat.gid, groupName)));
    }else{
      String groupName = UidNames.getUidName(localFile.getGid());
      String ownerName = UidNames.getUidName(localFile.getUid());
      list.add(new FileMeta(ResourceIds.inode, Long.toString(localFile.getInode())));
      list.add(new FileMeta(ResourceIds.permissions, localFile.getPermissions()));
      list.add(new FileMeta(ResourceIds.uid, String.format("%d/%s", localFile.getUid(), ownerName)));
      list.add(new FileMeta(ResourceIds.gid, String.format("%d/%s", localFile.getGid(), groupName)));
    }
    return list;
  }
  
  /**
   * A dimensions row comes first, and only when both width and height are nonzero; the EXIF rows
   * follow. If ExifInterface cannot open the file, the IOException is swallowed and only the
   * dimensions row, if any, is returned.
   */
  public static List<FileMeta> readImageMetadata(File file){
    final List<FileMeta> list = new ArrayList<>();
    int[] imageSize = ImageUtils.getImageSize(file.getAbsolutePath());
    if(imageSize[0] != 0 && imageSize[1] != 0){
      list.add(new FileMeta("Dimensions", String.format("%d x %d", imageSize[0], imageSize[1])));
    }
    try{
      final ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
      for(String[] tag : exifTags){
        switch(tag[1]){
          case ExifInterface.TAG_GPS_ALTITUDE:
            // -1.0 is the default for a missing or unreadable altitude, so no row is added in that
            // case.
            double altitude = exifInterface.getAttributeDouble(tag[1], -1.0);
            if(altitude != -1.0){
              list.add(new FileMeta(tag[0], Double.toString(altitude) + " meters"));
            }
            break;
          case ExifInterface.TAG_ORIENTATION:
            // A missing tag gives -1, which orientationName maps to null, so the row is still
            // added with a null value.
            final int orientation = exifInterface.getAttributeInt(tag[1], -1);
            final String orientationString = orientationName(orientation);
            list.add(new FileMeta(tag[0], orientationString));
            break;
          default:
            // Every other tag is added as its raw string, which is null when the tag is absent.
            list.add(new FileMeta(tag[0], exifInterface.getAttribute(tag[1])));
        }
      }
    }catch(IOException ignored){}
    return list;
  }
  
  /**
   * Rows are artist, genre, bitrate, duration, year, title and album, in that order; the raw
   * extracted strings are used, so an absent key gives a null value. The finally block releases
   * the retriever even when a read throws.
   */
  public static List<FileMeta> readAudioMetadata(File file){
    List<FileMeta> list = new ArrayList<>();
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    try{
    mmr.setDataSource(file.getAbsolutePath());
    list.add(new FileMeta(ResourceIds.artist, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)));
    list.add(new FileMeta(ResourceIds.genre, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)));
    list.add(new FileMeta(ResourceIds.bitrate, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
    try{
      // Duration is in milliseconds and uses the short form; for example, 3,725,000 gives "1 hour,
      // 2 mins, 5 secs".
      Long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
      String durationFormatted = formatDuration(duration, false);
      list.add(new FileMeta(ResourceIds.duration, durationFormatted));
    }catch(NumberFormatException e){
      // The duration was missing or not a number; skip it.
    }
    list.add(new FileMeta(ResourceIds.year, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR)));
    list.add(new FileMeta(ResourceIds.title, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)));
    list.add(new FileMeta(ResourceIds.album, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)));
    }finally{
      release(mmr);
    }
    return list;
  }
  
  /** From API 29 on, release declares an IOException. */
  private static void release(MediaMetadataRetriever mmr){
    try{
      mmr.release();
    }catch(IOException ignored){
    }
  }
  
  /**
   * Video rows are bitrate, duration, width and height, read the same way as the audio rows and
   * released in the same finally block.
   */
  public static List<FileMeta> readVideoMetadata(File file){
    List<FileMeta> list = new ArrayList<>();
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    try{
    mmr.setDataSource(file.getAbsolutePath());
    list.add(new FileMeta(ResourceIds.bitrate, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
    try{
      Long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
      String durationFormatted = formatDuration(duration, false);
      list.add(new FileMeta(ResourceIds.duration, durationFormatted));
    }catch(NumberFormatException e){
      // The duration was missing or not a number; skip it.
    }
    list.add(new FileMeta(ResourceIds.width, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
    list.add(new FileMeta(ResourceIds.height, mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
    }finally{
      release(mmr);
    }
    return list;
  }
  
  /**
   * Font rows are name, PostScript name, notice, weight class and the family list. An IOException
   * is logged, and any rows added before it are kept.
   */
  public static List<FileMeta> readFontMetadata(File file){
    List<FileMeta> list = new ArrayList<>();
    try{
      FontFile font = FontFile.read(file);
      list.add(new FileMeta(ResourceIds.font_name, font.getFontName()));
      list.add(new FileMeta(ResourceIds.post_script, font.getPostScriptName()));
      list.add(new FileMeta(ResourceIds.notice, font.getNotice()));
      String fontWeight = Integer.toString(font.getWeightClass());
      Typeface face = TypefaceCache.loadFromFile(file);
      if(face != null && face.isItalic()){
        // The suffix is appended with no space, so weight 400 on an italic face gives "400italic";
        // if the Typeface cannot be loaded, no suffix is added.
        fontWeight += "italic";
      }
      list.add(new FileMeta(ResourceIds.weight_class, fontWeight));
      // Skipping an empty set keeps the trim below from taking a negative length.
      if(!font.getFamilyNames().isEmpty()){
        StringBuilder fontFamiliesBuilder = new StringBuilder();
        for(String fontFamily : (Set<String>) font.getFamilyNames()){
          fontFamiliesBuilder.append(fontFamily).append(", ");
        }
        // Cuts the trailing ", ", so families A and B become "A, B"; the order follows the set's
        // iteration.
        String fontFamilyFormatted = fontFamiliesBuilder.toString().substring(0, fontFamiliesBuilder.length() - 2);
        list.add(new FileMeta(ResourceIds.families, fontFamilyFormatted));
      }
    }catch(IOException e){
      Log.e("FileInformation", "getFontMetadata: " + file, e);
    }
    return list;
  }
  
  /**
   * Turns an EXIF orientation code into a readable phrase; a code outside the listed constants,
   * such as the -1 default, gives null.
   */
  private static String orientationName(int orientation){
    switch(orientation){
      case ExifInterface.ORIENTATION_UNDEFINED:
        return "undefined";
      case ExifInterface.ORIENTATION_NORMAL:
        return "normal";
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        return "flip horizontal";
      case ExifInterface.ORIENTATION_ROTATE_180:
        return "rotate 180";
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        return "flip vertical";
      case ExifInterface.ORIENTATION_ROTATE_90:
        return "rotate 90";
      case ExifInterface.ORIENTATION_ROTATE_270:
        return "rotate 270";
      case ExifInterface.ORIENTATION_TRANSPOSE:
        return "transpose";
      case ExifInterface.ORIENTATION_TRANSVERSE:
        return "transverse";
      default:
        return null;
    }
  }
  
  /**
   * Splits a millisecond count into days, hours, minutes and seconds and joins the nonzero parts,
   * adding "s" to counts above one. Leftover milliseconds are dropped, so 1,500 gives "1 sec";
   * longFormat switches to full unit words.
   */
  public static String formatDuration(long milliSeconds, boolean longFormat){
    String[] timeStrings;
    // Anything below one second reports zero seconds, which also keeps the join below from running
    // on an empty builder.
    if(milliSeconds < 1000){
      String s = String.format("0 %s", longFormat ? "seconds" : "secs");
      return s;
    }else{
      // Split into days, hours, minutes and seconds
      long[] durations = new long[4];
      durations[0] = TimeUnit.DAYS.convert(milliSeconds, TimeUnit.MILLISECONDS);
      // Each step subtracts the whole units already taken; for example, 90,061,000 ms is 1 day
      // with 3,661,000 left, then 1 hour, 1 minute and 1 second.
      long remaining = milliSeconds - TimeUnit.MILLISECONDS.convert(durations[0], TimeUnit.DAYS);
      durations[1] = TimeUnit.HOURS.convert(remaining, TimeUnit.MILLISECONDS);
      remaining = remaining - TimeUnit.MILLISECONDS.convert(durations[1], TimeUnit.HOURS);
      durations[2] = TimeUnit.MINUTES.convert(remaining, TimeUnit.MILLISECONDS);
      remaining = remaining - TimeUnit.MILLISECONDS.convert(durations[2], TimeUnit.MINUTES);
      durations[3] = TimeUnit.SECONDS.convert(remaining, TimeUnit.MILLISECONDS);
      if(longFormat){
        timeStrings = new String[]{"day", "hour", "minute", "second"};
      }else{
        timeStrings = new String[]{"day", "hour", "min", "sec"};
      }
      StringBuilder sb = new StringBuilder();
      for(int i = 0; i < durations.length; i++){
        if(durations[i] > 0){
          String e = String.format("%d %s%s", durations[i], timeStrings[i], durations[i] <= 1 ? "" : "s");
          sb.append(e + ", ");
        }
      }
      // Any input of 1,000 ms or more has at least one nonzero part, so there is always a trailing
      // ", " to cut.
      return sb.toString().substring(0, sb.length() - 2);
    }
  }

  /**
   * Picks a readable label for where a file lives: internal storage, SD card, root directory, user
   * data, or the capitalised name of its top-level directory. The checks run in this order, so the
   * storage checks take precedence over the path rules.
   */
  public static String getLocation(File file){
    final String fileLocation;
    if(StorageEnvironment.isUnderPrimaryStorage(file) || StorageEnvironment.isPrimaryStorage(file)){
      fileLocation = App.getApplication().getString(ResourceIds.internal_storage);
    }else if(StorageEnvironment.isOnRemovableOrUsb(file) || StorageEnvironment.isRemovableStorageRoot(file)){
      fileLocation = App.getApplication().getString(ResourceIds.sdcard);
    }else{
      File parent = file.getParentFile();
      // A file with no parent, or directly inside a top-level directory such as /system/app,
      // counts as the root directory. A top-level directory itself, such as /system, has a null
      // grandparent and falls through to the path rule below.
      if(parent == null || TextUtils.equals(parent.getParent(), "/")){
        fileLocation = App.getApplication().getString(ResourceIds.root_directory);
      }else{
        // The top-level name comes from the path resolveCanonical returns; for example,
        // /data/app/x.apk gives "data" and the user data label.
        String absolutePath = StorageEnvironment.resolveCanonical(file).getAbsolutePath();
        // Drops the leading separator so that indexOf finds the end of the first directory name;
        // with no further separator, the whole remainder is used.
        String trimmedAbsolutePath = absolutePath.substring(1);
        int idxOfFileSeparator = trimmedAbsolutePath.indexOf(File.separator);
        if(idxOfFileSeparator == -1){
          idxOfFileSeparator = trimmedAbsolutePath.length();
        }
        String topLevelDir = trimmedAbsolutePath.substring(0, idxOfFileSeparator);
        if(topLevelDir.equals("data")){
          fileLocation = App.getApplication().getString(ResourceIds.user_data);
        }else{
          fileLocation = StringUtils.capitalizeWords(topLevelDir);
        }
      }
    }
    return fileLocation;
  }

  @Override
  public int describeContents(){
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags){
    // Any change to this order needs the same change in the Parcel constructor.
    dest.writeTypedList(fileInfo);
    dest.writeTypedList(mediaInfo);
    dest.writeParcelable(this.file, 0);
  }

  protected FileInformation(Parcel in){
    this.fileInfo = in.createTypedArrayList(FileMeta.CREATOR);
    this.mediaInfo = in.createTypedArrayList(FileMeta.CREATOR);
    this.file = in.readParcelable(LocalFile.class.getClassLoader());
  }

  public static final Creator<FileInformation> CREATOR = new FileInformationCreator();
}
