/*
 * Moves data between files and memory: whole objects through Java serialization, and strings as
 * UTF-8 text. Each method opens and closes its own streams and rethrows I/O failures unchecked, so
 * callers need no try blocks.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    /**
     * Returns the first serialized object in the file, which the caller must cast; a missing class
     * or read error becomes an IllegalStateException naming the path.
     */
    public static Object restoreObj(String fqn) {
        try (FileInputStream fileIn = new FileInputStream(fqn);
                ObjectInputStream reader = new ObjectInputStream(fileIn)) {
            return reader.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot restore " + fqn, e);
        }
    }

    /**
     * Replaces any existing file; an object that is not Serializable makes writeObject throw,
     * which surfaces as UncheckedIOException.
     */
    public static void saveObj(Object obj,String fqn) {
        try (
                FileOutputStream fileOut = new FileOutputStream(fqn);
                ObjectOutputStream writer = new ObjectOutputStream(fileOut)) {
            writer.writeObject(obj);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the string exactly as given, adding no line separator, and replaces any existing
     * file.
     */
    public static void strToFile(String str, String fqn) {
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fqn), Charset.forName("UTF-8")));) {
            writer.write(str);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String fileToStr(String fqn) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fqn), Charset.forName("UTF-8")));) {
            // Each line is trimmed and followed by one space, so "a \n b" becomes "a b ".
            while (reader.ready()) {
                sb.append(reader.readLine().trim()).append(" ");
            }
        } catch (IOException e) {

            throw new UncheckedIOException(e);
        }
        return sb.toString();

    }

}
