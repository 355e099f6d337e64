/*
 * Holds one process-wide ReflectionFactory, chosen once when the class loads, and creates class
 * references.
 */
package unnamed;

public abstract class ReflectionHolder
{

	public static final ReflectionFactory factory;

	static 
	{
		ReflectionFactory reflectionfactory = null;
		// Loads the richer implementation by name. If it is absent, of the wrong type or not
		// instantiable, the exception is swallowed and the base factory is used.
		try
		{
			reflectionfactory = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
		}
		catch(ClassCastException classcastexception) { }
		catch(ClassNotFoundException classnotfoundexception) { }
		catch(InstantiationException instantiationexception) { }
		catch(IllegalAccessException illegalaccessexception) { }
		if(reflectionfactory == null)
			reflectionfactory = new ReflectionFactory();
		factory = reflectionfactory;
	}

	public static ClassReference createClassRef(Class javaClass)
	{
		factory.getClass();
		// A new ClassReference is built on each call, whichever factory was chosen.
		return new ClassReference(javaClass);
	}
}
