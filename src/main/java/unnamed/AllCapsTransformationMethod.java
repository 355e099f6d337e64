/*
 * Shows text on a single line in upper case: the superclass's single-line transformation runs
 * first, and its result is then upper-cased with the locale field.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
  public Locale locale;

  @Override public CharSequence getTransformation(CharSequence source, View view) {
    source = super.getTransformation(source, view);

    if (source != null) {
      return source.toString().toUpperCase(locale);
    }

    return null;
  }
}
