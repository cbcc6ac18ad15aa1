/*
 * Holds the arguments for one draw call. setup copies the graphics context, position, frame and
 * alpha, and stores its opacity argument in width and its rotation argument in height.
 */
import javax.microedition.lcdui.Graphics;

public final class RenderState {

    public Graphics graphics;
    public int x;
    public int y;
    public int frame;
    public int width;
    public int height;
    public int alpha;
    public int flags;

    public final void setup(Graphics graphics, int x, int y,
                            int frame, int[] camera,
                            int opacity, int rotation,
                            int flipMode, int alpha) {

        this.graphics = graphics;
        this.x = x;
        this.y = y;
        this.width = opacity;
        this.height = rotation;
        this.alpha = alpha;
        this.frame = frame;
    }

}
