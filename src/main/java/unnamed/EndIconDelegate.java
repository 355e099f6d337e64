/*
 * Installs one of three end-icon behaviours on a Material TextInputLayout, chosen by the type byte
 * given at construction: clear-text (0), exposed dropdown menu (1), or password toggle (any other
 * value). applyTo casts the shared state object to the delegate class matching that type, so both
 * must be passed in agreement. Each branch removes the delegate's text watcher and then adds it
 * again, so repeated calls leave a single registration.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.R$attr;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class EndIconDelegate {
  public final byte type;
  public final EndIconDelegate2 state;

  public EndIconDelegate(EndIconDelegate2 delegate, byte b) {
    super();
    this.type = b;
    this.state = delegate;
  }
  /**
   * The clear-text and password branches dereference getEditText() directly, so the layout must
   * already hold an EditText. The dropdown branch instead logs and returns when the field is not
   * an AutoCompleteTextView, including when it is null.
   */
  public final void applyTo(TextInputLayout layout) {
    switch (this.type) {
      case 0:
        EditText it = layout.getEditText();
        // The clear icon starts visible only if the field already has text; empty text gives
        // length 0 and hides it.
        boolean hasText = it.getText().length() > 0;
        layout.setEndIconVisible(hasText);
        layout.setEndIconCheckable(false);
        TextWatcherDispatcher dispatcher =
          ((ClearTextEndIconDelegate) state).d;
        // Removing before adding keeps the watcher registered once, even if applyTo runs again on
        // the same field.
        it.removeTextChangedListener(dispatcher);
        it.addTextChangedListener(dispatcher);
        break;
      case 1:
        ExposedDropdownMenuDelegate dropdownDelegate = (ExposedDropdownMenuDelegate) state;
        TextWatcherDispatcher editTextFocusChangeListener = dropdownDelegate.dropdownTouchListener;
        TextInputLayout textInputLayout = dropdownDelegate.textInputLayout;
        EditText it2 = layout.getEditText();
        if (!(it2 instanceof AutoCompleteTextView)) {
          Logger2.error(
                  "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
          return;
        }

        AutoCompleteTextView editTextAutoCompleteTextView = (AutoCompleteTextView)it2;
        int boxBackgroundMode = textInputLayout.getBoxBackgroundMode();
        // In TextInputLayout, 2 is the outlined box mode and 1 the filled one. Any other mode
        // leaves the dropdown background unchanged.
        if (boxBackgroundMode == 2) {
          editTextAutoCompleteTextView.setDropDownBackgroundDrawable(dropdownDelegate.popupDrawable);
        } else if (boxBackgroundMode == 1) {
          editTextAutoCompleteTextView.setDropDownBackgroundDrawable(dropdownDelegate.popupBackgroundDrawable);
        }
        // A null key listener means the field accepts no typed input, and only then is its
        // background replaced with a pressed-state ripple.
        if (editTextAutoCompleteTextView.getKeyListener() == null) {
          int bgMode = textInputLayout.getBoxBackgroundMode();
          ChartView bgDrawable = textInputLayout.getBoxBackground();
          int highlightColor = CommonUtils.resolveViewThemeAttr(editTextAutoCompleteTextView, R$attr.colorControlHighlight);
          int[] defaultState = new int[0];
          // Pressed comes first and the empty array, which matches every state, comes last. A
          // ColorStateList uses the first matching entry, so swapping the two would hide the
          // pressed colour.
          int[][] stateList = {{android.R.attr.state_pressed}, defaultState};
          if (bgMode == 2) {
            int[] rippleColors = new int[2];
            int[] popUpColors = new int[2];
            int popUpBgColor = CommonUtils.resolveViewThemeAttr(editTextAutoCompleteTextView, R$attr.colorSurface);
            ChartView basePopUpDrawable = new ChartView(bgDrawable.state.shapeModel);
            // The pressed colour is computed from the highlight and surface colours with factor
            // 0.1. The popup colours use it when pressed and 0 otherwise, while the ripple uses it
            // when pressed and the plain surface colour otherwise.
            int pressedColor = popUpColors[0] = TypeUtils.blendColors(highlightColor, .1f, popUpBgColor);
            popUpColors[1] = 0;
            rippleColors[0] = pressedColor;
            rippleColors[1] = popUpBgColor;
            basePopUpDrawable.setColorStateList(new ColorStateList(stateList, popUpColors));
            basePopUpDrawable.setTint(popUpBgColor);
            ColorStateList rippleColor = new ColorStateList(stateList, rippleColors);
            ChartView bgMask = new ChartView(bgDrawable.state.shapeModel);
            // -1 is opaque white; a ripple mask only needs full alpha to confine the ripple to the
            // box shape.
            bgMask.setTint(-1);
            // A LayerDrawable draws index 0 first, so the ripple sits beneath the original box
            // background.
            Drawable[] layers = {new RippleDrawable(rippleColor, basePopUpDrawable, bgMask), bgDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            WeakHashMap viewCompatState = ViewCompat.a;
            editTextAutoCompleteTextView.setBackground(layerDrawable);
          } else if (bgMode == 1) {
            int[] rippleColors = new int[2];
            int boxBackgroundColor = textInputLayout.getBoxBackgroundColor();
            rippleColors[0] = TypeUtils.blendColors(highlightColor, .1f, boxBackgroundColor);
            rippleColors[1] = boxBackgroundColor;
            ColorStateList rippleColor = new ColorStateList(stateList, rippleColors);
            // The box background serves as both content and mask, so the ripple is clipped to the
            // filled box shape.
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, bgDrawable, bgDrawable);
            WeakHashMap viewCompatState = ViewCompat.a;
            editTextAutoCompleteTextView.setBackground(rippleDrawable);
          }
        }

        // A view holds one touch, one focus and one dismiss listener, so these calls replace any
        // set earlier.
        editTextAutoCompleteTextView.setOnTouchListener(new DropdownTouchListener(dropdownDelegate, editTextAutoCompleteTextView));
        editTextAutoCompleteTextView.setOnFocusChangeListener(new DropdownFocusListener(dropdownDelegate, (byte) 0));
        editTextAutoCompleteTextView.setOnDismissListener(new DropdownDismissListener(dropdownDelegate));
        editTextAutoCompleteTextView.setThreshold(0);
        editTextAutoCompleteTextView.removeTextChangedListener(editTextFocusChangeListener);
        editTextAutoCompleteTextView.addTextChangedListener(editTextFocusChangeListener);
        layout.setErrorIconDrawable(null);
        layout.setTextInputAccessibilityDelegate(dropdownDelegate.endIconDelegateHelper);
        layout.setEndIconVisible(true);
        break;
      default:
        // Only TextView methods are needed for the password field, so the wider type is enough.
        TextView passwordField = layout.getEditText();
        layout.setEndIconVisible(true);
        PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) state;
        passwordDelegate.c.setChecked(!passwordDelegate.c());
        TextWatcherDispatcher passwordWatcher = passwordDelegate.d;
        passwordField.removeTextChangedListener(passwordWatcher);
        passwordField.addTextChangedListener(passwordWatcher);
    }

  }
}
