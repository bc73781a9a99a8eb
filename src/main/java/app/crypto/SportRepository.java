/*
 * Exposes sports as LiveData: the constructor gets SportDao from AppDatabase and calls observeAll
 * once, and getSports returns that same LiveData object on every call.
 */
package app.crypto;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.sport.Sport;

import java.util.List;

public class SportRepository {
    private SportDao dao;
    private LiveData<List<Sport>> sports;

    public SportRepository(Application application) {
        dao = AppDatabase.getInstance(application).getSportDao();
        sports = dao.observeAll();
    }

    public LiveData<List<Sport>> getSports() {
        return sports;
    }
}
