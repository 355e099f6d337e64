/*
 * Reports a player's buffering, position and duration, and toggles fullscreen.
 */
package unnamed;

public interface MediaPlayerControl
{
    int getBufferPercentage();

    int getCurrentPosition();

    int getDuration();

    void setFullscreen(boolean isFull);

}
