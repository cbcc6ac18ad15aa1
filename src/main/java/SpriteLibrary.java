import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The sprite sheet, cut into frames of CELL by CELL pixels, and its animation tracks. A track is
 * the short[] that createTrack fills: its nine arguments in order, then the number of draws so
 * far.
 */
public final class SpriteLibrary {

    /**
     * Width and height of one frame of the sheet.
     */
    public static final int CELL = 16;

    Image sheet;

    /**
     * The rectangle of the sheet that draw uses without a track: x, y, width and height.
     */
    public int[] frameParams = new int[4];

    public SpriteLibrary() {
        try {
            sheet = Image.createImage("/sprites.png");
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * The track plays the run of length frames that starts at frame run * length of the sheet's
     * row, from frame first on, each frame for delay draws, and is ready once it has played
     * repeats times. facing -1 mirrors the frames, and (x, y) is added to where it is drawn.
     */
    public short[] createTrack(int x, int y, int row, int run, int delay, int first, int facing,
                               int repeats, int length) {
        return new short[]{(short) x, (short) y, (short) row, (short) run, (short) delay,
                (short) first, (short) facing, (short) repeats, (short) length, 0};
    }

    /**
     * A track of one frame.
     */
    public short[] createTrack(int x, int y, int row, int run, int delay, int first, int facing,
                               int repeats) {
        return createTrack(x, y, row, run, delay, first, facing, repeats, 1);
    }

    public static boolean isReady(short[] track) {
        return track[9] >= track[4] * track[7] * track[8];
    }

    /**
     * Draws the track's current frame, or with a null track the frameParams rectangle, so that
     * its pixel (x1, y1) lands on (x + xof, y + yof). A track steps on until it is ready.
     */
    public void draw(Graphics g, short[] track, int x, int y, int x1, int y1, int xof, int yof) {
        int sx = frameParams[0];
        int sy = frameParams[1];
        int w = frameParams[2];
        int h = frameParams[3];
        int transform = Sprite.TRANS_NONE;
        if (track != null) {
            sx = (track[3] * track[8] + (track[5] + track[9] / track[4]) % track[8]) * CELL;
            sy = track[2] * CELL;
            w = CELL;
            h = CELL;
            x += track[0];
            y += track[1];
            if (track[6] < 0) transform = Sprite.TRANS_MIRROR;
            if (!isReady(track)) track[9]++;
        }
        g.drawRegion(sheet, sx, sy, w, h, transform, x + xof - x1, y + yof - y1,
                Graphics.TOP | Graphics.LEFT);
    }

}
