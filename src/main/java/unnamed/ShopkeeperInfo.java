package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shopkeeper that the app recommends, as the shopkeeper list reply gives it: name, description,
 * the WeChat QR picture and the shop's pictures. Passed between pages as the "data" argument.
 */
public class ShopkeeperInfo implements Serializable {
    public String name;
    public String description;
    /** URL of the shopkeeper's WeChat QR code picture. */
    public String wechatPic;
    /** URLs of the shop's pictures; empty, not null, when the reply has none. */
    public ArrayList shopPics;
}
