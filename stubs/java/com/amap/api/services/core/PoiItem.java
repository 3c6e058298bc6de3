// Stand-in for Amap search's com.amap.api.services.core.PoiItem (a place found by the stand-in PoiSearch).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A place: its name (title), address (snippet), position and distance from the search centre. */
public class PoiItem implements Parcelable {
    /**
     * Only name, address, position and distance are kept; Amap's PoiItem also carries the place's
     * id, city, type and phone.
     */
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final int distance;

    /** distance is in metres, -1 when the search had no centre. */
    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, int distance) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(snippet);
        out.writeDouble(latLonPoint.getLatitude());
        out.writeDouble(latLonPoint.getLongitude());
        out.writeInt(distance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String title = in.readString();
            String snippet = in.readString();
            LatLonPoint point = new LatLonPoint(in.readDouble(), in.readDouble());
            return new PoiItem(title, snippet, point, in.readInt());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
