/*
 * Lists sports events from SportViewModel in a vertical list with inset dividers, reusing the film
 * screen's layout. An observer on the view model's LiveData merges each new list into the sports
 * field position by position and notifies the adapter of each change. An empty result shows the
 * empty-state layout in place of the description. Tapping an event opens DisclaimerActivity with
 * its source video URL under request code 211, and every second return hands a listener to
 * AdManager.
 */
package com.zenravan.studio.radio.ui.extend;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.SportViewModel;
import com.zenravan.studio.radio.model.sport.Sport;

import java.util.ArrayList;
import java.util.List;

import app.crypto.AdManager;
import app.crypto.AppUtils;
import app.crypto.BaseActivity;
import app.crypto.DividerDecoration;
import app.crypto.OnItemClickListener;
import app.crypto.SportAdapter;

public class SportActivity extends BaseActivity {
    RecyclerView recyclerView;
    /**
     * Passed to the adapter and edited in place by the observer, which notifies the adapter of
     * each change by position.
     */
    ArrayList<Sport> sports;
    SportAdapter adapter;
    TextView descriptionView;
    protected TextView noItemMainText, noItemSecondaryText;
    RelativeLayout noItemLayout;
    /**
     * Both insets are 26 scaled by AppUtils.scaleToDensity and are passed to the divider
     * decoration.
     */
    private int dividerInsetStart, dividerInsetEnd;
    /**
     * Counts returns from DisclaimerActivity under code 211 and is reset to 0 in onCreate.
     */
    private int adCounter;

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (position >= 0) {
                Intent intent = new Intent(SportActivity.this, DisclaimerActivity.class);
                // The disclaimer reads this URL as WEB_URL and shows its host; the player then
                // receives it through the same intent.
                intent.putExtra("WEB_URL", sports.get(position).getSourceVideoUrl());
                intent.putExtra("IS_SHOW_ADMOB", false);
                SportActivity.this.startActivityForResult(intent, 211);
            }
        }
    };

    SportViewModel viewModel;

    /**
     * Shows either the empty-state layout or the description, never both; does nothing before
     * onCreate has found the views.
     */
    protected void setEmptyViewVisibility(int visibility) {
        if (noItemLayout != null && descriptionView != null) {
            noItemLayout.setVisibility(visibility);
            descriptionView.setVisibility(noItemLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 211:
                // With the counter starting at 0, returns 1, 3, 5 and so on pass a new listener to
                // AdManager, and the others only increment the counter.
                if (adCounter % 2 == 0) {
                    AdManager.getInstance().setListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                }
                adCounter++;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the film screen's layout, so the views below share the film screen's ids and only
        // their texts differ.
        setContentView(R.layout.film_activity);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        dividerInsetStart = AppUtils.scaleToDensity(this, 26);
        dividerInsetEnd = AppUtils.scaleToDensity(this, 26);

        // the list
        recyclerView = findViewById(R.id.recyclerView);

        // description text
        descriptionView = findViewById(R.id.tv_description);
        descriptionView.setText(getString(R.string.sport_list_description));

        noItemLayout = findViewById(R.id.no_item_layout);
        noItemMainText = findViewById(R.id.tv_no_item_main_text);
        noItemMainText.setText(getString(R.string.no_sport_main_text));
        noItemSecondaryText = findViewById(R.id.tv_no_item_secondary_text);
        noItemSecondaryText.setText(getString(R.string.no_sport_sub_text));

        if (sports == null) {
            sports = new ArrayList<>();
        }

        if (adapter == null) {
            adapter = new SportAdapter(this, sports, itemClickListener);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        ));
        recyclerView.setAdapter(adapter);
        DividerDecoration dividerDecoration = new DividerDecoration(recyclerView.getContext(), R.drawable.devider, dividerInsetStart, dividerInsetEnd);
        recyclerView.addItemDecoration(dividerDecoration);

        // Init view model
        viewModel = ViewModelProviders.of(this).get(SportViewModel.class);

        // updates the list when the sports change
        Observer<List<Sport>> sportObserver = new Observer<List<Sport>>() {
            @Override
            public void onChanged(@Nullable final List<Sport> newSports) {
                // Same merge as the film screen: null or empty clears the list; otherwise the
                // common length is compared, then the tail is removed or appended. For example,
                // old [A,B] and new [A] remove B.
                if (newSports != null && newSports.size() != 0) {
                    int i = 0;
                    for (int newIndex = 0; newIndex < newSports.size() && i < sports.size(); newIndex++, i++) {
                        if (sports.get(i).getId() == newSports.get(newIndex).getId()) {
                            // A sport with the same id is replaced only if its home or away name
                            // changed; other fields are not compared, so a change only elsewhere
                            // leaves the old item shown.
                            if (!sports.get(i).getHomeName().equals(newSports.get(newIndex).getHomeName())
                                    || !sports.get(i).getAwayName().equals(newSports.get(newIndex).getAwayName())) {
                                sports.set(newIndex, newSports.get(newIndex));
                                adapter.notifyItemChanged(newIndex);
                            }
                        } else {
                            // A different id at this position is replaced in place at the same
                            // index.
                            sports.set(newIndex, newSports.get(newIndex));    // replace the sport
                            adapter.notifyItemChanged(newIndex);
                        }
                    }

                    if (i < sports.size()) {
                        // Every removal uses index i, because each remove moves the next leftover
                        // item down to i.
                        while (sports.size() > i) {    // remove invalid sports
                            sports.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                    } else {
                        // Appends the rest of the new list; i is advanced after each insert so the
                        // next add reads the next new item.
                        while (sports.size() < newSports.size()) {
                            sports.add(newSports.get(i));
                            adapter.notifyItemInserted(i++);
                        }
                    }
                } else {
                    sports.clear();
                    // A full refresh, since the removed rows are not reported individually.
                    adapter.notifyDataSetChanged();
                }

                // Updated after each change, so the empty state follows the adapter's item count.
                setEmptyViewVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        };

        // observe the LiveData; onChanged callback will be called for every LiveData update
        viewModel.getSports().observe(this, sportObserver);

        adCounter = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; false is returned for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }
}
