package translations;

import java.util.HashMap;

/**
 * Translations of one language, key to text.
 */
public class TranslationsMap extends HashMap<String, String> {
}
