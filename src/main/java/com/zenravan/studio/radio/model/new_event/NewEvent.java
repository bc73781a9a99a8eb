/*
 * Serializable record of one event: name, image link, description, two links and a type string,
 * with bean accessors. notEqual tells whether another record with the same id has changed text, or
 * whether the two records differ in type.
 */
package com.zenravan.studio.radio.model.new_event;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep

public class NewEvent implements Serializable {

    /**
     * Constant type strings, each with an image link beside it; nothing in this class reads them.
     */
    public static final String MOVIE_TRAILER_TYPE = "movies_trailer";
    public static final String MOVIE_IMAGE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Common%2FMovie_highlights_channel_icon.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    public static final String SPORT_TYPE = "football";
    public static final String SPORT_IMAGE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Myanmar_internet_tv%2Ffootball_channels.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    /**
     * The six-argument constructor leaves id at 0; only setId changes it.
     */
    private long id;
    private String name;
    private String eventImageUrl;
    private String description;
    private String url;
    private String webUrl;
    private String type;

    /**
     * Leaves every field at its default (null, id 0), so the object can be built empty and filled
     * through the setters.
     */
    public NewEvent(){

    }

    public NewEvent(String name, String eventImageUrl, String description, String url, String webUrl, String type) {
        this.name = name;
        this.eventImageUrl = eventImageUrl;
        this.description = description;
        this.url = url;
        this.webUrl = webUrl;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getEventImageUrl() {
        return eventImageUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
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

    public void setEventImageUrl(String eventImageUrl) {
        this.eventImageUrl = eventImageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * True when the ids match and name, description, url or webUrl differ, or when the types
     * differ; eventImageUrl is never compared. Example: ids 5 and 5 with equal texts but types
     * "football" and "movies_trailer" give true, while ids 5 and 6 with equal types give false
     * even if every text differs. This object's compared fields and both types must be non-null,
     * since equals is called on them.
     */
    public boolean notEqual(NewEvent newEvent) {
        if(this.id == newEvent.id) {
            if(!name.equals(newEvent.getName())
                    || !this.description.equals(newEvent.getDescription())
                    || !url.equals(newEvent.getUrl())
                    || !webUrl.equals(newEvent.getWebUrl())) {
                return true;
            }
        }
        // a different type counts as a change regardless of the id
        if(!getType().equals(newEvent.getType())) {
            return true;
        }
        return false;
    }
}
