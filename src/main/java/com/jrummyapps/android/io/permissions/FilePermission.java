package com.jrummyapps.android.io.permissions;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.os.StructStat;

import java.io.IOException;
import java.util.Locale;

/**
 * Snapshot of one stat call with the mode shown both symbolically and in octal. All fields are
 * final and come either from stat or from a Parcel.
 */
@SuppressWarnings("unused")
public class FilePermission implements Parcelable {

  /**
   * The symbolic mode string of the file, including the leading file type character
   */
  public final String  mode;
  /**
   * The path to the file
   */
  public final String  path;
  /**
   * The symbolic modes for the file represented as a character sequence
   */
  public final String  permissionBits;
  /**
   * The file type (d = folder, p = pipe, - = normal file, etc)
   */
  public final char    type;
  /**
   * The numeric representation of this file's permissions
   */
  public final int     octalValue;
  /**
   * The numeric string representation of this file's permissions
   */
  public final String  octalString;
  public final long    size;
  /**
   * The uid of the file
   */
  public final int     uid;
  /**
   * The gid of the file
   */
  public final int     gid;
  /**
   * All information about this file provided by the stat system call
   */
  public final StructStat stat;

  /**
   * Throws IOException when stat returns null or the symbolic mode is not 10 characters, i.e. the
   * type character plus nine permission characters.
   */
  public static FilePermission fromPath(String path) throws IOException {

    StructStat stat = StructStat.stat(path);
    if(stat == null){
      throw new IOException("lstat failed for '" + path + "'");
    }
    String permissionString = modeToSymbolic(stat.mode);
    if (null == permissionString || permissionString.length() != 10) {
      throw new IOException("Failed parsing st_mode. Expected 10 characters.");
    }
    // Dropping the type character leaves the nine permission columns, e.g. "-rwxr-xr-x" gives
    // "rwxr-xr-x".
    String permissionBits = permissionString.substring(1);
    String octalString = modeToOctal(stat.mode);
    // The octal digits are parsed as decimal, so mode 0755 gives octalValue 755, not 493. Compare
    // octalValue only with numbers written the same way.
    int octalValue = Integer.parseInt(octalString);
    char type = permissionString.charAt(0);

    return new FilePermission(path, stat, type, permissionString, octalValue, octalString, permissionBits, stat.size, stat.uid, stat.gid);
  }

  /**
   * Converts a st_mode to an octal string
   * @param mode The st_mode of a file
   * @return The numerical octal string reresentation of the permission bits
   */
  public static String modeToOctal(int mode) {
    // Only the twelve permission and special bits are copied, so file type bits never reach the
    // result. Example: 0104755 yields "4755", and 0644 yields "644" with no leading zero.
    int result = 0;
    result += (mode & 0400) != 0 ? 0400 : 0;
    result += (mode & 0200) != 0 ? 0200 : 0;

    // setuid and owner execute bits
    switch (mode & 04100) {
      case 04000:
        result += 04000;
        break;
      case 0100:
        result += 0100;
        break;
      case 04100:
        result += 04100;
        break;
      default:
        break;
    }

    result += (mode & 040) != 0 ? 040 : 0;
    result += (mode & 020) != 0 ? 020 : 0;

    // setgid and group execute bits
    switch (mode & 02010) {
      case 02000:
        result += 02000;
        break;
      case 010:
        result += 010;
        break;
      case 02010:
        result += 02010;
        break;
      default:
        break;
    }

    result += (mode & 04) != 0 ? 04 : 0;
    result += (mode & 02) != 0 ? 02 : 0;

    // sticky and other execute bits
    switch (mode & 01001) {
      case 01000:
        result += 01000;
        break;
      case 01:
        ++result;
        break;
      case 01001:
        result += 01001;
        break;
      default:
        break;
    }

    return Integer.toOctalString(result);
  }

  /**
   * Converts an st_mode to a symbolic string
   * @param mode The mode of a file
   * @return The symbolic mode represented as a character sequence
   */
  public static String modeToSymbolic(int mode) {
    // Always returns ten characters, because every switch appends exactly one character for each
    // value its mask can produce. Example: 0104755 gives "-rwsr-xr-x".
    String result = "";
    // file type bits
    switch (mode & 0170000) {
      case 0140000:
        result += "s";
        break;
      case 0120000:
        result += "l";
        break;
      case 0100000:
        result += "-";
        break;
      case 0060000:
        result += "b";
        break;
      case 0040000:
        result += "d";
        break;
      case 0020000:
        result += "c";
        break;
      case 0010000:
        result += "p";
        break;
      case 0160000:
        result += "w";
        break;
      default:
        result += "?";
        break;
    }

    result += (mode & 0400) != 0 ? "r" : "-";
    result += (mode & 0200) != 0 ? "w" : "-";

    // Upper-case S or T means the special bit is set without execute. Lower-case s or t means both
    // bits are set.
    switch (mode & 04100) {
      case 0100:
        result += "x";
        break;
      case 04000:
        result += "S";
        break;
      case 04100:
        result += "s";
        break;
      case 0:
        result += "-";
        break;
      default:
        break;
    }

    result += (mode & 040) != 0 ? "r" : "-";
    result += (mode & 020) != 0 ? "w" : "-";

    switch (mode & 02010) {
      case 02000:
        result += "S";
        break;
      case 010:
        result += "x";
        break;
      case 02010:
        result += "s";
        break;
      case 0:
        result += "-";
        break;
      default:
        break;
    }

    result += (mode & 04) != 0 ? "r" : "-";
    result += (mode & 02) != 0 ? "w" : "-";

    switch (mode & 01001) {
      case 01000:
        result += "T";
        break;
      case 01:
        result += "x";
        break;
      case 01001:
        result += "t";
        break;
      case 0:
        result += "-";
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Converts a symbolic representation to an octal representation
   * @param symbolic The symbolic representation to be converted
   * @return The octal representation
   */
  public static String symbolicToOctal(String symbolic) {
    // Accepts the nine permission characters, with or without a leading type character. Example:
    // "-rwsr-xr-x" gives "4755". The result always has four digits, so plain rw-r--r-- yields
    // "0644", where modeToOctal would give "644".
    if (!symbolic.matches("[rwxSTstdcb\\-lp?]+")) {
      throw new IllegalArgumentException("Invalid characters in string " + symbolic);
    }
    int length = symbolic.length();
    if (length == 10) {
      symbolic = symbolic.substring(1);
    } else if (length != 9) {
      throw new IllegalArgumentException("Invalid length. Expected 9 or 10, got " + length + " '" + symbolic + "'");
    }

    // specialToOctal must receive the nine-character form, which is why the type character is
    // stripped above.
    int specialBits = specialToOctal(symbolic);
    int userBits    = groupToOctal(symbolic.substring(0, 3));
    int groupBits   = groupToOctal(symbolic.substring(3, 6));
    int otherBits   = groupToOctal(symbolic.substring(6, 9));

    return String.format(Locale.ENGLISH, "%d%d%d%d", specialBits, userBits, groupBits, otherBits);
  }

  /**
   * Helper for {@link #symbolicToOctal(String)}.
   * @param symbolic Input sequence for a group of binary number representations
   * @return The octal representation
   */
  private static int groupToOctal(String symbolic) {
    // Expects exactly one three-character column, such as "r-x", which yields 5.
    if (!symbolic.matches("[rwxSTst\\-]+")) {
      throw new IllegalArgumentException("Invalid characters in string " + symbolic);
    }
    int length = symbolic.length();
    if (length != 3) {
      throw new IllegalArgumentException("Invalid length. Expected 3, got " + length + " '" + symbolic + "'");
    }
    int value = 0;
    if (symbolic.charAt(0) == 'r') {
      value += 4;
    }
    if (symbolic.charAt(1) == 'w') {
      value += 2;
    }
    // Lower-case 's' and 't' are a special bit with execute; upper-case 'S' and 'T' are the special
    // bit without it.
    if ((symbolic.charAt(2) == 'x') || (symbolic.charAt(2) == 's') || (symbolic.charAt(2) == 't')) {
      value += 1;
    }
    return value;
  }

  /**
   * Helper for {@link #symbolicToOctal(String)}.
   * @param symbolic Input sequence for a binary number representation
   * @return The octal representation
   */
  private static int specialToOctal(String symbolic) {
    if (!symbolic.matches("[rwxSTstdcb\\-lp?]+")) {
      throw new IllegalArgumentException("Invalid characters in string " + symbolic);
    }
    int length = symbolic.length();
    if (length == 10) {
      symbolic = symbolic.substring(1);
    }
    if (length != 9) {
      throw new IllegalArgumentException("Invalid length. Expected 9 or 10, got " + length + " '" + symbolic + "'");
    }
    // Lowercasing lets 'S' and 'T' set the special bits just as 's' and 't' do.
    symbolic = symbolic.toLowerCase(Locale.ENGLISH);
    int value = 0;
    if (symbolic.charAt(2) == 's') {
      value += 4;
    }
    if (symbolic.charAt(5) == 's') {
      value += 2;
    }
    if (symbolic.charAt(8) == 't') {
      value += 1;
    }
    return value;
  }

  /**
   * Determines the permission class required to modify a file.
   * The returned value will be either:
   * <ul>
   * <li>u → user</li>
   * <li>g → group</li>
   * <li>a → other</li>
   * </ul>
   * @param permission The {@link FilePermission} object to check
   * @return A character representing which permission class is required
   */
  public static char getAccessClass(FilePermission permission) {
    int myUid = Process.myUid();
    // uid 0 counts as the owner whatever the file's uid is.
    if (myUid == permission.uid || myUid == 0) {
      return 'u';
    } else if (myUid == permission.gid) {
      return 'g';
    } else {
      PackageManager pm = App.getApplication().getPackageManager();
      try {
        // 'u' ends the loop at once. 'g' is kept while the loop goes on looking for a 'u'. With no
        // match the answer stays 'a'.
        int[] gids = pm.getPackageGids(App.getApplication().getPackageName());
        char ch = 'a';
        for (int gid : gids) {
          if (gid == permission.uid) {
            ch = 'u';
            break;
          }
          if (gid == permission.gid) {
            ch = 'g';
          }
        }
        return ch;
      } catch (PackageManager.NameNotFoundException e) {
        // NameNotFoundException is rethrown unchecked, so callers never handle a checked exception
        // here.
        throw new RuntimeException(e);
      }
    }
  }

  public FilePermission(String path,
                        StructStat stat,
                        char type,
                        String mode,
                        int octalValue,
                        String octalString,
                        String permissionBits,
                        long size,
                        int uid,
                        int gid) {
    this.path = path;
    this.stat = stat;
    this.type = type;
    this.mode = mode;
    this.octalValue = octalValue;
    this.octalString = octalString;
    this.permissionBits = permissionBits;
    this.size = size;
    this.uid = uid;
    this.gid = gid;
  }

  /**
   * Compares every field, the same set hashCode uses, so two snapshots differ if any stat value
   * differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    FilePermission that = (FilePermission) o;

    if (type != that.type)
      return false;
    if (octalValue != that.octalValue)
      return false;
    if (size != that.size)
      return false;
    if (uid != that.uid)
      return false;
    if (gid != that.gid)
      return false;
    if (path != null ? !path.equals(that.path) : that.path != null)
      return false;
    if (stat != null ? !stat.equals(that.stat) : that.stat != null)
      return false;
    if (mode != null ? !mode.equals(that.mode) : that.mode != null)
      return false;
    if (octalString != null ? !octalString.equals(that.octalString) : that.octalString != null)
      return false;
    return !(permissionBits != null ? !permissionBits.equals(that.permissionBits) : that.permissionBits != null);

  }

  @Override
  public int hashCode() {
    int result = path != null ? path.hashCode() : 0;
    result = 31 * result + (stat != null ? stat.hashCode() : 0);
    result = 31 * result + (int) type;
    result = 31 * result + (mode != null ? mode.hashCode() : 0);
    result = 31 * result + octalValue;
    result = 31 * result + (octalString != null ? octalString.hashCode() : 0);
    result = 31 * result + (permissionBits != null ? permissionBits.hashCode() : 0);
    result = 31 * result + (int) (size ^ (size >>> 32));
    result = 31 * result + uid;
    result = 31 * result + gid;
    return result;
  }

  /**
   * Returns only the octal string, e.g. "755".
   */
  @Override
  public String toString() {
    return octalString;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The write order must match the Parcel constructor exactly, because Parcel values carry no
    // names.
    out.writeParcelable(stat, 0);
    out.writeString(mode);
    out.writeString(path);
    out.writeString(permissionBits);
    out.writeString(octalString);
    // The type char travels as a one-character string and is read back with charAt(0).
    out.writeString(type + "");
    out.writeInt(uid);
    out.writeInt(gid);
    out.writeLong(size);
    out.writeInt(octalValue);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them.
   */
  protected FilePermission(Parcel in) {
    this.stat = in.readParcelable(StructStat.class.getClassLoader());
    this.mode = in.readString();
    this.path = in.readString();
    this.permissionBits = in.readString();
    this.octalString = in.readString();
    this.type = in.readString().charAt(0);
    this.uid = in.readInt();
    this.gid = in.readInt();
    this.size = in.readLong();
    this.octalValue = in.readInt();
  }

  /**
   * Android looks this up by the name CREATOR when unparcelling.
   */
  public static final Parcelable.Creator CREATOR = new FilePermissionCreator();

}
