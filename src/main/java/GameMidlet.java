/*
 * MIDlet entry point: its constructor builds the game canvas and shows it at once, and destroyApp
 * calls the canvas's shutdown.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMidlet extends MIDlet {

    GameScreen2 canvas;

    public GameMidlet() {
        canvas = new GameScreen2(this);
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void startApp() throws MIDletStateChangeException {
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional)
            throws MIDletStateChangeException {
        canvas.shutdown();
    }

}
