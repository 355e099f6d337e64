/*
 * Serves three separate roles through one holder. parseColorResource inflates a color XML resource
 * into either a gradient Shader or a ColorStateList. parseStatusLine splits an HTTP or ICY status
 * line into protocol, code and reason, and toString rebuilds that line for kind 3. As a
 * RequestCallback, it dismisses its LoadingDialog, turns the response's JSON "data" array into
 * ShopkeeperInfo objects, and then shows a dialog or opens a fragment depending on intValue. The
 * no-argument constructor yields kind 0, with primary and secondary referring to one new five-slot
 * array.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.R;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$style;
import com.pelmebex.core.view.LoadingDialog;

import java.io.IOException;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;

import mango.common.a.HostActivity;

import okhttp3.Protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holder whose fields mean different things by kind. Kind 1: primary is a Shader or null,
 * secondary a ColorStateList or null, intValue a color. Kind 3: primary is a Protocol, intValue
 * the status code, secondary the reason text. As a RequestCallback: primary is a LoadingDialog,
 * secondary a Context, intValue picks the action taken in onSuccess.
 */
public final class ComplexColorHolder implements RequestCallback {
    // 1 = complex color (shader or color state list), 3 = HTTP status line
    public final byte kind;

    /**
     * Final, so the role-defining object is fixed at construction; only intValue and secondary can
     * be reassigned later.
     */
    public final Object primary;
    /**
     * Not final, so a callback holder can have its action code set after construction; onSuccess
     * reads it only when the response arrives.
     */
    public int intValue;

    public Object secondary;

    /**
     * Both fields point at the same Object[5] instance, so a change made to the array through one
     * is seen through the other.
     */
    public ComplexColorHolder() {
        kind = 0;
        primary = new Object[5];
        secondary = primary;
    }

    /**
     * Accepts a resource whose first element is either selector or gradient, and rejects any other
     * root tag with XmlPullParserException. A selector becomes a ColorStateList holder whose
     * intValue is the list's default color and whose shader is null. A gradient becomes a shader
     * holder built from its attributes and its item children.
     */
    public static ComplexColorHolder parseColorResource(Resources resources, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        XmlPullParser parser = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // The loop stops at whichever comes first.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Skip ahead to the first start tag.
        }

        // Type 2 is START_TAG; any other value means the scan reached END_DOCUMENT without finding
        // an element.
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String tagName = parser.getName();
        if (!tagName.equals("gradient")) {
            if (!tagName.equals("selector")) {
                throw new XmlPullParserException(parser.getPositionDescription()
                        + ": unsupported complex color tag " + tagName);
            }
            ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attrs, theme);
            return new ComplexColorHolder(null, colorStateList, colorStateList.getDefaultColor());
        }

        String gradientTag = parser.getName();
        if (!gradientTag.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag "
                    + gradientTag);
        }
        TypedArray gradientArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs, R.styleable.GradientColor);
        // Each attribute is read from the typed array only when the raw XML actually has it, so an
        // absent attribute stays 0. This makes the default type linear, the default tileMode
        // clamp, and a missing color 0, which is fully transparent black.
        float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_startX, 0.0F) : 0.0F;
        float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_startY, 0.0F) : 0.0F;
        float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_endX, 0.0F) : 0.0F;
        float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_endY, 0.0F) : 0.0F;
        float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_centerX, 0.0F) : 0.0F;
        float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_centerY, 0.0F) : 0.0F;
        int gradientType = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
                ? gradientArray.getInt(R.styleable.GradientColor_android_type, 0) : 0;
        int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
                ? gradientArray.getColor(R.styleable.GradientColor_android_startColor, 0) : 0;
        // Decides whether the fallback stops below use three colors (start, center, end) or only
        // two.
        boolean hasCenterColor =
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                ? gradientArray.getColor(R.styleable.GradientColor_android_centerColor, 0) : 0;
        int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
                ? gradientArray.getColor(R.styleable.GradientColor_android_endColor, 0) : 0;
        int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
                ? gradientArray.getInt(R.styleable.GradientColor_android_tileMode, 0) : 0;
        float gradientRadius =
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
                ? gradientArray.getFloat(R.styleable.GradientColor_android_gradientRadius, 0.0F) : 0.0F;
        gradientArray.recycle();

        // innerDepth is one level below the gradient element. The loop ends at END_DOCUMENT (1) or
        // at an END_TAG (3) shallower than innerDepth, which is the gradient's own closing tag.
        // For example, with the gradient at depth 1, innerDepth is 2, an item at depth 2 is read,
        // and the closing gradient tag at depth 1 stops the loop.
        int innerDepth = parser.getDepth() + 1;
        ArrayList offsets = new ArrayList(20);
        ArrayList colors = new ArrayList(20);

        int event;
        while ((event = parser.next()) != 1) {
            int depth = parser.getDepth();
            if (depth < innerDepth && event == 3) {
                break;
            }

            // Event 2 is START_TAG; the depth check limits stops to direct children named item, so
            // nested elements are not read as stops.
            if (event == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                TypedArray itemArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs,
                        R.styleable.GradientColorItem);
                // Both attributes are required on every item; a single item lacking either one
                // aborts the whole parse.
                boolean hasColor = itemArray.hasValue(R.styleable.GradientColorItem_android_color);
                boolean hasOffset = itemArray.hasValue(R.styleable.GradientColorItem_android_offset);
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(parser.getPositionDescription()
                            + ": <item> tag requires a 'color' attribute and a 'offset' " + "attribute!");
                }

                int itemColor = itemArray.getColor(R.styleable.GradientColorItem_android_color, 0);
                float itemOffset = itemArray.getFloat(R.styleable.GradientColorItem_android_offset, 0.0F);
                itemArray.recycle();
                // Colors and offsets are appended together, so index i in both lists always
                // belongs to the same item.
                colors.add(Integer.valueOf(itemColor));
                offsets.add(Float.valueOf(itemOffset));
            }
        }

        MultiTypeHandler colorStops;
        // Explicit items take precedence. The start, center and end colors are only used when no
        // item was found, and their MultiTypeHandler supplies the int[] colors and float[]
        // positions that the shader constructors take below.
        if (colors.size() > 0) {
            colorStops = new MultiTypeHandler(colors, offsets);
        } else {
            colorStops = null;
        }

        if (colorStops == null) {
            if (hasCenterColor) {
                colorStops = new MultiTypeHandler(startColor, centerColor, endColor);
            } else {
                colorStops = new MultiTypeHandler(startColor, endColor);
            }
        }

        Shader gradient;
        // Type 1 builds a radial gradient, type 2 a sweep gradient, and any other value, including
        // the default 0, a linear one.
        switch (gradientType) {
            case 1: {
                // Because an absent gradientRadius stays 0.0, a radial gradient without an
                // explicit positive radius always fails here.
                if (gradientRadius <= 0.0F) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }

                Shader.TileMode radialTileMode;
                // TileMode 1 maps to REPEAT and 2 to MIRROR; any other number falls back to CLAMP.
                switch (tileMode) {
                    case 1:
                        radialTileMode = Shader.TileMode.REPEAT;
                        break;
                    case 2:
                        radialTileMode = Shader.TileMode.MIRROR;
                        break;
                    default:
                        radialTileMode = Shader.TileMode.CLAMP;
                }

                gradient = new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorStops.primary,
                        (float[]) colorStops.secondary, radialTileMode);
                break;
            }
            case 2:
                // The sweep gradient uses only the center and the stops; tileMode and the start
                // and end coordinates are ignored for this type.
                gradient = new SweepGradient(centerX, centerY, (int[]) colorStops.primary,
                        (float[]) colorStops.secondary);
                break;
            default: {
                Shader.TileMode linearTileMode;
                switch (tileMode) {
                    case 1:
                        linearTileMode = Shader.TileMode.REPEAT;
                        break;
                    case 2:
                        linearTileMode = Shader.TileMode.MIRROR;
                        break;
                    default:
                        linearTileMode = Shader.TileMode.CLAMP;
                }

                gradient = new LinearGradient(startX, startY, endX, endY, (int[]) colorStops.primary,
                        (float[]) colorStops.secondary, linearTileMode);
            }
        }

        // A gradient result carries the shader with no ColorStateList and an intValue of 0, so
        // hasStatefulColor returns false for it.
        return new ComplexColorHolder(gradient, null, 0);
    }

    /**
     * Accepts "HTTP/1.x CODE[ reason]" and "ICY CODE[ reason]"; every malformed line raises
     * ProtocolException. For example, "HTTP/1.1 404 Not Found" has '1' at index 7, which gives
     * HTTP_1_1 and codeStart 9; the code is parsed as 404 and the message is "Not Found".
     */
    public static ComplexColorHolder parseStatusLine(String line) {
        try {
            Protocol protocol;
            int httpMinorVersion;

            int codeStart;
            if (line.startsWith("HTTP/1.")) {
                // The prefix must be followed by a version digit and a space, so at least 9
                // characters are needed, with a space at index 8.
                if (line.length() < 9 || line.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                // Subtracting 48, the char code of '0', turns the version digit into its number;
                // only 0 and 1 are accepted.
                httpMinorVersion = line.charAt(7) - 48;
                switch (httpMinorVersion) {
                    case 0:
                        protocol = Protocol.HTTP_1_0;
                        break;
                    case 1:
                        protocol = Protocol.HTTP_1_1;
                        break;
                    default:
                        throw new ProtocolException("Unexpected status line: " + line);
                }
                codeStart = 9;
            } else if (line.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0;
                codeStart = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            // Exactly three characters after codeStart form the code; parseInt rejects non-numeric
            // text, and that failure is turned into ProtocolException below.
            if (line.length() < codeStart + 3) {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            try {
                int code = Integer.parseInt(line.substring(codeStart, codeStart + 3));
                String message = "";

                // Any text after the code must start with a space, and the message is everything
                // after that space. A line ending right after the code, such as "ICY 200", gets an
                // empty message.
                if (line.length() > codeStart + 3) {
                    if (line.charAt(codeStart + 3) != ' ') {
                        throw new ProtocolException("Unexpected status line: " + line);
                    }
                    message = line.substring(codeStart + 4);
                }

                return new ComplexColorHolder(protocol, code, message, (byte) 3);
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: " + line);
            }
        } catch (Throwable thrown) {
            // Every exception from the parse, including the checked ProtocolException, is rethrown
            // as the same object without being wrapped. This lets the method declare no
            // exceptions; the returned value is never produced, but writing throw satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only for a holder with no shader whose ColorStateList has state-dependent colors.
     * Gradient holders have a non-null primary and so short-circuit to false, as do kind-3
     * holders.
     */
    public boolean hasStatefulColor() {
        return this.primary == null && this.secondary != null && ((ColorStateList) this.secondary).isStateful();
    }

    /**
     * Closes the loading dialog and reports false. The log line is written only when
     * DebugFlags.enabled is set.
     */
    @Override
    public boolean onError(int requestId, Object response, Object extra) {
        ((LoadingDialog) this.primary).dismiss();
        if (DebugFlags.enabled) {
            Log.i("LotteryKeeperUtils", "onError");
        }

        return false;
    }

    /**
     * The dialog is dismissed before any parsing, so it closes even when the JSON is malformed and
     * a JSONException propagates. Each element of "data" must provide the wechatPic, descript and
     * name strings, while shopPic is optional and yields an empty list when missing. intValue then
     * selects one action: 1 or 2 opens a dialog for the first shopkeeper, 3 opens
     * ShopkeeperRecommendFragment with the first shopkeeper, and 4 opens RecommendTicketFragment
     * with the whole list. Any other value does nothing further.
     */
    @Override
    public void onSuccess(int requestId, Object response, Object extra) throws JSONException {
        Context context = (Context) this.secondary;
        ((LoadingDialog) this.primary).dismiss();
        JSONArray dataArray = ((JSONObject) response).getJSONArray("data");
        ArrayList shopkeepers;
        if (dataArray != null) {
            shopkeepers = new ArrayList();

            for (int index = 0; index < dataArray.length(); ++index) {
                ShopkeeperInfo info = new ShopkeeperInfo();
                JSONObject item = dataArray.getJSONObject(index);
                info.wechatPic = item.getString("wechatPic");
                info.description = item.getString("descript");
                info.name = item.getString("name");
                shopkeepers.add(info);
                JSONArray shopPicArray = item.optJSONArray("shopPic");
                ArrayList shopPics = new ArrayList();
                if (shopPicArray != null) {
                    for (int picIndex = 0; picIndex < shopPicArray.length(); ++picIndex) {
                        shopPics.add(shopPicArray.optString(picIndex));
                    }
                }

                info.shopPics = shopPics;
            }
        } else {
            shopkeepers = null;
        }

        if (shopkeepers != null) {
            Bundle bundle = new Bundle();
            if (this.intValue == 1) {
                // Modes 1 to 3 use only the first entry, so an empty data array makes get(0) throw
                // IndexOutOfBoundsException.
                ShopkeeperInfo info = (ShopkeeperInfo) shopkeepers.get(0);
                Dialog dialog = new Dialog(context, R$style.common_dialog);
                dialog.setContentView(R$layout.dialog_copy_number_send_keeper_layout);
                QrDialogClickListener listener = new QrDialogClickListener(dialog, context, info);
                if (info != null) {
                    // Glide loads the QR image into ivQr. The tv_qr and ivClose views share one
                    // listener instance, which also holds the dialog, the context and the info.
                    com.bumptech.glide.Glide.with(context).load(info.wechatPic)
                            .into((ImageView) dialog.findViewById(R$id.ivQr));
                    ((TextView) dialog.findViewById(R$id.tvName)).setText(info.name);
                    ((TextView) dialog.findViewById(R$id.tvDescribe)).setText(info.description);
                    dialog.findViewById(R$id.tv_qr).setOnClickListener(listener);
                    dialog.findViewById(R$id.ivClose).setOnClickListener(listener);
                    dialog.show();
                }
            } else {
                if (this.intValue == 2) {
                    ShopkeeperInfo info = (ShopkeeperInfo) shopkeepers.get(0);
                    Dialog dialog = new Dialog(context, R$style.common_dialog);
                    // Same steps as mode 1, but with the select-number layout and a
                    // QrCodeClickListener instead.
                    dialog.setContentView(R$layout.dialog_select_number_layout);
                    QrCodeClickListener listener = new QrCodeClickListener(dialog, context, info);
                    if (info != null) {
                        com.bumptech.glide.Glide.with(context).load(info.wechatPic)
                                .into((ImageView) dialog.findViewById(R$id.ivQr));
                        ((TextView) dialog.findViewById(R$id.tvName)).setText(info.name);
                        ((TextView) dialog.findViewById(R$id.tvDescribe)).setText(info.description);
                        dialog.findViewById(R$id.tv_qr).setOnClickListener(listener);
                        dialog.findViewById(R$id.ivClose).setOnClickListener(listener);
                        dialog.show();
                    }
                } else {
                    if (this.intValue == 3) {
                        // The cast requires ShopkeeperInfo to be Serializable; otherwise a
                        // ClassCastException is thrown here.
                        bundle.putSerializable("data", (Serializable) shopkeepers.get(0));
                        HostActivity.startFragmentClass(context, ShopkeeperRecommendFragment.class, bundle);
                    } else if (this.intValue == 4) {
                        // The whole list can be stored directly because ArrayList is Serializable.
                        bundle.putSerializable("data", shopkeepers);
                        HostActivity.startFragmentClass(context, RecommendTicketFragment.class, bundle);
                    }
                }
            }
        }
    }

    /**
     * For kind 3, rebuilds the line from the stored protocol, code and message; any protocol other
     * than HTTP_1_0 prints as HTTP/1.1. A space always precedes the message, so "HTTP/1.1 200"
     * round-trips as "HTTP/1.1 200 " with a trailing space. An ICY line prints as HTTP/1.0.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 3:
                String message = (String) this.secondary;
                StringBuilder builder = new StringBuilder(this.primary == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                builder.append(' ');
                builder.append(this.intValue);
                builder.append(' ');
                builder.append(message);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * General constructor used by parseStatusLine with kind 3; the caller supplies the kind, so
     * the field roles depend on the caller.
     */
    public ComplexColorHolder(Object protocol, int code, Object message, byte kind) {
        this.kind = kind;
        this.primary = protocol;
        this.intValue = code;
        this.secondary = message;
    }

    /**
     * Kind-1 constructor: exactly one of shader and colorStateList is non-null in the results that
     * parseColorResource produces.
     */
    public ComplexColorHolder(Shader shader, ColorStateList colorStateList, int color) {
        this.kind = 1;
        this.primary = shader;
        this.secondary = colorStateList;
        this.intValue = color;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
