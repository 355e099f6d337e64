/*
 * Configures a DrawConfig by setting its state to 5 and nothing else.
 */
package unnamed;

public final class DisplayAction extends Handshake
{

    @Override
    public final void configure(DrawConfig viewportdrawconfig)
    {
        viewportdrawconfig.setState(5);
    }
}
