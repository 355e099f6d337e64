/*
 * Gives Gson the full generic type of an insertion-ordered map from strings to string lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class LinkedHashMapTypeToken extends TypeToken<LinkedHashMap<String, ArrayList<String>>> {
    public LinkedHashMapTypeToken() {}
}
