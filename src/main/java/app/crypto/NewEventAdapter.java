/*
 * Shows new events in the station row layout. createEventViewHolder builds each holder with both
 * side containers collapsed and a tap handler, and bindEvent fills the image, name and
 * description. Taps reach the listener as onItemEdit with the row's current position.
 */
package app.crypto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.new_event.NewEvent;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Adapter over a list of NewEvent that reuses StationAdapter.StationViewHolder and its
 * station_layout_item layout.
 */
public class NewEventAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewEvent> events;
    /**
     * Receives onItemEdit when a row is tapped; it is called without a null check, so it must be
     * given.
     */
    private StationListFragment.ItemListener listener;

    public NewEventAdapter(Context context, List<NewEvent> events, StationListFragment.ItemListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return events != null ? events.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row shares one layout, so the view type is passed on but never used.
        return createEventViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from createEventViewHolder.
        bindEvent((StationAdapter.StationViewHolder) viewHolder, i);
    }

    /**
     * Sets every view on each bind, including clearing the image and hiding the description, so
     * nothing carries over from a recycled row.
     */
    public void bindEvent(StationAdapter.StationViewHolder holder, int position) {
        // The position is in range because getItemCount bounds it.
        NewEvent event = events.get(position);
        if (event.getEventImageUrl() != null) {
            // Trailer images load as they are; every other type gets all four corners rounded.
            if (NewEvent.MOVIE_TRAILER_TYPE.equals(event.getType())) {
                Glide.with(context).load(event.getEventImageUrl())
                        .into(holder.stationImage);
            } else {
                // The corner radius is 11 run through scaleToDensity, with a margin of 0.
                Glide.with(context).load(event.getEventImageUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(AppUtils.scaleToDensity(context, 11), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(holder.stationImage);
            }
        } else {
            // Clearing the image stops a recycled holder from showing the previous row's picture.
            holder.stationImage.setImageDrawable(null);
        }
        // The name is set on every bind, replacing whatever text a recycled row held.
        holder.stationName.setText(event.getName());
        holder.stationDescription.setText(event.getDescription());
        // A null or empty description is hidden, so it takes no space in the row.
        holder.stationDescription.setVisibility(TextUtils.isEmpty(event.getDescription()) ? View.GONE : View.VISIBLE);
    }


    public StationAdapter.StationViewHolder createEventViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.station_layout_item,
                parent,
                false);
        final StationAdapter.StationViewHolder holder = new StationAdapter.StationViewHolder(itemView);

        // reset layout default
        ViewGroup.LayoutParams layoutParams = holder.leftToRightContainer.getLayoutParams();
        // Both containers start at zero width in every new holder.
        layoutParams.width = 0;
        // setLayoutParams makes the new width take effect, because changing the params object
        // alone requests no layout.
        holder.leftToRightContainer.setLayoutParams(layoutParams);

        layoutParams = holder.rightToLeftContainer.getLayoutParams();
        layoutParams.width = 0;
        holder.rightToLeftContainer.setLayoutParams(layoutParams);

        // The listener sits on listItemContainer, so taps elsewhere in the row are not reported.
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is captured, so getAdapterPosition() is read when the click happens, not when the view
                // is created.
                listener.onItemEdit(holder.getAdapterPosition());
            }
        });

        // This is the holder that onBindViewHolder later casts.
        return holder;
    }
}
