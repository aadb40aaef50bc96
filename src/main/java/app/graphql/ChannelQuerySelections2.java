/*
 * Builds, once when the class loads, the tree of Apollo compiled selections for a paginated
 * channels query. The root field "channels" takes a pagination object filled from the variables
 * firstChannels and afterCursor. It selects a connection with page info, a total count and a list
 * of edges, and each edge holds a cursor and a channel node. The static initializer builds the
 * innermost lists first, because each outer field is given the finished list of its children. Only
 * the root list is exposed, through the single shared instance.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelType;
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
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Holds no per-call state; every selection list is a static final built once in the static
 * initializer and shared by all readers.
 */
public final class ChannelQuerySelections2 {
    /**
     * The one instance through which callers reach the getter; the private constructor keeps any
     * other instance from being created.
     */
    @NonNull
    public static final ChannelQuerySelections2 INSTANCE = new ChannelQuerySelections2();

    /**
     * Children of the connection's pageInfo field: a required hasNextPage flag and a nullable
     * endCursor.
     */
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

    /**
     * Field set requested for each channel node, nesting the rank, logo, subscription and blocked
     * lists below it.
     */
    @NonNull
    private static final List<CompiledSelection> channelSelections;

    @NonNull
    private static final List<CompiledSelection> edgeSelections;

    @NonNull
    private static final List<CompiledSelection> channelConnectionSelections;

    /**
     * Top-level selection list and the only one returned to callers; the other lists are reachable
     * only through its nesting.
     */
    @NonNull
    private static final List<CompiledSelection> channelsSelections;

    private ChannelQuerySelections2() {
    }

    static {
        // Locals hold each built list so the same list object can be stored in its field and
        // passed to the parent field's builder.
        List<CompiledSelection> listOf;
        List<CompiledSelection> listOf2;
        List<CompiledSelection> listOf3;
        List<CompiledSelection> listOf4;
        List<CompiledSelection> listOf5;
        List<CompiledSelection> listOf6;
        List<CompiledSelection> listOf7;
        List<CompiledSelection> listOf8;
        List<CompiledSelection> listOf9;

        // Wrapping a type in CompiledNotNullType marks the field as required; a bare type such as
        // endCursor's string means the server may return null.
        listOf = CollectionsKt.listOf(new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        pageInfoSelections = listOf;
        // Used as the sub-selection of a channel's parentalRating, which is required but only
        // carries an id and a rank.
        listOf2 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        rankSelections = listOf2;
        // Image fields for a channel logo; url is nullable while width and height are required
        // integers.
        listOf3 = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("url", StringType.Companion.getType()).build(), new CompiledField.Builder("width", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("height", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        logoSelections = listOf3;
        // Selections under userInfo; because userInfo itself is declared with a bare type, the
        // whole object may be null even though subscribed is required inside it.
        listOf4 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("subscribed", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        subscriptionSelections = listOf4;
        // Same shape as the subscription list with blocked in place of subscribed, used under
        // personalInfo.
        listOf5 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("blocked", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        blockedSelections = listOf5;
        // The logo field receives three arguments, flavour, height and width, each bound to a
        // query variable, so the requested logo size is chosen per request rather than fixed here.
        listOf6 = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelKind.Companion.getType())).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankSelections).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("defaultNumber", IntType.Companion.getType()).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(logoSelections).build(), new CompiledField.Builder("userInfo", UserChannelInfoType.Companion.getType()).selections(subscriptionSelections).build(), new CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType()).selections(blockedSelections).build(), new CompiledField.Builder("beforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("afterTime", IntType.Companion.getType()).build());
        channelSelections = listOf6;
        // Each edge requires a cursor string and a non-null channel node built from the channel
        // list above.
        listOf7 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ChannelType.Companion.getType())).selections(listOf6).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        edgeSelections = listOf7;
        // edges is a required list whose element type is not wrapped in CompiledNotNullType, so
        // the list must be present while individual edges may be null.
        listOf8 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(listOf).build(), new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ChannelsEdgeType.Companion.getType()))).selections(listOf7).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
        channelConnectionSelections = listOf8;
        // The single pagination argument is a map literal, so the server sees an object with first
        // and after keys, each filled from its variable; the channels field itself is nullable.
        listOf9 = CollectionsKt.listOf(new CompiledField.Builder("channels", ChannelsConnectionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("pagination", MapsKt.mapOf(TuplesKt.to("first", new CompiledVariable("firstChannels")), TuplesKt.to("after", new CompiledVariable("afterCursor")))).build())).selections(listOf8).build());
        channelsSelections = listOf9;
    }

    /**
     * Returns the same shared list on every call.
     */
    @NonNull
    public final List<CompiledSelection> getChannelsSelections() {
        return channelsSelections;
    }
}
