/*
 * RecyclerView adapter that shows each Sport as one row: league, time, both team names, goals and
 * badges. onCreateViewHolder inflates item_sport and attaches a single click listener per holder,
 * which reports the holder's current position. onBindViewHolder copies one match's fields into the
 * holder's cached views and loads both badges with Glide through loadImage.
 */
package app.crypto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.sport.Sport;

import java.util.ArrayList;

/**
 * One row per match. Reads the activity's own list instance; the caller changes it and notifies.
 */
public class SportAdapter extends RecyclerView.Adapter<SportAdapter.SportViewHolder> {
    /**
     * Used for the Glide requests, which follow this context's lifecycle.
     */
    private Context context;
    private ArrayList<Sport> sports;
    private OnItemClickListener listener;

    public SportAdapter(Context context, ArrayList<Sport> sports, OnItemClickListener listener) {
        this.context = context;
        this.sports = sports;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return sports != null ? sports.size() : 0;
    }

    @NonNull
    @Override
    public SportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sport, parent, false);
        final SportViewHolder holder = new SportViewHolder(itemView);
        // The listener is set once when the holder is created and reads the position only at tap
        // time, so it stays correct after the holder is rebound to another match.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SportViewHolder holder, int position) {
        // position lies in 0..getItemCount()-1, so sports is non-null whenever this runs.
        Sport sport = sports.get(position);
        holder.league.setText(sport.getLeague());
        holder.time.setText(sport.getTime());
        holder.homeName.setText(sport.getHomeName());
        // The goal counts are ints and are turned into text first, because setText(int) would
        // treat the number as a string resource id.
        holder.homeGoal.setText(String.valueOf(sport.getHomeGold()));
        holder.awayName.setText(sport.getAwayName());
        holder.awayGoal.setText(String.valueOf(sport.getAwayGold()));
        loadImage(sport.getHomeImgUrl(), holder.homeImage);
        loadImage(sport.getAwayImgUrl(), holder.awayImage);
    }

    private void loadImage(String url, ImageView imageView) {
        if (url != null) {
            // A new Glide load into the same view replaces that view's earlier request, so fast
            // scrolling does not leave an old badge behind.
            Glide.with(context).load(url).into(imageView);
        } else {
            // Holders are recycled, so the previous match's picture is cleared.
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Looks up the eight views once per holder, so binding calls no findViewById.
     */
    public static class SportViewHolder extends RecyclerView.ViewHolder {
        public TextView league;
        public TextView time;
        public ImageView homeImage;
        public TextView homeName;
        public TextView homeGoal;
        public ImageView awayImage;
        public TextView awayName;
        public TextView awayGoal;

        public SportViewHolder(View itemView) {
            super(itemView);
            league = itemView.findViewById(R.id.tv_league);
            time = itemView.findViewById(R.id.tv_sport_time);
            homeImage = itemView.findViewById(R.id.img_home);
            homeName = itemView.findViewById(R.id.tv_home_name);
            homeGoal = itemView.findViewById(R.id.tv_home_goal);
            awayImage = itemView.findViewById(R.id.img_away);
            awayName = itemView.findViewById(R.id.tv_away_name);
            awayGoal = itemView.findViewById(R.id.tv_away_goal);
        }
    }
}
