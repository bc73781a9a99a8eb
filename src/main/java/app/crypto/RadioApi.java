/*
 * Retrofit service whose methods each issue a GET and convert the JSON array body into a list of
 * one model type. The caller picks the node, so getStations("stations/en") requests
 * stations/en.json relative to the base URL.
 */
package app.crypto;

import com.zenravan.studio.radio.model.film.Film;
import com.zenravan.studio.radio.model.sport.Sport;
import com.zenravan.studio.radio.model.station.Station;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Lists read in the Realtime Database REST form: each call GETs "<base URL><path>.json", with the
 * slashes of the path kept.
 */
public interface RadioApi {

    @GET("{path}.json")
    Call<List<Station>> getStations(@Path(value = "path", encoded = true) String path);

    @GET("{path}.json")
    Call<List<Sport>> getSports(@Path(value = "path", encoded = true) String path);

    @GET("{path}.json")
    Call<List<Film>> getTrailers(@Path(value = "path", encoded = true) String path);
}
