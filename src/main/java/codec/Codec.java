package codec;

import java.util.Map;

/**
 * Converts between a string and a key-to-object map, in both directions.
 */
public interface Codec {

    /**
     * @return Decode content
     */
    Map<String, Object> decode(String content);

    /**
     * @return Encode object
     */
    String encode(Map<String, Object> source);
}
