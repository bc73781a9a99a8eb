/*
 * Shows films from FilmViewModel in a grid, with 2 columns in portrait and 4 otherwise, and
 * preloads their images with Glide. An observer on the view model's LiveData merges each new list
 * into the films field position by position and notifies the adapter of each change, removal and
 * insertion. When the list is empty an empty-state layout replaces the description text. Tapping a
 * film opens DisclaimerActivity with the film's URL under request code 310. Each return with that
 * code is counted, and every third one, starting with the first, hands a listener to AdManager.
 */
package com.zenravan.studio.radio.ui.extend;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.google.android.gms.ads.AdListener;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.film.Film;
import com.zenravan.studio.radio.model.film.FilmViewModel;

import java.util.ArrayList;
import java.util.List;

import app.crypto.AdManager;
import app.crypto.AppUtils;
import app.crypto.BaseActivity;
import app.crypto.FilmAdapter;
import app.crypto.FilmPreloadModelProvider;
import app.crypto.OnItemClickListener;

public class FilmActivity extends BaseActivity {
    RecyclerView recyclerView;
    /**
     * Passed to both the adapter and the preload model provider; the observer edits it in place
     * and notifies the adapter by position, so the adapter's notifications must match its
     * contents.
     */
    ArrayList<Film> films;
    FilmAdapter adapter;
    TextView descriptionView;
    protected TextView noItemMainText, noItemSecondaryText;
    RelativeLayout noItemLayout;
    /**
     * Counts returns from DisclaimerActivity under code 310 and is reset to 0 in onCreate.
     */
    private int adCounter;

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Negative positions, which RecyclerView can report for a holder with no adapter
            // position, start nothing.
            if (position >= 0) {
                Intent intent = new Intent(FilmActivity.this, DisclaimerActivity.class);
                intent.putExtra("WEB_URL", films.get(position).getUrl());
                // The disclaimer receives the URL under the extra name it reads. IS_SHOW_ADMOB is
                // set to false here, but DisclaimerActivity as shown never reads it.
                intent.putExtra("IS_SHOW_ADMOB", false);
                FilmActivity.this.startActivityForResult(intent, 310);
            }
        }
    };

    FilmViewModel viewModel;

    /**
     * Keeps the empty-state layout and the description text mutually exclusive: if one is VISIBLE
     * the other is GONE. Does nothing until both views are found in onCreate.
     */
    protected void setEmptyViewVisibility(int visibility) {
        if (noItemLayout != null && descriptionView != null) {
            noItemLayout.setVisibility(visibility);
            descriptionView.setVisibility(noItemLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 310:
                // With the counter starting at 0, the 1st, 4th, 7th and so on returns pass a new
                // listener to AdManager; returns 2, 3, 5 and 6 only increment the counter.
                if (adCounter % 3 == 0) {
                    AdManager.getInstance().setListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                }
                adCounter++;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_activity);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Item image size in pixels, shared by the adapter, the preload size provider and the
        // preload model provider, so preloaded images match the size the list later requests.
        final int imageWidth = AppUtils.getDimensionPixelSize(this, R.dimen.film_image_width);
        final int imageHeight = AppUtils.getDimensionPixelSize(this, R.dimen.film_image_height);

        // film adapter
        if (films == null) {
            films = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new FilmAdapter(this, films, itemClickListener, imageWidth, imageHeight);
        }

        // preload list film
        FixedPreloadSizeProvider<Film> sizeProvider = new FixedPreloadSizeProvider<>(imageWidth, imageHeight);
        FilmPreloadModelProvider modelProvider = new FilmPreloadModelProvider(this, films, imageWidth, imageHeight);
        // Starts Glide loads for up to 10 items ahead of the scroll position, using the fixed
        // image size above.
        RecyclerViewPreloader<Film> preloader = new RecyclerViewPreloader<Film>(Glide.with(this), modelProvider, sizeProvider, 10);

        // the list
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(preloader);
        // Keeps up to 25 off-screen item views attached before they go back to the shared pool.
        recyclerView.setItemViewCacheSize(25);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // description text
        descriptionView = findViewById(R.id.tv_description);
        descriptionView.setText(getString(R.string.movie_trailers_description));

        noItemLayout = findViewById(R.id.no_item_layout);
        noItemMainText = findViewById(R.id.tv_no_item_main_text);
        noItemMainText.setText(getString(R.string.no_film_main_text));
        noItemSecondaryText = findViewById(R.id.tv_no_item_secondary_text);
        noItemSecondaryText.setText(getString(R.string.no_film_sub_text));

        // 2 columns in portrait, 4 otherwise
        int spanCount;
        // Only portrait is checked, so any other orientation value gets 4 columns; the same count
        // is given to the spacing decoration so its first-row test matches the grid.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 2;
        } else {
            spanCount = 4;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // item spacing
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spanCount, AppUtils.scaleToDensity(this, 16));
        recyclerView.addItemDecoration(spacingItemDecoration);

        // Clears the Glide request of each recycled holder, so a reused view does not show a late
        // image meant for another film. The cast assumes every holder is a FilmViewHolder.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                FilmAdapter.FilmViewHolder filmViewHolder = (FilmAdapter.FilmViewHolder) holder;
                Glide.with(FilmActivity.this).clear(filmViewHolder.imageView);
            }
        });

        // Init view model
        viewModel = ViewModelProviders.of(this).get(FilmViewModel.class);

        // updates the list when the films change
        Observer<List<Film>> filmObserver = new Observer<List<Film>>() {
            @Override
            public void onChanged(@Nullable final List<Film> newFilms) {
                // A null or empty list clears everything; otherwise the new list is merged in
                // three phases. For example, old [A,B,C] and new [A,D] update position 1 to D and
                // remove C, while old [A] and new [A,B,C] keep A and insert B and C.
                if (newFilms != null && newFilms.size() != 0) {
                    int i = 0;
                    // Walks both lists together over their common length; i and newIndex always
                    // hold the same value, and after the loop i equals the shorter list's size.
                    for (int newIndex = 0; newIndex < newFilms.size() && i < films.size(); newIndex++, i++) {
                        if (films.get(i).getId() == newFilms.get(newIndex).getId()) {
                            // A film with the same id is replaced only when its name, image URL or
                            // target URL differs, so unchanged items are not redrawn.
                            if (!films.get(i).getName().equals(newFilms.get(newIndex).getName())
                                    || !films.get(i).getImageUrl().equals(newFilms.get(newIndex).getImageUrl())
                                    || !films.get(i).getUrl().equals(newFilms.get(newIndex).getUrl())) {
                                films.set(newIndex, newFilms.get(newIndex));
                                adapter.notifyItemChanged(newIndex);
                            }
                        } else {
                            // A different id at this position replaces the item in place instead
                            // of moving it.
                            films.set(newIndex, newFilms.get(newIndex));    // replace the film
                            adapter.notifyItemChanged(newIndex);
                        }
                    }

                    // Leftover old items beyond the new list's length are removed one at a time
                    // from index i, so each notifyItemRemoved uses the same index.
                    if (i < films.size()) {
                        while (films.size() > i) {    // remove invalid film
                            films.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                    } else {
                        // The new list is as long as or longer than the old one; the remaining new
                        // films are appended in order, and i advances with each insert.
                        while (films.size() < newFilms.size()) {
                            films.add(newFilms.get(i));
                            adapter.notifyItemInserted(i++);
                        }
                    }
                } else {
                    // notifyDataSetChanged is used because the removed items are not reported by
                    // position.
                    films.clear();
                    adapter.notifyDataSetChanged();
                }

                // Runs after every update, so the empty state follows the adapter's item count.
                setEmptyViewVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        };

        // observe the LiveData; onChanged callback will be called for every LiveData update
        viewModel.getFilms().observe(this, filmObserver);

        // Set after the observer is registered; onActivityResult only runs after onCreate has
        // finished.
        adCounter = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; false is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }

    /**
     * Adds horizontal padding around each grid item and extra top space above the first row.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;

        public SpacingItemDecoration(int spanCount, int spacing) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // extra top margin for the first row
            if (parent.getChildAdapterPosition(view) < spanCount) {
                outRect.top = AppUtils.getDimensionPixelSize(parent.getContext(), R.dimen.film_item_margin_top_fist_item);
            }
            // Half the spacing on each side, so two neighbouring items are separated by the full
            // spacing; with 16 scaled to, say, 32 px, each side gets 16 px. Integer division drops
            // an odd pixel.
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.bottom = 0;
        }
    }
}
