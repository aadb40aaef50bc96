/*
 * Converts the MeQuery response JSON to and from its MeQuery data classes, with one Adapter object
 * for each nested object in the response. Reading starts at MeAdapter, which hands "me" to
 * MemberAdapter, which goes through AccountAdapter into the community, profiles, devices and
 * onboarding adapters. Each nested object passes through obj(), so the reader is positioned inside
 * that object. Every fromJson loops over selectName against its RESPONSE_NAMES, keeps each value
 * in a local, then builds the data class and asserts the required fields with !!. Every toJson
 * writes the same keys in RESPONSE_NAMES order through the matching per-field adapters.
 */
package app.graphql.adapter

import adapters.StringScalarAdapter
import adapters.TagValueAdapter
import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.DeviceType
import app.graphql.types.ProfileKind
import app.vod.MeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * Holds the adapters as nested singleton objects with no mutable state, so one instance serves
 * every parse and write.
 */
object ProfileAdapters {

    /**
     * Root adapter for MeQuery.Data. Like the nested adapters, it calls neither beginObject nor
     * endObject, so the caller must already have the reader or writer inside the enclosing JSON
     * object.
     */
    object MeAdapter : Adapter<MeQuery.Data> {

        /**
         * Unlike the nested adapters, this one treats a missing "me" key as no error: the local
         * stays null and Data gets null. A JSON null such as {"me":null} is caught by nullable()
         * before MemberAdapter is entered.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = MeQuery.Data(
            run {
                var _meOrNull: MeQuery.Me? = null
                // selectName gives the position of the next key within RESPONSE_NAMES, so branch 0
                // means "me", and any other result ends the loop with whatever was collected. A
                // repeated key overwrites the earlier value.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _meOrNull = MemberAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The run block's last expression is its result, and that result becomes the Data
                // constructor argument.
                _meOrNull
            }
        )

        /**
         * The when branches rely on this order, since an index picks the branch, not a name. Being
         * an object property, it is set up when MeAdapter is first used, before fromJson can run,
         * so its position below that method does not matter.
         */
        val RESPONSE_NAMES = listOf("me")

        /**
         * Writes only the field name and its value, because the enclosing braces come from whoever
         * wraps this adapter. nullable() emits a JSON null when value.me is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Data) {
            writer.name("me")
            MemberAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        }
    }

    /**
     * Reads and writes MeQuery.Me, which has a required id, an optional userName and a required
     * household object delegated to AccountAdapter.
     */
    object MemberAdapter : Adapter<MeQuery.Me> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Me {
            var _idValue: String? = null
            var _nullableString: String? = null
            var _household: MeQuery.Household? = null
            // Keys may arrive in any order, because each branch matches by index into
            // RESPONSE_NAMES: 0 is id, 1 is userName and 2 is household.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _nullableString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() makes the reader enter and leave the household object around
                    // AccountAdapter's own loop, so AccountAdapter sees field names rather than
                    // the household's braces.
                    2 -> _household = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! asserts the two required fields: if "id" or "household" is missing, a
            // NullPointerException is thrown here instead of a partial Me being built. userName
            // may stay null.
            return MeQuery.Me(_idValue!!, _nullableString, _household!!)
        }

        val RESPONSE_NAMES = listOf("id", "userName", "household")

        /**
         * Keys are written in RESPONSE_NAMES order. household has no nullable() wrapper, which
         * matches its non-null property.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Me) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("userName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)

            writer.name("household")
            AccountAdapter.obj().toJson(writer, customScalarAdapters, value.household)
        }
    }

    /**
     * Handles the household object, which has nine fields. Only community and
     * maxNumberOfConfirmedReplayChannels are optional, and five of the fields go to nested object
     * adapters.
     */
    object AccountAdapter : Adapter<MeQuery.Household> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Household {
            var _idValue: String? = null
            var _communityValue: MeQuery.Community? = null
            var _isTrackViewingBehaviourValue: Boolean? = null
            var _maxReplayChannelsValue: Int? = null
            var _masterPincodeValue: String? = null
            var _profilesValue: MeQuery.Profiles? = null
            var _devicesList: MeQuery.Devices? = null
            var _onboardingInfoValue: MeQuery.OnboardingInfo? = null
            var _typenameValue: String? = null
            while (true) {
                // For example, the key "masterPincode" returns index 4 and is read with
                // StringAdapter, and "__typename" returns 8. A new field needs an entry in
                // RESPONSE_NAMES, a branch here with the same index, a local, a constructor
                // argument and a write in toJson.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // community is optional: nullable() returns null for a JSON null before
                    // ContentInfoAdapter is entered, and a missing key also leaves the local null.
                    1 -> _communityValue = ContentInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _isTrackViewingBehaviourValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter accepts a JSON null for this count, unlike the IntAdapter
                    // used for rank in RankAdapter.
                    3 -> _maxReplayChannelsValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _masterPincodeValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _profilesValue = ProfilesAdapter.obj().fromJson(reader, customScalarAdapters)
                    6 -> _devicesList = DeviceListAdapter.obj().fromJson(reader, customScalarAdapters)
                    7 -> _onboardingInfoValue = OnboardingInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    8 -> _typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The arguments are positional and follow the Household constructor. Every field
            // except community and maxNumberOfConfirmedReplayChannels is asserted with !!, so any
            // missing required key throws NullPointerException.
            return MeQuery.Household(_idValue!!, _communityValue, _isTrackViewingBehaviourValue!!, _maxReplayChannelsValue, _masterPincodeValue!!, _profilesValue!!, _devicesList!!, _onboardingInfoValue!!, _typenameValue!!)
        }

        val RESPONSE_NAMES = listOf("id", "community", "trackViewingBehaviour", "maxNumberOfConfirmedReplayChannels", "masterPincode", "profiles", "devices", "onboardingInfo", "__typename")

        /**
         * Follows the fromJson key order and writes a JSON null when community or the replay
         * channel count is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Household) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("community")
            ContentInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.community)

            writer.name("trackViewingBehaviour")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.trackViewingBehaviour)

            writer.name("maxNumberOfConfirmedReplayChannels")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfConfirmedReplayChannels)

            writer.name("masterPincode")
            StringAdapter.toJson(writer, customScalarAdapters, value.masterPincode)

            writer.name("profiles")
            ProfilesAdapter.obj().toJson(writer, customScalarAdapters, value.profiles)

            writer.name("devices")
            DeviceListAdapter.obj().toJson(writer, customScalarAdapters, value.devices)

            writer.name("onboardingInfo")
            OnboardingInfoAdapter.obj().toJson(writer, customScalarAdapters, value.onboardingInfo)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * The profiles JSON object holds a single "items" array of profile entries.
     */
    object ProfilesAdapter : Adapter<MeQuery.Profiles> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Profiles {
            var _itemsList: List<MeQuery.Item?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and nullable() lets each element be null. So
                    // {"items":[{...}, null]} gives a two-element list whose second entry is null,
                    // while [] gives an empty list that is not null.
                    0 -> _itemsList = ProfileAdapter.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only a missing "items" key fails this assertion; an empty list passes it.
            return MeQuery.Profiles(_itemsList!!)
        }

        val RESPONSE_NAMES = listOf("items")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Profiles) {
            writer.name("items")
            // Writes the list back as a JSON array and emits null for each null entry.
            ProfileAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Has the same shape as ProfilesAdapter, but its array elements are MeQuery.Item1 values read
     * by DeviceAdapter.
     */
    object DeviceListAdapter : Adapter<MeQuery.Devices> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Devices {
            var _itemsList: List<MeQuery.Item1?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Null array elements become null list entries, but the list itself is
                    // required by the assertion below.
                    0 -> _itemsList = DeviceAdapter.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MeQuery.Devices(_itemsList!!)
        }

        val RESPONSE_NAMES = listOf("items")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Devices) {
            writer.name("items")
            DeviceAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Reads one device entry: a nested language object, a required clientGeneratedId string, and a
     * deviceType produced by StringScalarAdapter.
     */
    object DeviceAdapter : Adapter<MeQuery.Item1> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Item1 {
            var _languageValue: MeQuery.Language? = null
            var _clientGeneratedIdValue: String? = null
            var _deviceTypeValue: DeviceType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // language has no nullable() wrapper, so the response must contain it as an
                    // object.
                    0 -> _languageValue = LanguageAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> _clientGeneratedIdValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // StringScalarAdapter is not wrapped in nullable(), so a JSON null for
                    // deviceType is handed to it directly.
                    2 -> _deviceTypeValue = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are asserted, so a missing deviceType key throws here, whatever
            // StringScalarAdapter does with a value that is present.
            return MeQuery.Item1(_languageValue!!, _clientGeneratedIdValue!!, _deviceTypeValue!!)
        }

        val RESPONSE_NAMES = listOf("language", "clientGeneratedId", "deviceType")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Item1) {
            writer.name("language")
            LanguageAdapter.obj().toJson(writer, customScalarAdapters, value.language)

            writer.name("clientGeneratedId")
            StringAdapter.toJson(writer, customScalarAdapters, value.clientGeneratedId)

            writer.name("deviceType")
            // deviceType is written back through the same StringScalarAdapter that reads it.
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.deviceType)
        }
    }


    /**
     * Reads the household onboarding record: a required id plus four dates, each of which may be
     * null.
     */
    object OnboardingInfoAdapter : Adapter<MeQuery.OnboardingInfo> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.OnboardingInfo {
            var _idValue: String? = null
            var _masterPincodeStepCompletedValue: Date? = null
            var _communityStepCompletedValue: Date? = null
            var _privacyStepCompletedValue: Date? = null
            var _replayStepCompletedValue: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // DateAdapter.nullable() returns null for a JSON null, so
                    // "masterPincodeStepCompleted": null leaves this Date null. An absent key has
                    // the same effect; the next three branches follow the same pattern.
                    1 -> _masterPincodeStepCompletedValue = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> _communityStepCompletedValue = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _privacyStepCompletedValue = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _replayStepCompletedValue = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is asserted; the four dates pass through unchanged, whether null or set.
            return MeQuery.OnboardingInfo(_idValue!!, _masterPincodeStepCompletedValue, _communityStepCompletedValue, _privacyStepCompletedValue, _replayStepCompletedValue)
        }

        val RESPONSE_NAMES = listOf("id", "masterPincodeStepCompleted", "communityStepCompleted", "privacyStepCompleted", "replayStepCompleted")

        /**
         * Each date is written through DateAdapter.nullable(), which emits a JSON null for a null
         * Date.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.OnboardingInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("masterPincodeStepCompleted")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.masterPincodeStepCompleted)

            writer.name("communityStepCompleted")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.communityStepCompleted)

            writer.name("privacyStepCompleted")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.privacyStepCompleted)

            writer.name("replayStepCompleted")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.replayStepCompleted)
        }
    }


    /**
     * Reads the household's community object, in which all three fields, including the expiry
     * date, are required.
     */
    object ContentInfoAdapter : Adapter<MeQuery.Community> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Community {
            var _titleText: String? = null
            var _idText: String? = null
            var _expiryDate: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _titleText = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _idText = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Plain DateAdapter is used here, not nullable(): expiry must be present once
                    // a community object exists, even though the whole community may be null in
                    // AccountAdapter.
                    2 -> _expiryDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The arguments are title, id, expiry, matching the Community constructor. Any missing
            // key throws NullPointerException.
            return MeQuery.Community(_titleText!!, _idText!!, _expiryDate!!)
        }

        val RESPONSE_NAMES = listOf("title", "id", "expiry")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Community) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
        }
    }

    /**
     * Reads one profile entry into MeQuery.Item and passes permissions, preferences and
     * profileOnboardingInfo to ParentalControlAdapter, PreferencesAdapter and AgeRatingAdapter.
     */
    object ProfileAdapter : Adapter<MeQuery.Item> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Item {
            var _idValue: String? = null
            var _kindValue: ProfileKind? = null
            var _permissionsValue: MeQuery.Permissions? = null
            var _nameValue: String? = null
            var _preferencesValue: MeQuery.Preferences? = null
            var _profileOnboardingInfoValue: MeQuery.ProfileOnboardingInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // kind is produced by TagValueAdapter as a ProfileKind and has no nullable()
                    // wrapper.
                    1 -> _kindValue = TagValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _permissionsValue = ParentalControlAdapter.obj().fromJson(reader, customScalarAdapters)
                    3 -> _nameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _preferencesValue = PreferencesAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> _profileOnboardingInfoValue = AgeRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All six fields are required within each profile. A profile that is null as a whole
            // was already handled by nullable() in ProfilesAdapter, so this adapter is never
            // called for it.
            return MeQuery.Item(_idValue!!, _kindValue!!, _permissionsValue!!, _nameValue!!, _preferencesValue!!, _profileOnboardingInfoValue!!)
        }

        val RESPONSE_NAMES = listOf("id", "kind", "permissions", "name", "preferences", "profileOnboardingInfo")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Item) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("kind")
            TagValueAdapter.toJson(writer, customScalarAdapters, value.kind)

            writer.name("permissions")
            ParentalControlAdapter.obj().toJson(writer, customScalarAdapters, value.permissions)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("preferences")
            PreferencesAdapter.obj().toJson(writer, customScalarAdapters, value.preferences)

            writer.name("profileOnboardingInfo")
            AgeRatingAdapter.obj().toJson(writer, customScalarAdapters, value.profileOnboardingInfo)
        }
    }

    /**
     * Reads permissions, which hold a maskContent flag and a nested parentalRating object handled
     * by RankAdapter.
     */
    object ParentalControlAdapter : Adapter<MeQuery.Permissions> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Permissions {
            var _isMaskContentValue: Boolean? = null
            var _parentalRatingValue: MeQuery.ParentalRating? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isMaskContentValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _parentalRatingValue = RankAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are asserted, so a permissions object without parentalRating throws
            // here.
            return MeQuery.Permissions(_isMaskContentValue!!, _parentalRatingValue!!)
        }

        val RESPONSE_NAMES = listOf("maskContent", "parentalRating")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Permissions) {
            writer.name("maskContent")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.maskContent)

            writer.name("parentalRating")
            RankAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
        }
    }

    /**
     * Reads the parental rating as an id and a rank. Because rank uses IntAdapter without
     * nullable(), it cannot be null.
     */
    object RankAdapter : Adapter<MeQuery.ParentalRating> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.ParentalRating {
            var _idValue: String? = null
            var _rankValue: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MeQuery.ParentalRating(_idValue!!, _rankValue!!)
        }

        val RESPONSE_NAMES = listOf("id", "rank")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.ParentalRating) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        }
    }

    /**
     * Reads seven required preference fields: a tracking flag, four language strings and two
     * accessibility flags.
     */
    object PreferencesAdapter : Adapter<MeQuery.Preferences> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Preferences {
            var _isTrackViewingBehaviourValue: Boolean? = null
            var _firstAudioLanguageValue: String? = null
            var _firstSubtitleLanguageValue: String? = null
            var _secondAudioLanguageValue: String? = null
            var _secondSubtitleLanguageValue: String? = null
            var _isHardOfHearingValue: Boolean? = null
            var _isVisuallyImpairedValue: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Indices run from 0 for trackViewingBehaviour to 6 for visuallyImpaired; for
                    // example, "hardOfHearing" returns index 5 and is read with BooleanAdapter.
                    0 -> _isTrackViewingBehaviourValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _firstAudioLanguageValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _firstSubtitleLanguageValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _secondAudioLanguageValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _secondSubtitleLanguageValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _isHardOfHearingValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _isVisuallyImpairedValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is asserted. Reordering RESPONSE_NAMES means renumbering the branches
            // above, because indices, not names, choose the branch.
            return MeQuery.Preferences(_isTrackViewingBehaviourValue!!, _firstAudioLanguageValue!!, _firstSubtitleLanguageValue!!, _secondAudioLanguageValue!!, _secondSubtitleLanguageValue!!, _isHardOfHearingValue!!, _isVisuallyImpairedValue!!)
        }

        val RESPONSE_NAMES = listOf("trackViewingBehaviour", "firstAudioLanguage", "firstSubtitleLanguage", "secondAudioLanguage", "secondSubtitleLanguage", "hardOfHearing", "visuallyImpaired")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Preferences) {
            writer.name("trackViewingBehaviour")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.trackViewingBehaviour)

            writer.name("firstAudioLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstAudioLanguage)

            writer.name("firstSubtitleLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstSubtitleLanguage)

            writer.name("secondAudioLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.secondAudioLanguage)

            writer.name("secondSubtitleLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.secondSubtitleLanguage)

            writer.name("hardOfHearing")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hardOfHearing)

            writer.name("visuallyImpaired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.visuallyImpaired)
        }
    }

    /**
     * Reads a device's language as two required strings, title and code.
     */
    object LanguageAdapter : Adapter<MeQuery.Language> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Language {
            var _titleValue: String? = null
            var _codeValue: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _codeValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing title or code throws NullPointerException, which fails the whole device
            // entry.
            return MeQuery.Language(_titleValue!!, _codeValue!!)
        }

        val RESPONSE_NAMES = listOf("title", "code")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Language) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    /**
     * Reads profileOnboardingInfo, whose only field, ageRatingStepCompleted, is an optional date.
     */
    object AgeRatingAdapter : Adapter<MeQuery.ProfileOnboardingInfo> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.ProfileOnboardingInfo {
            var _ageRatingStepCompletedValue: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _ageRatingStepCompletedValue = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no !! here, so an empty object {} gives a ProfileOnboardingInfo with a null
            // date, and a missing key never causes this adapter to throw.
            return MeQuery.ProfileOnboardingInfo(_ageRatingStepCompletedValue)
        }

        val RESPONSE_NAMES = listOf("ageRatingStepCompleted")

        /**
         * Writes the single key, as a JSON null when the date is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.ProfileOnboardingInfo) {
            writer.name("ageRatingStepCompleted")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.ageRatingStepCompleted)
        }
    }

}
