/*
 * Holds string constants whose values serve as lookup keys for user-facing texts. The interface
 * declares no methods, so it carries no behaviour and no state beyond these fixed values. Every
 * field is implicitly public, static and final, and each is initialised from a string literal, so
 * each is a compile-time constant that Java copies into any class referencing it. Most values are
 * the field name rewritten in upper snake case. Related keys are interleaved through the list
 * rather than grouped, and declaration order has no effect on any value.
 */
package tv.caldelio.threeready.ui.generic.utils;

/**
 * Keys of the UI strings.
 */
public interface UiStringKeys {

    /**
     * Because this value is inlined into callers at compile time, editing the literal here has no
     * effect on already compiled classes that use the field until they are rebuilt. Renaming the
     * field, by contrast, leaves the key value untouched. This key begins the divider family that
     * continues with dayNameDividerTomorrow and the weekday divider keys further down.
     */
    String dayNameDividerToday="DAY_NAME_DIVIDER_TODAY";
    String screenPlayerPauseButton="SCREEN_PLAYER_PAUSE_BUTTON";
    String notificationRecordingCancelled="NOTIFICATION_RECORDING_CANCELLED";
    /**
     * The A012 segment is carried into the value exactly as written. The Desc companion declared a
     * few lines below differs from this value only by its trailing _DESC suffix.
     */
    String errA012DetailDisplayError="ERR_A012_DETAIL_DISPLAY_ERROR";
    String detailVodAvailability="DETAIL_VOD_AVAILABILITY";
    String settingsChannelLineupReorder="SETTINGS_CHANNEL_LINEUP_REORDER";
    /**
     * One of three keys sharing the SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION prefix; the
     * other two end in _CURRENT_DEVICE and _STB. The suffix is the only difference, and nothing in
     * this interface chooses among them.
     */
    String screenAlertCannotRemoveDeviceDescriptionOtt="SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION_OTT";
    String dayNameDividerTomorrow="DAY_NAME_DIVIDER_TOMORROW";
    /**
     * The minutes and seconds variants are separate keys, so each unit is looked up under its own
     * value rather than one value with a unit attached.
     */
    String screenPlayerSkipMinutes="SCREEN_PLAYER_SKIP_MINUTES";
    String notificationSingleRecordingDeleted="NOTIFICATION_SINGLE_RECORDING_DELETED";
    String errA012DetailDisplayErrorDesc="ERR_A012_DETAIL_DISPLAY_ERROR_DESC";
    String settingsPin="SETTINGS_PIN";
    String settingsChannelLineupRename="SETTINGS_CHANNEL_LINEUP_RENAME";
    /**
     * Mirrors the cannot-remove-device trio under a SETTINGS prefix. The plain key has
     * _CURRENT_DEVICE and _STB siblings, but no _OTT sibling is declared here.
     */
    String settingsDeviceManagementLockedDescription="SETTINGS_DEVICE_MANAGEMENT_LOCKED_DESCRIPTION";
    /**
     * Starts the plain weekday family. dayNameTuesday follows exactly seven lines later, and the
     * pattern repeats through dayNameSunday, so the seven members sit interleaved with unrelated
     * keys rather than side by side.
     */
    String dayNameMonday="DAY_NAME_MONDAY";
    String screenPlayerSkipSeconds="SCREEN_PLAYER_SKIP_SECONDS";
    String notificationFailedRecordingNoDetailPage="NOTIFICATION_FAILED_RECORDING_NO_DETAIL_PAGE";
    String closeButton="CLOSE_BUTTON";
    String settingsPinChangeSystemPin="SETTINGS_PIN_CHANGE_SYSTEM_PIN";
    String settingsChannelLineupDelete="SETTINGS_CHANNEL_LINEUP_DELETE";
    String settingsDeviceManagementLockedDescriptionCurrentDevice="SETTINGS_DEVICE_MANAGEMENT_LOCKED_DESCRIPTION_CURRENT_DEVICE";
    String dayNameTuesday="DAY_NAME_TUESDAY";
    String screenPlayerLive="SCREEN_PLAYER_LIVE";
    String notificationSeriesRecordingDeleted="NOTIFICATION_SERIES_RECORDING_DELETED";
    String screenDetailDeleteButton="SCREEN_DETAIL_DELETE_BUTTON";
    /**
     * Title of a set that also has ConfirmTitle, ReEnterTitle, Body, ConfirmBody, ReEnterBody and
     * Hint keys, all under the CHANGE_SYSTEM_PIN_SCREEN prefix. ReEnter is split by case in these
     * field names, so the values spell it RE_ENTER.
     */
    String changeSystemPinScreenTitle="CHANGE_SYSTEM_PIN_SCREEN_TITLE";
    String settingsChannelActiveLists="SETTINGS_CHANNEL_ACTIVE_LISTS";
    String screenAlertCannotRemoveDeviceDescriptionCurrentDevice="SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION_CURRENT_DEVICE";
    String dayNameWednesday="DAY_NAME_WEDNESDAY";
    String hoverSeason="HOVER_SEASON";
    String notificationSeriesRecordingCanceled="NOTIFICATION_SERIES_RECORDING_CANCELED";
    String renameButton="RENAME_BUTTON";
    String changeSystemPinScreenConfirmTitle="CHANGE_SYSTEM_PIN_SCREEN_CONFIRM_TITLE";
    String screenAlertDeleteChannellistConfirmationTitle="SCREEN_ALERT_DELETE_CHANNELLIST_CONFIRMATION_TITLE";
    String settingsDeviceManagementLockedDescriptionStb="SETTINGS_DEVICE_MANAGEMENT_LOCKED_DESCRIPTION_STB";
    String dayNameThursday="DAY_NAME_THURSDAY";
    String hoverEpisode="HOVER_EPISODE";
    String screenAlertCancelSingleFutureRecordingTitle="SCREEN_ALERT_CANCEL_SINGLE_FUTURE_RECORDING_TITLE";
    /**
     * A bare ERR_CODE value with no screen name or error number in it, unlike the ERR_A012 and
     * ERR_APP_STARTUP keys around it.
     */
    String errCode="ERR_CODE";
    String changeSystemPinScreenReEnterTitle="CHANGE_SYSTEM_PIN_SCREEN_RE_ENTER_TITLE";
    String screenAlertDeleteChannellistConfirmationDescription="SCREEN_ALERT_DELETE_CHANNELLIST_CONFIRMATION_DESCRIPTION";
    String settingsLanguageUiLanguageSubheader="SETTINGS_LANGUAGE_UI_LANGUAGE_SUBHEADER";
    String dayNameFriday="DAY_NAME_FRIDAY";
    String screenDetailPlayButton="SCREEN_DETAIL_PLAY_BUTTON";
    String screenAlertCancelSingleFutureRecordingDescription="SCREEN_ALERT_CANCEL_SINGLE_FUTURE_RECORDING_DESCRIPTION";
    /**
     * Comes with a _BODY key and a _RESTART_BUTTON key that share this value as their prefix,
     * giving three separate lookups for one error.
     */
    String errAppStartupNotPossible="ERR_APP_STARTUP_NOT_POSSIBLE";
    String changeSystemPinScreenBody="CHANGE_SYSTEM_PIN_SCREEN_BODY";
    String settingsChannelLineupDefault="SETTINGS_CHANNEL_LINEUP_DEFAULT";
    String ftiUiLanguageChangeLanguageButton="FTI_UI_LANGUAGE_CHANGE _LANGUAGE_BUTTON";
    String dayNameSaturday="DAY_NAME_SATURDAY";
    String screenDetailTrailerButton="SCREEN_DETAIL_TRAILER_BUTTON";
    String screenAlertStopSingleOngoingRecordingTitle="SCREEN_ALERT_STOP_SINGLE_ONGOING_RECORDING_TITLE";
    String errAppStartupNotPossibleBody="ERR_APP_STARTUP_NOT_POSSIBLE_BODY";
    String changeSystemPinScreenConfirmBody="CHANGE_SYSTEM_PIN_SCREEN_CONFIRM_BODY";
    String settingsChannelLineupRenameListTitle="SETTINGS_CHANNEL_LINEUP_RENAME_LIST_TITLE";
    /**
     * The plural form; the singular MORE_DAY key follows seven lines below. They are two distinct
     * values, and nothing here selects between them by count.
     */
    String moreDays="MORE_DAYS";
    String dayNameSunday="DAY_NAME_SUNDAY";
    String screenDetailResumeButton="SCREEN_DETAIL_RESUME_BUTTON";
    String screenAlertStopSingleOngoingRecordingDescription="SCREEN_ALERT_STOP_SINGLE_ONGOING_RECORDING_DESCRIPTION";
    String errAppStartupNotPossibleRestartButton="ERR_APP_STARTUP_NOT_POSSIBLE_RESTART_BUTTON";
    String changeSystemPinScreenReEnterBody="CHANGE_SYSTEM_PIN_SCREEN_RE_ENTER_BODY";
    String settingsChannelLineupRenameListDescription="SETTINGS_CHANNEL_LINEUP_RENAME_LIST_DESCRIPTION";
    String moreDay="MORE_DAY";
    /**
     * Each divider weekday value is distinct from its plain counterpart; for example
     * DAY_NAME_DIVIDER_MONDAY is not DAY_NAME_MONDAY. As a result, neither can stand in for the
     * other.
     */
    String dayNameDividerMonday="DAY_NAME_DIVIDER_MONDAY";
    String screenDetailStartoverButton="SCREEN_DETAIL_STARTOVER_BUTTON";
    String screenAlertDeleteSingleRecordingTitle="SCREEN_ALERT_DELETE_SINGLE_RECORDING_TITLE";
    String screenAlertConnectionRestoredHeader="SCREEN_ALERT_CONNECTION_RESTORED_HEADER";
    String changeSystemPinScreenHint="CHANGE_SYSTEM_PIN_SCREEN_HINT";
    String notificationChannellistEmptyName="NOTIFICATION_CHANNELLIST_EMPTY_NAME";
    String settingsAppearanceTitle="SETTINGS_APPEARANCE_TITLE";
    String dayNameDividerTuesday="DAY_NAME_DIVIDER_TUESDAY";
    /**
     * The value reads ADDTO as one segment because the field name writes Addto with a lowercase t.
     * REMOVEFROM in the matching remove key comes about the same way.
     */
    String screenDetailAddtoFavoritesButton="SCREEN_DETAIL_ADDTO_FAVORITES_BUTTON";
    String screenAlertDeleteSingleRecordingDescription="SCREEN_ALERT_DELETE_SINGLE_RECORDING_DESCRIPTION";
    String screenAlertConnectionRestoredBody="SCREEN_ALERT_CONNECTION_RESTORED_BODY";
    /**
     * Entry, re-entry and blocked states each get their own title and body key under
     * SYSTEM_PIN_ENTRY_SCREEN. Only the re-entry and blocked states also have a hint key; no plain
     * entry hint is declared in this interface.
     */
    String systemPinEntryScreenTitle="SYSTEM_PIN_ENTRY_SCREEN_TITLE";
    String notificationChannellistCreatedSuccessfully="NOTIFICATION_CHANNELLIST_CREATED_SUCCESSFULLY";
    String settingsAppearanceBody="SETTINGS_APPEARANCE_BODY";
    String dayNameDividerWednesday="DAY_NAME_DIVIDER_WEDNESDAY";
    String screenDetailRemovefromFavoritesButton="SCREEN_DETAIL_REMOVEFROM_FAVORITES_BUTTON";
    String manageSeriesRecordingConfirmationAlertTitle="MANAGE_SERIES_RECORDING_CONFIRMATION_ALERT_TITLE";
    /**
     * First of five keys under FTI_LINE_NUMBER. A title and body come first, followed by an error
     * title, an error body and a try-again button key.
     */
    String ftiLineNumberTitle="FTI_LINE_NUMBER_TITLE";
    String systemPinEntryScreenReEnterTitle="SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_TITLE";
    String notificationChannellistEditedSuccessfully="NOTIFICATION_CHANNELLIST_EDITED_SUCCESSFULLY";
    String optionDarkTheme="OPTION_DARK_THEME";
    String dayNameDividerThursday="DAY_NAME_DIVIDER_THURSDAY";
    String screenDetailRentButton="SCREEN_DETAIL_RENT_BUTTON";
    String manageSeriesRecordingConfirmationAlertBody="MANAGE_SERIES_RECORDING_CONFIRMATION_ALERT_BODY";
    String ftiLineNumberBody="FTI_LINE_NUMBER_BODY";
    String systemPinEntryScreenBlockedTitle="SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_TITLE";
    String notificationChannellistRenamedSuccessfully="NOTIFICATION_CHANNELLIST_RENAMED_SUCCESSFULLY";
    String optionLightTheme="OPTION_LIGHT_THEME";
    String dayNameDividerFriday="DAY_NAME_DIVIDER_FRIDAY";
    String screenDetailBuyButton="SCREEN_DETAIL_BUY_BUTTON";
    /**
     * A title and body pair; the body key appears six lines below. The related manage-series pair
     * uses the same _TITLE and _BODY suffixes after an ALERT segment.
     */
    String createRecordingConfirmationAlertTitle="CREATE_RECORDING_CONFIRMATION_ALERT_TITLE";
    String ftiLineNumberErrorTitle="FTI_LINE_NUMBER_ERROR_TITLE";
    String systemPinEntryScreenBody="SYSTEM_PIN_ENTRY_SCREEN_BODY";
    String notificationChannellistDeletedSuccessfully="NOTIFICATION_CHANNELLIST_DELETED_SUCCESSFULLY";
    String dayNameDividerSaturday="DAY_NAME_DIVIDER_SATURDAY";
    String screenDetailSubscribeButton="SCREEN_DETAIL_SUBSCRIBE_BUTTON";
    String createRecordingConfirmationAlertBody="CREATE_RECORDING_CONFIRMATION_ALERT_BODY";
    String ftiLineNumberErrorBody="FTI_LINE_NUMBER_ERROR_BODY";
    String systemPinEntryScreenReEnterBody="SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_BODY";
    String settingsManageChannelListsNotification="SETTINGS_MANAGE_CHANNEL_LISTS_NOTIFICATION";
    String dayNameDividerSunday="DAY_NAME_DIVIDER_SUNDAY";
    /**
     * Hours and minutes are separate keys, so a duration that shows both units needs two lookups.
     */
    String screenDetailTimeHours="SCREEN_DETAIL_TIME_HOURS";
    String errRecordingOutOfStorageTitle="ERR_RECORDING_OUT_OF_STORAGE_TITLE";
    String ftiLineNumberErrorButtonTryAgain="FTI_LINE_NUMBER_ERROR_BUTTON_TRY_AGAIN";
    String systemPinEntryScreenBlockedBody="SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_BODY";
    String viewAll="VIEW_ALL";
    /**
     * Starts the twelve short month keys, from MONTH_NAME_JANUARY to MONTH_NAME_DECEMBER. The full
     * month names use a separate MONTH_NAME_FULL prefix and share no value with these.
     */
    String monthNameJanuary="MONTH_NAME_JANUARY";
    String screenDetailTimeMinutes="SCREEN_DETAIL_TIME_MINUTES";
    String errRecordingOutOfStorageDescription="ERR_RECORDING_OUT_OF_STORAGE_DESCRIPTION";
    String managedNetworkErrorTitle="MANAGED_NETWORK_ERROR_TITLE";
    String systemPinEntryScreenReEnterHint="SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_HINT";
    String mainMenuNowOnTv="MAIN_MENU_NOW_ON_TV";
    String monthNameFebruary="MONTH_NAME_FEBRUARY";
    String screenDetailSeasonTabSelector="SCREEN_DETAIL_SEASON_TAB_SELECTOR";
    /**
     * USED and LEFT, declared six lines apart, carry no screen prefix. A text search for either
     * value therefore also matches longer keys that contain the same word.
     */
    String used="USED";
    String managedNetworkErrorBody="MANAGED_NETWORK_ERROR_BODY";
    String systemPinEntryScreenBlockedHint="SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_HINT";
    String screenSettingsAudioLanguage="SCREEN_SETTINGS_AUDIO_LANGUAGE";
    String monthNameMarch="MONTH_NAME_MARCH";
    String seasonInfoNotAvailable="SEASON_INFO_NOT_AVAILABLE";
    String left="LEFT";
    String screenAudioSubtitlesTitle="SCREEN_AUDIO_SUBTITLES_TITLE";
    /**
     * Reenter is one lowercase word in these field names, so the values read REENTER. The change
     * and entry screen keys above use RE_ENTER instead, and the literal must match exactly.
     */
    String ftiSetSystemPinTitle="FTI_SET_SYSTEM_PIN_TITLE";
    String screenSettingsSubtitlesLanguage="SCREEN_SETTINGS_SUBTITLES_LANGUAGE";
    String monthNameApril="MONTH_NAME_APRIL";
    String screenTabNavigationCharactersActors="SCREEN_TAB_NAVIGATION_CHARACTERS_ACTORS";
    /**
     * The storage title has _UNLIMITED and _NO_SPACE variants as separate keys. The settings
     * screen declares its own storage title and hint under a different prefix.
     */
    String recordingsStorageTitle="RECORDINGS_STORAGE_TITLE";
    String screenSubtitleOff="SCREEN_SUBTITLE_OFF";
    String ftiSetSystemPinConfirmTitle="FTI_SET_SYSTEM_PIN_CONFIRM_TITLE";
    String screenSettingsSubtitlesToggleLabel="SCREEN_SETTINGS_SUBTITLES_TOGGLE_LABEL";
    String monthNameMay="MONTH_NAME_MAY";
    String screenTabNavigationCharactersDirectors="SCREEN_TAB_NAVIGATION_CHARACTERS_DIRECTORS";
    String recordingsStorageTitleUnlimited="RECORDINGS_STORAGE_TITLE_UNLIMITED";
    String dolby="DOLBY";
    String ftiSetSystemPinReenterTitle="FTI_SET_SYSTEM_PIN_REENTER_TITLE";
    /**
     * Audio has primary and secondary keys, and subtitles have a matching pair below. The language
     * selection is therefore split into four independent values.
     */
    String settingsLanguageAudioPrimary="SETTINGS_LANGUAGE_AUDIO_PRIMARY";
    String monthNameJune="MONTH_NAME_JUNE";
    String screenDetailCastCrewTwo="SCREEN_DETAIL_CAST_CREW_TWO";
    String recordingsStorageTitleNoSpace="RECORDINGS_STORAGE_TITLE_NO_SPACE";
    String settingsSectionTitle="SETTINGS_SECTION_TITLE";
    String ftiSetSystemPinDescription="FTI_SET_SYSTEM_PIN_DESCRIPTION";
    String settingsLanguageAudioSecondary="SETTINGS_LANGUAGE_AUDIO_SECONDARY";
    String monthNameJuly="MONTH_NAME_JULY";
    String screenDetailCastCrewThree="SCREEN_DETAIL_CAST_CREW_THREE";
    String settingsScreenRecordingsStorageTitle="SETTINGS_SCREEN_RECORDINGS_STORAGE_TITLE";
    String settingsLanguage="SETTINGS_LANGUAGE";
    String ftiSetSystemPinConfirmDescription="FTI_SET_SYSTEM_PIN_CONFIRM_DESCRIPTION";
    String settingsLanguageSubtitlePrimary="SETTINGS_LANGUAGE_SUBTITLE_PRIMARY";
    String monthNameAugust="MONTH_NAME_AUGUST";
    /**
     * Unlike its neighbours, this value is not the upper snake form of the field name. It contains
     * an ampersand where the field name has none, so the literal has to be copied as written
     * rather than rebuilt from the name.
     */
    String screenTabNavigationCastCrew="SCREEN_TAB_NAVIGATION_CAST&CREW";
    String settingsScreenRecordingsStorageHint="SETTINGS_SCREEN_RECORDINGS_STORAGE_HINT";
    String settingsAppearanceSelection="SETTINGS_APPEARANCE_SELECTION";
    String ftiSetSystemPinReenterDescription="FTI_SET_SYSTEM_PIN_REENTER_DESCRIPTION";
    String settingsLanguageSubtitleSecondary="SETTINGS_LANGUAGE_SUBTITLE_SECONDARY";
    String monthNameSeptember="MONTH_NAME_SEPTEMBER";
    /**
     * One of four availability keys: DAYS, 1_DAY, HOURS and LESS_THAN_1_HOUR. A digit in a field
     * name becomes its own segment in the value; for example, detailAvailability1Day gives
     * DETAIL_AVAILABILITY_1_DAY.
     */
    String detailAvailabilityDays="DETAIL_AVAILABILITY_DAYS";
    String manageRecordingsKey="MANAGE_RECORDINGS_KEY";
    String settingsSystemInformation="SETTINGS_SYSTEM_INFORMATION";
    String screenAlertAppExitHeader="SCREEN_ALERT_APP_EXIT_HEADER";
    String screenPlayerSubtitlesButton="SCREEN_PLAYER_SUBTITLES_BUTTON";
    String monthNameOctober="MONTH_NAME_OCTOBER";
    String detailAvailability1Day="DETAIL_AVAILABILITY_1_DAY";
    /**
     * The value is the upper snake form of the field name. The key is unrelated to
     * manageRecordingsKey despite the similar name, because the two values differ.
     */
    String manageRecordingPageCount="MANAGE_RECORDING_PAGE_COUNT";
    String screenSettingsPromotionsSwitcher="SCREEN_SETTINGS_PROMOTIONS_SWITCHER";
    String screenAlertAppExitSubheader="SCREEN_ALERT_APP_EXIT_SUBHEADER";
    String settingsPrivacyPolicy="SETTINGS_PRIVACY_POLICY";
    String epgNoInfo="EPG_NO_INFO";
    String monthNameNovember="MONTH_NAME_NOVEMBER";
    String detailAvailabilityHours="DETAIL_AVAILABILITY_HOURS";
    String filter="FILTER";
    String screenSettingsPromotions="SCREEN_SETTINGS_PROMOTIONS";
    String genericErrorHandlingTitle="GENERIC_ERROR_HANDLING_TITLE";
    String settingsPrivacyPolicyMoreInfo="SETTINGS_PRIVACY_POLICY_MORE_INFO";
    String epgLoading="EPG_LOADING";
    String monthNameDecember="MONTH_NAME_DECEMBER";
    String detailAvailabilityLessThan1Hour="DETAIL_AVAILABILITY_LESS_THAN_1_HOUR";
    String sort="SORT";
    String settingsParentalControl="SETTINGS_PARENTAL_CONTROL";
    String genericErrorHandlingBody="GENERIC_ERROR_HANDLING_BODY";
    String settingsPrivacyPolicyConsent="SETTINGS_PRIVACY_POLICY_CONSENT";
    String epgProgramTitleShort="EPG_PROGRAM_TITLE_SHORT";
    /**
     * Starts the twelve full month keys, MONTH_NAME_FULL_JANUARY to MONTH_NAME_FULL_DECEMBER. They
     * are declared seven lines apart, interleaved with the VOD upsell and other keys.
     */
    String monthNameFullJanuary="MONTH_NAME_FULL_JANUARY";
    /**
     * The buy, rent and subscribe titles each get their own key. The transaction outcomes below
     * come as four keys, failed and successful for completing and for cancelling, so each
     * combination has a separate value.
     */
    String vodUpsellBuyTitle="VOD_UPSELL_BUY_TITLE";
    String select="SELECT";
    String settingsParentalControlHint="SETTINGS_PARENTAL_CONTROL_HINT";
    String screenSearch="SCREEN_SEARCH";
    String settingsPrivacyPolicyHint="SETTINGS_PRIVACY_POLICY_HINT";
    String moduleCardLoading="MODULE_CARD_LOADING";
    String monthNameFullFebruary="MONTH_NAME_FULL_FEBRUARY";
    String vodUpsellRentTitle="VOD_UPSELL_RENT_TITLE";
    String deleteAll="DELETE_ALL";
    String parentalControlZappingPressOk="PARENTAL_CONTROL_ZAPPING_PRESS_OK";
    String screenSearchNoresults="SCREEN_SEARCH_NORESULTS";
    String settingsPrivacyPolicyTitle="SETTINGS_PRIVACY_POLICY_TITLE";
    String epgDatePickerDialogTitle="EPG_DATE_PICKER_DIALOG_TITLE";
    String monthNameFullMarch="MONTH_NAME_FULL_MARCH";
    String vodUpsellSubscribeTitle="VOD_UPSELL_SUBSCRIBE_TITLE";
    String recordingManageDelete="RECORDING_MANAGE_DELETE";
    String parentalControlMaskedTitle="PARENTAL_CONTROL_MASKED_TITLE";
    String screenSearchNoresultsSubtitle="SCREEN_SEARCH_NORESULTS_SUBTITLE";
    String settingsPrivacyPolicyBody="SETTINGS_PRIVACY_POLICY_BODY";
    String screenMiniEpgProgramGuideArrow="SCREEN_MINI_EPG_PROGRAM_GUIDE_ARROW";
    String monthNameFullApril="MONTH_NAME_FULL_APRIL";
    String vodUpsellNoItemSelected="VOD_UPSELL_NO_ITEM_SELECTED";
    String recordingManageClearAll="RECORDING_MANAGE_CLEAR_ALL";
    String parentalControlMaskedDescription="PARENTAL_CONTROL_MASKED_DESCRIPTION";
    String ftiSaveEnergyTitle="FTI_SAVE_ENERGY_TITLE";
    String settingsPrivacyPolicyConsentAllow="SETTINGS_PRIVACY_POLICY_CONSENT_ALLOW";
    /**
     * Starts the DAY_NAME_LAST weekday family. Together with the plain, divider and divider-last
     * families, each weekday appears under four distinct keys.
     */
    String dayNameLastMonday="DAY_NAME_LAST_MONDAY";
    String monthNameFullMay="MONTH_NAME_FULL_MAY";
    String vodUpsellFailedToCompleteTransaction="VOD_UPSELL_FAILED_TO_COMPLETE_TRANSACTION";
    String recordingManageEndDate="RECORDING_MANAGE_END_DATE";
    /**
     * Age levels are spelled out as words in both field and value: ZERO, SIX, TWELVE, SIXTEEN and
     * EIGHTEEN. Each level has a matching _HINT key, declared further down from
     * settingsParentalControlZeroHint onward.
     */
    String settingsParentalControlZero="SETTINGS_PARENTAL_CONTROL_ZERO";
    String ftiSaveEnergyBody="FTI_SAVE_ENERGY_BODY";
    String settingsPrivacyPolicyConsentDeny="SETTINGS_PRIVACY_POLICY_CONSENT_DENY";
    String dayNameLastTuesday="DAY_NAME_LAST_TUESDAY";
    String monthNameFullJune="MONTH_NAME_FULL_JUNE";
    String vodUpsellSuccessfullyCompletedTransaction="VOD_UPSELL_SUCCESSFULLY_COMPLETED_TRANSACTION";
    /**
     * Name and size each come as an ascending and a descending key. The end date and expiration
     * date keys carry no direction suffix.
     */
    String recordingManageNameAsc="RECORDING_MANAGE_NAME_ASC";
    String settingsParentalControlSix="SETTINGS_PARENTAL_CONTROL_SIX";
    String ftiSaveEnergyButtonContinue="FTI_SAVE_ENERGY_BUTTON_CONTINUE";
    String channelSwitchUnsubscribed="CHANNEL_SWITCH_UNSUBSCRIBED";
    String dayNameLastWednesday="DAY_NAME_LAST_WEDNESDAY";
    String monthNameFullJuly="MONTH_NAME_FULL_JULY";
    String vodUpsellFailedToCancelTransaction="VOD_UPSELL_FAILED_TO_CANCEL_TRANSACTION";
    String recordingManageNameDesc="RECORDING_MANAGE_NAME_DESC";
    String settingsParentalControlTwelve="SETTINGS_PARENTAL_CONTROL_TWELVE";
    String screenAudioSubtitlesAudioLanguage="SCREEN_AUDIO_SUBTITLES_AUDIO_LANGUAGE";
    String settingsRegionSelection="SETTINGS_REGION_SELECTION";
    String dayNameLastThursday="DAY_NAME_LAST_THURSDAY";
    String monthNameFullAugust="MONTH_NAME_FULL_AUGUST";
    String vodUpsellSuccessfullyCanceledTransaction="VOD_UPSELL_SUCCESSFULLY_CANCELED_TRANSACTION";
    String recordingManageExpirationDate="RECORDING_MANAGE_EXPIRATION_DATE";
    String settingsParentalControlSixteen="SETTINGS_PARENTAL_CONTROL_SIXTEEN";
    String screenAudioSubtitlesSubtitles="SCREEN_AUDIO_SUBTITLES_SUBTITLES";
    String ftiRegionSelectionDescription="FTI_REGION_SELECTION_DESCRIPTION";
    String dayNameLastFriday="DAY_NAME_LAST_FRIDAY";
    String monthNameFullSeptember="MONTH_NAME_FULL_SEPTEMBER";
    String screenCardsEpisode="SCREEN_CARDS_EPISODE";
    String recordingManageSizeAsc="RECORDING_MANAGE_SIZE_ASC";
    String settingsParentalControlEighteen="SETTINGS_PARENTAL_CONTROL_EIGHTEEN";
    /**
     * A header and body pair; the body key follows seven lines below and shares this prefix.
     */
    String maxNumberDecodersAlertHeader="MAX_NUMBER_DECODERS_ALERT_HEADER";
    String ftiRegionSelectionChangeRegionButton="FTI_REGION_SELECTION_CHANGE_REGION_BUTTON";
    String dayNameLastSaturday="DAY_NAME_LAST_SATURDAY";
    String monthNameFullOctober="MONTH_NAME_FULL_OCTOBER";
    String screenCardsEpisodes="SCREEN_CARDS_EPISODES";
    String recordingManageSizeDesc="RECORDING_MANAGE_SIZE_DESC";
    String settingsParentalControlZeroHint="SETTINGS_PARENTAL_CONTROL_ZERO_HINT";
    String maxNumberDecodersAlertBody="MAX_NUMBER_DECODERS_ALERT_BODY";
    String continueButton="CONTINUE_BUTTON";
    String dayNameLastSunday="DAY_NAME_LAST_SUNDAY";
    String monthNameFullNovember="MONTH_NAME_FULL_NOVEMBER";
    String screenCardsSeason="SCREEN_CARDS_SEASON";
    /**
     * The completed, in-progress and planned state keys are declared separately with a _STATE
     * suffix. RECORDING_MANAGE_SERIES_RECORDING and RECORDING_MANAGE_IS_SINGLE_RECORDING carry no
     * such suffix.
     */
    String recordingManageContinueWatching="RECORDING_MANAGE_CONTINUE_WATCHING";
    String settingsParentalControlSixHint="SETTINGS_PARENTAL_CONTROL_SIX_HINT";
    String settingsSystemInformationInfoNa="SETTINGS_SYSTEM_INFORMATION_INFO_NA";
    String settingsViewControl="SETTINGS_VIEW_CONTROL";
    /**
     * Starts the DAY_NAME_DIVIDER_LAST weekday family, the fourth weekday form, running through
     * dayNameDividerLastSunday.
     */
    String dayNameDividerLastMonday="DAY_NAME_DIVIDER_LAST_MONDAY";
    String monthNameFullDecember="MONTH_NAME_FULL_DECEMBER";
    String screenCardsSeasons="SCREEN_CARDS_SEASONS";
    String recordingManageCompletedState="RECORDING_MANAGE_COMPLETED_STATE";
    String settingsParentalControlTwelveHint="SETTINGS_PARENTAL_CONTROL_TWELVE_HINT";
    String settingsLanguageUiLanguage="SETTINGS_LANGUAGE_UI_LANGUAGE";
    String ftiViewControlDescription="FTI_VIEW_CONTROL_DESCRIPTION";
    String dayNameDividerLastTuesday="DAY_NAME_DIVIDER_LAST_TUESDAY";
    /**
     * The channel-not-available module has one title key and three body keys: the plain body and
     * variants ending in _INTERNET and _ANTENNA.
     */
    String moduleChannelNotAvailableTitle="MODULE_CHANNEL_NOT_AVAILABLE_TITLE";
    String screenDetailRecordButton="SCREEN_DETAIL_RECORD_BUTTON";
    String recordingManageInProgressState="RECORDING_MANAGE_IN_PROGRESS_STATE";
    String settingsParentalControlSixteenHint="SETTINGS_PARENTAL_CONTROL_SIXTEEN_HINT";
    String settingsLanguageUiLanguageHint="SETTINGS_LANGUAGE_UI_LANGUAGE_HINT";
    String ftiViewControlSelectChannelsButton="FTI_VIEW_CONTROL_SELECT_CHANNELS_BUTTON";
    String dayNameDividerLastWednesday="DAY_NAME_DIVIDER_LAST_WEDNESDAY";
    String moduleChannelNotAvailableBody="MODULE_CHANNEL_NOT_AVAILABLE_BODY";
    String screenDetailStopRecordingButton="SCREEN_DETAIL_STOP_RECORDING_BUTTON";
    String recordingManageSeriesRecording="RECORDING_MANAGE_SERIES_RECORDING";
    String settingsParentalControlEighteenHint="SETTINGS_PARENTAL_CONTROL_EIGHTEEN_HINT";
    String actionBarRecordingNotPlayableTitle="ACTION_BAR_RECORDING_NOT_PLAYABLE_TITLE";
    String ftiViewControlAcceptRecommendedButton="FTI_VIEW_CONTROL_ACCEPT_RECOMMENDED_BUTTON";
    String dayNameDividerLastThursday="DAY_NAME_DIVIDER_LAST_THURSDAY";
    String moduleChannelNotAvailableBodyInternet="MODULE_CHANNEL_NOT_AVAILABLE_BODY_INTERNET";
    String screenDetailCancelRecordingButton="SCREEN_DETAIL_CANCEL_RECORDING_BUTTON";
    String recordingManageIsSingleRecording="RECORDING_MANAGE_IS_SINGLE_RECORDING";
    String errNoInternet="ERR_NO_INTERNET";
    String actionBarRecordingNotPlayableBody="ACTION_BAR_RECORDING_NOT_PLAYABLE_BODY";
    String ftiViewControlConfirmSelectionButton="FTI_VIEW_CONTROL_CONFIRM_SELECTION_BUTTON";
    String dayNameDividerLastFriday="DAY_NAME_DIVIDER_LAST_FRIDAY";
    String moduleChannelNotAvailableBodyAntenna="MODULE_CHANNEL_NOT_AVAILABLE_BODY_ANTENNA";
    String screenDetailDeleteRecordingButton="SCREEN_DETAIL_DELETE_RECORDING_BUTTON";
    String recordingManagePlannedState="RECORDING_MANAGE_PLANNED_STATE";
    String notificationDefaultLineupTitle="NOTIFICATION_DEFAULT_LINEUP_TITLE";
    String settingsSystemInformationAppVersion="SETTINGS_SYSTEM_INFORMATION_APP_VERSION";
    String notificationViewControlNoSelectedChannel="NOTIFICATION_VIEW_CONTROL_NO_SELECTED_CHANNEL";
    String dayNameDividerLastSaturday="DAY_NAME_DIVIDER_LAST_SATURDAY";
    String moduleAndroidFeaturedApps="MODULE_ANDROID_FEATURED_APPS";
    String createOnlyCurrentRecording="CREATE_ONLY_CURRENT_RECORDING";
    /**
     * This pair uses _TITLE and _TEXT, whereas most alert pairs in this interface end in _TITLE
     * and _DESCRIPTION or _BODY.
     */
    String screenAlertRecordingManageDeleteRecordingsTitle="SCREEN_ALERT_RECORDING_MANAGE_DELETE_RECORDINGS_TITLE";
    String notificationDefaultLineupBody="NOTIFICATION_DEFAULT_LINEUP_BODY";
    String settingsSystemInformationConfigId="SETTINGS_SYSTEM_INFORMATION_CONFIG_ID";
    String notificationViewControlLimitReached="NOTIFICATION_VIEW_CONTROL_LIMIT_REACHED";
    String dayNameDividerLastSunday="DAY_NAME_DIVIDER_LAST_SUNDAY";
    String moduleAndroidApps="MODULE_ANDROID_APPS";
    String createAllSeriesRecording="CREATE_ALL_SERIES_RECORDING";
    String screenAlertRecordingManageDeleteRecordingsText="SCREEN_ALERT_RECORDING_MANAGE_DELETE_RECORDINGS_TEXT";
    String contentMarkerNext="CONTENT_MARKER_NEXT";
    String settingsChannelLineup="SETTINGS_CHANNEL_LINEUP";
    String settingsDeviceManagement="SETTINGS_DEVICE_MANAGEMENT";
    String dayNameYesterday="DAY_NAME_YESTERDAY";
    String moduleAndroidGetMoreApps="MODULE_ANDROID_GET_MORE_APPS";
    String screenDetailManageSeriesButton="SCREEN_DETAIL_MANAGE_SERIES_BUTTON";
    /**
     * Success, failure and partial success of a delete are three separate values under
     * RECORDING_MANAGE_DELETE.
     */
    String recordingManageDeleteSuccess="RECORDING_MANAGE_DELETE_SUCCESS";
    String contentMarkerNowPlaying="CONTENT_MARKER_NOW_PLAYING";
    String settingsManageChannelListsHint="SETTINGS_MANAGE_CHANNEL_LISTS_HINT";
    String settingsDeviceManagementDescriptionCount="SETTINGS_DEVICE_MANAGEMENT_DESCRIPTION_COUNT";
    String dayNameToday="DAY_NAME_TODAY";
    String screenPlayerStartoverButton="SCREEN_PLAYER_STARTOVER_BUTTON";
    String deleteAllSeriesRecording="DELETE_ALL_SERIES_RECORDING";
    String recordingManageDeleteFailed="RECORDING_MANAGE_DELETE_FAILED";
    String contentMarkerLive="CONTENT_MARKER_LIVE";
    String settingsChannelLineupCreateListButton="SETTINGS_CHANNEL_LINEUP_CREATE_LIST_BUTTON";
    String screenAlertRemoveDeviceConfirmationTitle="SCREEN_ALERT_REMOVE_DEVICE_CONFIRMATION_TITLE";
    /**
     * DAY_NAME_TODAY_NOW and DAY_NAME_TODAY_TONIGHT extend the DAY_NAME_TODAY value with a suffix,
     * yet all three are independent keys. Nothing here derives one from another.
     */
    String dayNameTodayNow="DAY_NAME_TODAY_NOW";
    String screenPlayerJumpToLiveButton="SCREEN_PLAYER_JUMP_TO_LIVE_BUTTON";
    String cancelAllSeriesRecording="CANCEL_ALL_SERIES_RECORDING";
    String recordingManageDeletePartialSuccess="RECORDING_MANAGE_DELETE_PARTIAL_SUCCESS";
    String screenAlertRentExternallyTitle="SCREEN_ALERT_RENT_EXTERNALLY_TITLE";
    String settingsChannelLineupCreateListHintTitle="SETTINGS_CHANNEL_LINEUP_CREATE_LIST_HINT_TITLE";
    String screenAlertRemoveDeviceConfirmationDescription="SCREEN_ALERT_REMOVE_DEVICE_CONFIRMATION_DESCRIPTION";
    String dayNameTodayTonight="DAY_NAME_TODAY_TONIGHT";
    String screenPlayerInfoButton="SCREEN_PLAYER_INFO_BUTTON";
    String notificationRecordingStarted="NOTIFICATION_RECORDING_STARTED";
    String recordingManageFreeUpSpace="RECORDING_MANAGE_FREE_UP_SPACE";
    String screenAlertRentExternallyDescription="SCREEN_ALERT_RENT_EXTERNALLY_DESCRIPTION";
    String settingsChannelLineupCreateListHintDescription="SETTINGS_CHANNEL_LINEUP_CREATE_LIST_HINT_DESCRIPTION";
    String removeButton="REMOVE_BUTTON";
    String dayNameTomorrow="DAY_NAME_TOMORROW";
    String screenPlayerRecordButton="SCREEN_PLAYER_RECORD_BUTTON";
    String notificationRecordingScheduled="NOTIFICATION_RECORDING_SCHEDULED";
    /**
     * BUTTON_NO and BUTTON_YES put BUTTON first, while keys such as CLOSE_BUTTON, RENAME_BUTTON
     * and REMOVE_BUTTON put it last. A search for button keys has to try both orders.
     */
    String buttonNo="BUTTON_NO";
    String screenAlertBuyExternallyTitle="SCREEN_ALERT_BUY_EXTERNALLY_TITLE";
    String settingsChannelLineupActivate="SETTINGS_CHANNEL_LINEUP_ACTIVATE";
    String screenAlertCannotRemoveDeviceTitle="SCREEN_ALERT_CANNOT_REMOVE_DEVICE_TITLE";
    String dayNameDividerYesterday="DAY_NAME_DIVIDER_YESTERDAY";
    String screenPlayerPlayButton="SCREEN_PLAYER_PLAY_BUTTON";
    String notificationRecordingStopped="NOTIFICATION_RECORDING_STOPPED";
    String buttonYes="BUTTON_YES";
    String screenAlertBuyExternallyDescription="SCREEN_ALERT_BUY_EXTERNALLY_DESCRIPTION";
    String settingsChannelManage="SETTINGS_CHANNEL_MANAGE";
    /**
     * Closes the cannot-remove-device description trio begun by the _OTT and _CURRENT_DEVICE keys.
     * The alert title for the same case is the SCREEN_ALERT_CANNOT_REMOVE_DEVICE_TITLE key
     * declared above.
     */
    String screenAlertCannotRemoveDeviceDescriptionStb="SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION_STB";
}
