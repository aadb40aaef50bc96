/*
 * Builds the compiled Apollo selection tree for the changeChannelPreferences mutation: the
 * payload's non-null channel, that channel's id and personalInfo, and the language fields under
 * personalInfo. The static block builds the lists innermost first and passes each into its parent,
 * ending in the single root list that the getter returns. None of these lists asks for __typename,
 * unlike the other selection classes here.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.ChangeChannelPreferencesPayloadType;
import app.graphql.types.ChannelType;
import app.graphql.types.IdScalarType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.StringType;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;

/** Compiled selection set of the changeChannelPreferences operation. */
public final class ChangeChannelPreferencesSelections {

    @NonNull
    public static final ChangeChannelPreferencesSelections INSTANCE = new ChangeChannelPreferencesSelections();

    /**
     * Language selection: id is non-null, while audioLanguage and subtitleLanguage may be null.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> languageFields;
    /**
     * Channel selection. Here personalInfo takes no arguments, while the playChannel and
     * catchupEvent selections pass it profileId.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> personalInfoFields;
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> channelFields;

    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> changeChannelPreferencesFields;

    static {
        // list and list2 are the same objects stored in languageFields and personalInfoFields. The
        // locals carry them into the next line, which must come after the assignment it reads.
        List list = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("audioLanguage", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("subtitleLanguage", StringType.Companion.getType()).build()});
        languageFields = list;
        List list2 = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType()).selections(list).build()});
        personalInfoFields = list2;
        channelFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("channel", new CompiledNotNullType(ChannelType.Companion.getType())).selections(list2).build());
        // The single argument input is bound to the operation variable of that name.
        changeChannelPreferencesFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("changeChannelPreferences", new CompiledNotNullType(ChangeChannelPreferencesPayloadType.Companion.getType())).arguments(kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledArgument.Builder("input", new com.apollographql.apollo3.api.CompiledVariable("input")).build())).selections(channelFields).build());
    }

    private ChangeChannelPreferencesSelections() {
    }

    /**
     * Returns the root list, which is built once at class initialization.
     */
    @NonNull
    public final List<com.apollographql.apollo3.api.CompiledSelection> getChangeChannelPreferencesFields() {
        return changeChannelPreferencesFields;
    }
}
