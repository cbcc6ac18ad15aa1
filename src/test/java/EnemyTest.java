/*
 * Drives an Enemy frame by frame against the real sprite library, checking that it walks to the
 * right bound, attacks there and charges coins on each hit, and that kind 4 attacks once with a
 * secondary track. sendIn sets an enemy up as GameScreen2 does, and frame updates and then draws
 * it as runFrame and paint do.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class EnemyTest {

    static SpriteLibrary library;
    static Graphics g;

    @BeforeClass
    public static void startEmulator() {
        // The emulator has to be running before SpriteLibrary loads its sheet or any Image is
        // created.
        org.microemu.app.Headless.main(new String[]{"--rms", "memory"});
        library = new SpriteLibrary();
        // An off-screen 240 by 320 image only gives draw a Graphics to work on.
        g = Image.createImage(240, 320).getGraphics();
    }

    /**
     * Sends a new enemy in, as GameScreen2 does; cf 10 always gives kind 4, cf 0 never kind 4.
     */
    private static Enemy sendIn(int cf) {
        Enemy enemy = new Enemy();
        // The cf argument stands where GameScreen2 passes MobileUtil.nextInt(11), so the test
        // fixes the kind.
        enemy.chooseAction(cf, 40, 0, 4, 0);
        enemy.setTrack(library.createTrack(0, 0, 7, enemy.kind, 1, 0, -1, 1, 4),
                SpriteLibrary.CELL, enemy.damage);
        return enemy;
    }

    /**
     * Runs one frame: the update, then the drawing of the enemy's tracks.
     */
    private static boolean frame(Enemy enemy) {
        boolean hit = enemy.update(library);
        // Drawing is what steps each track's draw count toward isReady, so the frame has to draw
        // as paint does.
        library.draw(g, enemy.track, enemy.position, 0, 0, 0, 0, 0);
        if (enemy.secondaryTrack != null) {
            library.draw(g, enemy.secondaryTrack, enemy.position, 0, 0, 0, 0, 0);
        }
        return hit;
    }

    @Test
    public void walksToTheBoundAttacksAndChargesUntilCoinsRunOut() {
        Enemy enemy = sendIn(0);
        // With a bound of 60 the enemy must stop at 60 - 16 = 44.
        GameData.limits[1] = 60;
        // The first hit leaves 1 coin and the second clamps to 0; for example, with hitCost 10 the
        // count goes 11, 1, 0.
        GameData.coins[0] = enemy.hitCost + 1;
        int hits = 0;
        for (int i = 0; i < 200 && hits < 2; i++) {
            int coins = GameData.coins[0];
            boolean hit = frame(enemy);
            assertTrue(enemy.position <= 60 - SpriteLibrary.CELL);
            if (hit) {
                hits++;
                assertEquals(2, enemy.state);
                assertEquals(60 - SpriteLibrary.CELL, enemy.position);
                assertEquals(Math.max(0, coins - enemy.hitCost), GameData.coins[0]);
                // Two seconds pass, so the next cycle charges again.
                enemy.startMillis -= 2001;
            } else {
                // Frames without a hit must leave the coins untouched.
                assertEquals(coins, GameData.coins[0]);
            }
        }
        assertEquals(2, hits);
        assertEquals(0, GameData.coins[0]);
    }

    @Test
    public void kindFourAttacksOncePastZeroWithItsSecondaryTrack() {
        Enemy enemy = sendIn(10);
        GameData.coins[0] = 100;
        assertEquals(4, enemy.kind);
        for (int i = 0; i < 200 && !frame(enemy); i++) {
            // Before its hit, each frame must find the enemy still in state 1 or right of zero.
            assertTrue(enemy.state == 1 || enemy.position > 0);
        }
        assertEquals(2, enemy.state);
        assertNotNull(enemy.secondaryTrack);
        assertEquals(100 - enemy.hitCost, GameData.coins[0]);
    }

}
