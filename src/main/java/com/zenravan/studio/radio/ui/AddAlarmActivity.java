/*
 * Lets the user create or edit an alarm from an hour and a minute typed into two digit fields, a
 * station picked from a spinner, and either a set of weekdays or a single date. onCreate wires the
 * views and loads the stations into the spinner. When the intent carries an alarm id, it also
 * fills the form from the stored alarm through a callback. Two inner helpers keep the time fields
 * in range and at two digits while the user types. The save button packs the form into an Alarm,
 * stores it through the view model and schedules it; picking a date unchecks every weekday, and
 * toggling a weekday empties the date label.
 */
package com.zenravan.studio.radio.ui;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AlarmLIstViewModel;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.utils.CustomEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.crypto.Alarm;
import app.crypto.AlarmScheduler;
import app.crypto.AppUtils;
import app.crypto.BaseActivity;
import app.crypto.LogHelper;
import app.StationAdapter;
import app.crypto.StationRepository;
import app.crypto.WeekdayBits;

public class AddAlarmActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "[JANE_DEBUG]" + AddAlarmActivity.class.getSimpleName();
    private AlarmLIstViewModel viewModel;
    /**
     * Parallel arrays indexed 0 to 6 for the views tv_1 to tv_7, labelled Sunday first in
     * onCreate; dayChecked holds the toggle state that getCheckDay reads.
     */
    private TextView[] dayViews = new TextView[7];
    private boolean[] dayChecked = new boolean[7];
    private TextView cancelButton, saveButton;
    /**
     * Date for a one-time alarm. It stays null until onDatePickerClick or onAlarmLoaded sets it,
     * and while it is null saveAlarm sets no alert time.
     */
    private Calendar calendar;
    private TextView dateText;
    /**
     * Drops a leading zero once a third character appears, so typing after a padded value shifts
     * it left. For example, "05" plus "3" reads "053" and is set to "53". This works with
     * MaxValueInputFilter, which has already let the three-digit value through.
     */
    class LeadingZeroWatcher implements TextWatcher {
        TextView view;
        public LeadingZeroWatcher(CustomEditText editText) {
            view = editText;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogHelper.log(TAG, "s = " + s + " start " + start + " before " + before + " count " + count);
            // setText re-enters this method with the two-character text, which fails the length
            // test, so the change stops there.
            if (s.length() > 2 && (s.charAt(0) == '0')) {
                view.setText(s.subSequence(1, 3));
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }
    /**
     * Rejects an edit whose result is not a number from 0 to the maximum, and turns a deletion in
     * a field shorter than two characters into a "0".
     */
    class MaxValueInputFilter implements InputFilter {
        int maxValue;
        public MaxValueInputFilter(int max) {
            this.maxValue = max;
        }
        /**
         * Only ASCII 0 to 9 count as digits here.
         */
        private boolean isDigitsOnly(String str) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (c == '0' || c == '1' || c == '2' || c == '3' || c == '4' ||
                    c == '5' || c == '6' || c == '7' || c == '8' || c == '9') {
                    // c is a digit
                } else {
                    return false;
                }
            }
            return true;
        }
        // When user typing
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // A non-empty source means text is being inserted or replaced; an empty one means a
            // pure deletion.
            if ((end - start) > 0) {
                // The text as it would read after the edit is checked, with the replaced range
                // taken out. With max 59, "05" plus "3" gives 53 and is accepted. With max 23,
                // "2" plus "5" gives 25 and is rejected. More than the layout's three characters
                // is rejected before parsing.
                String s = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                // Spaces are removed before the checks, so a typed space does not fail the digit
                // test by itself.
                s = s.replace(" ", "");
                // Because of short-circuit evaluation, parseInt runs only after the digit and
                // length checks pass.
                if (isDigitsOnly(s) && s.length() <= 3 && (Integer.parseInt(s) <= maxValue)) {
                    // digits are within range
                } else {
                    // Returning "" drops the typed characters.
                    return "";
                }
            }
            // Delete and input digits count < 2, need to add one zero
            if ((end - start  == 0) && (dest.length() < 2)) {
                return "0";
            }
            // null keeps the edit as typed.
            return null; 
        }
    }
    private StationAdapter stationAdapter;
    private List<Station> stations;
    private Spinner channelSpinner;
    /**
     * -1 marks a new alarm. A positive id from the intent makes onCreate load that alarm and makes
     * saveAlarm update it.
     */
    private int alarmId = -1;
    private CustomEditText hourInput, minuteInput;
    /**
     * Set by the spinner's selection listener and null until a station is picked. saveAlarm and
     * the save button both test it.
     */
    private Station selectedStation;

    /**
     * Resolves a view id by its resource name at runtime, so tv_1 to tv_7 need no field each;
     * getIdentifier returns 0 when no such id exists.
     */
    private int findDayViewId(String prefix, int index) {
        return getResources().getIdentifier(prefix + index, "id", getPackageName());
    }
    /**
     * Shows weekday, month and day in the default locale and unchecks all seven days, so picking a
     * date turns the form into a one-time alarm.
     */
    private void setDateLabel(Calendar calendar)  {
        String myFormat = "EEE, MMM d";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        dateText.setText(sdf.format(calendar.getTime()));
        for (int i = 0; i < 7; ++i) {
            dayChecked[i] = false;
            dayViews[i].setTextColor(getColor(R.color.add_alarm_clock_time_text_color));
            dayViews[i].setBackgroundResource(R.drawable.day_of_week_background);
        }
    }
    /**
     * Builds the Alarm from the form. An existing id is saved and scheduled at once, while a new
     * alarm is scheduled only after the view model reports the id it was stored under.
     */
    private void saveAlarm() {
        if (selectedStation == null) {
            return;
        }
        // Both fields hold only digits. The leading "0" reads an emptied field as 0, as the input
        // filter does for a deleted digit.
        int inputHour = Integer.parseInt("0" + AppUtils.toLatinDigits(hourInput.getText().toString()));
        int inputMinute = Integer.parseInt("0" + AppUtils.toLatinDigits(minuteInput.getText().toString()));
        Alarm alarm = new Alarm();
        alarm.setActive(1);
        // Time is stored as hour * 100 + minute, so 7:05 becomes 705. onAlarmLoaded decodes it
        // with / 100 and % 100.
        alarm.setAlarmTime(inputHour * 100 + inputMinute);
        alarm.setRepeatType(getCheckDay());
        alarm.setCreateTime(System.currentTimeMillis());
        // The station id is what onAlarmLoaded later matches against the spinner's stations.
        alarm.setForeignKey(selectedStation.getId());
        alarm.schedule(this);
        // A one-time alarm goes off on the picked date, at the chosen time.
        if (calendar != null && (alarm.getRepeatType() >> 4) == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, inputHour);
            calendar.set(Calendar.MINUTE, inputMinute);
            alarm.setAlertTime(calendar.getTimeInMillis());
        }
        if (alarmId > 0) {
            // Update alarm
            alarm.setId(alarmId);
            viewModel.saveAlarm(alarm);
            AlarmScheduler.scheduleAlarm(this, alarm);
        } else {
            viewModel.saveAlarmWithCallback(alarm, new AlarmLIstViewModel.AlarmIdCallback() {
                @Override
                public void onAlarmIdReceived(long id) {
                    alarm.setId((int)id);
                    AlarmScheduler.scheduleAlarm(AddAlarmActivity.this, alarm);
                }
            });
        }
    }
    /**
     * Packs the checked days into the repeat type. Each checked day's bit from
     * WeekdayBits.weekdayBits, taken by the same index, sits above the low four bits, which hold
     * 0x05 for repeating or 0x01 for one-time. With no day checked the result is 0x01, whose value
     * shifted right by 4 is 0, the one-time test used by saveAlarm and onAlarmLoaded.
     */
    public int getCheckDay() {
        int result = 0;
        int count = 0;
        int[] weekdayBits = WeekdayBits.weekdayBits;
        for (int i = 0; i < 7; ++i) {
            if (dayChecked[i]) {
                result |= weekdayBits[i];
                ++count;
            }
        }
        result = result << 4;
        // If none of the days selected, set it as a one time alarm
        if (count != 0) {
            result = result | 0x05;
        } else {
            result = result | 0x01;
        }
        LogHelper.log(TAG, "getCheckDay : " + result);
        return result;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                saveAlarm();
                // Stays open when saveAlarm returned early because no station was selected.
                if (selectedStation != null) {
                    finish();
                }
                break;
            default:
                if (v instanceof TextView) {
                    for (int i = 1; i <= 7; ++i) {
                        if (v.getId() == findDayViewId("tv_", i)) {
                            dayChecked[i - 1] = !dayChecked[i - 1];
                            if (dayChecked[i - 1]) {
                                dayViews[i - 1].setTextColor(getColor(R.color.text_view_time_selected_color));
                                dayViews[i - 1].setBackgroundResource(R.drawable.day_of_week_selected_background);
                            } else {
                                dayViews[i - 1].setTextColor(getColor(R.color.add_alarm_clock_time_text_color));
                                dayViews[i - 1].setBackgroundResource(R.drawable.day_of_week_background);
                            }
                            // Any day toggle empties the date label, the counterpart of
                            // setDateLabel unchecking the days.
                            dateText.setText("");
                            break;
                        }
                    }
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_alarm_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_alarm);

        setSupportActionBar(toolbar);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // -1 when the intent has no extra, which keeps the form in new-alarm mode.
        alarmId = getIntent().getIntExtra("EXT_ALARM_ID", -1);
        // Alarm time
        hourInput = findViewById(R.id.tv_hour);
        minuteInput = findViewById(R.id.tv_min);
        // max value 23
        hourInput.setFilters(new InputFilter[]{new MaxValueInputFilter(23)});
        // The filter runs on the edit before the watcher sees the new text. A third digit is kept
        // only if the three-digit value is in range, and then the watcher strips the leading zero.
        hourInput.addTextChangedListener(new LeadingZeroWatcher(hourInput));

        minuteInput.setFilters(new InputFilter[]{new MaxValueInputFilter(59)});
        minuteInput.addTextChangedListener(new LeadingZeroWatcher(minuteInput));
        // Date picker
        dateText = findViewById(R.id.tv_time);
        // Week of days
        Calendar calendar = Calendar.getInstance();
        // Set start day as Sunday
        int dif = Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK);
        // Moves back to this week's Sunday. On a Wednesday DAY_OF_WEEK is 4, so dif is 1 - 4 = -3.
        calendar.add(Calendar.DAY_OF_YEAR, dif);
        SimpleDateFormat sdf = new SimpleDateFormat("E", Locale.getDefault());
        for (int i = 1; i <= 7; ++i) {
            dayViews[i - 1] = findViewById(findDayViewId("tv_", i));
            String day = sdf.format(calendar.getTime());
            // Each label is the first two characters of the short weekday name, or the whole name
            // if it is shorter.
            dayViews[i - 1].setText(day.substring(0, day.length() > 2 ? 2 : day.length()));
            // Next day
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayViews[i - 1].setOnClickListener(this);
            dayChecked[i - 1] = false;
        }
        // Channel spinner
        channelSpinner = findViewById(R.id.spinner_channel);
        stations = new ArrayList<>();
        stationAdapter = new StationAdapter(this, R.layout.station_layout_item, stations);

        channelSpinner.setAdapter(stationAdapter);
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered stations list shown by the adapter.
                // onNothingSelected leaves selectedStation as it was.
                selectedStation = stations.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        viewModel = ViewModelProviders.of(this).get(AlarmLIstViewModel.class);
        viewModel.loadStations(new StationRepository.StationCallback() {
            @Override
            public void onStationLoaded(Station station) {}

            @Override
            public void onStationsLoaded(List<Station> stationList) {
                stations.clear();
                for (Station station : stationList) {
                    // Only stations with both a non-empty url and a non-empty web url are offered;
                    // notifyDataSetChanged then redraws the spinner.
                    if (!TextUtils.isEmpty(station.getUrl()) &&
                            !TextUtils.isEmpty(station.getWebUrl())) {
                        stations.add(station);
                    }
                }
                stationAdapter.notifyDataSetChanged();
            }
        });

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        // Load alarm if alarmId > 0
        if (alarmId > 0) {
            // The stored alarm arrives through onAlarmLoaded, which fills in the time and the
            // days or date.
            viewModel.loadAlarm(alarmId, new AlarmLIstViewModel.AlarmListCallback() {
                @Override
                public void onAlarmsLoaded(List<Alarm> alarmList) {

                }

                @Override
                public void onFail() {

                }

                @Override
                public void onAlarmLoaded(Alarm alarm) {
                    if (alarm != null) {
                        // Decodes the stored value and pads each part to two digits: 905 gives
                        // hour 9, shown as "09", and minute 5, shown as "05".
                        int alarmTime = alarm.getAlarmTime();
                        int hour = alarmTime / 100;
                        hourInput.setText((hour > 9 ? "" : "0") + hour);
                        int min = alarmTime % 100;
                        minuteInput.setText((min > 9 ? "" : "0") + min);
                        // The stations were loaded first, so the spinner can show the alarm's one.
                        for (int i = 0; i < stations.size(); ++i) {
                            // If several stations share the id, the last match stays selected.
                            if (stations.get(i).getId().equals(alarm.getForeignKey())) {
                                channelSpinner.setSelection(i);
                            }
                        }
                        int repeat = alarm.getRepeatType();
                        // Nothing above the low four bits means a one-time alarm, which shows its
                        // date. Otherwise each day whose bit is set above those four bits is
                        // checked.
                        if ((repeat >> 4) == 0){
                            // The field keeps the stored date, so saveAlarm writes it back.
                            Calendar calendar = AddAlarmActivity.this.calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(alarm.getAlertTime());
                            String myFormat = "EEE, MMM d";
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                            dateText.setText(sdf.format(calendar.getTime()));
                        } else {
                            for (int i = 0; i < 7; ++i) {
                                // Shifting the day's bit left by 4 lines it up with where
                                // getCheckDay put it.
                                if ((WeekdayBits.weekdayBits[i] << 4 & repeat) > 0) {
                                     dayChecked[i] = true;
                                     dayViews[i].setTextColor(getColor(R.color.text_view_time_selected_color));
                                     dayViews[i].setBackgroundResource(R.drawable.day_of_week_selected_background);
                                }
                            }
                        }
                    }
                }
            });
        }  else {
            // A new alarm starts at the current hour and minute with today's date shown and no day
            // checked.
            Calendar now = Calendar.getInstance();
            int tmp = now.get(Calendar.HOUR_OF_DAY);
            hourInput.setText((tmp > 9 ? "" : "0") + tmp);
            tmp = now.get(Calendar.MINUTE);
            minuteInput.setText((tmp > 9 ? "" : "0") + tmp);
            // set label
            setDateLabel(Calendar.getInstance());
        }
    }
    /**
     * Opens a date dialog that starts on today. A fresh Calendar replaces any earlier pick. On
     * confirmation its seconds and milliseconds are zeroed, and saveAlarm later fills in the hour
     * and minute.
     */
    public void onDatePickerClick(View view) {
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                setDateLabel(calendar);
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    /**
     * The toolbar's up arrow is handled like Back, and the superclass result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
