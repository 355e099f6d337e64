/*
 * Receives either a current forecast or an error code with two untyped extras.
 */
package unnamed;

import com.pelmebex.common.model.CurrentForecastBean;

public interface ForecastCallback {
   void onForecast(CurrentForecastBean bean);

   void onError(int code, Object extra1, Object extra2);
}
