/*
 * Binds films into grid cells. Each cover loads through Glide at a fixed size, and taps reach the
 * listener as adapter positions.
 */
package app.crypto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.film.Film;
import com.zenravan.studio.radio.ui.extend.FilmCoverImageView;

import java.util.ArrayList;

/**
 * One grid cell per film. Images load at width x height, the same size FilmPreloadModelProvider
 * preloads, so preloaded images are reused from Glide's cache.
 */
public class FilmAdapter extends RecyclerView.Adapter<FilmAdapter.FilmViewHolder> {
    private Context context;
    private ArrayList<Film> films;
    private OnItemClickListener listener;
    /**
     * Fixed for the adapter's life, so a different size needs a new adapter and a matching new
     * preloader.
     */
    private int width;
    private int height;

    public FilmAdapter(Context context, ArrayList<Film> films, OnItemClickListener listener, int width, int height) {
        this.context = context;
        this.films = films;
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return films != null ? films.size() : 0;
    }

    @NonNull
    @Override
    public FilmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_film, parent, false);
        final FilmViewHolder holder = new FilmViewHolder(itemView);
        // One listener per holder, made here rather than in onBindViewHolder, so rebinding a
        // recycled cell adds no further listeners.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at click time, so it follows inserts and moves made
                    // since binding. It is -1 once the holder is no longer bound to a row.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FilmViewHolder holder, int position) {
        // The position is in range because getItemCount bounds it.
        Film film = films.get(position);
        // Calling into() on a recycled view cancels that view's previous request, so a cell never
        // keeps an older film's cover.
        Glide.with(context).load(film.getImageUrl())
                .apply(RequestOptions.overrideOf(width, height))
                .into(holder.imageView);
        holder.name.setText(film.getName());
    }

    public static class FilmViewHolder extends RecyclerView.ViewHolder {
        public FilmCoverImageView imageView;
        public TextView name;

        public FilmViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_film);
            name = itemView.findViewById(R.id.tv_film_name);
        }
    }
}
