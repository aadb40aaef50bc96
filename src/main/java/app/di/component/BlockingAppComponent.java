package app.di.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * are declared. setDeviceColorTheme, stopUserSession and setLanguage return void and give no result.
 */
public interface BlockingAppComponent extends Component {
    boolean setAudioLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    boolean setChannelLanguages(@NonNull String channelId, @Nullable IsoLanguage first, @Nullable IsoLanguage second);

    boolean setSubtitleLanguages(@Nullable IsoLanguage first, @Nullable IsoLanguage second);

    boolean deleteDevice(@NonNull String deviceId);

    boolean changePinCode(@NonNull String newPin);

    boolean updateHouseholdOnboarding(@NonNull OnboardingInfo info);

    boolean setViewControlList(@NonNull List<? extends TvChannel> channels);

    @NonNull
    List<Community> getAvailableCommunities();

    boolean changePrivacyAgreement();

    /**
     * Only refreshSession, login and logout declare IOException, so callers of those three must
     * handle it.
     */
    @NonNull
    AuthResult refreshSession() throws IOException;

    @NonNull
    AuthResult login(@NonNull String username, @NonNull String password) throws IOException;

    @NonNull
    OnboardingInfo getOnboardingInfo();

    boolean changeAgeRating(@NonNull String ageRatingId);

    boolean checkPinCode(@NonNull String pin);

    void setDeviceColorTheme(@NonNull String deviceColorTheme);

    void logout() throws IOException;

    boolean updateHouseholdCommunity(@NonNull Community community);

    void stopUserSession();

    void setLanguage(@NonNull IsoLanguage language);

    @NonNull
    Pair<List<DeviceProfile>, Integer> getDevices();

    @NonNull
    List<ModuleState> getViewControlList();

    /**
     * The only reactive return type left here, matching AppComponent.observeStatus.
     */
    @NonNull
    Observable<SessionState> observeStatus();

    boolean updateProfileOnboarding(@NonNull OnboardingInfo info);
}
