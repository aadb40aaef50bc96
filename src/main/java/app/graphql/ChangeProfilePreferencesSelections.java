/*
 * Builds, once at class load, the field tree that the changeProfilePreferences mutation reads
 * back, described as Apollo compiled selections rather than query text. The static block assembles
 * the tree from the leaves upward. Five non-null preference values sit inside preferences, which
 * sits inside profile, which sits inside the root field that takes the operation's input variable.
 * Callers reach only the root list, through the singleton's getter.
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
import app.graphql.types.ChangeProfilePreferencesPayloadType;
import app.graphql.types.ProfilePreferencesType;
import app.graphql.types.ProfileType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;

/** Compiled selections for the changeProfilePreferences field. */
public final class ChangeProfilePreferencesSelections {
  @NonNull
  public static final ChangeProfilePreferencesSelections INSTANCE = new ChangeProfilePreferencesSelections();

  @NonNull
  private static final List<CompiledSelection> preferencesFields;

  @NonNull
  private static final List<CompiledSelection> preferenceSelections;

  @NonNull
  private static final List<CompiledSelection> profileSelections;

  @NonNull
  private static final List<CompiledSelection> changeProfileSelections;

  static {
    // The raw local list is reassigned at each level. Each static field is set before the next
    // reassignment, so each field keeps its own level while the next builder nests the one just
    // built. All five leaves are wrapped in CompiledNotNullType, so each is declared as never null
    // in the response.
    List list = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("trackViewingBehaviour", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("firstAudioLanguage", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("secondAudioLanguage", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("firstSubtitleLanguage", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("secondSubtitleLanguage", new CompiledNotNullType(StringType.Companion.getType())).build() });
    preferencesFields = list;
    list = CollectionsKt.listOf(new CompiledField.Builder("preferences", new CompiledNotNullType(ProfilePreferencesType.Companion.getType())).selections(list).build());
    preferenceSelections = list;
    list = CollectionsKt.listOf(new CompiledField.Builder("profile", new CompiledNotNullType(ProfileType.Companion.getType())).selections(list).build());
    profileSelections = list;
    // The input argument is a CompiledVariable, so its value is looked up by name in the
    // operation's variables when the field is resolved, rather than being fixed here.
    changeProfileSelections = CollectionsKt.listOf(new CompiledField.Builder("changeProfilePreferences", new CompiledNotNullType(ChangeProfilePreferencesPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(list).build());
  }

  private ChangeProfilePreferencesSelections() {
  }

  @NonNull
  public final List<CompiledSelection> getChangeProfileSelections() {
    return changeProfileSelections;
  }
}
