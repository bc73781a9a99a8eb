/*
 * Shows the favorite stations and keeps the fragment's station list matched to the view model's
 * favorites. onCreate sets the "FAVORITE_TYPE" list type, which gives rows the left-to-right swipe
 * action, and builds the item actions before the base class creates the adapter. onCreateView sets
 * the texts, attaches the listener and observes the favorites. Each update drops URL-less stations
 * unless new features are shown, patches the list in place with row-level adapter notifications,
 * starts stream URL probing and switches the empty placeholder.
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
import com.zenravan.studio.radio.model.FavoriteStationListViewModel;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.MainActivity;

import java.util.List;

public class FavoriteStationFragment extends StationListFragment {
    private static final String LOG_TAG = "[MIRA_DEBUG]" + FavoriteStationFragment.class.getSimpleName();
    /**
     * Package-private and assigned in onCreateView, so the item listener checks it for null.
     */
    FavoriteStationListViewModel favoriteViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        description.setText(R.string.favorite_fragment_description);
        noItemMainText.setText(R.string.no_item_favorite_main_text);
        noItemSubText.setText(R.string.no_item_favorite_sub_text);

        // The listener from onCreate is set on the adapter, which reads it at each swipe or tap.
        adapter.setItemListener(itemListener);

        favoriteViewModel = ViewModelProviders.of(this).get(FavoriteStationListViewModel.class);
        // The observer of an earlier view of this fragment is dropped first.
        favoriteViewModel.getFavoriteStations().removeObservers(this);
        favoriteViewModel.getFavoriteStations().observe(this, new Observer<List<Station>>() {
            @Override
            public void onChanged(@Nullable final List<Station> favoriteStations) {
                final boolean isDeveloperMode = AppUtils.shouldShowNewFeatures(getContext());
                if (!isDeveloperMode && favoriteStations != null) {
                    // Drop stations that have neither a stream URL nor a web URL
                    for (int i = 0; i < favoriteStations.size(); ) {
                        Station station = favoriteStations.get(i);
                        if (TextUtils.isEmpty(station.getUrl()) && TextUtils.isEmpty(station.getWebUrl())) {
                            // Removing by object shifts the next station into slot i, so i is not
                            // advanced. The favorites list itself is changed in place.
                            favoriteStations.remove(station);
                        } else {
                            i++;
                        }
                    }
                }

                if (favoriteStations != null && favoriteStations.size() != 0) {
                    int index = 0;
                    // i and index advance together, so a station changed or replaced in slot i is
                    // both set and notified at that same position.
                    for (int i = 0; i < favoriteStations.size() && index < stations.size(); i++, index++) {
                        if (!stations.get(index).getId().equals(favoriteStations.get(i).getId())
                                || stations.get(index).notEqual(favoriteStations.get(i))) {
                            stations.set(i, favoriteStations.get(i));
                            adapter.notifyItemChanged(i);
                        }
                    }
                    // Example: 4 shown and 1 new ends the loop at index 1, so row 1 is removed
                    // three times. 1 shown and 3 new appends new rows 1 and 2.
                    if (index < stations.size()) {
                        while (stations.size() > index) {
                            stations.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    } else {
                        while (stations.size() < favoriteStations.size()) {
                            stations.add(favoriteStations.get(index));
                            adapter.notifyItemInserted(index);
                            index++;
                        }
                    }
                    resolveStreamUrls();
                } else {
                    // A null or empty update clears every row with a single full refresh.
                    stations.clear();
                    adapter.notifyDataSetChanged();
                }
                setNoItemVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate, because the adapter built there reads the list type.
        listType = "FAVORITE_TYPE";

        super.onCreate(savedInstanceState);

        itemListener = new ItemListener() {
            // Swiping a row open passes its station to unfavorite.
            @Override
            public void onItemClick(int position) {
                if (favoriteViewModel != null) {
                    favoriteViewModel.unfavorite(stations.get(position));
                }
            }

            @Override
            public void onSwitchClick(int position, boolean checked) {
            }

            @Override
            public void onItemEdit(int position) {
                // Skips a negative position, which a holder reports while it is not bound to a
                // row.
                if (position >= 0) {
                    ((MainActivity) getActivity()).onStationSelected(stations.get(position));
                }
            }
        };
    }
}
