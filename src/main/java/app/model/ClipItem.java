package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable record of one clip. CREATOR rebuilds it through the Parcel constructor.
 */
public class ClipItem implements Parcelable {
    public String title;
    public String thumbnail;
    public String preview;
    public boolean enabled;

    public ClipItem(String title, String thumbnail,
                    String preview, boolean enabled) {

        this.title = title;
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.enabled = enabled;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Write order must match the read order in ClipItem(Parcel): three strings, then a byte.
        parcel.writeString(title);
        parcel.writeString(thumbnail);
        parcel.writeString(preview);
        // The boolean travels as one byte, 1 or 0. Any nonzero byte reads back as true.
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Creator<ClipItem> CREATOR = new VideoCreator();


    public ClipItem(Parcel in) {

        title = in.readString();
        thumbnail = in.readString();
        preview = in.readString();
        enabled = in.readByte() != 0;
    }
}
