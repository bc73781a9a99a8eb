/*
 * Runs RemoteConfigLoader.fetchConfig and AlarmScheduler.initRemoteConfig against a local stub
 * server that serves a remote_config.json written to a temporary folder. Each test starts from
 * cleared process state, so the lazily created application sets up Firebase again. serveConfig
 * points Firebase's URL property at the stub only where a fetch should succeed; without it the
 * fetch fails. The outcome is then read back through the values AppUtils stores.
 */
package app.crypto;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.clearProcessState;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** RemoteConfigLoader.fetchConfig and AlarmScheduler.initRemoteConfig, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemoteConfigLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer stub;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A fresh process: the app's own start sets up Firebase again.
        clearProcessState();
        app = RuntimeEnvironment.getApplication();
        File data = folder.newFolder("data");
        Files.write(new File(data, "remote_config.json").toPath(),
                "{\"malaysia_is_show_ad\": \"true\", \"cookie_name\": \"session_id\"}".getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed here, and serveConfig later reads the bound port from the server's
        // address.
        stub = server.StubServer.start(0, data);
    }

    @After
    public void tearDown() {
        // The URL property is process-wide, so clearing it keeps a later test's fetch from
        // reaching this stub.
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY);
        stub.stop(0);
    }

    private void serveConfig() {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY,
                "http://127.0.0.1:" + stub.getAddress().getPort() + "/remote_config.json");
    }

    /**
     * The one-element array lets the anonymous callback record which outcome arrived, and await
     * polls, running the main looper, until one has.
     */
    private static String[] fetch(Activity activity) throws Exception {
        String[] outcome = new String[1];
        RemoteConfigLoader.fetchConfig(activity, new RemoteConfigLoader.FetchCallback() {
            @Override
            public void onSuccess(boolean showAd) {
                outcome[0] = "success " + showAd;
            }

            @Override
            public void onFailure() {
                outcome[0] = "failure";
            }
        });
        await(() -> outcome[0] != null);
        return outcome;
    }

    @Test
    public void fetchStoresShowAdFlagBeforeSuccess() throws Exception {
        serveConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("success true", fetch(activity)[0]);
        assertEquals(true, AppUtils.isShowAdmob(app));
    }

    @Test
    public void failedFetchKeepsStoredFlag() throws Exception {
        // no remote-config URL: the fetch fails; the defaults say false
        AppUtils.setShowAdmob(app, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("failure", fetch(activity)[0]);
        // A failed fetch leaves the earlier stored true in place instead of writing the false
        // default.
        assertEquals(true, AppUtils.isShowAdmob(app));
    }

    @Test
    public void initRemoteConfigStoresCookieName() throws Exception {
        serveConfig();
        AlarmScheduler.initRemoteConfig(app);
        // The cookie name is stored only once the fetch answers, so the test polls for it.
        await(() -> "session_id".equals(AppUtils.getCookieName(app)));
    }
}
