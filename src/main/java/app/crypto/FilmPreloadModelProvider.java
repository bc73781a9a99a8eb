/*
 * Feeds Glide's ListPreloader: for an adapter position it returns that film, and for a film it
 * builds the image request that warms the cache.
 */
package app.crypto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zenravan.studio.radio.model.film.Film;

import java.util.Collections;
import java.util.List;

/**
 * Gives the preloader the film at a position and the same request FilmAdapter makes for it
 * (same URL and size), so the preloaded image is the one the cell later shows.
 */
public class FilmPreloadModelProvider implements ListPreloader.PreloadModelProvider<Film> {
    private Context context;
    private List<Film> films;
    private int width;
    private int height;

    public FilmPreloadModelProvider(Context context, List<Film> films, int width, int height) {
        this.context = context;
        // Keeps the list reference it is given, so changes made through that reference are seen on
        // the next lookup.
        this.films = films;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public List<Film> getPreloadItems(int position) {
        // The preloader can ask for positions the list no longer holds after a change.
        if (position < 0 || position >= films.size()) {
            return Collections.emptyList();
        }
        // One model per position; the preloader calls getPreloadRequestBuilder for each model.
        return Collections.singletonList(films.get(position));
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull Film film) {
        // Width and height must match FilmAdapter's, because Glide keys cached images by size.
        return Glide.with(context).load(film.getImageUrl())
                .apply(RequestOptions.overrideOf(width, height));
    }
}
