/*
 * Data holder for one match listing: team names, image links, the int counts homeGold and
 * awayGold, league, time text and a video link, with accessors. equals goes by id alone, and
 * notEqual tells whether a listing with the same id has different team names or counts.
 */
package com.zenravan.studio.radio.model.sport;

import android.support.annotation.Keep;

@Keep
public class Sport {
    private int id;
    private String homeName;
    private String homeImgUrl;
    private int homeGold;
    private String awayName;
    private String awayImgUrl;
    private int awayGold;
    private String league;
    private String time;
    private String sourceVideoUrl;

    public Sport() {

    }

    public Sport(int id, String homeName, String homeImgUrl, int homeGold, String awayName, String awayImgUrl, int awayGold, String league, String time, String sourceVideoUrl) {
        this.id = id;
        this.homeName = homeName;
        this.homeImgUrl = homeImgUrl;
        this.homeGold = homeGold;
        this.awayName = awayName;
        this.awayImgUrl = awayImgUrl;
        this.awayGold = awayGold;
        this.league = league;
        this.time = time;
        this.sourceVideoUrl = sourceVideoUrl;
    }

    /**
     * Two Sport objects are equal when their ids match; every other field is ignored. The argument
     * is cast straight to Sport, so it must be a non-null Sport.
     */
    @Override
    public boolean equals(Object obj) {
        Sport sport = (Sport) obj;
        return this.id == sport.id;
    }

    public int getAwayGold() {
        return awayGold;
    }

    public String getAwayImgUrl() {
        return awayImgUrl;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHomeGold() {
        return homeGold;
    }

    public String getHomeImgUrl() {
        return homeImgUrl;
    }

    public String getHomeName() {
        return homeName;
    }

    public int getId() {
        return id;
    }

    public String getLeague() {
        return league;
    }

    public String getSourceVideoUrl() {
        return sourceVideoUrl;
    }

    public String getTime() {
        return time;
    }

    public void setAwayGold(int awayGold) {
        this.awayGold = awayGold;
    }

    public void setAwayImgUrl(String awayImgUrl) {
        this.awayImgUrl = awayImgUrl;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setHomeGold(int homeGold) {
        this.homeGold = homeGold;
    }

    public void setHomeImgUrl(String homeImgUrl) {
        this.homeImgUrl = homeImgUrl;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    /**
     * The parameter is named sourceId, but its value is stored as sourceVideoUrl.
     */
    public void setSourceVideoUrl(String sourceId) {
        this.sourceVideoUrl = sourceId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * True only when the ids match and homeName, homeGold, awayName or awayGold differ; league,
     * time, image links and the video link are not compared, and different ids always give false.
     * Example: id 3 with homeGold 1 against id 3 with homeGold 2 gives true. homeName and awayName
     * on this object must be non-null.
     */
    public boolean notEqual(Sport sport) {
        if(this.id == sport.getId()) {
            if(!homeName.equals(sport.getHomeName())
                    || homeGold != sport.getHomeGold()
                    || !awayName.equals(sport.getAwayName())
                    || awayGold != sport.getAwayGold() ) {
                return true;
            }
        }
        return  false;
    }
}
