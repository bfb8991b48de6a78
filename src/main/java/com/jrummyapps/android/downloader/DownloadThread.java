package com.jrummyapps.android.downloader;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.jrummyapps.android.downloader.pairs.DownloadCancelled;
import com.jrummyapps.android.downloader.pairs.DownloadCompleted;
import com.jrummyapps.android.downloader.pairs.DownloadEntry;
import com.jrummyapps.android.downloader.pairs.DownloadFailed;
import com.jrummyapps.android.downloader.pairs.DownloadPair;
import com.jrummyapps.android.downloader.pairs.RequestFinished;
import com.jrummyapps.android.downloader.events.DownloadUnsuccessful;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.common.IoUtils;
import com.jrummyapps.android.io.files.FileOperations;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.StoragePermissionHelper;
import com.jrummyapps.android.io.storage.StorageEnvironment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;

/**
 * Thread that performs the downloads of a {@link DownloadRequest}.
 */
final class DownloadThread extends Thread {

  final DownloadRequest request;
  final DownloadNotifier database;
  /**
   * Set only when the request reports a resumable download. The insert and update calls below run
   * only for resumable entries and rely on this.
   */
  final DownloadTable downloadStore;

  DownloadThread(DownloadRequest request, Context context) {
    // Locale.ENGLISH keeps the digits in the thread name ASCII whatever the device locale.
    super(String.format(Locale.ENGLISH, "DownloadThread::%d", request.requestId));
    setPriority(Thread.MAX_PRIORITY);
    this.request = request;
    this.database = new DownloadNotifier(context.getApplicationContext(), request.requestId);
    if (this.request.hasResumableDownload()) {
      downloadStore = (DownloadTable) DownloadDatabase.instance.getTable("downloads");
    } else {
      downloadStore = null;
    }
  }

  @Override
  public void run() {
    // The notifier listens on the bus only when visibility is not 2, and it is unregistered after
    // the last entry.
    boolean unmanagedNotification = request.notificationVisibility != 2;
    if (unmanagedNotification) {
      BusRegistrar.register(database);
    }
    // Entries run one after another on this thread. currentIndex tells listeners which entry is
    // active.
    ENTRIES:
    for (int i = 0; i < request.downloadCount; i++) {
      request.currentIndex = i;
      Download entry = request.downloads.get(i);
      entry.status = 2;
      entry.startTime = System.currentTimeMillis();
      BusRegistrar.post(new DownloadPair(request, entry));
      // A skip needs a known destination and an expected md5 sum that matches the file already
      // there.
      if (isAlreadyDownloaded(entry)) {
        Log.d("DownloadThread", "Skipped downloading " + entry.getUrl().toString() + " (already downloaded)");
        entry.endTime = System.currentTimeMillis();
        entry.status = 8;
        saveDownload(entry);
        // The extra true is passed only on paths where no bytes were transferred.
        BusRegistrar.post(new DownloadCompleted(request, entry, true));
        continue;
      }
      boolean ignoreEncoding = false;
      // Each pass is one attempt. continue starts another attempt; an end that is not a finished
      // read (a failure, a cancel, a file already there) continues ENTRIES. Only a finished read
      // reaches the checksum and rename below. With maxRetries 3 an entry gets at most four
      // attempts, at retryCount 0 through 3.
      while (true) {
        {
          // Stop trying once the download was cancelled or the retries are used up
          if (entry.retryCount <= entry.maxRetries && !entry.cancelled) {
            // delay subsequent retries on timeout or general IO errors
            if (entry.errorCode != 0) {
              // Codes 1 and 3 wait connectionTimeout ms before retrying, with status 4 for the
              // length of the wait. An interrupt ends the wait early.
              switch (entry.errorCode) {
                case 1:
                case 3:
                  try {
                    entry.status = 4;
                    Thread.sleep(entry.connectionTimeout);
                    entry.status = 2;
                  } catch (InterruptedException ignored) {
                  }
                  break;
                // Dropping the partial file means the next attempt sends no Range header and
                // starts from byte 0.
                case 7:
                  // re-download in its entirety
                  if (StorageEnvironment.isOnRemovableOrUsb(entry.tempFile)) {
                    FileOperations.delete(entry.tempFile);
                  } else {
                    entry.tempFile.delete();
                  }
                  break;
                default:
                  break;
              }
              // reset error code
              entry.errorCode = 0;
            }
            // Stays 0 unless a partial temp file exists, and it decides whether the output
            // appends.
            long bytesExisting = 0;
            HttpURLConnection connection = null;
            // A ProtocolException from setRequestMethod is ignored and the attempt goes on. Its
            // catch must stay before IOException because it is a subclass.
            try {
              connection = (HttpURLConnection) entry.url.openConnection();
              // only ignore encoding if necessary otherwise initial contentLength may be wrong
              if (ignoreEncoding) {
                connection.setRequestProperty("Accept-Encoding", "identity");
              }
              // check if this download has already begun
              if (entry.tempFile != null && entry.tempFile.exists()) {
                bytesExisting = entry.tempFile.length();
                // Asks for the rest of the file, e.g. "bytes=1048576-" after 1 MiB was written.
                connection.setRequestProperty("Range", "bytes=" + bytesExisting + "-");
                connection.setDoInput(true);
              }
              connection.setConnectTimeout(entry.connectionTimeout);
              connection.setReadTimeout(entry.readTimeout);
              connection.setRequestMethod("GET");
              // getHeaderField opens the connection, so every request property and timeout must be
              // set above this line. Setting one afterwards throws IllegalStateException.
              if (entry.destinationFile == null) {
                String contentDisposition = connection.getHeaderField("Content-Disposition");
                entry.destinationFile = resolveFileName(entry.url, contentDisposition);
                // The temp file sits beside the destination, with entry.extension appended.
                entry.tempFile = new LocalFile(entry.destinationFile.getAbsolutePath() + entry.extension);
                entry.fileName = entry.destinationFile.getName();
                if (entry.name == null) {
                  entry.name = entry.fileName;
                }
              }
              // Saved once the destination is known (the row needs it); a row already there for
              // this URL is kept.
              if (entry.resumable) {
                downloadStore.insert(entry);
              }
              if (StorageEnvironment.isUnderPrimaryStorage(entry.destinationFile)) {
                StoragePermissionHelper.getInstance().requestWritePermission(null);
              }
            } catch (ProtocolException ignored) {
            } catch (IOException e) {
              entry.errorCode = 3;
              entry.retryCount++;
              continue;
            }
            // ensure that the destination directories exist and are writable
            try {
              // Checks the parents of both the destination and the temp file. A failure ends the
              // entry with code 6 and no retry.
              ensureDestinationDirs(entry);
            } catch (IOException e) {
              connection.disconnect();
              entry.errorCode = 6;
              entry.status = 16;
              entry.endTime = System.currentTimeMillis();
              saveDownload(entry);
              BusRegistrar.post(new DownloadFailed(request, entry));
              continue ENTRIES;
            }
            try {
              // Any code other than 200 or 206 is retried as code 7, which deletes the temp file
              // before the next attempt.
              int responseCode = connection.getResponseCode();
              // Support partial content connections
              if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                // Requested range not satisfiable
                if (responseCode == 416) {
                  FileOperations.delete(entry.tempFile);
                }
                connection.disconnect();
                entry.errorCode = 7;
                entry.retryCount++;
                continue;
              }
              // get content length
              try {
                // Long.parseLong also throws NumberFormatException for a missing (null) header, so
                // an absent length becomes -1. On a 206 response this is the length of the
                // remaining range, not of the whole file.
                entry.contentLength = Long.parseLong(connection.getHeaderField("Content-Length"));
              } catch (NumberFormatException e) {
                entry.contentLength = -1;
              }
              // if we got a bogus contentLength, try again but ignore encoding
              if (entry.contentLength == -1) {
                // The first missing length sets ignoreEncoding and is rethrown as a plain
                // IOException. It therefore takes the code 3 path: it uses one retry and waits
                // connectionTimeout before asking for identity encoding. A second missing length
                // fails the entry.
                if (!ignoreEncoding) {
                  ignoreEncoding = true;
                  throw new IOException();
                }
                entry.errorCode = 3;
                entry.status = 16;
                entry.endTime = System.currentTimeMillis();
                saveDownload(entry);
                BusRegistrar.post(new DownloadFailed(request, entry));
                continue ENTRIES;
              }
              // A 206 carries the rest of the file after the bytes already there; any other
              // success code carries the whole file, so the temp file starts over.
              if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                entry.contentLength += bytesExisting;
                entry.bytesDownloaded = bytesExisting;
              } else {
                bytesExisting = 0;
                entry.bytesDownloaded = 0;
              }
            } catch (SocketTimeoutException e) {
              // Timeouts and other IO errors both retry after the wait in the switch above.
              entry.errorCode = 1;
              entry.retryCount++;
              continue;
            } catch (IOException e) {
              entry.errorCode = 3;
              entry.retryCount++;
              continue;
            }
            // An existing destination of matching length counts as done unless redownload is set.
            // Otherwise it is removed before writing.
            if (entry.destinationFile.exists()) {
              if (entry.redownload || entry.destinationFile.length() != entry.contentLength) {
                FileOperations.delete(entry.destinationFile);
              } else {
                entry.endTime = System.currentTimeMillis();
                entry.status = 8;
                saveDownload(entry);
                BusRegistrar.post(new DownloadCompleted(request, entry, true));
                connection.disconnect();
                continue ENTRIES;
              }
            }
            if (StorageEnvironment.isUnderPrimaryStorage(entry.tempFile) || StorageEnvironment.isOnRemovableOrUsb(entry.tempFile)) {
              try {
                long bytesAvailable = FileUtils.getAvailableBytes(entry.tempFile.getAbsolutePath());
                // Zero available bytes is treated as unknown and skips the check. For example, 500
                // MB expected with 200 MB free fails with code 4. Any exception from the query
                // lets the download go on.
                if (bytesAvailable > 0 && entry.contentLength > bytesAvailable) {
                  connection.disconnect();
                  entry.errorCode = 4;
                  entry.status = 16;
                  entry.endTime = System.currentTimeMillis();
                  saveDownload(entry);
                  BusRegistrar.post(new DownloadFailed(request, entry));
                  continue ENTRIES;
                }
              } catch (Exception ignored) {
              }
            }
            BufferedInputStream input;
            try {
              input = new BufferedInputStream(connection.getInputStream());
            } catch (IOException e) {
              entry.errorCode = 3;
              entry.retryCount++;
              continue;
            }
            BufferedOutputStream output;
            try {
              // Appends after the bytes already on disk when resuming; otherwise the temp file is
              // truncated.
              if (bytesExisting > 0) {
                output = new BufferedOutputStream(new FileOutputStream(entry.tempFile, true));
              } else {
                output = new BufferedOutputStream(new FileOutputStream(entry.tempFile));
              }
            } catch (IOException e) {
              // Do we need storage permission to write to this location?
              Log.e("DownloadThread", "Do we have permission to download to this location?", e);
              entry.errorCode = 6;
              entry.endTime = System.currentTimeMillis();
              entry.status = 16;
              saveDownload(entry);
              IoUtils.closeQuietly(input);
              BusRegistrar.post(new DownloadFailed(request, entry));
              continue ENTRIES;
            }
            // read bytes from input stream
            try {
              // bufferSize must be positive, because a zero-length buffer makes read return 0 and
              // this loop never ends.
              byte[] buffer = new byte[entry.bufferSize];
              int bytesRead;
              while ((bytesRead = input.read(buffer)) > -1) {
                // Checked after each read, so on cancel the chunk just read is dropped and not
                // written. The finally block below still closes both streams.
                if (entry.cancelled) {
                  entry.endTime = System.currentTimeMillis();
                  entry.status = 16;
                  saveDownload(entry);
                  BusRegistrar.post(new DownloadCancelled(request, entry));
                  continue ENTRIES;
                }
                output.write(buffer, 0, bytesRead);
                entry.bytesDownloaded += bytesRead;
                // Multiplying before dividing keeps whole percents: 512000 of 2048000 bytes gives
                // 25. An event is posted only when the percent changes.
                int progress = (int) (entry.bytesDownloaded * 100 / entry.contentLength);
                if (entry.progress != progress) {
                  entry.progress = progress;
                  BusRegistrar.post(new DownloadEntry(request, entry));
                }
              }
            } catch (IOException e) {
              // A mid-transfer IO error retries as code 1. The finally block closes both streams
              // first, and the next attempt resumes from the temp file's length.
              entry.errorCode = 1;
              entry.retryCount++;
              continue;
            } finally {
              IoUtils.closeQuietly(output);
              IoUtils.closeQuietly(input);
            }
          } else {
            // cancelled while waiting for a retry, or the retries are used up
            entry.endTime = System.currentTimeMillis();
            entry.status = 16;
            saveDownload(entry);
            if (entry.cancelled) {
              BusRegistrar.post(new DownloadCancelled(request, entry));
            } else {
              BusRegistrar.post(new DownloadFailed(request, entry));
            }
            continue ENTRIES;
          }
        }
        // verify the checksum and move the temp file to its destination
        entry.endTime = System.currentTimeMillis();
        // An empty expected sum skips verification, and an empty computed sum is not counted as a
        // mismatch. The comparison ignores letter case.
        if (!TextUtils.isEmpty(entry.md5sum)) {
          String actual = FileUtils.md5(entry.tempFile);
          Log.d("DownloadThread", "expected md5: '" + entry.md5sum + "'");
          Log.d("DownloadThread", "actual md5: '" + actual + "'");
          if (!TextUtils.isEmpty(actual) && !actual.equalsIgnoreCase(entry.md5sum)) {
            Log.i("DownloadThread", actual + " does not match " + entry.md5sum);
            entry.errorCode = 2;
            entry.status = 16;
            saveDownload(entry);
            BusRegistrar.post(new DownloadFailed(request, entry));
            // The temp file is removed so no later attempt resumes from these bytes. The entry
            // then ends without a rename.
            FileOperations.delete(entry.tempFile);
            break;
          }
        }
        if (FileOperations.rename(entry.tempFile, entry.destinationFile)) {
          entry.status = 8;
          saveDownload(entry);
          BusRegistrar.post(new DownloadCompleted(request, entry));
        } else {
          Log.d("DownloadThread", "Error renaming temp file to " + entry.destinationFile.getAbsolutePath());
          Log.d("DownloadThread", "Temp file exists? " + entry.tempFile.exists());
          entry.errorCode = 8;
          entry.status = 16;
          saveDownload(entry);
          BusRegistrar.post(new DownloadFailed(request, entry));
        }
        break;
      }
    }
    // Leaves currentIndex one past the last entry once all are done.
    request.currentIndex = request.downloadCount;
    // The failure notification waits for the end of the request; it names the first failed entry.
    for (Download entry : request.downloads) {
      if (entry.status == 16 && !entry.cancelled) {
        BusRegistrar.post(new DownloadUnsuccessful(request, entry));
        break;
      }
    }
    BusRegistrar.post(new RequestFinished(request));
    if (unmanagedNotification) {
      BusRegistrar.unregister(database);
    }
  }

  /**
   * This comparison is case-sensitive, unlike the check after download. The expected sum must use
   * the letter case FileUtils.md5 returns for a skip to happen.
   */
  private boolean isAlreadyDownloaded(Download entry) {
    return entry.destinationFile != null
        && !TextUtils.isEmpty(entry.md5sum)
        && entry.destinationFile.exists()
        && TextUtils.equals(entry.md5sum, FileUtils.md5(entry.destinationFile));
  }

  /**
   * Ensure that each file's destination directory exists, creating it if necessary.
   *
   * @throws IOException if a destination directory could not be created or is not writable.
   */
  private void ensureDestinationDirs(Download entry) throws IOException {
    // A null parent is skipped. When mkdirs succeeds the checks are skipped; an existing parent,
    // or a failed mkdirs, must be a writable directory.
    for (LocalFile file : new LocalFile[]{entry.destinationFile, entry.tempFile}) {
      LocalFile parent = file.getParentLocalFile();
      if (parent != null && (parent.exists() || !parent.mkdirs())) {
        if (!parent.isDirectory()) {
          throw new IOException("Error creating destination directory.");
        } else if (!parent.canWrite()) {
          throw new IOException("No write permission on destination directory.");
        }
      }
    }
  }

  private void saveDownload(Download entry) {
    if (entry.resumable) {
      downloadStore.update(entry);
    }
  }

  /**
   * Determines and returns the destination file where the file should be saved.
   *
   * @param url                 The URL of the file that is to be downloaded.
   * @param contentDisposition  The key-value pair provided by the source server which can be used to deduce the
   *                            destination.
   * @return The file in the public downloads directory, named after the file name provided by the server or the
   * last path element of the URL.
   */
  private LocalFile resolveFileName(URL url, String contentDisposition) {
    LocalFile destinationFile;
    File publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    // Only the text between the first '=' and the next '=' or ';' is used, e.g.
    // attachment; filename="a.pdf" gives "a.pdf", then a.pdf once quotes are stripped.
    if (contentDisposition != null && contentDisposition.contains("=")) {
      String fileName = contentDisposition.split("=")[1].split(";")[0].trim();
      // strip quotes
      if (fileName.startsWith("\"")) fileName = fileName.substring(1, fileName.length() - 1);
      // strip path info if it exists to prevent directory traversal
      int pos = fileName.lastIndexOf('/') + 1;
      // "../../x.apk" becomes "x.apk", and a name without '/' is kept whole.
      if (pos > 0) fileName = fileName.substring(pos);
      if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) fileName = lastUrlSegment(url);
      destinationFile = new LocalFile(publicDownloadDir, fileName);
    } else {
      // fall back to the last path segment of the URL
      String fileName = lastUrlSegment(url);
      destinationFile = new LocalFile(publicDownloadDir, fileName);
    }
    return destinationFile;
  }

  private static String lastUrlSegment(URL url) {
    String urlString = url.toString();
    while (urlString.endsWith("/")) urlString = urlString.substring(0, urlString.length() - 1);
    return urlString.substring(urlString.lastIndexOf("/") + 1);
  }

}
