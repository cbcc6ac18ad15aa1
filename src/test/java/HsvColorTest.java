/*
 * Sets an HsvColor from RGB, checks hue, saturation and value, and then converts back with
 * computeRgb and checks the channels it gives.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HsvColorTest {

    private static void assertRoundTrip(int[] rgb, int[] hsv, int[] back) {
        HsvColor color = new HsvColor();
        color.setRgb(rgb[0], rgb[1], rgb[2]);
        assertEquals(hsv[0], color.hue);
        assertEquals(hsv[1], color.saturation);
        assertEquals(hsv[2], color.value);
        color.computeRgb();
        assertEquals(back[0], color.red);
        assertEquals(back[1], color.green);
        assertEquals(back[2], color.blue);
    }

    @Test
    public void convertsToHsvAndBack() {
        assertRoundTrip(new int[]{255, 0, 0}, new int[]{0, 100, 100}, new int[]{255, 0, 0});
        // The way back need not match the input: 128 returns as 130 and, below, 128 as 127,
        // because the whole-number hue, saturation and value lose detail.
        assertRoundTrip(new int[]{128, 255, 128}, new int[]{120, 49, 100},
                new int[]{130, 255, 130});
        assertRoundTrip(new int[]{255, 0, 128}, new int[]{330, 100, 100}, new int[]{255, 0, 127});
        // Black must give zero for hue as well.
        assertRoundTrip(new int[]{0, 0, 0}, new int[]{0, 0, 0}, new int[]{0, 0, 0});
    }

}
