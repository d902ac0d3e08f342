/*
 * Holds a position as latitude, longitude and city name. The no-argument constructor leaves both
 * coordinates at 0.0 and the city null. It is Serializable and has no setters, so values are fixed
 * once constructed.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;

/**
 * Last location (latitude, longitude, city); stored in SpUtils.
 */
public class LocationBean implements Serializable {

    private double lati;
    private double lon;
    private String localcity;

    public LocationBean() {
    }

    public LocationBean(double lati, double lon, String localcity) {
        this.lati = lati;
        this.lon = lon;
        this.localcity = localcity;
    }

    public double getLati() {
        return lati;
    }

    public double getLon() {
        return lon;
    }

    public String getLocalcity() {
        return localcity;
    }
}
