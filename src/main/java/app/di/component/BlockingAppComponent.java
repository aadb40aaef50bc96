package app.di.component;

import app.annotation.nullness.NonNull;
import app.annotation.nullness.Nullable;
import app.devices.AuthResult;
import app.devices.Community;
import app.devices.DeviceProfile;
import app.devices.OnboardingInfo;
import app.devices.SessionState;
import config.ModuleState;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.generic.IsoLanguage;
import tv.caldelio.threeready.api.tv.model.TvChannel;

/**
 * Synchronous twin of AppComponent, with success reported through the boolean results where they
 * are declared. saveSettings, resetSettings and applyLanguage return void and give no result.
 */
public interface BlockingAppComponent extends Component {
    boolean setAudioLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    boolean setChannelLanguages(@NonNull String channelId, @Nullable IsoLanguage first, @Nullable IsoLanguage second);

    boolean setSubtitleLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    boolean selectProfile(@NonNull String profileId);

    boolean removeProfile(@NonNull String profileId);

    boolean saveOnboardingInfo(@NonNull OnboardingInfo info);

    boolean setChannels(@NonNull List<? extends TvChannel> channels);

    @NonNull
    List<Community> getCommunities();

    boolean clearCache();

    /**
     * Only loadAuthResult, login and refresh declare IOException, so callers of those three must
     * handle it.
     */
    @NonNull
    AuthResult loadAuthResult() throws IOException;

    @NonNull
    AuthResult login(@NonNull String username, @NonNull String password) throws IOException;

    @NonNull
    OnboardingInfo getOnboardingInfo();

    boolean createProfile(@NonNull String name);

    boolean createDevice(@NonNull String name);

    void saveSettings(@NonNull String value);

    void refresh() throws IOException;

    boolean selectCommunity(@NonNull Community community);

    void resetSettings();

    void applyLanguage(@NonNull IsoLanguage language);

    @NonNull
    Pair<List<DeviceProfile>, Integer> getProfiles();

    @NonNull
    List<ModuleState> getModuleStates();

    /**
     * The only reactive return type left here, matching AppComponent.observeSessionState.
     */
    @NonNull
    Observable<SessionState> observeSessionState();

    boolean updateOnboardingInfo(@NonNull OnboardingInfo info);
}
