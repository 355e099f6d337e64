/*
 * Callback set for list loads, item updates, parsed filter entities, raw JSON responses, page
 * changes and state changes; three of these carry a code and two untyped extras.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public interface PaymentListener {
    void onListLoaded(ArrayList list);

    void onItemUpdated(int code, Object extra1, Object extra2);

    void onBeanParsed(FilterEntity entity);

    void onJsonReceived(int code, JSONObject json);

    void onPageChanged(int code, Object extra1, Object extra2);

    void onStateChanged(int code, Object extra1, Object extra2);
}
