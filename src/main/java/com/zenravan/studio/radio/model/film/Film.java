/*
 * Data object for a trailer, returned in lists by RadioApi.getTrailers. equals and hashCode use
 * only id, so collections treat two Films with the same id as one even when their other fields
 * differ. notEqual then tells whether such a same-id pair carries changed content.
 */
package com.zenravan.studio.radio.model.film;

import android.support.annotation.Keep;

@Keep
public class Film {
    private int id;
    private String name;
    private String imageUrl;
    private String url;

    /**
     * Gives mapping code a way to create an empty Film and fill it through the setters.
     */
    public Film() {

    }

    public Film(int id, String name, String imageUrl, String url) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    /**
     * Equality rests on id alone, as Sport's does.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Film)) {
            return false;
        }
        Film film = (Film) obj;
        return this.id == film.id;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which stays consistent with equals: equal ids always give
        // equal hashes.
        return id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * True only when the ids match and the name, image URL or url differs; two different ids never
     * count as a change. name, imageUrl and url must be non-null on this object.
     */
    public boolean notEqual(Film film) {
        // For example, ids 3 and 3 with names "A" and "B" give true, while ids 3 and 4 give false
        // whatever their fields hold; the film argument must be non-null.
        if (this.id == film.getId()) {
            if (!name.equals(film.getName())
                    || !imageUrl.equals(film.getImageUrl())
                    || !url.equals(film.getUrl())) {
                return true;
            }
        }
        return false;
    }
}
