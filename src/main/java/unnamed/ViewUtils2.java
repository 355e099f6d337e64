/*
 * Static helpers grouped in one class. They cover rectangle geometry for picking the next focus
 * target in a direction, array and exception utilities, PopupWindow setters that fall back to
 * reflection below API 23, and Material elevation setup for app bars and shape backgrounds.
 * isBetterFocusCandidate calls isInBeam and getDirectionalGap. Each focus helper reports a
 * direction outside the four FOCUS_ constants through HttpClientFactory.throwIllegalArgumentOnly,
 * then returns false or 0. Reflection lookups are cached in static fields, with a checked flag
 * that stays set even when the lookup failed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.pelmebex.activity.SpecialistActivity;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ViewUtils2 {

    /**
     * Two nulls are equal, and a null against a non-null is not; otherwise a's equals decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * 判断 {@code candidate} 是不是 {@code focused} 在给定方向上比 {@code best} 更好的焦点候选者。
     *
     * @param direction 焦点方向，只可能是 up down left right
     * @param focused 当前聚焦的 Rect
     * @param candidate 可能就是最佳焦点对象的 Rect
     * @param best 在候选之前的最佳焦点候选者，仅用于比较
     * @return 如果候选者是新的最佳候选者，则为 True 。
     */
    public static boolean isBetterFocusCandidate(int direction, Rect focused, Rect candidate, Rect best) {

        // The candidate can only win when it lies in the beam and best does not; every other case
        // returns false.
        boolean candidateInBeam = isInBeam(direction, focused, candidate);
        if (!isInBeam(direction, focused, best) && candidateInBeam) {
            // Each branch asks whether best reaches past the focused edge on that side (for left,
            // best.right beyond focused.left); if so, the candidate wins outright, and otherwise
            // the test below decides.
            if (direction == View.FOCUS_LEFT) {
                if (focused.left < best.right) {
                    return true;
                }
            } else if (direction == View.FOCUS_UP) {
                if (focused.top < best.bottom) {
                    return true;
                }
            } else if (direction == View.FOCUS_RIGHT) {
                if (focused.right > best.left) {
                    return true;
                }
            } else if (direction == View.FOCUS_DOWN) {
                if (focused.bottom > best.top) {
                    return true;
                }
            } else {
                HttpClientFactory.throwIllegalArgumentOnly("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
            }

            // Up and down only: the candidate wins when its gap is smaller than the distance from
            // focused to best's far edge. Example for up: focused.top 100 and candidate.bottom 80
            // give a gap of 20, and best.top 50 gives 50, so the candidate wins; best.top 95 gives
            // max(1, 5) = 5, and it loses. Left and right return true without this test.
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                // 焦点在垂直移动
                int directionalGap = getDirectionalGap(direction, focused, candidate);
                int bestFarEdgeGap;
                if (direction == View.FOCUS_LEFT) {
                    bestFarEdgeGap = focused.left - best.left;
                } else if (direction == View.FOCUS_UP) {
                    bestFarEdgeGap = focused.top - best.top;
                } else if (direction == View.FOCUS_RIGHT) {
                    bestFarEdgeGap = best.right - focused.right;
                } else if (direction == View.FOCUS_DOWN) {
                    bestFarEdgeGap = best.bottom - focused.bottom;
                } else {
                    HttpClientFactory.throwIllegalArgumentOnly("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return false;
                }
                // 候选的间距必须小于到 best 远边的间距
                if (directionalGap >= Math.max(1, bestFarEdgeGap)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 这里的作用是判断焦点和候选是不是在同一条直线上
     */
    public static boolean isInBeam(int direction, Rect rect, Rect rect2) {
        // Left and right compare vertical ranges; up and down compare horizontal ranges. Ranges
        // that only touch count as overlapping. Example: rect spans x 0..100 and rect2 starts at x
        // 100, so for up they are in the beam.
        if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
            if (direction != View.FOCUS_UP && direction != View.FOCUS_DOWN) {
                HttpClientFactory.throwIllegalArgumentOnly("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
            }
            if (rect2.right < rect.left || rect2.left > rect.right) {
                return false;
            }
            return true;
        } if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
            return false;
        }
        return true;
    }

    /**
     *
     * @param direction 焦点的方向
     * @param rect 拿来做判断
     * @param destination 目的地
     */
    public static boolean isInDirection(int direction, Rect rect, Rect destination) {
        if (direction != View.FOCUS_LEFT) {
            if (direction == View.FOCUS_UP) {
                int bottom = rect.bottom;
                int destBottom = destination.bottom;
                // Up holds when destination's top is above rect's top and rect's bottom lies below
                // destination's bottom, or rect starts at or below it. Example: rect top 100 and
                // bottom 200 against destination top 0 and bottom 150 gives true.
                return (bottom > destBottom || rect.top >= destBottom) && rect.top > destination.top;
            } else if (direction != View.FOCUS_RIGHT) {
                if (direction != View.FOCUS_DOWN) {
                    HttpClientFactory.throwIllegalArgumentOnly("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return false;
                }
                int top = rect.top;
                int destTop = destination.top;
                // Mirror of up: rect's top must be above destination's top, or rect must end at or
                // above it, and rect's bottom must be above destination's bottom.
                return (top < destTop || rect.bottom <= destTop) && rect.bottom < destination.bottom;
            } else {
                int left = rect.left;
                int destLeft = destination.left;
                return (left < destLeft || rect.right <= destLeft) && rect.right < destination.right;
            }
        } else {
            int right = rect.right;
            int destRight = destination.right;
            // Left: rect must reach right of destination's right edge, or start at or past it, and
            // must start right of destination's left edge.
            return (right > destRight || rect.left >= destRight) && rect.left > destination.left;
        }
    }

    /**
     * 在指定方向上 {@code source} 与 {@code dest} 之间的差距有多大.
     *
     * @param direction 左、上、右、下之一
     * @param source 源矩形.
     * @param dest 目标矩形.
     * @return direction-axis 上的间隙.
     */
    public static int getDirectionalGap(int direction, Rect source, Rect dest) {
        int start;
        int end;
        if (direction == View.FOCUS_LEFT) {
            start = source.left;
            end = dest.right;
        } else if (direction == View.FOCUS_UP) {
            start = source.top;
            end = dest.bottom;
        } else if (direction == View.FOCUS_RIGHT) {
            start = dest.left;
            end = source.right;
        } else if (direction == View.FOCUS_DOWN) {
            start = dest.top;
            end = source.bottom;
        }else {
            HttpClientFactory.throwIllegalArgumentOnly("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return 0;
        }
        // Overlapping or touching rectangles give 0, never a negative gap. Example for right:
        // source.right 100 and dest.left 130 give 30, and dest.left 90 gives 0.
        return Math.max(0, start - end);
    }

    /**
     * 在与给定方向垂直的轴上，{@code rect1} 与 {@code rect2} 中心点之间的距离.
     *
     * @param direction The direction.
     * @param rect1 The first rectangle.
     * @param rect2 The second rectangle.
     * @return The distance.
     */
    public static int getCenterDistance(int direction, Rect rect1, Rect rect2) {
        // Up and down measure the horizontal offset of the centres, left and right the vertical
        // one. Centres use integer halving. Example for up: left 0 with width 100 gives 50, left
        // 80 with width 41 gives 100, so the distance is 50.
        if (direction != View.FOCUS_LEFT) {
            if (direction == View.FOCUS_UP) {
                return Math.abs((rect1.left + (rect1.width() / 2)) - (rect2.left + (rect2.width() / 2)));
            }
            if (direction != View.FOCUS_RIGHT) {
                if (direction != View.FOCUS_DOWN) {
                    HttpClientFactory.throwIllegalArgumentOnly("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return 0;
                }
                return Math.abs((rect1.left + (rect1.width() / 2)) - (rect2.left + (rect2.width() / 2)));
            }
        }
        return Math.abs((rect1.top + (rect1.height() / 2)) - (rect2.top + (rect2.height() / 2)));
    }

    public static void playAnimatorsTogether(AnimatorSet set, ArrayList<Animator> items) {
        long totalDuration = 0;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Animator item = items.get(i);
            long duration = item.getStartDelay() + item.getDuration();
            totalDuration = Math.max(totalDuration, duration);
        }
        // A 0-to-0 ValueAnimator as long as the longest child's delay plus duration is put first,
        // so the set spans that whole time; the caller's list is changed. Example: children (delay
        // 100, 200 ms) and (0, 250 ms) give 300 ms.
        Animator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(totalDuration);
        items.add(0, dummy);
        set.playTogether(items);
    }

    public static View findViewByIdRecursive(@NonNull View view, @IdRes int id) {
        // Only the children are searched, each with findViewById over its own subtree in child
        // order, so the view itself is never matched. A view that is not a ViewGroup yields null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) view;
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View find = root.getChildAt(i).findViewById(id);
            if (find != null) {
                return find;
            }
        }
        return null;
    }


    public static void trimStackTrace(RuntimeException ex, String tag) {
        StackTraceElement[] stack = ex.getStackTrace();
        // index ends at the last frame whose class is tag, and that frame and all before it are
        // cut. Example: frames [A, tag, tag, B] leave [B]. With no such frame, index stays -1 and
        // the whole trace is kept.
        int index = -1;
        for (int i = 0; i < stack.length; i++) {
            //判断当前栈帧是不是指定类的
            if (tag.equals(stack[i].getClassName())) {
                index = i;
            }
        }
        ex.setStackTrace(Arrays.copyOfRange(stack, index + 1, stack.length));
    }

    public static void throwUninitializedProperty(String name) {
        // The message reads lateinit property, then the name, then has not been initialized. This
        // class's frames are stripped so the trace starts at the caller.
        String concat = StringHelper.concat3("lateinit property ", name, " has not been initialized");
        OperationCanceledException ex = new OperationCanceledException(concat, (byte) 7);
        trimStackTrace(ex, ViewUtils2.class.getName());
        throw ex;
    }

    public static void throwInternalError() {
        // Same trimming, so the trace starts at the caller of this method.
        SentinelNullPointerException ex = new SentinelNullPointerException();
        trimStackTrace(ex, ViewUtils2.class.getName());
        throw ex;
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * size() is only a hint. An empty collection gives the shared EMPTY_ARRAY, and the loop trims
     * or grows the array if the iterator yields fewer or more elements than that.
     */
    public static final Object[] toArray(Collection <?> collection) {
        int size = collection.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator<?> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
        }
        Object[] result = new Object[size];
        int i = 0;
        while (true) {
            result[i++] = iterator.next();
            if (i >= result.length) {
                // 迭代器还有元素，说明集合在遍历期间变大了，扩容后继续
                if (!iterator.hasNext()) {
                    return result;
                }
                // Grows by about half: length 4 gives 13 >>> 1 = 6, and length 1 gives 2. If the
                // arithmetic overflows so the new length is not larger, it jumps to
                // Integer.MAX_VALUE - 2, throwing OutOfMemoryError when already at that limit.
                int cap = (((result.length * 3) + 1) >>> 1);
                if (cap <= result.length) {
                    if (result.length >= Integer.MAX_VALUE - 2) {
                        throw new OutOfMemoryError();
                    }
                    cap = Integer.MAX_VALUE - 2;
                }
                result = Arrays.copyOf(result, cap);
            } else if (!iterator.hasNext()) {
                //没有下一个了且小于结果大小
                return Arrays.copyOf(result, i);
            }
        }
    }

    /**
     * A big enough array is filled in place, with null written just after the last element;
     * otherwise a new array of the same component type is made. With no elements, array[0] is set
     * to null when the array has room.
     */
    public static final Object[] toArray(Collection <?> collection, Object[] array) {
        int size = collection.size();
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Iterator<?> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Object[] result = (size <= array.length) ? array :
                (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        int i = 0;
        while (true) {
            result[i++] = iterator.next();
            if (i >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                int cap = (((result.length * 3) + 1) >>> 1);
                if (cap <= result.length) {
                    if (result.length >= Integer.MAX_VALUE - 2) {
                        throw new OutOfMemoryError();
                    }
                    cap = Integer.MAX_VALUE - 2;
                }
                result = Arrays.copyOf(result, cap);
            } else if (!iterator.hasNext()) {
                // Only the caller's own array is null-terminated in place; an array made here is
                // cut to the exact count. When the caller's array is filled exactly, the branch
                // above returns it with no null written.
                if (result == array) {
                    array[i] = null;
                    return array;
                }
                return Arrays.copyOf(result, i);
            }
        }
    }

    /**
     * Maps each primitive class to its wrapper by name, and void to Void; non-primitive classes
     * come back unchanged.
     */
    public static final Class<?> getBoxedClass(@NonNull final kotlin.jvm.internal.ClassReference reference) {
        Class javaClass = reference.getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
        }
        return javaClass;
    }

    public static void logDebug(String message) {
        // Logs only when debugLogEnabled is set, and then at Log.ERROR level through
        // LogUtil.logger.
        if (!debugLogEnabled) {
            return;
        }
        LogUtil.logger.logFormatted(Log.ERROR, message);
    }

    /**
     * Off by default; it gates logDebug.
     */
    public static boolean debugLogEnabled;
    public static volatile String logTag = "";
    public static Field cachedField;
    public static boolean cachedFieldChecked;

    /**
     * Cached reflective PopupWindow.setWindowLayoutType, used below API 23. It stays null when the
     * lookup failed, and windowLayoutTypeChecked stops the lookup from repeating.
     */
    public static Method windowLayoutTypeMethod;
    public static boolean windowLayoutTypeChecked;


    public static void setWindowLayoutType(@NonNull final PopupWindow popupWindow, final int windowLayoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setWindowLayoutType(windowLayoutType);
            return;
        }

        // The lookup runs once. The flag is set even after a failure, so later calls go straight
        // to the null test and do nothing.
        if (!windowLayoutTypeChecked) {
            try {
                windowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE);
                windowLayoutTypeMethod.setAccessible(true);
            } catch (Exception unused) {
                // Failed :(
            }
            windowLayoutTypeChecked = true;
        }
        if (windowLayoutTypeMethod != null) {
            try {
                windowLayoutTypeMethod.invoke(popupWindow, windowLayoutType);
            } catch (Exception unused) {
                // Failed :(
            }
        }
    }

    /**
     * Same once-only cache for the mOverlapAnchor field, used below API 23.
     */
    public static boolean overlapAnchorChecked;
    public static Field overlapAnchorField;

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setOverlapAnchor(overlapAnchor);
            return;
        }
        // Failures to find or set the field are logged at info level and otherwise ignored,
        // leaving the popup as it was.
        if (!overlapAnchorChecked) {
            try {
                //获得该属性
                overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                overlapAnchorField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e);
            }
            overlapAnchorChecked = true;
        }
        if (overlapAnchorField != null) {
            try {
                overlapAnchorField.set(popupWindow, overlapAnchor);
            } catch (IllegalAccessException e2) {
                Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e2);
            }
        }
    }

    /**
     * 在这里返回一个创建结果，根据传入的类型来判断是啥玩意
     */
    public final static com.google.android.material.shape.CornerTreatment createByType(int type) {
        // 1 gives a cut corner; 0 and every other value give a rounded corner.
        switch (type) {
            case 0:
                return new com.google.android.material.shape.RoundedCornerTreatment();
            case 1:
                return new com.google.android.material.shape.CutCornerTreatment();
            default:
                return new com.google.android.material.shape.RoundedCornerTreatment();
        }
    }

    public static void setAppBarElevation(AppBarLayout appBarLayout, float elevation) {
        int elevationDuration = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        // A StateListAnimator plays the first state set that matches, so the order of the addState
        // calls decides which animation runs.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A negative attribute id requires that state to be absent, so this set matches enabled,
        // liftable and not lifted.
        int[] attrs = {android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted};

        // Liftable but not lifted: no elevation
        ObjectAnimator disabledAnim = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0f});
        stateListAnimator.addState(attrs, disabledAnim.setDuration(elevationDuration));

        // Enabled: the given elevation
        attrs = new int[]{android.R.attr.state_enabled};
        ObjectAnimator enabledLiftedAnim = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{elevation});
        stateListAnimator.addState(attrs, enabledLiftedAnim.setDuration(elevationDuration));

        // Any other state: no elevation, no animation
        attrs = new int[0];
        ObjectAnimator defaultAnim = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0f});
        stateListAnimator.addState(attrs, defaultAnim.setDuration(0));

        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    /**
     * No-op unless the background is a com.google.android.material.shape.MaterialShapeDrawable.
     */
    public static void setBackgroundElevation(ViewGroup view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof com.google.android.material.shape.MaterialShapeDrawable) {
            com.google.android.material.shape.MaterialShapeDrawable chartView = (com.google.android.material.shape.MaterialShapeDrawable) background;
            chartView.setElevation(elevation);
        }
    }

    /**
     * 开启了高度叠加时，累加所有父 View 的高度，变化时更新背景
     */
    public static void updateElevationOffset(View view, com.google.android.material.shape.MaterialShapeDrawable chartView) {
        // Runs only when the elevation overlay is enabled.
        if (chartView.isElevationOverlayEnabled()) {
            float elevation = 0;
            ViewParent parent = view.getParent();
            // Sums the elevation of every ancestor that is a View, stopping at the first parent
            // that is not a View.
            while (parent instanceof View) {
                View parentView = (View) parent;
                elevation += parentView.getElevation();
                parent = parent.getParent();
            }
            // The drawable is updated only when the total has changed.
            if (chartView.getParentAbsoluteElevation() != elevation) {
                chartView.setParentAbsoluteElevation(elevation);
            }
        }
    }

    /**
     * Calls updateElevationOffset only when the background is a MaterialShapeDrawable; other
     * backgrounds are left alone.
     */
    public static void updateBackgroundElevation(ViewGroup view) {
        Drawable background = view.getBackground();
        if (background instanceof com.google.android.material.shape.MaterialShapeDrawable) {
            com.google.android.material.shape.MaterialShapeDrawable chartView = (com.google.android.material.shape.MaterialShapeDrawable) background;
            updateElevationOffset(view, chartView);
        }
    }

    /**
     * Puts the user id, name and icon as strings and the tab index as an int under the ik_ keys.
     */
    public static Bundle buildUserBundle(int tabIndex, @NonNull String userId, @NonNull String userIcon, @NonNull String userName) {
        Bundle bundle = new Bundle();
        int defaultValue = SpecialistActivity.DEFAULT_VALUE;
        bundle.putString("ik_userid", userId);
        bundle.putString("ik_user_name", userName);
        bundle.putString("ik_user_icon", userIcon);
        bundle.putInt("ik_tab_index", tabIndex);
        return bundle;
    }

    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

}
