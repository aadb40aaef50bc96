package app.content2;

/**
 * Four content kinds, Channel, Movie, Series and Program, with no fields or methods.
 */
public enum ContentType {
    Channel,
    Movie,
    Series,
    Program
}
