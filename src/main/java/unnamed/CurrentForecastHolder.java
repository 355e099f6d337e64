/*
 * Lazily created, process-wide holder of the current forecast bean, shared by all getInstance
 * callers.
 */
package unnamed;

import com.pelmebex.common.model.CurrentForecastBean;

public class CurrentForecastHolder {
   public static CurrentForecastHolder instance;
   public CurrentForecastBean forecast;

   public static CurrentForecastHolder getInstance() {
      CurrentForecastHolder holder = instance;
      if (holder == null) {
         synchronized(CurrentForecastHolder.class) {
            // Read again under the lock, so two racing threads create only one holder.
            holder = instance;
            if (holder == null) {
               holder = new CurrentForecastHolder();
               instance = holder;
            }
         }
      }
      return holder;
   }
}
