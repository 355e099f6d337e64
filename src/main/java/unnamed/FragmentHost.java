/*
 * Holds a fragment activity, a PredictionActivity presenter, an untyped map and a static int
 * shared by all instances.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public class FragmentHost {
   public FragmentActivity activity;
   public PredictionActivity presenter;
   public HashMap cache;
   public static int sequence;
}
