/*
 * Builds a dialog whose layout is put together in onCreate from state held in the controller. The
 * content view is set first; then the custom view, message, list, three buttons and title are each
 * filled in or hidden. The panels' final visibility then decides the spacers, the title divider,
 * the list padding and the scroll indicators. The controller is created with the dialog's context
 * and window and is shared by every method here: setTitle writes into it before or after onCreate,
 * and both key handlers offer events to its scroll view first.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R$attr;
import androidx.appcompat.R$id;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class AlertDialogImpl extends AppCompatDialog implements DialogInterface{
    /**
     * Field initializers run after the AppCompatDialog constructor returns, so getContext() and
     * getWindow() already give the themed context and the dialog's window here.
     */
    public final g3 controller = new g3(getContext(), this, getWindow());

    public AlertDialogImpl(Context context, int themeResId) {
        // The theme is resolved before the super call because the dialog's context is built with
        // it.
        super(context, resolveTheme(context, themeResId));
    }

    // A full resource id (package byte set) is used as is; otherwise the theme's alertDialogTheme applies.
    public static int resolveTheme(Context context, int themeResId) {
        // Example: an id from an app's resources has a non-zero top byte and is returned
        // unchanged, while 0 has top byte 0 and falls through to the lookup. A theme without the
        // attribute leaves resourceId at 0.
        if ((themeResId >>> 24 & 255) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme()
                .resolveAttribute(R$attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean hasCustomView;
        super.onCreate(bundle);
        g3 alertController = this.controller;
        // The content layout must be on the window first; every findViewById below depends on it,
        // and parentPanel would be null without it.
        alertController.b.setContentView(alertController.z);
        Context context = alertController.a;
        Window window = alertController.c;
        View parentPanel = window.findViewById(R$id.parentPanel);
        View topPanel = parentPanel.findViewById(R$id.topPanel);
        View contentPanel = parentPanel.findViewById(R$id.contentPanel);
        View buttonPanel = parentPanel.findViewById(R$id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R$id.customPanel);
        EditText editText = alertController.g;
        if (editText == null) {
            editText = null;
        }
        // hasCustomView is true exactly when the controller's g holds a view, which is then added
        // to the custom frame.
        if (editText != null) {
            hasCustomView = true;
        } else {
            hasCustomView = false;
        }
        // The flag is set when there is no custom view, or when g3.a returns false for it; only a
        // custom view that g3.a accepts keeps the window's default IME behaviour.
        if (!hasCustomView || !g3.a(editText)) {
            // WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R$id.custom);
            // The custom view fills the custom frame.
            frameLayout.addView(editText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (alertController.h) {
                // When h is set, the custom frame's padding is zeroed so the view reaches its
                // edges.
                frameLayout.setPadding(0, 0, 0, 0);
            }
            // With a list view in f, field a of the custom panel's LinearLayoutCompat params is
            // set to 0.
            if (alertController.f != null) {
                ((LinearLayoutCompat.LayoutParams) customPanel.getLayoutParams()).a = 0.0f;
            }
        } else {
            // Without a custom view the panel is GONE, which later makes hasCustomPanel false and
            // lets the scroll indicators be set up.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R$id.topPanel);
        View customContentPanel = customPanel.findViewById(R$id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R$id.buttonPanel);
        ViewGroup titlePanel = g3.c(customTopPanel, topPanel);
        ViewGroup messagePanel = g3.c(customContentPanel, contentPanel);
        View actionPanel = g3.c(customButtonPanel, buttonPanel);
        // Stored on the controller so the key handlers and the indicator code below can reach it;
        // it is made non-focusable and its nested scrolling is turned off.
        alertController.r = (NestedScrollView) window.findViewById(R$id.scrollView);
        alertController.r.setFocusable(false);
        alertController.r.setNestedScrollingEnabled(false);
        TextView textView = (TextView) messagePanel.findViewById(android.R.id.message);
        alertController.v = textView;
        // If the message panel has no message view, this whole block is skipped and the panel
        // stays as it is.
        if (textView != null) {
            CharSequence charSequence = alertController.e;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                textView.setVisibility(8);
                alertController.r.removeView(alertController.v);
                if (alertController.f != null) {
                    ViewGroup parent = (ViewGroup) alertController.r.getParent();
                    int indexOfChild = parent.indexOfChild(alertController.r);
                    parent.removeViewAt(indexOfChild);
                    parent.addView(alertController.f, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    messagePanel.setVisibility(8);
                }
            }
        }
        // Bit mask of the visible buttons: 1 positive, 2 negative, 4 neutral.
        int whichButtons = 0;
        Button button = (Button) actionPanel.findViewById(android.R.id.button1);
        alertController.i = button;
        final ButtonHandler buttonHandler = alertController.F;
        // One handler serves all three buttons and is attached before the label checks, so hidden
        // buttons keep it too.
        button.setOnClickListener(buttonHandler);
        // A null or empty label hides the button and leaves its bit clear.
        boolean isEmpty = TextUtils.isEmpty(alertController.j);
        Button positiveButton = alertController.i;
        if (!isEmpty) {
            positiveButton.setText(alertController.j);
            alertController.i.setVisibility(0);
            whichButtons = 1;
        } else {
            positiveButton.setVisibility(8);
        }
        Button button3 = (Button) actionPanel.findViewById(android.R.id.button2);
        alertController.l = button3;
        button3.setOnClickListener(buttonHandler);
        boolean isEmpty2 = TextUtils.isEmpty(alertController.m);
        Button negativeButton = alertController.l;
        if (!isEmpty2) {
            negativeButton.setText(alertController.m);
            alertController.l.setVisibility(0);
            whichButtons |= 2;
        } else {
            negativeButton.setVisibility(8);
        }
        Button button5 = (Button) actionPanel.findViewById(android.R.id.button3);
        alertController.o = button5;
        button5.setOnClickListener(buttonHandler);
        boolean isEmpty3 = TextUtils.isEmpty(alertController.p);
        Button neutralButton = alertController.o;
        if (!isEmpty3) {
            neutralButton.setText(alertController.p);
            alertController.o.setVisibility(0);
            whichButtons |= 4;
        } else {
            neutralButton.setVisibility(8);
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme()
                .resolveAttribute(R$attr.alertDialogCenterButtons, typedValue, true);
        // Centring applies only when exactly one button is visible. Masks 3, 5, 6 and 7 leave the
        // layout as it is.
        if (typedValue.data != 0) {
            // Example: only a positive label gives mask 1, so the positive button is centred
            // horizontally with weight 0.5. Positive plus negative gives 3, and no button changes.
            if (whichButtons == 1) {
                Button button7 = alertController.i;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button7.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.weight = 0.5f;
                button7.setLayoutParams(layoutParams);
            } else if (whichButtons == 2) {
                Button button8 = alertController.l;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) button8.getLayoutParams();
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams2.weight = 0.5f;
                button8.setLayoutParams(layoutParams2);
            } else if (whichButtons == 4) {
                Button button9 = alertController.o;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) button9.getLayoutParams();
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams3.weight = 0.5f;
                button9.setLayoutParams(layoutParams3);
            }
        }
        if (whichButtons == 0) {
            // No visible button hides the whole action panel, which the flags below read as having
            // no button panel.
            actionPanel.setVisibility(View.GONE);
        }
        if (alertController.w != null) {
            // A custom title view goes in at index 0, MATCH_PARENT wide and WRAP_CONTENT tall, and
            // the default title template is hidden so only the custom one shows.
            titlePanel.addView(alertController.w, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(R$id.title_template)
                    .setVisibility(8);
        } else {
            alertController.t = (ImageView) window.findViewById(android.R.id.icon);
            // The default title shows only when the title text is non-empty and D is true;
            // otherwise the template, the icon and the title panel are all hidden.
            if (!TextUtils.isEmpty(alertController.d) && alertController.D) {
                TextView titleView = (TextView) window.findViewById(R$id.alertTitle);
                alertController.u = titleView;
                titleView.setText(alertController.d);
                Drawable drawable = alertController.s;
                if (drawable != null) {
                    alertController.t.setImageDrawable(drawable);
                } else {
                    // Without an icon, the title takes the icon's padding on all four sides before
                    // the icon is hidden, so the text keeps the inset the icon had.
                    alertController.u.setPadding(alertController.t.getPaddingLeft(), alertController.t.getPaddingTop(), alertController.t.getPaddingRight(), alertController.t.getPaddingBottom());
                    alertController.t.setVisibility(8);
                }
            } else {
                window.findViewById(R$id.title_template)
                        .setVisibility(8);
                alertController.t.setVisibility(8);
                titlePanel.setVisibility(8);
            }
        }
        // These flags read the visibility left by the steps above, so they must stay
        // after them.
        boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        // A null title panel counts as no title.
        boolean hasTitlePanel = (titlePanel == null || titlePanel.getVisibility() == View.GONE) ? false : true;
        boolean hasButtonPanel = actionPanel.getVisibility() != View.GONE;
        if (!hasButtonPanel) {
            // With no buttons, a spacer in the message panel is shown in their place.
            View spacerNoButtons = messagePanel.findViewById(R$id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        if (hasTitlePanel) {
            // With a title, the scroll view clips to its padding. The divider under the title
            // appears only when there is a message or a list.
            ViewGroup scrollView = alertController.r;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            View divider;
            if (alertController.e != null || alertController.f != null) {
                divider = titlePanel.findViewById(R$id.titleDividerNoCustom);
            } else {
                divider = null;
            }
            if (divider != null) {
                divider.setVisibility(0);
            }
        } else {
            // Without a title, the top spacer in the message panel is shown instead.
            View spacerNoTitle = messagePanel.findViewById(R$id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        AlertController$RecycleListView recycleListView = alertController.f;
        if (recycleListView != null) {
            // List padding changes only when the title or the button panel is missing. The top
            // becomes the list's a value without a title, and the bottom becomes its b value
            // without buttons. Example: a title and no buttons keep the current top padding and
            // use b for the bottom.
            if (!hasButtonPanel || !hasTitlePanel) {
                int paddingLeft = recycleListView.getPaddingLeft();
                int paddingTop = hasTitlePanel ? recycleListView.getPaddingTop() : recycleListView.a;
                int paddingRight = recycleListView.getPaddingRight();
                int paddingBottom;
                if (hasButtonPanel) {
                    paddingBottom = recycleListView.getPaddingBottom();
                } else {
                    paddingBottom = recycleListView.b;
                }
                recycleListView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
        // Scroll indicators are set up only when the custom panel is gone. They attach to the list
        // if there is one, otherwise to the scroll view.
        if (!hasCustomPanel) {
            ViewGroup scrollingView = alertController.f;
            if (scrollingView == null) {
                scrollingView = alertController.r;
            }
            if (scrollingView != null) {
                // Bit mask of the scroll indicators: 1 top, 2 bottom.
                int indicators = 0;
                if (hasButtonPanel) {
                    // Example: title and buttons both visible give 2 | 1 = 3; buttons alone give
                    // 2.
                    indicators = 2;
                }
                if (hasTitlePanel) {
                    indicators |= 1;
                }
                View indicatorUp = window.findViewById(R$id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R$id.scrollIndicatorDown);
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 23 and above, the mask goes to og1.e and both indicator views are taken
                // out of the message panel, whatever the mask.
                if (sdkInt >= 23) {
                    WeakHashMap views = ViewRegistry.views;
                    if (sdkInt >= 23) {
                        og1.e(scrollingView, indicators);
                    }
                    if (indicatorUp != null) {
                        messagePanel.removeView(indicatorUp);
                    }
                    if (indicatorDown != null) {
                        messagePanel.removeView(indicatorDown);
                    }
                } else {
                    // Below API 23, an indicator whose bit is clear is removed and nulled, so the
                    // checks below see only the ones kept.
                    if (indicatorUp != null && (indicators & 1) == 0) {
                        messagePanel.removeView(indicatorUp);
                        indicatorUp = null;
                    }
                    if (indicatorDown != null && (indicators & 2) == 0) {
                        messagePanel.removeView(indicatorDown);
                        indicatorDown = null;
                    }
                    if (indicatorUp != null || indicatorDown != null) {
                        // With message text, the scroll view's scroll listener and a posted
                        // EventWrapper get the kept indicators. With a list instead, a
                        // ScrollSyncListener and a posted EventWrapper do the same. With neither,
                        // both indicators are removed.
                        if (alertController.e != null) {
                            alertController.r.setOnScrollChangeListener(new MultiTypeHandler(indicatorUp, indicatorDown, (byte) 3));
                            // post queues the runnable on the UI thread, so it runs after onCreate
                            // returns, not during it.
                            alertController.r.post(new EventWrapper(alertController, indicatorUp, indicatorDown, (byte) 0));
                        } else {
                            AbsListView absListView = alertController.f;
                            if (absListView != null) {
                                absListView.setOnScrollListener(new ScrollSyncListener(indicatorUp, indicatorDown));
                                alertController.f.post(new EventWrapper(alertController, indicatorUp, indicatorDown, (byte) 1));
                            } else {
                                if (indicatorUp != null) {
                                    messagePanel.removeView(indicatorUp);
                                }
                                if (indicatorDown != null) {
                                    messagePanel.removeView(indicatorDown);
                                }
                            }
                        }
                    }
                }
            }
        }
        AlertController$RecycleListView listView = alertController.f;
        if (listView != null) {
            // The adapter is set last, after padding and indicators. A checked index above -1 is
            // both checked and scrolled to: y = 2 checks and selects the third row, while -1
            // leaves nothing checked.
            ListAdapter listAdapter = alertController.x;
            if (listAdapter != null) {
                listView.setAdapter(listAdapter);
                int checkedItem = alertController.y;
                if (checkedItem > -1) {
                    listView.setItemChecked(checkedItem, true);
                    listView.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.r;
        // The key event goes to the scroll view's k first. When k returns true, the event counts
        // as handled and the dialog's own handling is skipped; when r is null, the event goes
        // straight to the dialog.
        if (nestedScrollView != null && nestedScrollView.k(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.r;
        if (nestedScrollView != null && nestedScrollView.k(keyEvent)) {
            // Key releases take the same route as onKeyDown.
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        g3 alertController = this.controller;
        // The title is stored on the controller so that onCreate can show it. Once u is set, the
        // visible TextView is updated too; while u is null, only the stored value changes.
        alertController.d = charSequence;
        TextView textView = alertController.u;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
