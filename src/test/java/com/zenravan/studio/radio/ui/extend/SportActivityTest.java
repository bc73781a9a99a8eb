/*
 * Fills the sport table through SportDao on a background thread, launches SportActivity and waits
 * until the list adapter has the expected number of rows. It then checks the row texts, how
 * inserts, updates and deletes reach the list, and the empty state. It also holds two helpers that
 * FilmActivityTest imports: awaitRows, and assertReturnsSetListener, which reads AdManager's
 * private listener field by reflection around each result the activity gets back from
 * DisclaimerActivity.
 */
package com.zenravan.studio.radio.ui.extend;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.sport.Sport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.crypto.AdManager;
import app.crypto.SportDao;

@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {
    private SportDao dao;

    /** Waits for Room's background threads moving the looper clock 20 ms a poll, then one step more: a short step also runs the layout frames the list posts. */
    static void awaitRows(Callable<Boolean> done) throws Exception {
        await(Duration.ofMillis(20), done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static Sport sport(int id, String home, int homeGoal, String league) {
        return new Sport(id, home, "file:///none/h.png", homeGoal, "Away" + id, "file:///none/a.png", 0, league, "20:00", "https://video.example/m" + id);
    }

    @Before
    public void setUp() {
        // Each test gets a fresh application and database file.
        forget();
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getSportDao();
    }

    private static String homeNameAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_home_name)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1000dp")  // room for three rows
    public void listShowsStoredSportsFollowsChangesAndShowsEmptyText() throws Throwable {
        bg(() -> {
            dao.insert(sport(1, "Home1", 2, "B"));
            dao.insert(sport(2, "Home2", 0, "A"));
        });
        SportActivity activity = Robolectric.buildActivity(SportActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View empty = activity.findViewById(R.id.no_item_layout);
        View description = activity.findViewById(R.id.tv_description);
        awaitRows(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Home1", homeNameAt(list, 0));
        assertEquals("Home2", homeNameAt(list, 1));
        TextView goal = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_goal);
        assertEquals("2", goal.getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());

        // a renamed team replaces its row; a new match is appended in league order
        bg(() -> {
            // Every column of id 2 is rewritten with its old value except the home name, so only
            // the text at position 1 changes, to "Renamed".
            dao.update(2, "Renamed", "file:///none/h.png", 0, "Away2", "file:///none/a.png", 0, "A", "20:00", "https://video.example/m2");
            dao.insert(sport(3, "Home3", 0, "0"));
        });
        awaitRows(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Renamed", homeNameAt(list, 1));
        assertEquals("Home3", homeNameAt(list, 2));

        // another match at a position replaces it, and the tail is removed
        bg(() -> {
            // This takes the list from three rows to one: Home3 moves from position 2 to position
            // 0.
            dao.deleteById(1);
            dao.deleteById(2);
        });
        awaitRows(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Home3", homeNameAt(list, 0));

        bg(() -> dao.deleteById(3));
        awaitRows(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, description.getVisibility());
        // The expected empty text comes from getString on the same resource, so the check holds in
        // any locale.
        assertEquals(activity.getString(R.string.no_sport_main_text),
                ((TextView) activity.findViewById(R.id.tv_no_item_main_text)).getText().toString());
    }

    @Test
    public void tapOpensDisclaimerAndEverySecondReturnSetsTheInterstitialListener() throws Throwable {
        bg(() -> dao.insert(sport(7, "Home7", 1, "A")));
        SportActivity activity = Robolectric.buildActivity(SportActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        awaitRows(() -> list.getAdapter().getItemCount() == 1);

        // Clicking the laid-out row runs its click listener, which starts DisclaimerActivity for a
        // result with the match URL.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DisclaimerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://video.example/m7", started.intent.getStringExtra("WEB_URL"));

        // For sports the pattern is true, false, true, false: every second return sets a new
        // listener, starting with the first. FilmActivityTest passes its own pattern.
        assertReturnsSetListener(activity, started.intent, true, false, true, false);
    }

    /** Each return from the disclaimer either sets a new interstitial listener or leaves it. */
    static void assertReturnsSetListener(Activity activity, Intent disclaimer, boolean... sets) {
        // Each pass simulates one return: receiveResult delivers RESULT_CANCELED with no data for
        // the given intent to the activity. The listener is then compared by identity before and
        // after, so any new object counts as set.
        for (boolean set : sets) {
            // The field is looked up by the name "listener" on the AdManager instance, so renaming
            // it breaks this helper at run time, not at compile time.
            Object before = ReflectionHelpers.getField(AdManager.getInstance(), "listener");
            shadowOf(activity).receiveResult(disclaimer, Activity.RESULT_CANCELED, null);
            Object after = ReflectionHelpers.getField(AdManager.getInstance(), "listener");
            if (set) {
                assertNotSame(before, after);
            } else {
                assertSame(before, after);
            }
        }
    }
}
