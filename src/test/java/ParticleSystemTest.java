/*
 * Checks ParticleSystem against a Recorder that logs what is drawn instead of drawing it. burst
 * emits five particles at (120, 100) with the same scale as GameScreen2's bursts. One test
 * compares what each draw mode puts on screen, and the other checks that mode 0 refills expired
 * particles and that a mode 1 burst moves to a new spawn point.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class ParticleSystemTest {

    /**
     * Keeps what is drawn: each point, and each rectangle of the sheet with where it goes.
     */
    static class Recorder extends Graphics {
        Vector points = new Vector();
        Vector regions = new Vector();

        public void setClip(int x, int y, int width, int height) {
        }

        public void setColor(int rgb) {
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
            // Each particle in modes 0 and 1 must be plotted as a line whose two ends are the same
            // point.
            assertEquals(x1, x2);
            assertEquals(y1, y2);
            points.addElement(new int[]{x1, y1});
        }

        public void drawRegion(Image src, int x, int y, int width, int height, int transform,
                               int x_dest, int y_dest, int anchor) {
            regions.addElement(new int[]{x, y, width, height, x_dest, y_dest});
        }
    }

    static SpriteLibrary library;

    @BeforeClass
    public static void startEmulator() {
        org.microemu.app.Headless.main(new String[]{"--rms", "memory"});
        library = new SpriteLibrary();
    }

    private static ParticleSystem burst() {
        ParticleSystem system = new ParticleSystem(240, 320, library);
        // The y given here counts up from the bottom, which is why the points below land at 320 -
        // 100 = 220.
        system.emit(120, 100, 0, -1, 3, 5, new int[]{1, 10, 1}, 300, 100);
        return system;
    }

    @Test
    public void plotsOnePointAParticleOrDrawsItsFrameThroughTheLibrary() {
        // Modes 0 and 1 must each plot one point per particle, all at the same spot on the first
        // frame.
        for (int mode = 0; mode < 2; mode++) {
            Recorder g = new Recorder();
            burst().updateAndDraw(g, mode, 0, 0, 0, 0);
            assertEquals(5, g.points.size());
            for (int u = 0; u < 5; u++) {
                assertArrayEquals(new int[]{120, 220}, (int[]) g.points.elementAt(u));
            }
        }
        Recorder g = new Recorder();
        ParticleSystem system = burst();
        system.updateAndDraw(g, 2, 0, 0, 0, 0);
        assertEquals(5, g.regions.size());
        // Slots 1 to 5 hold the burst, and each drawn region must be the frames entry of the same
        // slot.
        for (int u = 1; u <= 5; u++) {
            int[] region = (int[]) g.regions.elementAt(u - 1);
            assertArrayEquals(system.frames[u],
                    new int[]{region[0], region[1], region[2], region[3]});
            assertEquals(120, region[4]);
            assertEquals(220, region[5]);
        }
        // draw with a null track reads frameParams, so it is left holding the frame of the last
        // particle drawn.
        assertArrayEquals(system.frames[5], library.frameParams);
    }

    @Test
    public void modeZeroRefillsExpiredParticlesAndAModeOneBurstMovesOnce() {
        ParticleSystem system = burst();
        // 32 frames is more than the 30 frames of life that emit gives, so each particle has
        // expired at least once.
        for (int i = 0; i < 32; i++) {
            system.updateAndDraw(new Recorder(), 0, 0, 0, 0, 0);
        }
        for (int u = 1; u <= 5; u++) {
            // emit gives at most 30 frames of life; only a refill gives more.
            assertTrue(system.particles[u].life > 30);
        }
        system = burst();
        // Starting colorIndex at 6 lets the test see it fall when the burst moves.
        system.colorIndex = 6;
        // 100000 is the emitted y of 100 in fixed point, so the loop runs until the burst has
        // moved.
        for (int i = 0; i < 32 && system.spawnY == 100000; i++) {
            system.updateAndDraw(new Recorder(), 1, 0, 0, 0, 0);
        }
        // The new spawn must lie from 160000 up to, but not including, 320000, the lower half of
        // the 320 height in the same fixed point.
        assertTrue(system.spawnY >= 160000 && system.spawnY < 320000);
        assertTrue(system.colorIndex < 6);
        // All six slots, slot 0 included, must restart at the new spawn point with life left.
        for (int u = 0; u <= 5; u++) {
            assertEquals(system.spawnX, system.particles[u].x);
            assertEquals(system.spawnY, system.particles[u].y);
            assertTrue(system.particles[u].life > 0);
        }
    }

}
