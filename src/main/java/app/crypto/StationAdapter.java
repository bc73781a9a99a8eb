/*
 * Binds a list of stations to RecyclerView rows. When ads are enabled and the list is non-empty,
 * one extra ad row is appended. Station rows are swipe layouts whose single active swipe side
 * depends on the list type. Opening the swipe reports onItemClick and tapping the row reports
 * onItemEdit to the fragment's ItemListener, both with the holder's current adapter position. The
 * adapter keeps a reference to the fragment's station list, so the fragment edits that list and
 * sends the matching notify calls. Station images load through Glide with rounded corners.
 */
package app.crypto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.ads.AdView;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.station.Station;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StationAdapter extends RecyclerView.Adapter {
    private static final String LOG_TAG = "[MIRA_DEBUG]" + StationAdapter.class.getSimpleName();
    private static final int STATION_ITEMS_TYPE = 1;
    private static final int AD_ITEM_TYPE = 2;
    /**
     * The same list object the fragment edits; changes must be followed by adapter notifications.
     */
    private List<Station> stations;
    /**
     * Read when each swipe or tap happens, so a listener set after holders exist still takes
     * effect.
     */
    private StationListFragment.ItemListener itemListener;
    private String listType;
    private Context context;
    private boolean showAds;

    public StationAdapter(Context context, ArrayList<Station> stations, String listType, boolean showAds) {
        this.context = context;
        this.stations = stations;
        this.listType = listType;
        this.showAds = showAds;
    }

    // One extra row at the end holds the ad when ads are enabled
    @Override
    public int getItemCount() {
        // Example: 4 stations with ads gives 5 rows, with the ad at position 4. 0 stations gives 0
        // rows even with ads on.
        return stations != null && stations.size() > 0 ? (showAds ? stations.size() + 1 : stations.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Only the position just past the last station is the ad row; with ads off that position
        // is never reached.
        if (position == stations.size()) {
            type = AD_ITEM_TYPE;
        } else {
            type = STATION_ITEMS_TYPE;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createStationViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder, ad or station, is a StationViewHolder, so the cast holds for both view
        // types.
        bindStationViewHolder((StationViewHolder) holder, position);
    }

    public void setItemListener(StationListFragment.ItemListener listener) {
        this.itemListener = listener;
    }

    public void bindStationViewHolder(final StationViewHolder holder, int position) {
        LogHelper.log(LOG_TAG, "onBindViewHolder with position = " + position);

        if (getItemViewType(position) == STATION_ITEMS_TYPE) {
            Station station = stations.get(position);
            if (station.getStationImageUrl() != null) {
                // The corner radius is 11 density-scaled pixels with no margin, applied to every
                // corner.
                Glide.with(context).load(station.getStationImageUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(AppUtils.scaleToDensity(context, 11), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(holder.stationImage);
            } else {
                // Holders are recycled, so the image is cleared to stop the previous station's
                // picture from staying, and its pending load is cancelled.
                Glide.with(context).clear(holder.stationImage);
                holder.stationImage.setImageDrawable(null);
            }

            holder.stationName.setText(station.getName());
            holder.stationDescription.setText(station.getDescription());
            // Hidden when empty, so a blank description takes no space.
            holder.stationDescription.setVisibility(TextUtils.isEmpty(station.getDescription()) ? View.GONE : View.VISIBLE);

        } else {
            // Each bind of the ad row issues a fresh ad request.
            holder.adView.loadAd(AdManager.createAdRequest());
        }
    }

    public StationViewHolder createStationViewHolder(@NonNull ViewGroup parent, int viewType) {
        StationViewHolder holder;

        if (viewType == AD_ITEM_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ad_container, parent, false);
            // Ad rows get no swipe or click handling.
            holder = new StationViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.station_layout_item, parent, false);
            holder = new StationViewHolder(itemView);
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Both sides are registered here; the unused one is made zero width below.
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.swipeLayout.findViewById(R.id.ln_right_to_left));
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.swipeLayout.findViewById(R.id.ln_left_to_right));

            // Only one swipe side is used per list type; the other side is collapsed to zero width
            if ("ALL_TYPE".equals(listType)) {
                holder.rightToLeftContainer.setBackgroundColor(context.getColor(R.color.all_type_right_to_left_color));
                holder.rightToLeftText.setTextColor(context.getColor(R.color.all_type_right_to_left_text_color));
                holder.rightToLeftText.setText(context.getString(R.string.all_type_right_to_left_text_string));
                // Zero width hides the left-to-right side, so only the right-to-left action can be
                // revealed.
                ViewGroup.LayoutParams lp = holder.leftToRightContainer.getLayoutParams();
                lp.width = 0;
                holder.leftToRightContainer.setLayoutParams(lp);
            } else {
                holder.leftToRightContainer.setBackgroundColor(context.getColor(R.color.favorite_type_left_to_right_color));
                holder.leftToRightText.setTextColor(context.getColor(R.color.favorite_type_left_to_right_text_color));
                holder.leftToRightText.setText(context.getText(R.string.favorite_type_left_to_right_text_string));
                ViewGroup.LayoutParams lp = holder.rightToLeftContainer.getLayoutParams();
                lp.width = 0;
                holder.rightToLeftContainer.setLayoutParams(lp);
            }

            holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                }

                // Fully opening the swipe counts as the item action. The position is read at event
                // time because the holder may have moved since it was created.
                @Override
                public void onOpen(SwipeLayout layout) {
                    LogHelper.log(LOG_TAG, "onOpen with position = " + holder.getAdapterPosition());
                    if (itemListener != null) {
                        itemListener.onItemClick(holder.getAdapterPosition());
                    } else {
                        LogHelper.log(LOG_TAG, "mItemListener is NULL");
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

            holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the row body reports onItemEdit with the holder's current position,
                    // which is -1 when the holder is not bound.
                    itemListener.onItemEdit(holder.getAdapterPosition());
                }

            });
        }
        return holder;
    }

    /**
     * One holder class serves both layouts. Fields for views absent from the inflated layout are
     * null, so ad holders use only adView and station holders use the rest.
     */
    public static class StationViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public LinearLayout listItemContainer;
        public RelativeLayout rightToLeftContainer;
        public TextView rightToLeftText;
        public RelativeLayout leftToRightContainer;
        public TextView leftToRightText;
        public ImageView stationImage;
        public TextView stationName;
        public TextView stationDescription;
        public AdView adView;

        public StationViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            listItemContainer = itemView.findViewById(R.id.list_item_container);
            rightToLeftContainer = itemView.findViewById(R.id.ln_right_to_left);
            rightToLeftText = itemView.findViewById(R.id.tv_right_to_left);
            leftToRightContainer = itemView.findViewById(R.id.ln_left_to_right);
            leftToRightText = itemView.findViewById(R.id.tv_left_to_right);
            stationImage = itemView.findViewById(R.id.station_image);
            stationName = itemView.findViewById(R.id.tv_station_name);
            stationDescription = itemView.findViewById(R.id.tv_station_description);
            adView = itemView.findViewById(R.id.adView);
        }
    }
}
