// Replacement for the bee app's backend gateway (the app's real gateway can't be had): the PNG
// pictures it serves, drawn with java.awt (headless): the image captcha and the seeded car photos.
// Digits are drawn from a small 5x7 dot font so no system font is needed.
package gateway;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

final class Pictures {

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", // 0
            "00100011000010000100001000010001110", // 1
            "01110100010000100010001000100011111", // 2
            "11111000100010000010000011000101110", // 3
            "00010001100101010010111110001000010", // 4
            "11111100001111000001000011000101110", // 5
            "00110010001000011110100011000101110", // 6
            "11111000010001000100010000100001000", // 7
            "01110100011000101110100011000101110", // 8
            "01110100011000101111000010001001100", // 9
    };

    private static final Random RANDOM = new Random();

    private Pictures() {
    }

    /** A random code of digits for the captcha. */
    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** The captcha picture: the digits of code, a little shifted, over noise lines. */
    static byte[] captcha(String code) {
        int cell = 4;
        BufferedImage img = new BufferedImage(code.length() * 7 * cell + 2 * cell, 11 * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(img.getWidth()), RANDOM.nextInt(img.getHeight()),
                    RANDOM.nextInt(img.getWidth()), RANDOM.nextInt(img.getHeight()));
        }
        for (int c = 0; c < code.length(); c++) {
            String dots = DIGITS[code.charAt(c) - '0'];
            int x0 = cell + c * 7 * cell + RANDOM.nextInt(cell);
            int y0 = 2 * cell + RANDOM.nextInt(cell) - cell / 2;
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), 80 + RANDOM.nextInt(120)));
            for (int i = 0; i < dots.length(); i++) {
                if (dots.charAt(i) == '1') {
                    g.fillRect(x0 + (i % 5) * cell, y0 + (i / 5) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    /** A simple car drawing in the given body colour, for the seeded car photos and logos. */
    static byte[] car(Color body) {
        BufferedImage img = new BufferedImage(288, 216, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(225, 232, 240));
        g.fillRect(0, 0, 288, 216);
        g.setColor(body);
        g.fillRoundRect(34, 100, 220, 56, 24, 24);
        g.fillRoundRect(84, 64, 120, 50, 30, 30);
        g.setColor(new Color(180, 210, 235));
        g.fillRoundRect(98, 74, 42, 30, 10, 10);
        g.fillRoundRect(148, 74, 42, 30, 10, 10);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(60, 136, 44, 44);
        g.fillOval(184, 136, 44, 44);
        g.setColor(Color.LIGHT_GRAY);
        g.setStroke(new BasicStroke(4));
        g.drawOval(72, 148, 20, 20);
        g.drawOval(196, 148, 20, 20);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
