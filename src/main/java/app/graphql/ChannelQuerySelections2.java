package app.graphql;

import app.annotations3.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelType2;
import app.graphql.types.ChannelsConnectionType;
import app.graphql.types.ChannelsEdgeType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.StringType;
import app.graphql.types.UserChannelInfoType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Static holder for the precompiled Apollo selection tree of the channels query; only the
 * top-level list is exposed.
 */
public final class ChannelQuerySelections2 {
    @NonNull
    public static final ChannelQuerySelections2 INSTANCE = new ChannelQuerySelections2();

    @NonNull
    private static final List<CompiledSelection> pageInfoSelections;

    @NonNull
    private static final List<CompiledSelection> rankSelections;

    @NonNull
    private static final List<CompiledSelection> logoSelections;

    @NonNull
    private static final List<CompiledSelection> subscriptionSelections;

    @NonNull
    private static final List<CompiledSelection> blockedSelections;

    @NonNull
    private static final List<CompiledSelection> channelSelections;

    @NonNull
    private static final List<CompiledSelection> edgeSelections;

    @NonNull
    private static final List<CompiledSelection> channelConnectionSelections;

    @NonNull
    private static final List<CompiledSelection> channelsSelections;

    private ChannelQuerySelections2() {
    }

    static {
        // Each list is built before any list that nests it, so every parent can reference a child
        // that already exists.
        List<CompiledSelection> listOf;
        List<CompiledSelection> listOf2;
        List<CompiledSelection> listOf3;
        List<CompiledSelection> listOf4;
        List<CompiledSelection> listOf5;
        List<CompiledSelection> listOf6;
        List<CompiledSelection> listOf7;
        List<CompiledSelection> listOf8;
        List<CompiledSelection> listOf9;

        // endCursor is nullable, so the page info of an empty or last page may carry no cursor.
        listOf = CollectionsKt.listOf(new CompiledField.Builder("hasNextPage", CompiledGraphQL.notNull(BooleanType.INSTANCE.getType())).build(), new CompiledField.Builder("endCursor", StringType.INSTANCE.getType()).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        pageInfoSelections = listOf;
        listOf2 = CollectionsKt.listOf(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("rank", CompiledGraphQL.notNull(IntType.INSTANCE.getType())).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        rankSelections = listOf2;
        listOf3 = CollectionsKt.listOf(new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build(), new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.INSTANCE.getType())).build(), new CompiledField.Builder("url", StringType.INSTANCE.getType()).build(), new CompiledField.Builder("width", CompiledGraphQL.notNull(IntType.INSTANCE.getType())).build(), new CompiledField.Builder("height", CompiledGraphQL.notNull(IntType.INSTANCE.getType())).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        logoSelections = listOf3;
        listOf4 = CollectionsKt.listOf(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.INSTANCE.getType())).build(), new CompiledField.Builder("subscribed", CompiledGraphQL.notNull(BooleanType.INSTANCE.getType())).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        subscriptionSelections = listOf4;
        listOf5 = CollectionsKt.listOf(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.INSTANCE.getType())).build(), new CompiledField.Builder("blocked", CompiledGraphQL.notNull(BooleanType.INSTANCE.getType())).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        blockedSelections = listOf5;
        // logo takes its flavour, height and width from operation variables, so the operation must
        // declare channelLogoFlavour, channelLogoHeight and channelLogoWidth.
        listOf6 = CollectionsKt.listOf(new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build(), new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.INSTANCE.getType())).build(), new CompiledField.Builder("kind", CompiledGraphQL.notNull(ChannelKind.Companion.getType())).build(), new CompiledField.Builder("parentalRating", CompiledGraphQL.notNull(ParentalRatingType.INSTANCE.getType())).selections(rankSelections).build(), new CompiledField.Builder("title", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build(), new CompiledField.Builder("defaultNumber", IntType.INSTANCE.getType()).build(), new CompiledField.Builder("logo", ImageType.INSTANCE.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(logoSelections).build(), new CompiledField.Builder("userInfo", UserChannelInfoType.INSTANCE.getType()).selections(subscriptionSelections).build(), new CompiledField.Builder("personalInfo", PersonalChannelInfoType.INSTANCE.getType()).selections(blockedSelections).build(), new CompiledField.Builder("beforeTime", IntType.INSTANCE.getType()).build(), new CompiledField.Builder("afterTime", IntType.INSTANCE.getType()).build());
        channelSelections = listOf6;
        // node reuses the same channel selection as the top-level channel shape; changing listOf6
        // changes both.
        listOf7 = CollectionsKt.listOf(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.INSTANCE.getType())).build(), new CompiledField.Builder("cursor", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build(), new CompiledField.Builder("node", CompiledGraphQL.notNull(ChannelType2.INSTANCE.getChannelType())).selections(listOf6).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        edgeSelections = listOf7;
        // edges is a non-null list whose items are nullable, so callers must handle null entries
        // but never a missing list.
        listOf8 = CollectionsKt.listOf(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.INSTANCE.getType())).build(), new CompiledField.Builder("pageInfo", CompiledGraphQL.notNull(PageInfoType.INSTANCE.getType())).selections(listOf).build(), new CompiledField.Builder("totalCount", IntType.INSTANCE.getType()).build(), new CompiledField.Builder("edges", CompiledGraphQL.notNull(CompiledGraphQL.list(ChannelsEdgeType.INSTANCE.getType()))).selections(listOf7).build(), new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.INSTANCE.getType())).build());
        channelConnectionSelections = listOf8;
        // Pagination is sent as one input object built from firstChannels and afterCursor;
        // channels itself is nullable, so the whole connection may be absent.
        listOf9 = CollectionsKt.listOf(new CompiledField.Builder("channels", ChannelsConnectionType.INSTANCE.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("pagination", MapsKt.mapOf(TuplesKt.to("first", new CompiledVariable("firstChannels")), TuplesKt.to("after", new CompiledVariable("afterCursor")))).build())).selections(listOf8).build());
        channelsSelections = listOf9;
    }

    /**
     * Returns the same shared list on every call, so callers must not modify it.
     */
    @NonNull
    public final List<CompiledSelection> getChannelsSelections() {
        return channelsSelections;
    }
}
