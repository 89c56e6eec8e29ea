package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in for the app's backend (see BackendStandIn): writes the small PNG pictures it serves, a plain
 * coloured tile for picture paths and the digits of an image captcha in a 3x5 pixel font.
 */
final class Png {

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private Png() {
    }

    /** A tile of one colour, e.g. 0x3366cc. */
    static byte[] solid(int width, int height, int rgb) {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, rgb);
        return encode(width, height, pixels);
    }

    /** A slider captcha's background: a tile with a dark square hole of this size at x. */
    static byte[] puzzle(int width, int height, int x, int size) {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0x6fa8dc);
        for (int y = (height - size) / 2; y < (height + size) / 2; y++) {
            for (int i = x; i < Math.min(width, x + size); i++) {
                pixels[y * width + i] = 0x274e13;
            }
        }
        return encode(width, height, pixels);
    }

    /** The digits drawn dark on a light ground, four pixels per font dot. */
    static byte[] digits(String text) {
        int scale = 4, width = (text.length() * 4 + 1) * scale, height = 7 * scale;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xf2f2e6);
        for (int i = 0; i < text.length(); i++) {
            String glyph = DIGITS[text.charAt(i) - '0'];
            for (int dot = 0; dot < 15; dot++) {
                if (glyph.charAt(dot) != '1') {
                    continue;
                }
                int x0 = (1 + i * 4 + dot % 3) * scale, y0 = (1 + dot / 3) * scale;
                for (int y = y0; y < y0 + scale; y++) {
                    for (int x = x0; x < x0 + scale; x++) {
                        pixels[y * width + x] = 0x20305a;
                    }
                }
            }
        }
        return encode(width, height, pixels);
    }

    private static byte[] encode(int width, int height, int[] pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream zip = new DeflaterOutputStream(raw);
            for (int y = 0; y < height; y++) {
                zip.write(0);
                for (int x = 0; x < width; x++) {
                    int p = pixels[y * width + x];
                    zip.write(p >> 16 & 0xff);
                    zip.write(p >> 8 & 0xff);
                    zip.write(p & 0xff);
                }
            }
            zip.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
