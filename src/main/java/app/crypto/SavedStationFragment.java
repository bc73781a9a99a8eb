/*
 * Lists saved alarms, each paired with the station it refers to, and lets the user remove, toggle
 * or edit them. onCreate creates the pair list, the AlarmAdapter and the item actions.
 * onCreateView sets the divider spacing, then loads all stations through the view model and only
 * after that starts observing alarms, so each alarm's foreign key can be matched to a station.
 * Alarm updates are patched into the pair list row by row. Toggling an alarm updates its state,
 * saves it, and schedules or cancels it with AlarmScheduler.
 */
package app.crypto;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AlarmLIstViewModel;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.AddAlarmActivity;

import java.util.ArrayList;
import java.util.List;

public class SavedStationFragment extends BaseListFragment {
    private static final String LOG_TAG = "[MIRA_DEBUG]" + SavedStationFragment.class.getSimpleName();
    /**
     * Menu item id used so the add button is created only once.
     */
    public static final int ADD_BUTTON_ID = 1;
    private ArrayList<AlarmStationPair> alarmItems;
    private AlarmAdapter alarmAdapter;
    private AlarmLIstViewModel alarmViewModel;
    /**
     * Null until the load callback runs; findStation returns null for every alarm before then.
     */
    private List<Station> stations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both are set before super.onCreateView, which builds the divider from them; 26 is scaled
        // by screen density.
        itemSpacing = AppUtils.scaleToDensity(this.getContext(), 26);
        itemInset = AppUtils.scaleToDensity(this.getContext(), 26);

        View v = super.onCreateView(inflater, container, savedInstanceState);

        description.setText(R.string.saved_fragment_description);
        noItemMainText.setText(R.string.no_item_saved_main_text);
        noItemSubText.setText(R.string.no_item_saved_sub_text);

        // alarmAdapter and itemListener come from onCreate, which runs before this.
        alarmAdapter.setItemListener(itemListener);
        recyclerView.setAdapter(alarmAdapter);

        alarmViewModel = ViewModelProviders.of(this).get(AlarmLIstViewModel.class);
        alarmViewModel.loadStations(new StationRepository.StationCallback() {
            @Override
            public void onStationLoaded(Station station) {
            }

            @Override
            public void onStationsLoaded(List<Station> stations) {
                // The callback's parameter shadows the field, hence the qualified name when
                // storing the loaded list.
                SavedStationFragment.this.stations = stations;
                // Alarms are observed only once the stations are known, so each alarm can be paired with its station.
                // The observer of an earlier view of this fragment is dropped first.
                alarmViewModel.getAlarms().removeObservers(SavedStationFragment.this);
                alarmViewModel.getAlarms().observe(SavedStationFragment.this, new Observer<List<Alarm>>() {
                    @Override
                    public void onChanged(@Nullable List<Alarm> alarms) {
                        if (alarms != null && alarms.size() != 0) {
                            int index = 0;
                            // i and index always hold the same value. A changed alarm is written
                            // into the existing pair, and its station is looked up again.
                            for (int i = 0; i < alarms.size() && index < alarmItems.size(); i++, index++) {
                                if (alarmItems.get(index).getAlarm().getId() != alarms.get(i).getId()
                                        || alarmItems.get(index).getAlarm().differsFrom(alarms.get(i))) {
                                    alarmItems.get(i).setAlarm(alarms.get(i));
                                    alarmItems.get(i).setStation(findStation(alarms.get(i).getForeignKey()));
                                    alarmAdapter.notifyItemChanged(i);
                                }
                            }
                            // Example: 3 pairs and 1 alarm leave index 1, so pairs 1 and 2 are
                            // removed. 1 pair and 3 alarms append pairs for alarms 1 and 2.
                            if (index < alarmItems.size()) {
                                while (alarmItems.size() > index) {
                                    alarmItems.remove(index);
                                    alarmAdapter.notifyItemRemoved(index);
                                }
                            } else {
                                while (alarmItems.size() < alarms.size()) {
                                    AlarmStationPair pair = new AlarmStationPair(alarms.get(index), findStation(alarms.get(index).getForeignKey()));
                                    alarmItems.add(pair);
                                    alarmAdapter.notifyItemInserted(index);
                                    index++;
                                }
                            }
                        } else {
                            alarmItems.clear();
                            alarmAdapter.notifyDataSetChanged();
                        }
                        // The count of pairs decides the placeholder; the adapter's own row count
                        // is not used here.
                        setNoItemVisibility(alarmItems.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires arguments to have been set on the fragment, since the returned bundle is
        // written to directly. The key used is the value of fragmentType.
        bundle.putString(fragmentType, "FAVORITE_TYPE");
        setArguments(bundle);
        super.onCreate(savedInstanceState);

        // The pair list is created once per fragment instance and handed to the adapter, so both
        // keep the same list across view re-creation.
        if (alarmItems == null) {
            alarmItems = new ArrayList<>();
        }

        // showAdMob has been read from the arguments by super.onCreate just above.
        alarmAdapter = new AlarmAdapter(this.getContext(), alarmItems, showAdMob);

        itemListener = new StationListFragment.ItemListener() {
            @Override
            public void onItemClick(int position) {
                LogHelper.log(LOG_TAG, "onOpen position = " + position);
                // Positions outside the pair list, including -1, are ignored. The row itself is
                // not removed here; only the view model is asked to remove the alarm by id.
                if (position >= 0 && position < alarmItems.size()) {
                    alarmViewModel.removeAlarm(alarmItems.get(position).getAlarm().getId());
                }
            }

            @Override
            public void onSwitchClick(int position, boolean checked) {
                LogHelper.log(LOG_TAG, "onOpen onSwitchClick = " + position);
                if (position >= 0 && position < alarmItems.size()) {
                    alarmItems.get(position).getAlarm().setActive(checked ? 1 : 0);
                    // Switched on after its alert time has passed, the alarm gets its next time;
                    // a future alert time, such as a picked date, stays.
                    if (checked && alarmItems.get(position).getAlarm().getAlertTime() < System.currentTimeMillis()) {
                        alarmItems.get(position).getAlarm().schedule(SavedStationFragment.this.getContext());
                    }
                    // The alarm is saved after its active flag and any new alert time are set, so
                    // the stored copy matches what is scheduled next.
                    alarmViewModel.saveAlarm(alarmItems.get(position).getAlarm());
                    if (checked) {
                        // Switching on schedules the alarm as just saved; switching off cancels it
                        // by id instead.
                        AlarmScheduler.scheduleAlarm(SavedStationFragment.this.getContext(), alarmItems.get(position).getAlarm());
                    } else {
                        AlarmScheduler.cancelAlarm(SavedStationFragment.this.getContext(), alarmItems.get(position).getAlarm().getId());
                    }
                }
            }

            @Override
            public void onItemEdit(int position) {
                if (position >= 0 && position < alarmItems.size()) {
                    Intent intent = new Intent(SavedStationFragment.this.getActivity(), AddAlarmActivity.class);
                    // Only the alarm id goes to AddAlarmActivity, under the EXT_ALARM_ID extra.
                    intent.putExtra("EXT_ALARM_ID", alarmItems.get(position).getAlarm().getId());
                    SavedStationFragment.this.getActivity().startActivity(intent);
                }
            }
        };
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu may be built more than once, so the add button is added only when no item with
        // its id exists.
        if (menu.findItem(ADD_BUTTON_ID) == null) {
            menu.add(0, ADD_BUTTON_ID, 0, getString(R.string.add_alarm))
                    .setIcon(R.drawable.ic_add_circle_black_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Searches the loaded stations in order for the id equal to the alarm's foreign key. It
     * returns null when the stations are not loaded yet or no id matches, and the pair then holds
     * a null station.
     */
    private Station findStation(String foreignKey) {
        if (stations != null) {
            for (Station station : stations) {
                if (station.getId().equals(foreignKey)) {
                    return station;
                }
            }
        } else {
            LogHelper.log(LOG_TAG, "station arr is null");
        }
        LogHelper.log(LOG_TAG, "return null");
        return null;
    }
}
