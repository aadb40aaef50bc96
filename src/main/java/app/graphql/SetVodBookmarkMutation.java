/*
 * Builds the selection tree for the setVODBookmark mutation. One input variable goes in, and the
 * response returns the VOD asset's duration, expiry, id and title, plus the bookmark for the
 * profileId variable. The static block assembles the bookmark fields first, then the personalInfo
 * object, the asset, and the payload level, since each list embeds the one before. getSelections
 * returns the root through INSTANCE.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.SetVODBookmarkPayloadType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class SetVodBookmarkMutation {
    @NonNull
    public static final SetVodBookmarkMutation INSTANCE = new SetVodBookmarkMutation();
    
    @NonNull
    private static final List<CompiledSelection> bookmarkSelections;
    
    @NonNull
    private static final List<CompiledSelection> bookmarkFieldSelections;
    
    @NonNull
    private static final List<CompiledSelection> vodAssetSelections;
    
    @NonNull
    private static final List<CompiledSelection> personalInfoSelections;
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private SetVodBookmarkMutation() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        // audio and subtitle may be null, while expiry, id and position are always declared
        // present on a returned bookmark.
        bookmarkSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("audio", StringType.Companion.getType()).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build()});
        // The personalInfo object gives its non-null id beside the nullable bookmark, so a missing
        // bookmark still leaves the id readable.
        bookmarkFieldSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkSelections).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        // __typename, duration, expiry, id and title are non-null. personalInfo is nullable and is
        // resolved for the profileId variable, so any bookmark inside belongs to that profile.
        vodAssetSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFieldSelections).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // This list sits directly under setVODBookmark and holds the payload's __typename and its
        // non-null vodAsset.
        personalInfoSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("vodAsset", new CompiledNotNullType(VodAssetType.Companion.getType())).selections(vodAssetSelections).build()});
        // Only the input variable is passed to the mutation field itself. profileId is used
        // deeper, at the asset's personalInfo.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("setVODBookmark", new CompiledNotNullType(SetVODBookmarkPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(personalInfoSelections).build());
    }
}
