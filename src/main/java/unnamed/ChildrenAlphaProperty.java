/*
 * Animates one alpha value across every child of a ViewGroup: set stores the value in a tag on the
 * group and copies it to each child, and get reads that tag back, so an animator sees the last
 * value it wrote.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class ChildrenAlphaProperty
        extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class class1, String string) {
        super(class1, string);
    }

    @Override
    public final Object get(Object object) {
        Float f = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (f != null) {
            return f;
        }
        // Before any set call the tag is empty, and the group reports full opacity, 1.0.
        return Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        Float f = (Float) value;
        float alpha = f;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup.getChildCount();
        int i = 0;
        while (i < childCount) {
            // Only children present at the time of the call are updated; children added later keep
            // their own alpha.
            viewGroup.getChildAt(i).setAlpha(alpha);
            ++i;
        }
    }
}
