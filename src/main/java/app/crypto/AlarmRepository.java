/*
 * Wraps AlarmDao so every read and write runs in an AsyncTask rather than on the caller's thread,
 * and results reach callers through callbacks run in onPostExecute. The DAO is taken from
 * AppDatabase once, in the constructor, and the list LiveData is created there too and shared by
 * every call to getAllAlarms. Each public method creates a new task and executes it at once. Every
 * task reads only the first argument it is given.
 */
package app.crypto;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;
import android.util.Log;

import com.zenravan.studio.radio.model.AlarmLIstViewModel;
import com.zenravan.studio.radio.model.AppDatabase;

import java.util.List;

public class AlarmRepository {

    /**
     * Created once; Room refreshes it after the inserts, updates and deletes made by the tasks
     * below, so observers need no manual reload.
     */
    LiveData<List<Alarm>> allAlarms;
    AlarmDao dao;

    class DeleteAlarmTask extends AsyncTask<Integer, Void, Void> {
        AlarmDao dao;

        public DeleteAlarmTask(AlarmDao dao) {
            this.dao = dao;
        }

        protected Void deleteById(Integer... id) {
            // Only the first id is used; an id with no row deletes nothing and reports nothing
            // back.
            dao.delete(id[0]);
            return null;
        }

        @Override
        protected Void doInBackground(Integer... values) {
            return deleteById(values);
        }
    }

    /**
     * Unlike the other tasks, this one has no dao field and reads the repository's own dao.
     */
    class GetAlarmTask extends AsyncTask<Integer, Void, Alarm> {
        private final String TAG = "[DEV_DEBUG]" + GetAlarmTask.class.getSimpleName();
        private AlarmLIstViewModel.AlarmListCallback callback;

        public GetAlarmTask(AlarmLIstViewModel.AlarmListCallback callback) {
            this.callback = callback;
        }

        protected Alarm fetchAlarm(Integer... values) {
            // values[0] is logged before the lookup, so the log shows the id even when no row is
            // found.
            Log.d(TAG, " alarm id = " + values[0]);
            return dao.getById(values[0]);
        }

        /**
         * A null result means no row had the id and is reported through onFail. callback is
         * used without a null check.
         */
        protected void deliverAlarm(Alarm alarm) {
            super.onPostExecute(alarm);
            if (alarm != null) {
                callback.onAlarmLoaded(alarm);
            } else {
                callback.onFail();
            }
        }

        @Override
        protected Alarm doInBackground(Integer... integers) {
            return fetchAlarm(integers);
        }

        @Override
        protected void onPostExecute(Alarm alarm) {
            deliverAlarm(alarm);
        }
    }

    class GetAllAlarmsTask extends AsyncTask<Void, Void, List<Alarm>> {
        private AlarmLIstViewModel.AlarmListCallback callback;
        private AlarmDao dao;

        public GetAllAlarmsTask(AlarmDao dao, AlarmLIstViewModel.AlarmListCallback callback) {
            this.callback = callback;
            this.dao = dao;
        }

        protected List<Alarm> loadAll(Void... params) {
            return dao.getAllSync();
        }

        /**
         * A null list triggers onFail; an empty list still goes to onAlarmsLoaded.
         */
        protected void deliverAlarms(List<Alarm> alarms) {
            super.onPostExecute(alarms);
            if (alarms != null) {
                callback.onAlarmsLoaded(alarms);
            } else {
                callback.onFail();
            }
        }

        @Override
        protected List<Alarm> doInBackground(Void... params) {
            return loadAll(params);
        }

        @Override
        protected void onPostExecute(List<Alarm> alarms) {
            deliverAlarms(alarms);
        }
    }

    class UpdateAlarmTask extends AsyncTask<Alarm, Void, Void> {
        private AlarmDao dao;

        public UpdateAlarmTask(AlarmDao dao) {
            this.dao = dao;
        }

        protected Void updateInBackground(Alarm... alarms) {
            Alarm alarm = alarms[0];
            // Every field except the id is overwritten; the id only selects the row. A missing id
            // updates nothing and no callback is told.
            dao.update(alarm.getId(), alarm.getActive(), alarm.getCreateTime(), alarm.getAlertTime(), alarm.getAlarmTime(), alarm.getRepeatType(), alarm.getForeignKey());
            return null;
        }

        @Override
        protected Void doInBackground(Alarm... alarms) {
            return updateInBackground(alarms);
        }
    }

    class InsertAlarmTask extends AsyncTask<Alarm, Void, Long> {
        private AlarmDao dao;
        private AlarmLIstViewModel.AlarmIdCallback callback;

        public InsertAlarmTask(AlarmDao dao, AlarmLIstViewModel.AlarmIdCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        protected Long insertInBackground(Alarm... alarms) {
            // Returns the row id from AlarmDao.insert; for an Alarm still holding id 0, this is
            // the newly assigned id.
            return dao.insert(alarms[0]);
        }

        protected void deliverId(Long id) {
            super.onPostExecute(id);
            // Runs from onPostExecute on the main thread; callback is used without a null check.
            callback.onAlarmIdReceived(id);
        }

        @Override
        protected Long doInBackground(Alarm... alarms) {
            return insertInBackground(alarms);
        }

        @Override
        protected void onPostExecute(Long id) {
            deliverId(id);
        }
    }

    public AlarmRepository(Application application) {
        // The DAO comes from AppDatabase's getAlarmDao; every task built below is handed this same
        // instance.
        dao = AppDatabase.getInstance(application).getAlarmDao();
        allAlarms = dao.observeAll();
    }

    public LiveData<List<Alarm>> getAllAlarms() {
        return allAlarms;
    }

    public void deleteAlarm(int id) {
        // execute runs AsyncTasks one at a time on the serial executor, so operations issued in
        // order reach the database in that order.
        new DeleteAlarmTask(dao).execute(id);
    }

    public void getAlarm(int id, AlarmLIstViewModel.AlarmListCallback callback) {
        new GetAlarmTask(callback).execute(id);
    }

    public void loadAlarms(AlarmLIstViewModel.AlarmListCallback callback) {
        new GetAllAlarmsTask(dao, callback).execute();
    }

    public void updateAlarm(Alarm alarm) {
        new UpdateAlarmTask(dao).execute(alarm);
    }

    public void insertAlarm(Alarm alarm, AlarmLIstViewModel.AlarmIdCallback callback) {
        new InsertAlarmTask(dao, callback).execute(alarm);
    }



}
