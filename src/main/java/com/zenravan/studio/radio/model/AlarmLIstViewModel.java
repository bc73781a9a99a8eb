/*
 * Gives alarm screens one object that outlives configuration changes and forwards every read and
 * write to AlarmRepository or StationRepository. The alarm list is fetched once, as LiveData, in
 * the constructor, so observers share that single query. Loads report back through the callback
 * interfaces, and an insert reports the new row id through AlarmIdCallback.
 */
package com.zenravan.studio.radio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import app.crypto.Alarm;
import app.crypto.AlarmRepository;
import app.crypto.StationRepository;

public class AlarmLIstViewModel extends AndroidViewModel {

    AlarmRepository alarmRepository;
    StationRepository stationRepository;

    LiveData<List<Alarm>> alarms;

    public AlarmLIstViewModel(Application application) {

        super(application);
        alarmRepository = new AlarmRepository(application);
        stationRepository = new StationRepository(application);
        // Fetched once here; each later getAlarms call returns this same LiveData, not a new
        // query.
        alarms = alarmRepository.getAllAlarms();
    }

    public void removeAlarm(int id) {
        alarmRepository.deleteAlarm(id);
    }

    public void loadAlarm(int id, AlarmListCallback callback) {
        alarmRepository.getAlarm(id, callback);
    }

    public void loadStations(StationRepository.StationCallback callback){
        stationRepository.loadStations(callback);
    }

    /**
     * Routes to updateAlarm, so it is meant for an alarm that already exists; new alarms go
     * through saveAlarmWithCallback.
     */
    public void saveAlarm(Alarm alarm){
        alarmRepository.updateAlarm(alarm);
    }

    /**
     * Inserts rather than updates; the repository passes the generated id to
     * callback.onAlarmIdReceived.
     */
    public void saveAlarmWithCallback(Alarm alarm, AlarmIdCallback callback)  {
        alarmRepository.insertAlarm(alarm, callback);
    }

    public LiveData<List<Alarm>> getAlarms(){
        return alarms;
    }


    public interface AlarmListCallback{
        void onAlarmsLoaded(List<Alarm> alarms);

        void onAlarmLoaded(Alarm alarm);

        void onFail();
    }

    public interface AlarmIdCallback{
        void onAlarmIdReceived(long id);
    }
}
