/*
 * Serializable record of one station: a string id, name, image link, description, stream url, web
 * link and an int favorite (default 0), with accessors. equals goes by id alone, and notEqual
 * tells whether a station with the same id has a changed name, description, url or webUrl.
 */
package com.zenravan.studio.radio.model.station;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep

public class Station implements Serializable {
    private String id;
    private String name;
    private String stationImageUrl;
    private String description;
    private String url;
    /**
     * Stays 0 for objects made with the no-argument constructor; the full constructor overwrites
     * it.
     */
    private int favorite = 0;
    private String webUrl;

    public Station(){

    }

    public Station(String id, String name, String stationImageUrl, String description, String url, int favorite, String webUrl) {
        this.id = id;
        this.name = name;
        this.stationImageUrl = stationImageUrl;
        this.description = description;
        this.url = url;
        this.favorite = favorite;
        this.webUrl = webUrl;
    }

    /**
     * Compares ids with String.equals, so this id must be non-null and the argument a Station.
     */
    @Override
    public boolean equals(Object obj) {
        Station station = (Station) obj;
        return id.equals(station.getId());
    }

    public String getDescription() {
        return description;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStationImageUrl() {
        return stationImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStationImageUrl(String stationImageUrl) {
        this.stationImageUrl = stationImageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * True only for equal ids with a change in name, description, url or webUrl; favorite and
     * stationImageUrl are ignored, and different ids give false. Example: ids "a" and "a" with
     * urls "x" and "y" give true.
     */
    public boolean notEqual(Station station) {
        if(this.id.equals(station.id)) {
            if(!name.equals(station.getName())
                    || !this.description.equals(station.getDescription())
                    || !url.equals(station.getUrl())
                    || !webUrl.equals(station.getWebUrl())) {
                return true;
            }
        }
        return false;
    }
}
