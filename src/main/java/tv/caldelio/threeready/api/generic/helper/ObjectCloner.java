/*
 * Deep-copies an object by serializing it into memory and reading it back.
 */
package tv.caldelio.threeready.api.generic.helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectCloner {
    public static <T extends Serializable> T deepCopy(T object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.flush();
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            // Every object reachable from the argument must be serializable. Any failure is
            // rethrown unchecked.
            return (T) new ObjectInputStream(bis).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Could not clone object", e);
        }
    }
}
