/*
 * Runs the main screen: a toolbar, a three-tab pager of station lists, and an optional horizontal
 * strip of new events fed by a view model. A station tap goes through onStationSelected, which
 * either plays the station or first shows a review prompt every third counted play. playStation
 * builds the target intent with buildPlayIntent and starts it for a result, and onActivityResult
 * then advances the stored click count. setupContent builds all views and must run before anything
 * uses the fields it fills. It runs from onCreate and again on every configuration change, and it
 * also sets up the disclaimer dialog and the event strip.
 */
package com.zenravan.studio.radio.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.NewEventModel;
import com.zenravan.studio.radio.model.new_event.NewEvent;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.extend.FilmActivity;
import com.zenravan.studio.radio.ui.extend.SportActivity;
import com.zenravan.studio.radio.ui.fragment.StationViewPager;
import com.zenravan.studio.radio.utils.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.crypto.AdManager;
import app.crypto.AllStationFragment;
import app.crypto.AppUtils;
import app.crypto.BaseActivity;
import app.crypto.BaseListFragment;
import app.crypto.CustomAlertDialog;
import app.crypto.FavoriteStationFragment;
import app.crypto.RemoteConfigLoader;
import app.crypto.SavedStationFragment;
import app.crypto.NewEventAdapter;
import app.crypto.StationListFragment;
import app.crypto.StationTracker;

/**
 * The onStationSelected override and the showAdmob flag read by the pager adapter come from the
 * superclass chain, not from this class.
 */
public class MainActivity extends BaseActivity {

    private final static String TAG = "[DEV_DEBUG]" + MainActivity.class.getSimpleName();
    private Toolbar toolbar;
    private RecyclerView newEventsList;
    private ImageView closeNewEventsButton;
    private NewEventAdapter newEventsAdapter;
    /**
     * Backing list shared by reference with newEventsAdapter. The observer edits it in place and
     * pairs each edit with a matching notify call so the adapter's positions stay in step.
     */
    private List<NewEvent> newEvents = new ArrayList<>();
    /**
     * Set only when setupNewEvents decides to show new features. The event listener and the close
     * button use it, and both are wired up only in that same branch.
     */
    NewEventModel eventModel;
    private StationViewPager viewPager;
    private StationPagerAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;

    /**
     * Chooses the screen for a station and returns its intent, or null when none fits. With
     * neither a stream URL nor a web URL, only two exact station names map to built-in screens,
     * and a stream URL wins over a web URL. isShowAdmob is passed on as the IS_SHOW_ADMOB extra to
     * either player.
     */
    public static Intent buildPlayIntent(Context context, Station station, boolean isShowAdmob) {

        if (TextUtils.isEmpty(station.getUrl()) && TextUtils.isEmpty(station.getWebUrl())) {

            // Names are compared exactly and case-sensitively. Any other name with no URLs falls
            // through to the null return.
            if (station.getName().equals("Football channel")) {
                return new Intent(context, SportActivity.class);
            } else if (station.getName().equals("Movie trailers channel")) {

                return new Intent(context, FilmActivity.class);
            }
        } else if (!TextUtils.isEmpty(station.getUrl()) || !TextUtils.isEmpty(station.getWebUrl())) {
            // The stream URL may hold several space-separated URIs, and each becomes one entry of
            // the play list. A station with only a web URL may have a null stream URL.
            String[] uris = TextUtils.isEmpty(station.getUrl()) ? new String[0] : station.getUrl().split(" ");
            if (!TextUtils.isEmpty(station.getUrl())) {
                // adds cookie session to url
                String cookieSS = AppUtils.getCookieSs(context);
                for (int i = 0; i < uris.length; i++) {

                    // HLS playlists keep their URI unchanged, while every other URI gets the
                    // cookie session suffix. Example: a URL "a.mp3 b.m3u8" becomes the list of
                    // "a.mp3" plus the cookie string, then "b.m3u8".
                    if (!uris[i].endsWith(".m3u8")) {
                        uris[i] = uris[i] + cookieSS;
                    }

                }


                // The play-list action and the uri_list extra go together, and the station object
                // travels alongside as EXT_STATION_OBJECT.
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.setAction("com.google.android.exoplayer.demo.action.VIEW_LIST");
                Bundle bundle = new Bundle();
                bundle.putStringArray("uri_list", uris);
                intent.putExtras(bundle);
                intent.putExtra("EXT_STATION_OBJECT", station);
                intent.putExtra("IS_SHOW_ADMOB", isShowAdmob);
                return intent;
            } else if (station.getWebUrl() != null && !TextUtils.isEmpty(station.getWebUrl())) {
                Intent intent = new Intent(context, WPlayerActivity.class);
                intent.putExtra("IS_SHOW_ADMOB", isShowAdmob);
                intent.putExtra("WEB_URL", station.getWebUrl());
                return intent;
            }
        }
        return null;
    }

    /**
     * Builds the whole screen from scratch: inflates the layout, looks up the views, attaches a
     * new pager adapter, links the tab strip, may show the disclaimer, then sets up the event
     * strip. bundle is handed to the pager adapter as fragment arguments and may be null.
     */
    private void setupContent(Bundle bundle) {

        setContentView(R.layout.activity_main);
        this.toolbar = findViewById(R.id.toolbar);
        newEventsList = findViewById(R.id.recyclerView_new_events);
        closeNewEventsButton = findViewById(R.id.img_close_new_events);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab);

        setSupportActionBar(toolbar);

        pagerAdapter = new StationPagerAdapter(getSupportFragmentManager(), bundle);
        viewPager.setAdapter(pagerAdapter);


        tabLayout.setTabViewResources(R.layout.tab_indicator_holo, R.id.tab_text);
        tabLayout.setTabCount(pagerAdapter.getCount());
        tabLayout.setViewPager(viewPager);

        // Shown on every setup, including after a configuration change, until the user confirms
        // with the checkbox ticked. The full-disclaimer button dismisses without saving anything,
        // so the dialog comes back next time.
        if (!AppUtils.isNeverShowDisclaimer(MainActivity.this)) {
            String content = String.format(getString(R.string.disclaimer_explain), getString(R.string.app_name));

            final CustomAlertDialog dialog = new CustomAlertDialog(MainActivity.this, R.style.AlertDialogCustom, true);
            dialog.setTitle(R.string.disclaimer);
            dialog.setMessage(content);
            dialog.setNeutralButton(R.string.full_disclaimer, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openWebPlayer(MainActivity.this, "https://notice.example/disclaimer.html", false);
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton(R.string.okay, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the checkbox state as given, so confirming with it unticked keeps the
                    // dialog coming back.
                    AppUtils.setNeverShowDisclaimer(MainActivity.this, dialog.isChecked());
                    dialog.dismiss();
                }
            });

            // Anchors the dialog to the bottom with no dimming. Since tapping outside does not
            // close it, the user must pick a button.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(layoutParams);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        setupNewEvents();
    }

    /**
     * Asks for a review before playing. Later plays the station right away. Now marks the app
     * reviewed, so onStationSelected stops asking, and opens the store page without playing the
     * station.
     */
    private void showReviewDialog(final Station station) {


        final CustomAlertDialog dialog = new CustomAlertDialog(MainActivity.this, R.style.AlertDialogCustom, false);
        dialog.setTitle(R.string.review_string);
        dialog.setMessage(getString(R.string.review_message_string));
        dialog.setNeutralButton(R.string.review_later, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                playStation(station);
            }
        });
        dialog.setPositiveButton(R.string.review_now, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AppUtils.setAppReviewed(MainActivity.this, true);
                final String appPackageName = getPackageName();
                try {
                    // The market scheme needs a store app to handle it. When none does, the web
                    // store page is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Handles taps on the event strip. Only onItemEdit acts, and the other two callbacks ignore
     * their input.
     */
    private StationListFragment.ItemListener newEventListener = new StationListFragment.ItemListener() {
        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void onItemEdit(int position) {
            // position indexes newEvents, the same list the adapter shows.
            NewEvent newEvent = newEvents.get(position);
            Intent intent = null;
            if (newEvent.getType().equals(NewEvent.SPORT_TYPE)) {
                intent = new Intent(MainActivity.this, SportActivity.class);
            } else if (newEvent.getType().equals(NewEvent.MOVIE_TRAILER_TYPE)) {
                intent = new Intent(MainActivity.this, FilmActivity.class);
            } else {
                // Events of any other type start nothing and stay in the list.
                return;
            }

            startActivity(intent);
            // The events of the chosen type are removed once its screen is started.
            eventModel.removeEvents(newEvent.getType());
        }

        @Override
        public void onSwitchClick(int position, boolean isOn) {

        }
    };

    /**
     * Wires the horizontal new-event strip when new features should show, and otherwise hides its
     * container. The view model's live list drives newEvents through the observer, which updates
     * the adapter item by item rather than reloading it.
     */
    private void setupNewEvents() {
        if (AppUtils.shouldShowNewFeatures(this)) {
            newEventsAdapter = new NewEventAdapter(this, newEvents, newEventListener);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            newEventsList.setLayoutManager(layoutManager);
            // snaps the horizontal event list to its items
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(newEventsList);
            newEventsList.setAdapter(newEventsAdapter);
            eventModel = ViewModelProviders.of(this).get(NewEventModel.class);
            eventModel.getNewEvents().observe(this, new Observer<List<NewEvent>>() {
                @Override
                public void onChanged(final List<NewEvent> events) {
                    // A null or empty list clears everything with one full refresh.
                    if (events == null || events.size() == 0) {
                        newEvents.clear();
                        newEventsAdapter.notifyDataSetChanged();
                    } else {
                        int i, j;
                        // i and j always move together, so the loop walks the positions both lists
                        // share and replaces any item whose id or content differs. Example: with
                        // an old size of 3 and a new size of 5, it walks positions 0 to 2 and
                        // leaves j at 3.
                        for (i = 0, j = 0; i < events.size() && j < newEvents.size(); i++, j++) {
                            if (newEvents.get(j).getId() != events.get(i).getId()
                                    || newEvents.get(j).notEqual(events.get(i))) {
                                newEvents.set(i, events.get(i));
                                newEventsAdapter.notifyItemChanged(i);
                            }
                        }
                        // When the old list is longer, trailing items from j on are dropped one at
                        // a time, each with its own removal notice. Example: old size 4 and new
                        // size 2 removes indices 2 and 3.
                        if (j < newEvents.size()) {
                            while (newEvents.size() > j) {
                                newEvents.remove(j);
                                newEventsAdapter.notifyItemRemoved(j);
                            }
                        } else {
                            // Otherwise the remaining new events are appended. With old size 3 and
                            // new size 5, this adds events 3 and 4 and notifies each insertion.
                            while (newEvents.size() < events.size()) {
                                newEvents.add(events.get(j));
                                newEventsAdapter.notifyItemInserted(j);
                                j++;
                            }
                        }
                    }
                    // Visibility follows the final list size after every change, whichever branch
                    // ran.
                    LinearLayout layout = findViewById(R.id.new_event_container);
                    layout.setVisibility(newEvents.size() > 0 ? View.VISIBLE : View.GONE);
                }
            });
            closeNewEventsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing removes every event instead of hiding views. The observer then
                    // hides the emptied strip.
                    eventModel.removeAllEvents();
                }
            });
        } else {
            LinearLayout layout = findViewById(R.id.new_event_container);
            layout.setVisibility(View.GONE);
        }
    }

    private void openAddAlarm() {
        Intent intent = new Intent(MainActivity.this, AddAlarmActivity.class);
        startActivity(intent);
    }

    /**
     * Tracks each tapped station, then prompts for a review when the app is unreviewed and the
     * stored click count is a positive multiple of 3. Example: a count of 3 or 6 shows the prompt,
     * while 0 or 4 plays directly.
     */
    @Override
    public void onStationSelected(Station station) {

        StationTracker.getInstance().trackStation(station.getName());

        int userClickCount = AppUtils.getUserClickCount(this);
        if (!AppUtils.isAppReviewed(this) &&
                userClickCount > 0 &&
                userClickCount % 3 == 0) {
            showReviewDialog(station);
        } else {
            playStation(station);
        }
    }

    /**
     * Stations with no matching screen give a null intent and are ignored. Request code 200 ties
     * the returned result to onActivityResult.
     */
    public void playStation(Station selectedStation) {
        Intent intent = buildPlayIntent(this, selectedStation, true);
        if (intent != null) {
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The click count grows here, after the player returns, not on the tap itself. It is
        // checked before the increment, so on a multiple of 3 the ad manager's listener is cleared
        // first.
        if (requestCode == 200) {
            if (AppUtils.getUserClickCount(MainActivity.this) % 3 == 0) {
                AdManager.getInstance().setListener(null);
            }

            AppUtils.incrementUserClickCount(MainActivity.this);
        }
    }

    /**
     * Serves three fixed pages, favorite, all and saved, built once in the constructor and reused.
     * Unknown positions fall back to the favorite page and title.
     */
    class StationPagerAdapter extends FragmentPagerAdapter {

        BaseListFragment favoriteFragment;
        BaseListFragment allFragment;
        BaseListFragment saveFragment;

        public StationPagerAdapter(FragmentManager fm, Bundle bundle) {
            super(fm);

            // One bundle instance is shared as arguments by all three fragments, with
            // IS_SHOW_ADMOB written into it. A null bundle gets a fresh one.
            Bundle arguments = bundle != null ? bundle : new Bundle();
            arguments.putBoolean("IS_SHOW_ADMOB", showAdmob);

            favoriteFragment = new FavoriteStationFragment();
            favoriteFragment.setArguments(arguments);

            allFragment = new AllStationFragment();
            allFragment.setArguments(arguments);

            saveFragment = new SavedStationFragment();
            saveFragment.setArguments(arguments);

        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return favoriteFragment;
                case 1:
                    return allFragment;
                case 2:
                    return saveFragment;
                default:
                    return favoriteFragment;
            }
        }

        @Override
        public int getCount() {
            // This must match the cases in getItem and getPageTitle, and the tab strip takes its count
            // from it.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getResources().getString(R.string.favorite);
                case 1:
                    return getResources().getString(R.string.all);
                case 2:
                    return getResources().getString(R.string.save);
                default:
                    return getResources().getString(R.string.favorite);

            }
        }
    }

    /**
     * Rebuilds the whole screen with the launch intent's extras rather than saved state, so the
     * pager, the event observer and possibly the disclaimer are set up again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setupContent(getIntent().getExtras());
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super so the views and fields exist before the remote loads below
        // start.
        setupContent(savedInstanceState);

        RemoteConfigLoader.fetchConfig(this, null);
        // Brings the lists in whenever the app opens, without the daily job's notifications.
        AppDatabase.syncRemoteData(getApplicationContext(), AppDatabase.getInstance(getApplication()), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every item is reported as handled, including unknown ones, because the default branch also
     * returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the localized message, a space, then the store link built
                // from this package name.
                String appShorcut = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_message) + " " + appShorcut);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.action_about_us:

                AppUtils.openWebPlayer(MainActivity.this, "https://tvapp.example/about-us.html", false);
                return true;

            case R.id.action_contact_us:

                AppUtils.openWebPlayer(MainActivity.this, "https://tvapp.example/contact-us.html", false);
                return true;
            // The saved list's add item opens the alarm screen.
            case SavedStationFragment.ADD_BUTTON_ID:
                openAddAlarm();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
