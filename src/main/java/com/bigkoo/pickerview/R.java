package com.bigkoo.pickerview;

import android.view.View;

/**
 * Ids of the views that OptionsPickerView builds (the picker library's own resource ids; the
 * picker makes its views in code, so each id is a fresh view id).
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int options1 = View.generateViewId();
        public static final int options2 = View.generateViewId();
        public static final int options3 = View.generateViewId();
        public static final int btnSubmit = View.generateViewId();
        public static final int btnCancel = View.generateViewId();
        public static final int tvTitle = View.generateViewId();

        private id() {
        }
    }
}
