/*
 * Stand-in for AudioPlayer of the maker's library websurf.mobile, which no registry serves: the
 * phone's audio player. The game only creates it, so it plays nothing.
 */
package websurf.mobile.nokia.n7610;

public class AudioPlayer {

    public AudioPlayer() {
    }

}
