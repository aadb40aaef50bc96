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
import tv.caldelio.threeready.data.config.generic.model.CcAppConfig;
import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * The remote config and translations are fetched through the app's own config proxy from the
 * stand-in back end, cached, and read back; without the back end the cache or the shipped asset
 * config is used.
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
    public void remoteConfigIsCachedAndTranslationsAreLookedUp() throws Exception {
        cache.storeFile(proxy.openConfigStream(), "en");
        ConfigResponse cached = cache.loadCachedConfig("en");
        assertNotNull(cached);
        cache.saveApiConfig(cached.getConfig().getApiConfig());
        assertEquals(backEnd.url() + "/graphql", SessionKey.endpointGraphQL.getStringValue(app, null));

        CcAppConfig appConfig = (CcAppConfig) cached.getConfig().getAppConfig();
        cache.saveTranslations(proxy.buildTranslations(appConfig.getTranslationLanguages()));
        Translator translator = new Translator();
        translator.setTranslations(cache.getTranslations("en"));
        // The app language (Bulgarian by default) is fetched; English comes only from the
        // shipped strings-en.json, which has no entries.
        assertEquals("Отказ", translator.translate("CANCEL_BUTTON"));
        assertNull(translator.translate("CANCEL_BUTTON", null, "en"));
        assertEquals("NO_SUCH_KEY", translator.translate("NO_SUCH_KEY"));
    }

    @Test
    public void withoutTheBackEndTheCacheOrTheAssetConfigIsUsed() throws Exception {
        cache.storeFile(proxy.openConfigStream(), "en");
        backEnd.stop();

        assertThrows(IOException.class, () -> proxy.openConfigStream());
        assertNotNull(cache.loadCachedConfig("en"));

        // No cache for this language: the shipped config-bg.json is the fallback.
        assertNull(cache.loadCachedConfig("bg"));
        ConfigResponse local = cache.loadConfig("bg");
        assertNotNull(local);
        assertTrue(local.getConfig().getInfoHints().isEmpty());
        Map<String, Map<String, String>> none = cache.getTranslations("");
        assertTrue(none.get("en").isEmpty());
    }
}
