/*
 * Fills the film table through FilmDao on a background thread, launches FilmActivity and waits for
 * the grid adapter to reach the expected count. It then checks the column count per orientation,
 * that updates and deletes reach the grid, the empty layout once the table is empty, and that a
 * tapped cell starts DisclaimerActivity for a result. It reuses the awaitRows and
 * assertReturnsSetListener helpers from SportActivityTest.
 */
package com.zenravan.studio.radio.ui.extend;

import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.ui.extend.SportActivityTest.assertReturnsSetListener;
import static com.zenravan.studio.radio.ui.extend.SportActivityTest.awaitRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.film.Film;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.crypto.FilmDao;

@RunWith(RobolectricTestRunner.class)
public class FilmActivityTest {
    private FilmDao dao;

    static Film film(int id, String name) {
        return new Film(id, name, "file:///none/" + id + ".png", "https://trailer.example/t" + id);
    }

    @Before
    public void setUp() {
        // forget() runs before AppDatabase.getInstance, so the DAO is fetched only after the
        // reset, in the same order SportActivityTest uses.
        forget();
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFilmDao();
    }

    private static String nameAt(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // would make this throw; callers only ask for positions on screen.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_film_name)).getText().toString();
    }

    private FilmActivity launchWith(int count) throws Throwable {
        bg(() -> {
            for (int id = 1; id <= count; id++) {
                dao.insert(film(id, "Film" + id));
            }
        });
        FilmActivity activity = Robolectric.buildActivity(FilmActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Query results arrive asynchronously, hence the wait on the adapter count instead of
        // asserting right after setup.
        awaitRows(() -> grid.getAdapter().getItemCount() == count);
        return activity;
    }

    @Test
    public void gridShowsStoredFilmsInTwoColumnsFollowsChangesAndShowsEmptyText() throws Throwable {
        FilmActivity activity = launchWith(3);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Film1", nameAt(grid, 0));
        assertEquals("Film3", nameAt(grid, 2));
        // the first two share a row, the third starts the next one
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(2).getLeft());
        assertEquals(View.GONE, activity.findViewById(R.id.no_item_layout).getVisibility());

        // a changed name under the same id replaces the cell, a removed film leaves the grid
        bg(() -> {
            // The update keeps id 2 and changes only its name, so position 1 must show "Sequel".
            // Deleting id 3 takes the count from 3 to 2.
            dao.update(2, "Sequel", "file:///none/2.png", "https://trailer.example/t2");
            dao.delete(3);
        });
        awaitRows(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("Sequel", nameAt(grid, 1));

        bg(() -> {
            dao.delete(1);
            dao.delete(2);
        });
        awaitRows(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_item_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_description).getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void gridHasFourColumnsAcross() throws Throwable {
        RecyclerView grid = launchWith(5).findViewById(R.id.recyclerView);
        // The land qualifier alone switches the span from 2 to 4. With five films, cells 0 to 3
        // share the top row and cell 4 wraps under cell 0.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(4).getLeft());
    }

    @Test
    public void tapOpensDisclaimerAndEveryThirdReturnSetsTheInterstitialListener() throws Throwable {
        FilmActivity activity = launchWith(2);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DisclaimerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://trailer.example/t2", started.intent.getStringExtra("WEB_URL"));

        // The four flags describe four returns in a row. The first and fourth set a new
        // interstitial listener and the two between keep it, so a new listener comes on every
        // third return, starting with the first.
        assertReturnsSetListener(activity, started.intent, true, false, false, true);
    }
}
