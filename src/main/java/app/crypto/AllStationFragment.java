/*
 * Shows every station in a swipeable list and keeps the fragment's own station list matched to the
 * list the view model publishes. onCreate picks the "ALL_TYPE" list type and the item actions
 * before StationListFragment builds the adapter. onCreateView then sets the texts, the listener
 * and the observer. Each update drops stations without any URL unless new features are shown,
 * patches the shared list row by row with precise adapter notifications, starts stream URL probing
 * and switches the empty placeholder.
 */
package app.crypto;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AllStationListViewModel;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.MainActivity;

import java.util.List;

public class AllStationFragment extends StationListFragment {
    private static final String LOG_TAG = "[MIRA_DEBUG]" + AllStationFragment.class.getSimpleName();
    private AllStationListViewModel allStationViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.log(LOG_TAG, "onCreateView");
        View v = super.onCreateView(inflater, container, savedInstanceState);

        description.setText(R.string.all_station_description);
        noItemMainText.setText(R.string.no_item_all_main_text);
        noItemSubText.setText(R.string.no_item_all_sub_text);

        // itemListener was built in onCreate, which runs before onCreateView, so it is already set
        // here.
        adapter.setItemListener(itemListener);

        allStationViewModel = ViewModelProviders.of(this).get(AllStationListViewModel.class);
        // The observer of an earlier view of this fragment is dropped first.
        allStationViewModel.getStations().removeObservers(this);
        allStationViewModel.getStations().observe(this, new Observer<List<Station>>() {
            @Override
            public void onChanged(@Nullable final List<Station> newStations) {
                // When this is true, stations lacking both URLs stay in the list.
                final boolean isDeveloperMode = AppUtils.shouldShowNewFeatures(getContext());
                if (!isDeveloperMode && newStations != null) {
                    // Drop stations that have neither a stream URL nor a web URL
                    for (int i = 0; i < newStations.size(); ) {
                        Station station = newStations.get(i);
                        if (TextUtils.isEmpty(station.getUrl()) && TextUtils.isEmpty(station.getWebUrl())) {
                            // The index is not advanced after a removal, because the next station
                            // has moved into slot i. The list from the view model is changed in
                            // place.
                            newStations.remove(station);
                        } else {
                            i++;
                        }

                    }
                }
                if (newStations != null && newStations.size() != 0) {
                    int index = 0;
                    // Both counters move together, so i always equals index. The loop stops at the
                    // shorter list and replaces rows whose id or contents differ.
                    for (int i = 0; i < newStations.size() && index < stations.size(); i++, index++) {
                        if (!stations.get(index).getId().equals(newStations.get(i).getId())
                                || stations.get(index).notEqual(newStations.get(i))) {
                            stations.set(i, newStations.get(i));
                            adapter.notifyItemChanged(i);
                        }
                    }
                    // Example: 5 shown and 2 new leaves index 2, so row 2 is removed three times.
                    // 3 shown and 5 new leaves index 3, so new rows 3 and 4 are appended.
                    if (index < stations.size()) {
                        while (stations.size() > index) {
                            stations.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    } else {
                        while (stations.size() < newStations.size()) {
                            stations.add(newStations.get(index));
                            adapter.notifyItemInserted(index);
                            index++;
                        }
                    }
                    // Runs again on every non-empty update, so each multi-URL station is probed
                    // each time.
                    resolveStreamUrls();
                } else {
                    stations.clear();
                    adapter.notifyDataSetChanged();
                }
                // getItemCount is zero only when the list is empty, since the ad row is added only
                // to a non-empty list.
                setNoItemVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.log(LOG_TAG, "onCreate");
        // Set before super.onCreate because StationListFragment.onCreate builds the adapter with
        // this list type, which selects the right-to-left swipe action.
        listType = "ALL_TYPE";
        super.onCreate(savedInstanceState);
        itemListener = new ItemListener() {
            // A swipe that opens a row reports here. The station is passed to addToFavorites only
            // once the view model exists, which happens in onCreateView.
            @Override
            public void onItemClick(int position) {
                if (allStationViewModel != null) {
                    allStationViewModel.addToFavorites(stations.get(position));
                }
            }

            @Override
            public void onSwitchClick(int position, boolean checked) {
            }

            // A tap on the row hands the station to the hosting MainActivity.
            @Override
            public void onItemEdit(int position) {
                ((MainActivity) getActivity()).onStationSelected(stations.get(position));
            }
        };
    }
}
