/*
 * Contract for running an Apollo request and receiving its typed responses as a coroutine Flow,
 * plus a close method.
 */
package app.api;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.ApolloRequest;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Operation;

import kotlinx.coroutines.flow.Flow;

public interface QueryFetcher {
  @NonNull
  <D extends Operation.Data> Flow<ApolloResponse<D>> fetch(@NonNull ApolloRequest<D> q);

  void close();
}
