/*
 * Adapts a list of stations for a Spinner, so that the closed view and every drop-down row show
 * the station's getName(), both built from one layout.
 */
package app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.station.Station;

import java.util.List;

/**
 * The alarm screen's station spinner: each row, closed and dropped down, is the given layout with
 * the station's name in its tv_station_name view.
 */
public class StationAdapter extends ArrayAdapter<Station> {

    public StationAdapter(Context context, int layoutResId, List<Station> stations) {
        // ArrayAdapter first fills tv_station_name with the item's toString(), and showName then
        // overwrites that text with getName().
        super(context, layoutResId, R.id.tv_station_name, stations);
        // The drop-down rows reuse the closed-row layout, so tv_station_name exists in both.
        setDropDownViewResource(layoutResId);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return showName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return showName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Relies on the inflated layout holding tv_station_name and on getItem(position) being
     * non-null.
     */
    private View showName(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_station_name)).setText(getItem(position).getName());
        return view;
    }
}
