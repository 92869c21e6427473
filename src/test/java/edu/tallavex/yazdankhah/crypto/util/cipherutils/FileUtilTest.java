/*
 * Tests FileUtil: it round-trips an object through a file and round-trips text. It also checks
 * which unchecked exception each failure raises.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.UncheckedIOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

    @Test
    void objectsAndText(@TempDir Path dir) {
        String objFile = dir.resolve("obj").toString();
        FileUtil.saveObj(new int[]{1, 2}, objFile);
        assertArrayEquals(new int[]{1, 2}, (int[]) FileUtil.restoreObj(objFile));
        // A missing object file raises IllegalStateException. The text and write failures below
        // raise UncheckedIOException instead.
        assertThrows(IllegalStateException.class, () -> FileUtil.restoreObj(dir.resolve("missing").toString()));
        // A plain Object cannot be serialized, so saving it fails.
        assertThrows(UncheckedIOException.class, () -> FileUtil.saveObj(new Object(), objFile));
        // The parent folder "no" does not exist, so the write fails.
        assertThrows(UncheckedIOException.class, () -> FileUtil.strToFile("x", dir.resolve("no/file").toString()));
        assertThrows(UncheckedIOException.class, () -> FileUtil.fileToStr(dir.resolve("missing").toString()));
        String textFile = dir.resolve("text.txt").toString();
        FileUtil.strToFile("one \nline two", textFile);
        // Each line comes back without its trailing blank and is followed by one space.
        assertEquals("one line two ", FileUtil.fileToStr(textFile));
    }
}
