/*
 * Base for the station list fragments. It owns the station list and the StationAdapter that shares
 * it, attaches the adapter to the recycler view, and sets the divider spacing from the station row
 * dimensions. Subclasses assign listType before super.onCreate, then edit stations and notify the
 * adapter. resolveStreamUrls uses ResolveUrlTask to probe the .m3u8 candidates of stations that
 * list several space-separated URLs, and writes the first URL that answers successfully back into
 * the matching station on the main thread.
 */
package app.crypto;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.station.Station;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StationListFragment extends BaseListFragment {
    private static final String LOG_TAG = "[MIRA_DEBUG]" + StationListFragment.class.getSimpleName();
    /**
     * Created once per fragment instance and reused when the view is re-created.
     */
    protected StationAdapter adapter;
    protected ArrayList<Station> stations;
    /**
     * Default used when a subclass does not set it before onCreate; any value other than
     * "ALL_TYPE" gives the favorite swipe layout.
     */
    protected String listType = "FAVORITE_TYPE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // onCreate has already built the adapter, since it runs before onCreateView.
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null checks keep the existing list and adapter if onCreate runs again on the same
        // instance.
        if (stations == null) {
            stations = new ArrayList<>();
        }

        if (adapter == null) {
            adapter = new StationAdapter(this.getContext(), stations, listType, showAdMob);
        }
        // The spacing is the image height plus both horizontal paddings, and the inset is the left
        // padding. Each dimension is truncated to whole pixels separately before adding. The
        // values reach the divider in BaseListFragment.onCreateView, which runs after this.
        itemSpacing = (int) getContext().getResources().getDimension(R.dimen.station_item_image_height) +
                (int) getContext().getResources().getDimension(R.dimen.station_item_image_padding_right) +
                (int) getContext().getResources().getDimension(R.dimen.station_item_image_padding_left);
        itemInset = (int) getContext().getResources().getDimension(R.dimen.station_item_image_padding_left);
    }

    // For stations listing several URLs, probes the .m3u8 ones and keeps the first that answers successfully
    protected void resolveStreamUrls() {
        if (stations != null) {
            for (int i = 0; i < stations.size(); i++) {
                // Example: "a.mp3 b.m3u8 c.m3u8" gives candidates b.m3u8 and c.m3u8. A lone
                // "x.m3u8" splits into one entry, so no task starts.
                String[] urls = stations.get(i).getUrl().split(" ");
                ArrayList<Object> m3u8 = new ArrayList<>();
                for (String url : urls) {
                    if (url.endsWith(".m3u8")) {
                        m3u8.add(url);
                    }
                }
                if (m3u8.size() > 0) {
                    // Only sizes the array passed to toArray.
                    String[] tmp = new String[m3u8.size()];
                    if (stations.get(i).getUrl().split(" ").length > 1) {
                        // One task is started per qualifying station, each with its own listener
                        // bound to that station's id.
                        ResolveUrlTask task = new ResolveUrlTask(stations.get(i).getId(), new UrlResolvedListener() {
                            @Override
                            public void onUrlResolved(final String stationId, final String url) {
                                // This runs on OkHttp's callback thread, so the update is posted to
                                // the main thread, which refreshes the list. The station is matched
                                // by id, not by position, because the list may have changed since
                                // the request was sent.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int index = 0; index < stations.size(); index++) {
                                            if (stations.get(index).getId().equals(stationId)) {
                                                stations.get(index).setUrl(url);
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        });
                        task.execute(m3u8.toArray(tmp));
                    }
                }
            }
        }
    }

    /**
     * StationAdapter calls onItemClick when a row's swipe opens and onItemEdit when the row is
     * tapped. The station fragments leave onSwitchClick empty, while SavedStationFragment
     * implements all three.
     */
    public interface ItemListener {
        void onItemClick(int position);

        void onSwitchClick(int position, boolean checked);

        void onItemEdit(int position);
    }

    public static class ResolveUrlTask extends AsyncTask {
        /**
         * Set by the first successful response of this task; later successes are ignored.
         */
        private final AtomicBoolean resolved = new AtomicBoolean(false);
        UrlResolvedListener listener;
        String stationId;

        public ResolveUrlTask(String stationId, UrlResolvedListener urlListener) {
            this.stationId = stationId;
            this.listener = urlListener;
        }

        /**
         * Only enqueues one request per URL and returns at once; results arrive later on OkHttp's
         * threads, not through the AsyncTask result. Failures are ignored, so if no URL succeeds
         * the listener is never called. A new OkHttpClient is created for each task.
         */
        protected String resolveUrls(String... args) {
            OkHttpClient client = new OkHttpClient();
            for (String url : args) {
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only the first successful response is reported, even when two arrive at
                        // once on different threads. The body is not read, so it is closed here.
                        if (response.isSuccessful() && listener != null && resolved.compareAndSet(false, true)) {
                            // The reported URL is that of the request that produced the response,
                            // which can differ from the probed one after a redirect.
                            listener.onUrlResolved(stationId, response.request().url().toString());
                        }
                        response.close();
                    }
                });
            }
            return null;
        }

        @Override
        protected Object doInBackground(Object[] args) {
            // Runs on AsyncTask's background thread; the result is always null.
            return resolveUrls((String[]) args);
        }

    }

    public interface UrlResolvedListener {
        void onUrlResolved(String stationId, String url);
    }
}
