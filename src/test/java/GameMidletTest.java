/*
 * Starts GameMidlet in the headless emulator and, after ten frame delays, checks that GameScreen2
 * is showing and that every enemy has been sent in. It then destroys the app and checks that
 * frames have stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameMidletTest {

    @Test
    public void startsTheGameScreenRunsItsFramesAndStopsOnExit() throws Exception {
        org.microemu.app.Headless.main(
                new String[]{"--rms", "memory", "--appclassloader", "system", "GameMidlet"});
        GameMidlet midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
        Thread.sleep(10 * GameScreen.frameDelay);
        assertTrue(Display.getDisplay(midlet).getCurrent() instanceof GameScreen2);
        for (int i = 0; i < GameScreen.enemies.length; i++) {
            assertTrue(GameScreen.enemies[i].state != 0);
            assertTrue(GameScreen.enemies[i].position > -SpriteLibrary.CELL);
        }

        midlet.destroyApp(true);
        // One frame delay lets a frame that is already running finish before the reset.
        Thread.sleep(GameScreen.frameDelay);
        Enemy enemy = GameScreen.enemies[0];
        enemy.reset();
        Thread.sleep(5 * GameScreen.frameDelay);
        // While frames still ran, runFrame would send the enemy in again and it would leave state
        // 0.
        assertEquals(0, enemy.state);
    }

}
