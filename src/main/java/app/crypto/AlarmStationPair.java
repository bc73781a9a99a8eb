/*
 * Mutable holder that pairs an Alarm with a Station; the no-argument constructor leaves both null
 * until the setters are called.
 */
package app.crypto;

import com.zenravan.studio.radio.model.station.Station;

public class AlarmStationPair {
    Alarm alarm;
    Station station;

    public AlarmStationPair() {
    }

    public AlarmStationPair(Alarm a, Station s) {
        this.alarm = a;
        this.station = s;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }
}
