/*
 * Adapts alarm-and-station pairs for a RecyclerView. onCreateViewHolder builds either an ad row or
 * an alarm row wired to swipe, tap and switch callbacks, and onBindViewHolder fills each row by
 * position. Every callback passes the holder's current adapter position to the ItemListener, which
 * works out which alarm is meant. The ad row always sits at index alarms.size(), after every
 * alarm.
 */
package app.crypto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.ads.AdView;
import com.zenravan.studio.malaysiatv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Reads the fragment's own list instance directly. Each row shows an alarm's time, its days (or
 * its date for a one-time alarm), its station and an on/off switch; a full swipe deletes and a tap
 * edits. A trailing ad row follows when ads are shown, as in StationAdapter.
 */
public class AlarmAdapter extends RecyclerView.Adapter {
    /**
     * Prefix for this class's LogHelper messages.
     */
    private static final String LOG_TAG = "[MIRA_DEBUG]" + AlarmAdapter.class.getSimpleName();
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder receives back.
     */
    private static final int ALARM_ITEMS_TYPE = 1;
    private static final int AD_ITEM_TYPE = 2;
    private List<AlarmStationPair> alarms;
    private StationListFragment.ItemListener itemListener;
    private Context context;
    /**
     * Fixed at construction, so turning ads on or off needs a new adapter.
     */
    private boolean showAds;

    public AlarmAdapter(Context context, ArrayList<AlarmStationPair> alarms, boolean showAds) {
        this.context = context;
        this.alarms = alarms;
        this.showAds = showAds;
    }

    // One extra row at the end holds the ad when ads are enabled; no ad appears alone.
    @Override
    public int getItemCount() {
        // With ads, 3 alarms give 4 rows, the ad being at position 3. With 0 alarms or a null list
        // the count is 0 either way.
        return alarms != null && alarms.size() > 0 ? (showAds ? alarms.size() + 1 : alarms.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra row can equal alarms.size(), because alarm rows run from 0 to size-1.
        return position == alarms.size() ? AD_ITEM_TYPE : ALARM_ITEMS_TYPE;
    }

    /**
     * The listener may be set or replaced after construction. Every callback reads this field when
     * the event happens and does nothing while it is null.
     */
    public void setItemListener(StationListFragment.ItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final AlarmViewHolder holder;
        if (viewType == AD_ITEM_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ad_container, parent, false);
            // An ad holder has null swipe, container and switch fields, so no listeners are
            // attached to it.
            return new AlarmViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alarm, parent, false);
        holder = new AlarmViewHolder(itemView);
        // PullOut slides the delete view in beside the row rather than revealing it underneath.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Dragging from the right edge exposes the ln_alarm_delete view.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.swipeLayout.findViewById(R.id.ln_alarm_delete));
        holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // A fully opened swipe deletes the alarm.
                LogHelper.log(LOG_TAG, "onOpen with position = " + holder.getAdapterPosition());
                if (itemListener != null) {
                    itemListener.onItemClick(holder.getAdapterPosition());
                }
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });

        // Taps on the row container are reported as edits, with the position read when the tap
        // happens.
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemEdit(holder.getAdapterPosition());
                }
            }
        });

        // A click listener, not a checked-change one, so binding a row does not report a change.
        holder.activeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    // CompoundButton toggles itself before it calls the click listener, so
                    // isChecked() already holds the new state.
                    itemListener.onSwitchClick(holder.getAdapterPosition(), holder.activeSwitch.isChecked());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates is an AlarmViewHolder, so the cast holds for both view
        // types.
        AlarmViewHolder holder = (AlarmViewHolder) viewHolder;
        if (getItemViewType(position) == AD_ITEM_TYPE) {
            // A new ad request is made every time the ad row is bound.
            holder.adView.loadAd(AdManager.createAdRequest());
            return;
        }

        // Reached only for positions below alarms.size(), so get() stays in range.
        AlarmStationPair pair = alarms.get(position);
        Alarm alarm = pair.getAlarm();
        int alarmTime = alarm.getAlarmTime();
        // alarmTime packs a time as hours*100+minutes, so 730 shows as 07:30 and 1405 as 14:05.
        holder.time.setText(String.format(Locale.getDefault(), "%02d:%02d", alarmTime / 100, alarmTime % 100));
        holder.days.setText(daysText(alarm));
        // The station is null when it was not loaded or no longer exists.
        holder.stationName.setText(pair.getStation() != null ? pair.getStation().getName() : "");
        // Only the value 1 shows as on; every other value shows as off.
        holder.activeSwitch.setChecked(alarm.getActive() == 1);
    }

    /**
     * The chosen weekdays, Sunday first, for a repeating alarm; the alert date for a one-time
     * alarm (no day bits above the low nibble, see AddAlarmActivity.getCheckDay).
     */
    private String daysText(Alarm alarm) {
        int repeat = alarm.getRepeatType();
        Calendar calendar = Calendar.getInstance();
        // Any repeatType below 16 has no day bits, so the row shows the alert date instead, for
        // example Mon, Jan 5 in an English locale.
        if ((repeat >> 4) == 0) {
            calendar.setTimeInMillis(alarm.getAlertTime());
            return new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(calendar.getTime());
        }
        // Moves today back to this week's Sunday. On a Wednesday DAY_OF_WEEK is 4, so the calendar
        // moves 1 - 4 = -3 days.
        calendar.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        SimpleDateFormat sdf = new SimpleDateFormat("E", Locale.getDefault());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 7; ++i) {
            // Each weekday bit is shifted past the low nibble to line up with repeatType's day
            // bits. Index i matches the day the calendar is on at that point.
            if ((WeekdayBits.weekdayBits[i] << 4 & repeat) > 0) {
                // Separates the names with commas, so Monday and Friday give Mon, Fri.
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(sdf.format(calendar.getTime()));
            }
            // Advances one day per index, so the formatted name follows i from Sunday to Saturday.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return text.toString();
    }

    /**
     * One holder serves both layouts. Views absent from the inflated layout stay null.
     */
    public static class AlarmViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public LinearLayout listItemContainer;
        public TextView time;
        public TextView days;
        public TextView stationName;
        public SwitchCompat activeSwitch;
        public AdView adView;

        public AlarmViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            listItemContainer = itemView.findViewById(R.id.list_item_container);
            time = itemView.findViewById(R.id.tv_alarm_time);
            days = itemView.findViewById(R.id.tv_alarm_days);
            stationName = itemView.findViewById(R.id.tv_alarm_station_name);
            activeSwitch = itemView.findViewById(R.id.switch_alarm_active);
            adView = itemView.findViewById(R.id.adView);
        }
    }
}
