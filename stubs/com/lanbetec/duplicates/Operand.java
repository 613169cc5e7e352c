package com.lanbetec.duplicates;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the animation library's JSON reader (not served here): the platform's reader behind it. */
public class Operand {
    public final JsonReader reader;

    public Operand(Reader in) {
        this.reader = new JsonReader(in);
    }

    public Token peek() throws JsonReadException {
        try {
            return Token.valueOf(reader.peek().name());
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public double nextDouble() throws JsonReadException {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public String nextName() throws JsonReadException {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public boolean hasNext() throws JsonReadException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void skipValue() throws JsonReadException {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void beginArray() throws JsonReadException {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void endArray() throws JsonReadException {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void beginObject() throws JsonReadException {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void endObject() throws JsonReadException {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    /** The kinds of JSON token. */
    public enum Token {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    /** A fixed set of names a reader looks for. */
    public static final class Option {
        public final List<String> names;

        private Option(String... names) {
            this.names = Arrays.asList(names);
        }

        /**
         * Keeps the given names as a list backed by the same array, unlike the animation library's
         * Options, which copies the names and also encodes each one as quoted JSON bytes for
         * matching.
         */
        public static Option of(String... names) {
            return new Option(names);
        }
    }
}
