package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: runs some code and returns what the library logged, which slf4j-simple writes to
 * System.err.
 */
public final class LogCapture {

    public static String of(Runnable code) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            code.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
