/**
 * Fixed point with scale 1000. RGB runs 0 to 255, hue is in degrees, and saturation and value are
 * percentages.
 */
public final class HsvColor {

    int scale; // Used to scale the values by to prevent roundoff error.
    int red;
    int green;
    int blue;
    int hue;
    int saturation;
    int value;

    final void setRgb(int r, int g, int b) {
        this.red = r;
        this.green = g;
        this.blue = b;
        computeHsv();
    }

    /**
     * Compute the HSV (Hue, Saturation, Value) values from the RGB values.
     */
    private void computeHsv() {

        // computeRgb also reads scale, so setRgb must run before it, or scale is 0 and the
        // divisions fail.
        scale = 1000;

        // Maps 0 to 255 onto 0 to 1000: 128 gives 501.
        int red = this.red * scale / 255;
        int green = this.green * scale / 255;
        int blue = this.blue * scale / 255;

        int max = red;
        if (green > max) {
            max = green;
        }
        if (blue > max) {
            max = blue;
        }

        int min = red;
        if (green < min) {
            min = green;
        }
        if (blue < min) {
            min = blue;
        }

        int v, s;

        // Calculate the brightness.
        v = max;

        // Calculate the saturation.
        if (max > 0) {
            s = (max - min) * scale / max;
        } else {
            // red=green=blue=0
            s = 0;
        }

        // Calculate the hue (if saturation does not equal zero).
        if (s == 0) {
            // No saturation so we can not calculate the Hue, it's achromatic,
            // grey.
            hue = 0;
        } else {
            // Chromatic case, so saturation is greater than zero.
            int maxRed = (max - red) * scale /
                    (max - min);
            int maxGreen = (max - green) * scale /
                    (max - min);
            int maxBlue = (max - blue) * scale /
                    (max - min);
            if (max == red) {
                hue = maxBlue - maxGreen;
            } else if (max == green) {
                hue = 2 * scale + maxRed - maxBlue;
            } else if (max == blue) {
                hue = 4 * scale + maxGreen - maxRed;
            }

            // Dividing before multiplying gives 6-degree steps. Pure green gives 2000 / 100 * 6 =
            // 120.
            hue = hue / (scale / 10) * 6;

            if (hue < 0) {
                hue += 360; // Degrees between 0-360.
            }

        }

        // Convert to percentages.
        saturation = s / (scale / 100);
        // Both results fall from thousandths to percent, 0 to 100.
        value = v / (scale / 100);
    }

    // Calculate the RGB values from the HSV values.
    final void computeRgb() {

        int f, q, t, i;
        int v, s;
        int red = 0;
        int green = 0;
        int blue = 0;

        v = value * (scale / 100);
        s = saturation * (scale / 100);

        if (saturation == 0) {
            // Achromatic (grey).
            red = v;
            green = v;
            blue = v;
        } else // Chromatic case.
        {
            // hue 90 gives sector 1 and, below, f = 1500 - 1000 = 500.
            i = hue / 60; // sector 0 to 5.

            if (i == 6) {
                f = 0;
            } else {
                f = hue * scale / 60;
            }
            f = f - i * scale;

            // In thousandths: q is the lowest channel level, t falls and st rises across the sector.
            q = (v * (1 * scale - s)) / scale;

            t = (v * (1 * scale - (s * f / scale))) / scale;

            int st = (v * (1 * scale - s * (1 * scale - f) / scale)) / scale;

            switch (i) {
                case 0:
                    red = v;
                    green = st;
                    blue = q;
                    break;
                case 1:
                    red = t;
                    green = v;
                    blue = q;
                    break;
                case 2:
                    red = q;
                    green = v;
                    blue = st;
                    break;
                case 3:
                    red = q;
                    green = t;
                    blue = v;
                    break;
                case 4:
                    red = st;
                    green = q;
                    blue = v;
                    break;
                case 5:
                    red = v;
                    green = q;
                    blue = t;
                    break;
            }

        }

        // 25599 / 100 maps 1000 to 255 and 500 to 127 without exceeding 255.
        this.red = 25599 * red / scale;
        this.red = this.red / 100;
        this.green = 25599 * green / scale;
        this.green = this.green / 100;
        this.blue = 25599 * blue / scale;
        this.blue = this.blue / 100;

    }

}
