/*
 * Turns a space-separated list of integers into a short digest. The numbers are packed into bytes,
 * the bytes are run through a MessageDigest, and at most the first four bytes of the result are
 * returned. How many bytes each number yields depends on the count: one number gives four
 * little-endian bytes, two to four numbers give two bytes each, and five or more give one byte
 * each.
 */
package com.lanbetec.duplicates;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class HashCalculator extends HashBase {
    public MessageDigest messageDigest;

    @Override
    public final byte[] hash(String duplicateMoments) {
        String[] floatString = duplicateMoments.split(" ");
        byte[] bytes;
        if (floatString.length == 1) {
            int floatIntValue = Preconditions.parseInt(floatString[0]);
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Little-endian order puts the low byte first, so 1 becomes {1, 0, 0, 0}.
            byteBuffer.putInt(floatIntValue);
            bytes = byteBuffer.array();
        } else if (floatString.length < 5) {
            bytes = new byte[2 * floatString.length];
            for (int i = 0; i < floatString.length; i++) {
                int floatIntValue = Preconditions.parseInt(floatString[i]);
                // Folds the 32-bit value to 16 bits by XORing its low half with its high half. For
                // example, 0x00010002 gives 2 ^ 1 = 3, stored low byte first.
                int short_=(char) floatIntValue^floatIntValue >> 16;
                byte[] shortBytes = {(byte) short_, (byte) (short_ >> 8)};
                bytes[2 * i] = shortBytes[0];
                bytes[2 * i + 1] = shortBytes[1];
            }
        } else {
            bytes = new byte[floatString.length];
            for (int j = 0; j < floatString.length; j++) {
                int floatIntValue = Preconditions.parseInt(floatString[j]);
                // XORs the four bytes of the value into one. For example, 0x01020304 gives 4 ^ 3 ^
                // 2 ^ 1 = 4.
                bytes[j] = (byte) (floatIntValue ^ (floatIntValue >> 8) & 0xFF ^ (floatIntValue >> 16) & 0xFF ^ (floatIntValue >> 24));
            }
        }
        messageDigest = getMessageDigest();
        // Holding lock keeps each reset, update and digest sequence together, so two callers that
        // both take the lock cannot interleave those steps.
        synchronized (lock) {
            if (messageDigest == null) {
                // With no digest available, an empty array is returned instead of a hash.
                return new byte[0];
            }
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] receivedBytes = messageDigest.digest();
            // Keeps the first four digest bytes, or fewer if the digest is shorter.
            byte[] shortenedReceivedBytes = new byte[Math.min(receivedBytes.length, 4)];
            System.arraycopy(receivedBytes, 0, shortenedReceivedBytes, 0, shortenedReceivedBytes.length);
            return shortenedReceivedBytes;
        }
    }
}
