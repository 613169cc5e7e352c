package com.lanbetec.duplicates;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TokenCodec {
    /**
     * Held for the whole of computeHash, so only one thread at a time resets and feeds the shared
     * digest, which MessageDigest does not make thread-safe by itself.
     */
    public static final Object seedLock = new Object();
    /**
     * Guards the check-and-set of started so that concurrent callers start at most one loader
     * thread.
     */
    public static final Object startLock = new Object();
    public static MessageDigest digest;
    public static boolean started;

    /**
     * Starts with a count of one, so a single countDown opens it for every later wait in
     * computeHash.
     */
    public static final CountDownLatch seededLatch = new CountDownLatch(1);

    /**
     * Only the first call across all threads sets started and launches the loader thread. Later
     * calls return at once.
     */
    public static void startSeedThread() {
        synchronized (startLock) {
            if (!started) {
                started = true;
                new Thread(new DigestLoader()).start();
            }
        }
    }

    /**
     * @param signalProto The SignalProto that needs to be converted into a token.
     * @param signal      key material, may be null.
     * @return encrypted & encoded proto.
     */
    public static String encodeToken(SignalProto signalProto, String signal) throws UnsupportedEncodingException,
            GeneralSecurityException {

        byte[] ad;
        byte[] data = signalProto.serialize();
        byte[] result;

        // The flag value is cast straight to Boolean and unboxed, so it must be a non-null
        // Boolean.
        if ((Boolean) AdsSettings.instance.flags.get(AdsFlags.chunkedToken)) {
            Vector<byte[]> chunks = null;
            int dataSize = data.length;
            // An empty serialized proto leaves chunks null, which routes the call to the
            // placeholder branch below.
            if (dataSize > 0) {
                int maxCompressedBytesPerChunk = 255;
                // Ceiling division: for 600 bytes, (600 + 254) / 255 = 3 chunks of 255, 255 and 90
                // bytes.
                int numberOfChunks = (dataSize + maxCompressedBytesPerChunk - 1)
                        / maxCompressedBytesPerChunk;
                Vector<byte[]> chunksBuilder = new Vector<byte[]>();
                for (int chunkIndex = 0; chunkIndex < numberOfChunks; ++chunkIndex) {
                    int startIndex = chunkIndex * maxCompressedBytesPerChunk;
                    try {
                        // Math.min trims the last chunk to the end of the data, so only the final
                        // chunk can be shorter than 255 bytes.
                        int endIndex = Math.min(data.length,
                                startIndex + maxCompressedBytesPerChunk);
                        chunksBuilder.add(Arrays.copyOfRange(data, startIndex, endIndex));
                    } catch (IndexOutOfBoundsException ex) {
                        // A failed slice discards the whole list, which also sends the call to the
                        // placeholder branch.
                        chunksBuilder = null;
                        break;
                    }
                }
                chunks = chunksBuilder;
            }

            if (null == chunks || chunks.size() == 0) {
                // no chunks: encode a placeholder proto instead
                SignalSettings signalSettings = SignalProto.newBuilder();
                signalSettings.setValue(4096L);
                byte[] placeholderSignalProto = ((SignalProto) signalSettings.build()).serialize();
                // The placeholder is scrambled with rawToken true, so it gets the 239-byte limit
                // and a hash prefix, and its scrambled block becomes the whole result instead of a
                // TokenProto.
                result = obfuscatePayload(placeholderSignalProto, signal, true);
            } else {
                TokenBuilder encodedProto = TokenProto.newBuilder();
                int size = chunks.size();
                for (int i = 0; i < size; ++i) {
                    byte[] chunk = obfuscatePayload(chunks.get(i), signal, false);
                    encodedProto.addChunk(ProtoBytes.copyRange(chunk, 0, chunk.length));
                }
                // The hash covers the full unchunked data, not the scrambled chunks.
                ProtoBytes dataHash =
                        ProtoBytes.copyFrom(computeHash(data));
                // When the builder has already built, copyOnWrite runs and the flag is cleared
                // before the static setter writes to instance, following the lite-builder pattern.
                if (encodedProto.isBuilt) {
                    encodedProto.copyOnWrite();
                    encodedProto.isBuilt = false;
                }
                TokenProto.setHash((TokenProto) encodedProto.instance, dataHash);
                result = ((TokenProto) encodedProto.build()).serialize();
            }
        } else {
            // Without an encryptor the unchunked path cannot run, so it fails with
            // GeneralSecurityException.
            if (EncryptorHolder.encryptor == null) {
                throw new GeneralSecurityException();
            }
            // The signal's bytes, or an empty array when signal is null, are passed as the second
            // argument to encrypt.
            if (signal != null) {
                ad = signal.getBytes();
            } else {
                ad = new byte[0];
            }
            byte[] encrypted = EncryptorHolder.encryptor.encrypt(data, ad);
            TokenBuilder rawTokenProto = TokenProto.newBuilder();
            rawTokenProto.addChunk(ProtoBytes.copyFrom(encrypted));
            if (rawTokenProto.isBuilt) {
                rawTokenProto.copyOnWrite();
                rawTokenProto.isBuilt = false;
            }
            // Only this path sets the type field, to 3. The chunked path sets the hash instead.
            TokenProto.setType((TokenProto) rawTokenProto.instance, 3);
            result = ((TokenProto) rawTokenProto.build()).serialize();
        }
        // All three results, chunked, placeholder or encrypted, pass through TextCodec.encode with
        // true.
        return TextCodec.encode(result, true);
    }

    /**
     * Produces a 256-byte block. The payload gets a length byte in front and random padding up to
     * ix bytes, and raw tokens are also prefixed with a hash. The block then goes through twelve
     * permutations and, when signal is non-empty, is XORed with a key stream.
     */
    public static byte[] obfuscatePayload(byte[] payload, String signal, boolean rawToken) throws
            UnsupportedEncodingException, NoSuchAlgorithmException {
        // ix is the payload limit: 255 for chunks and 239 for raw tokens, which leaves room in 256
        // bytes for the length byte and, in the raw case, the hash prefix.
        int ix = !(true == rawToken) ? 255 : 239;

        byte[] prePayload = payload;
        // An oversized payload is not truncated. It is replaced by the placeholder proto, so its
        // content is dropped.
        if (payload.length > ix) {
            SignalSettings signalSettings = SignalProto.newBuilder();
            signalSettings.setValue(4096L);
            prePayload = ((SignalProto) signalSettings.build()).serialize();
        }
        byte[] postToken;
        // For a 90-byte chunk with ix 255, the buffer is 256 bytes: one length byte, 90 payload
        // bytes, then 165 random bytes.
        if (prePayload.length < ix) {
            byte[] tokenBuffer = new byte[ix - prePayload.length];
            new SecureRandom().nextBytes(tokenBuffer);
            // The length is stored in a single byte, so a length of 255 reads back as -1 when
            // treated as signed.
            postToken = ByteBuffer.allocate(ix + 1)
                    .put((byte) prePayload.length)
                    .put(prePayload)
                    .put(tokenBuffer)
                    .array();
        } else {
            // A prePayload of exactly ix bytes needs no padding and fills the buffer.
            postToken = ByteBuffer.allocate(ix + 1)
                    .put((byte) prePayload.length)
                    .put(prePayload)
                    .array();

        }
        // For raw tokens the hash of the padded block goes first, and the 256-byte buffer then
        // holds the hash followed by the ix + 1 = 240 block bytes.
        if (rawToken) {
            byte[] hash = computeHash(postToken);
            postToken = ByteBuffer.allocate(256).put(hash).put(postToken).array();
        }

        byte[] bytes = new byte[256];
        PermutationTable random = new PermutationTable();
        byte[] key = null;
        Permutation[] randomPermutations = random.permutations;
        // A null or empty signal leaves key null and skips the XOR stage. A longer signal keeps
        // only its first 32 characters before UTF-8 encoding.
        if (signal != null && signal.length() > 0) {
            if (signal.length() > 32) {
                signal = signal.substring(0, 32);
            }
            key = signal.getBytes("UTF-8");
        }
        int i;
        // Each of the twelve permutations is called with postToken and bytes, in index order.
        for (i = 0; i < 12; ++i) {
            randomPermutations[i].apply(postToken, bytes);
        }
        if (key != null) {
            KeyStream keyStream = new KeyStream(key);
            int i2 = keyStream.x;
            int index1 = keyStream.y;
            int index;
            byte tmp;
            // This loop follows the RC4 output step: advance x, add the state byte to y, swap the
            // two entries and XOR the byte they select into each output byte. Each & 0xff keeps
            // indices in 0..255 even when the signed state bytes are negative.
            for (index = 0; index < bytes.length; ++index) {
                i2 = (i2 + 1) & 0xff;

                byte[] state = keyStream.state;
                tmp = state[i2];
                index1 = (index1 + tmp) & 0xff;
                state[i2] = state[index1];
                state[index1] = tmp;
                bytes[index] ^= state[(state[i2] + tmp) & 0xFF];
            }
            keyStream.x = i2;
            keyStream.y = index1;
        }
        return bytes;
    }

    /**
     * Hashes data with the shared digest, first making sure the loader thread has been started.
     */
    public static byte[] computeHash(byte[] data) throws NoSuchAlgorithmException {
        synchronized (seedLock) {
            MessageDigest hash = null;
            startSeedThread();
            try {
                // Waits at most two seconds. A timeout, an interrupt or a still-null digest each
                // end in NoSuchAlgorithmException.
                boolean seeded = seededLatch.await(2, TimeUnit.SECONDS);
                if (seeded && digest != null) {
                    hash = digest;
                }
            } catch (InterruptedException ie) {
                // treated like a timeout
            }
            if (hash == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }

            // reset clears any leftover input before hashing. Here hash and digest refer to the
            // same object, so digest() returns the hash of data alone.
            hash.reset();
            hash.update(data);
            return digest.digest();
        }
    }
}
