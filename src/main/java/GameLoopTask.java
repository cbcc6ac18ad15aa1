import java.util.TimerTask;

/**
 * Runs one frame of the screen each time its timer fires.
 */
public class GameLoopTask extends TimerTask {

    GameScreen2 screen;

    public GameLoopTask(GameScreen2 screen) {
        this.screen = screen;
    }

    public void run() {
        screen.runFrame();
    }

}
