/*
 * Describes, as Apollo compiled selections, the fields requested under channelList. These are the
 * list's name and kind, one page of its channels, the paging info, and, for each channel edge, the
 * channel itself with its rating, logo, subscription and block state. The static block builds leaf
 * lists first and then the lists that nest them, because each builder call takes a child list that
 * is already built. Seven operation variables feed arguments along the way, and the singleton
 * exposes only the outermost list.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelListChannelsConnection;
import app.graphql.types.ChannelListChannelsEdgeType;
import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.ChannelType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.StringType;
import app.graphql.types.UserChannelInfoType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/** Compiled selections for the channelList field. */
public final class ChannelListSelections3 {
  @NonNull
  public static final ChannelListSelections3 INSTANCE = new ChannelListSelections3();

  @NonNull
  private static final List<CompiledSelection> pageInfoFields;

  @NonNull
  private static final List<CompiledSelection> rankedFields;

  @NonNull
  private static final List<CompiledSelection> channelLogoFields;

  @NonNull
  private static final List<CompiledSelection> subscriptionFields;

  @NonNull
  private static final List<CompiledSelection> blockFields;

  @NonNull
  private static final List<CompiledSelection> programFields;

  @NonNull
  private static final List<CompiledSelection> edgeFields;

  @NonNull
  private static final List<CompiledSelection> channelConnectionFields;

  @NonNull
  private static final List<CompiledSelection> channelGroupFields;

  @NonNull
  private static final List<CompiledSelection> channelListFields;

  static {
    // Page info: both has-page flags are non-null, while startCursor and endCursor are plain,
    // nullable types, so a response may leave either cursor null.
    pageInfoFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build() });
    // Fields selected under parentalRating. This list is wired into programFields, so it must be
    // assigned before that line runs.
    rankedFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build() });
    // Selected under logo. The image url is nullable, while width and height are non-null
    // integers.
    channelLogoFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("url", StringType.Companion.getType()).build(), new CompiledField.Builder("width", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("height", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build() });
    // Selected under userInfo. The subscribed field is a non-null flag for the channel.
    subscriptionFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("subscribed", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build() });
    // Selected under personalInfo. The blocked field is a non-null flag, fetched for the profile
    // given by the profileId variable.
    blockFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("blocked", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build() });
    // Channel node fields. logo takes three arguments from variables whose names differ from the
    // argument names; for example, the height argument reads channelLogoHeight. These variable
    // names must therefore match the operation's declared variables. logo, userInfo and
    // personalInfo are nullable objects, so any of them may come back null, and their child
    // selections then have nothing to apply to.
    programFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelKind.Companion.getType())).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedFields).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("defaultNumber", IntType.Companion.getType()).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] { new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build() })).selections(channelLogoFields).build(), new CompiledField.Builder("userInfo", UserChannelInfoType.Companion.getType()).selections(subscriptionFields).build(), new CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(blockFields).build(), new CompiledField.Builder("beforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("afterTime", IntType.Companion.getType()).build() });
    // Per-edge fields: the cursor used for paging, the channel's position in the list
    // (channelListNumber), and the non-null channel node built from programFields.
    edgeFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("channelListNumber", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ChannelType.Companion.getType())).selections(programFields).build() });
    // Connection fields. edges is a non-null list whose element type is not wrapped in
    // CompiledNotNullType, so the list itself is always present but individual entries may be
    // null. totalCount is nullable.
    channelConnectionFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFields).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ChannelListChannelsEdgeType.Companion.getType()))).selections(edgeFields).build() });
    // The channels argument first is bound to the variable firstChannels, and after is bound to
    // after. One request therefore asks for the given number of channels following the given
    // cursor, and passing the previous page's endCursor as after continues the list.
    channelGroupFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType())).build(), new CompiledField.Builder("channels", new CompiledNotNullType(ChannelListChannelsConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[] { new CompiledArgument.Builder("after", new CompiledVariable("after")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstChannels")).build() })).selections(channelConnectionFields).build() });
    // Root field. channelList is nullable, so the response may carry null here, and none of the
    // nested lists then apply. Its id argument reads the channelListId variable.
    channelListFields = CollectionsKt.listOf(new CompiledField.Builder("channelList", ChannelListType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("channelListId")).build())).selections(channelGroupFields).build());
  }

  /**
   * Private so that INSTANCE is the only instance; all state is static.
   */
  private ChannelListSelections3() {
  }

  /**
   * Returns the same list on every call, since it is built once in the static block.
   */
  @NonNull
  public final List<CompiledSelection> getChannelListFields() {
    return channelListFields;
  }
}
