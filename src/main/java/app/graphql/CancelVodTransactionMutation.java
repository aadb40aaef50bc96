/*
 * Describes the cancelVODTransaction mutation as one root field that passes the operation variable
 * input as its input argument and reads back only a non-null boolean success flag from the
 * non-null payload.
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
import app.graphql.types.CancelVODTransactionPayload;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class CancelVodTransactionMutation {
   @NonNull
   public static final CancelVodTransactionMutation INSTANCE;
   @NonNull
   private static final List<CompiledSelection> successFields;
   @NonNull
   private static final List<CompiledSelection> root;

   static {
      CancelVodTransactionMutation instance = new CancelVodTransactionMutation();
      INSTANCE = instance;
      List success = CollectionsKt.listOf((new CompiledField.Builder("success", new CompiledNotNullType(BooleanType.Companion.getType()))).build());
      successFields = success;
      // The success list is built before this line because this builder embeds it as the payload's
      // selections.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("cancelVODTransaction", new CompiledNotNullType(CancelVODTransactionPayload.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("input", new CompiledVariable("input"))).build())).selections(success).build());
      root = rootList;
   }

   private CancelVodTransactionMutation() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      // Returns the one list built in the static initializer, so every caller shares the same
      // tree.
      return root;
   }
}
