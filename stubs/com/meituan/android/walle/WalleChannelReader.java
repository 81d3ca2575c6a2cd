/*
 * Stand-in for Walle's channel reader, which no registry here serves: it reads the channel that
 * Walle writes into the APK Signing Block of the installed APK.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    /** Returns the channel in the APK's signing block, or null where there is none. */
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // The End of Central Directory record (22 bytes and a comment) gives the central
            // directory's offset; the block before it ends in its size and the magic.
            int tail = (int) Math.min(apk.length(), 22 + 0xFFFF);
            ByteBuffer end = read(apk, apk.length() - tail, tail);
            long directory = -1;
            for (int i = tail - 22; i >= 0 && directory < 0; i--) {
                if (end.getInt(i) == 0x06054b50 && (end.getShort(i + 20) & 0xFFFF) == tail - 22 - i) {
                    directory = end.getInt(i + 16) & 0xFFFFFFFFL;
                }
            }
            if (directory < 32) return null;
            ByteBuffer footer = read(apk, directory - 24, 24);
            long size = footer.getLong();
            if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))
                    || size < 24 || size > directory - 8) return null;
            ByteBuffer pairs = read(apk, directory - size, (int) size - 24);
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) return null;
                int id = pairs.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    String json = new String(pairs.array(), pairs.position(), (int) length - 4,
                            StandardCharsets.UTF_8);
                    return new JSONObject(json).optString("channel", null);
                }
                pairs.position(pairs.position() + (int) length - 4);
            }
        } catch (IOException | JSONException e) {
            return null;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
