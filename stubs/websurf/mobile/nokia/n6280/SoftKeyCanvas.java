/*
 * Stand-in for SoftKeyCanvas of the maker's library websurf.mobile, which no registry serves: the
 * abstract Canvas that the game's screens extend, with the one constructor that they call. A canvas
 * that keeps the soft keys to itself fills the whole screen, so it is in full screen mode.
 */
package websurf.mobile.nokia.n6280;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public abstract class SoftKeyCanvas extends Canvas {

    public SoftKeyCanvas(MIDlet midlet) {
        setFullScreenMode(true);
    }

}
