package app.api;

import app.annotations3.NonNull;

import com.apollographql.apollo3.api.f_2;
import com.apollographql.apollo3.api.g_2;
import com.apollographql.apollo3.api.l1_2;

import kotlinx.coroutines.flow.i_2;

/**
 * The query and each result share the data type D.
 */
public interface QueryFetcher {
  @NonNull
  <D extends l1_2.a_2> i_2<g_2<D>> fetch(@NonNull f_2<D> q);

  void close();
}
