/*
 * Runs config and translation loading through the Cc config classes against a BackEnd started for
 * each test. Its URL goes into BACKEND_URL_PROPERTY before the proxies are built. setUp registers
 * ConfigService2 and creates one CcConfigProxy and one CcConfigCacheProxy, which the tests share
 * with the components they register. The first test updates and loads the config through the
 * handlers resolved from Components, then updates the translations and looks them up with a
 * Translator. The second caches a fetched config, stops the back end, and checks the cached and
 * asset fallbacks.
 */
package tv.caldelio.threeready.data.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Map;

import config.ConfigService2;
import stubs.backend.BackEnd;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.ConfigResponse;
import tv.caldelio.threeready.api.generic.SessionKey;
import app.text.CursorUtils;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.config.ConfigServiceHandler;
import tv.caldelio.threeready.api.config.model.generic.AppConfig;
import tv.caldelio.threeready.data.config.local.CcLocalConfig;
import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * The remote config and translations are fetched through the app's own config handlers and
 * proxies from the stand-in back end, cached, applied and read back; without the back end the
 * cache or the shipped asset config is used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConfigTestApp.class)
public class ConfigLoadingTest {
    private BackEnd backEnd;
    private Application app;
    private CcConfigProxy proxy;
    private CcConfigCacheProxy cache;

    @Before
    public void setUp() throws Exception {
        backEnd = BackEnd.start(0);
        // Set before CcConfigProxy is created below; tearDown clears it so the URL does not reach
        // another test class.
        System.setProperty(ConfigService2.BACKEND_URL_PROPERTY, backEnd.url());
        app = RuntimeEnvironment.getApplication();
        Components.registerSingleton(ConfigService2.class, ConfigService2::new);
        proxy = new CcConfigProxy(app);
        cache = new CcConfigCacheProxy(app);
    }

    @After
    public void tearDown() {
        System.clearProperty(ConfigService2.BACKEND_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void remoteConfigIsCachedAppliedAndTranslationsAreLookedUp() throws Exception {
        // As the app registers them at start (AppComponentsInitializer).
        CcLocalConfig local = CursorUtils.readJsonFromAssets(app, "local_config.json", CcLocalConfig.class,
                ConfigService2.createJsonConverter());
        Components.registerInstance(local);
        Components.registerInstance(local.getAppSettings());
        // The lambdas return the instances built in setUp, so the handlers and the test work on
        // the same proxy and cache.
        Components.registerSingleton(CcConfigProxy.class, () -> proxy);
        Components.registerSingleton(CcConfigCacheProxy.class, () -> cache);
        Components.registerSingleton(CcConfigServiceHandler.class, () -> new CcConfigServiceHandler(app));
        Components.registerSingleton(CcConfigHandler.class, () -> new CcConfigHandler(app));
        // Looked up by interface; the test relies on the Cc registrations above to satisfy these
        // lookups.
        ConfigServiceHandler service = Components.get(ConfigServiceHandler.class);
        ConfigHandler handler = Components.get(ConfigHandler.class);

        service.updateConfig();
        // After updateConfig, the session store's GraphQL endpoint is the back end's URL plus
        // /graphql.
        assertEquals(backEnd.url() + "/graphql", SessionKey.endpointGraphQL.getStringValue(app, null));
        // blockingAwait waits for the Completable and rethrows its error, so a failed load fails
        // the test.
        handler.loadConfig().blockingAwait();
        // After loading, an AppConfig resolves through Components and its translation languages
        // are set.
        assertNotNull(Components.get(AppConfig.class).getTranslationLanguages());

        service.updateTranslations();
        Translator translator = new Translator();
        // blockingGet waits for the translations that updateTranslations stored.
        translator.setTranslations(handler.observeTranslations().blockingGet());
        // Both files the service handler fetches (bg, en) are in the store.
        assertEquals("Отказ", translator.translate("CANCEL_BUTTON", null, "bg"));
        assertEquals("Cancel", translator.translate("CANCEL_BUTTON", null, "en"));
        // A key with no translation is returned as itself.
        assertEquals("NO_SUCH_KEY", translator.translate("NO_SUCH_KEY"));
    }

    @Test
    public void withoutTheBackEndTheCacheOrTheAssetConfigIsUsed() throws Exception {
        // Fetched while the back end still runs, then cached under en.
        cache.storeFile(proxy.openConfigStream(), "en");
        backEnd.stop();

        // With the back end stopped, opening the config stream throws IOException rather than
        // returning cached data; the cache is read separately.
        assertThrows(IOException.class, () -> proxy.openConfigStream());
        assertNotNull(cache.loadCachedConfig("en"));

        // No cache for this language: the shipped config-bg.json is the fallback.
        assertNull(cache.loadCachedConfig("bg"));
        // loadConfig still returns a config with an API section for bg, although nothing is cached
        // for that language.
        ConfigResponse local = cache.loadConfig("bg");
        assertNotNull(local);
        assertNotNull(local.getConfig().getApiConfig());
        Map<String, Map<String, String>> none = cache.getTranslations("");
        assertEquals("Cancel", none.get("en").get("CANCEL_BUTTON"));
    }
}
