/*
 * Holds one intro page's title, description and image name as parsed by Gson; the JSON keys must
 * match the field names, so the key is description, not desc, and @Keep stops shrinking from
 * renaming them.
 */
package com.zenravan.studio.radio.ui.feature;

import android.support.annotation.Keep;

@Keep
public class FeatureObj {
    String title;
    String description;
    String imgName;

    public FeatureObj(String title, String desc, String imgName) {
        this.title = title;
        this.description = desc;
        this.imgName = imgName;
    }

    public String getDescription() {
        return description;
    }

    public String getImgName() {
        return imgName;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
