/*
 * Parcelable.Creator for ClipItem. createFromParcel passes the whole Parcel to ClipItem's Parcel
 * constructor, so that constructor sets the order in which fields are read.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ClipItem from a Parcel. newArray gives a typed array of the requested size.
 */
public final class ClipItemCreator implements Parcelable.Creator {
    @Override
    public ClipItem createFromParcel(Parcel parcel) {
        return new ClipItem(parcel);
    }

    @Override
    public ClipItem[] newArray(int i) {
        return new ClipItem[i];
    }
}
