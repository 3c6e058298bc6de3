// Stand-in for Amap's com.amap.api.location.AMapLocation (a device reading; no real location here).
package com.amap.api.location;

import android.location.Location;

/** One location result: a fix with its address parts, or an error (errorCode other than 0). */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String country;
    private final String province;
    private final String city;
    private final String cityCode;

    /** A fix; the address parts may be null. */
    public AMapLocation(double latitude, double longitude, String country, String province, String city,
            String cityCode) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
    }

    /** A failed attempt. */
    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.country = null;
        this.province = null;
        this.city = null;
        this.cityCode = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
