package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** A screen part that shows a list of images: the context it runs in and the image urls. */
public class ImageListHost {
    public Context context;
    public ArrayList<String> items;
}
