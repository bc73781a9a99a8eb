/*
 * Exposes new events as LiveData created once in the constructor, and deletes them in an AsyncTask
 * off the caller's thread. The type passed in chooses the delete: null removes every event, while
 * any other value removes only events of that type.
 */
package app.crypto;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.new_event.NewEvent;

import java.util.List;

public class NewEventRepository {
    private NewEventDao dao;
    private LiveData<List<NewEvent>> newEvents;

    public NewEventRepository(Application application) {
        dao = AppDatabase.getInstance(application).getNewEventDao();
        newEvents = dao.observeAll();
    }

    public LiveData<List<NewEvent>> getNewEvents() {
        return newEvents;
    }

    class DeleteNewEventsTask extends AsyncTask<Void, Void, Void> {
        NewEventDao dao;
        String type;

        public DeleteNewEventsTask(NewEventDao dao, String type) {
            this.dao = dao;
            this.type = type;
        }

        protected Void runDelete(Void... params) {
            // removeAllNewEvents reaches deleteAll by passing null, so removeNewEvents(null) also
            // deletes every event.
            if (type == null) {
                dao.deleteAll();
            } else {
                dao.deleteByType(type);
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return runDelete(voids);
        }
    }

    public void removeNewEvents(String type) {
        new DeleteNewEventsTask(dao, type).execute();
    }

    public void removeAllNewEvents() {
        new DeleteNewEventsTask(dao, null).execute();
    }
}
