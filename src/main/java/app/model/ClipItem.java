/*
 * Carries one clip's title, path, size text and enabled flag across a Parcel. writeToParcel writes
 * the three strings and then the flag, and the Parcel constructor reads them back in that same
 * order, so a field added to one must be added to the other at the same place. CREATOR is a
 * ClipItemCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipItem implements Parcelable {
    public String title;
    public String path;
    public String size;
    public boolean enabled;

    public ClipItem(String title, String path,
                    String size, boolean enabled) {

        this.title = title;
        this.path = path;
        this.size = size;
        this.enabled = enabled;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(title);
        parcel.writeString(path);
        parcel.writeString(size);
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Creator<ClipItem> CREATOR = new ClipItemCreator();


    public ClipItem(Parcel in) {

        title = in.readString();
        path = in.readString();
        size = in.readString();
        // Any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
    }
}
