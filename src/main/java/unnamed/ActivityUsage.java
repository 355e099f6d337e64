/*
 * Immutable value pairing a ComponentName with a time and a float weight. equals and hashCode use
 * all three fields, so instances can act as map keys or set members.
 */
package unnamed;

import android.content.ComponentName;

import java.math.BigDecimal;

public final class ActivityUsage
{
	public final long time;
	public final float weight;
	public final ComponentName componentName;

	public ActivityUsage(ComponentName componentname, long l, float f)
	{
		componentName = componentname;
		time = l;
		weight = f;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		ActivityUsage usage = (ActivityUsage)obj;
		if(componentName == null)
		{
			if(usage.componentName != null)
				return false;
		} else
		if(!componentName.equals(usage.componentName))
			return false;
		if(time != usage.time)
			return false;
		// Comparing bit patterns makes NaN equal to NaN, while 0.0f and -0.0f count as different.
		return Float.floatToIntBits(weight) == Float.floatToIntBits(usage.weight);
	}

	@Override
	public int hashCode()
	{
		long l = 31 + (componentName != null ? componentName.hashCode() : 0);
		// The long time is folded into an int by XOR-ing its high 32 bits into its low 32 bits.
		int j = (int)(l * 31 + (time ^ time >>> 32));
		long l1 = j * 31 + Float.floatToIntBits(weight);
		return (int)l1;
	}

	@Override
	public String toString()
	{
		ComponentName componentname = componentName;
		long l = time;
		// new BigDecimal(float) prints the exact binary value, so a weight of 0.1f shows as
		// 0.100000001490116119384765625.
		String s = (new StringBuilder()).append("[; activity:").append(componentname).append("; time:").append(l).append("; weight:").append(new BigDecimal(weight)).append("]").toString();
		return s;
	}
}
