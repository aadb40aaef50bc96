/*
 * Carries the optional criteria of a search query. Each field defaults to Optional.Absent and is
 * then left out of the request, while Present(null) sends an explicit null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * List fields allow both a null list and null elements inside a present list.
 */
public data class SearchFilter(
  public val audioLanguages: Optional<List<String?>?> = Optional.Absent,
  public val subtitleLanguages: Optional<List<String?>?> = Optional.Absent,
  public val minimumRating: Optional<Int?> = Optional.Absent,
  public val genreIds: Optional<List<String?>?> = Optional.Absent,
  public val contentTypes: Optional<List<SearchContentType?>?> = Optional.Absent,
  public val contentProviders: Optional<List<String?>?> = Optional.Absent,
  public val paidContent: Optional<SearchPaidOrIncludedContent?> = Optional.Absent,
  public val visuallyImpaired: Optional<Boolean?> = Optional.Absent,
  public val hardOfHearing: Optional<Boolean?> = Optional.Absent,
)
