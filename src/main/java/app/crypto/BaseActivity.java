/*
 * Base activity that caches whether ads are shown and gives subclasses an empty hook for station
 * selection.
 */
package app.crypto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenravan.studio.radio.model.station.Station;

/**
 * Base of the app's screens. showAdmob holds the stored IS_SHOW_ADMOB preference, read in onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    protected boolean showAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate, so a subclass can read it only after its own call to
        // super.onCreate.
        showAdmob = AppUtils.isShowAdmob(this);
    }

    /**
     * Called when a station of a list is tapped; screens that play stations override it.
     */
    public void onStationSelected(Station station) {
    }
}
