/*
 * Describes, as Apollo compiled selections, what the playVODAsset mutation requests when starting
 * playback of a video asset. The mutation's input comes from the operation variable input. Its
 * payload yields non-null playbackInfo carrying the delivery kind, the stream url, optional timing
 * and session values, an optional polymorphic heartbeat, and the asset with nested metadata. The
 * static block builds the leaves first and works outward, each list only embedding lists assigned
 * earlier in the block. Three local variables cache the string, int and id type companions for
 * reuse. The root list is read through the getter on INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.EpisodeInfoType;
import app.graphql.types.GenreType;
import app.graphql.types.HeartbeatHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PlayVodAssetMutation;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetType;
import app.graphql.types.VodPlaybackInfoType;
import app.graphql.types.BooleanType;
import app.graphql.types.ContentDeliveryKind;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class PlaybackSelections3 {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.PlaybackSelections3 INSTANCE = new app.graphql.PlaybackSelections3();
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> httpHeartbeatFields;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> heartbeatSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> titleSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> episodeSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> idTypenameSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> vodAssetDetailSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> vodAssetSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoFieldSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> playVodAssetSelections;

    static {
        // stringType and intType are declared unassigned and receive their values inside the first
        // list below. Every later list reads them, so Java's definite-assignment rule fixes
        // httpHeartbeatFields as the first statement.
        StringType.Companion stringType;
        IntType.Companion intType;
        // Fields of the HttpHeartbeat variant: the url, an int interval, and a boolean
        // includeAuthHeaders, all non-null.
        httpHeartbeatFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("url",
                new CompiledNotNullType((stringType = StringType.Companion).getType())).build(),
                new CompiledField.Builder("interval",
                        new CompiledNotNullType((intType = IntType.Companion).getType())).build(),
                new CompiledField.Builder("includeAuthHeaders",
                        new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // heartbeat is polymorphic. Only a value whose __typename is HttpHeartbeat receives url,
        // interval and includeAuthHeaders through the fragment; a value of any other type yields
        // just __typename.
        heartbeatSelections = CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("HttpHeartbeat", CollectionsKt.listOf("HttpHeartbeat"))
                        .selections(httpHeartbeatFields).build()});
        // Declared mid-block and assigned on the first id field of titleSelections. The episode,
        // series, asset, detail and playback lists that follow all depend on that assignment, so
        // titleSelections must precede them.
        IdScalarType.Companion idType;
        // Shape used for genre: a non-null id and title, plus __typename.
        titleSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType((idType = IdScalarType.Companion).getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // Unlike the genre shape, the episode's title, number and season are left nullable. An
        // episode can therefore come back with only its id and __typename.
        episodeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", stringType.getType()).build(),
                new CompiledField.Builder("number", intType.getType()).build(),
                new CompiledField.Builder("season", intType.getType()).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // Minimal id-plus-typename shape, used below for seriesInfo.
        idTypenameSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // Asset metadata. originalTitle, genre, episodeInfo and seriesInfo are all nullable. genre
        // reuses titleSelections, episodeInfo uses episodeSelections, and seriesInfo uses
        // idTypenameSelections, so a film without series data still fits this shape.
        vodAssetDetailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("originalTitle", stringType.getType()).build(),
                new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleSelections).build(),
                new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType())
                        .selections(episodeSelections).build(),
                new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType())
                        .selections(idTypenameSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // The asset itself needs a non-null title and a non-null metadata object, which embeds the
        // detail list built just above.
        vodAssetSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))
                        .selections(vodAssetDetailSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // deliveryKind, url and vodAsset are non-null, while endOfEpisodeOffset, sessionId and
        // heartbeat may be null. For example, a response with a url and an asset but no sessionId
        // or heartbeat still matches this shape.
        playbackInfoFieldSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("deliveryKind",
                new CompiledNotNullType(ContentDeliveryKind.Companion.getType())).build(),
                new CompiledField.Builder("url", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("endOfEpisodeOffset", intType.getType()).build(),
                new CompiledField.Builder("sessionId", idType.getType()).build(),
                new CompiledField.Builder("heartbeat", HeartbeatHolder.Companion.getType())
                        .selections(heartbeatSelections).build(),
                new CompiledField.Builder("vodAsset", new CompiledNotNullType(VodAssetType.Companion.getType()))
                        .selections(vodAssetSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // Payload level: the non-null playbackInfo object plus the payload's own __typename.
        playbackInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("playbackInfo",
                new CompiledNotNullType(VodPlaybackInfoType.Companion.getType()))
                .selections(playbackInfoFieldSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // Root field. The input argument is bound to the operation variable input, and the payload
        // type is wrapped as non-null.
        playVodAssetSelections = CollectionsKt.listOf(new CompiledField.Builder("playVODAsset",
                new CompiledNotNullType(PlayVodAssetMutation.Companion.getType()))
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                        new CompiledVariable("input")).build()))
                .selections(playbackInfoSelections).build());
    }
    
    private PlaybackSelections3() {
        super();
    }
    
    /**
     * Returns the root list assembled at the end of the static block.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getPlayVodAssetSelections() {
        return playVodAssetSelections;
    }
}
