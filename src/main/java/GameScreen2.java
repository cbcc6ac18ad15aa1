import java.util.Timer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import websurf.mobile.MobileUtil;

/**
 * The screen that GameMidlet starts. Each enemy walks in from the left on a lane of its own,
 * stops at the right bound and attacks; every hit takes coins[0] and sets off a burst of sprite
 * particles where the enemy stands.
 */
public class GameScreen2 extends GameScreen {

    Timer timer = new Timer();

    /**
     * speedscale for the bursts: gravity falls by a tenth of a pixel a frame, the speed is in
     * pixels.
     */
    int[] burstScale = {1, 10, 1};

    public GameScreen2(MIDlet midlet) {
        super(midlet);
        sprites = new SpriteLibrary();
        enemies = new Enemy[maxEnemies];
        particleSystems = new ParticleSystem[maxEnemies];
        for (int i = 0; i < maxEnemies; i++) {
            enemies[i] = new Enemy();
            particleSystems[i] = new ParticleSystem(screenWidth, screenHeight, sprites);
        }
        GameData.limits[1] = screenWidth;
        GameData.coins[0] = 500;
        loopTask = new GameLoopTask(this);
        timer.schedule(loopTask, frameDelay, frameDelay);
    }

    /**
     * The top row of enemy i's lane.
     */
    int laneY(int i) {
        return (i + 1) * screenHeight / (maxEnemies + 1);
    }

    /**
     * One frame: an enemy in state 0 is given a new action and a walking track, every enemy is
     * updated, and each hit is counted and bursts.
     */
    synchronized void runFrame() {
        for (int i = 0; i < maxEnemies; i++) {
            Enemy enemy = enemies[i];
            if (enemy.state == 0) {
                int kind = enemy.chooseAction(MobileUtil.nextInt(11), 40, 0, 4,
                        MobileUtil.nextInt(3));
                enemy.setTrack(sprites.createTrack(0, 0, 7, kind, 1, 0, -1, 1, 4),
                        SpriteLibrary.CELL, enemy.damage);
            }
            if (enemy.update(sprites)) {
                hitsTaken++;
                particleSystems[i].emit(enemy.position + SpriteLibrary.CELL / 2,
                        screenHeight - laneY(i) - SpriteLibrary.CELL / 2, 0, -1, 3, 20, burstScale,
                        sprites.sheet.getWidth() - 1, sprites.sheet.getHeight() - 1);
            }
        }
        repaint();
    }

    protected synchronized void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < maxEnemies; i++) {
            Enemy enemy = enemies[i];
            if (enemy.track != null) {
                sprites.draw(g, enemy.track, enemy.position, laneY(i), 0, 0, 0, 0);
            }
            if (enemy.secondaryTrack != null) {
                sprites.draw(g, enemy.secondaryTrack, enemy.position, laneY(i), 0, 0, 0, 0);
            }
            particleSystems[i].updateAndDraw(g, 2, 0, 0, 0, 0);
        }
        if (hudVisible) {
            g.setColor(0xffffff);
            g.drawString(String.valueOf(GameData.coins[0]), 2, 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Stops the frames, so that the game ends.
     */
    void shutdown() {
        loopTask.cancel();
        timer.cancel();
    }

}
