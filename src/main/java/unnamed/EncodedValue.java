/*
 * Runtime-retained annotation carrying a string value and an encoded flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 带值的注解，encoded表示该值是否已编码
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {
	String value();
	
	boolean encoded() default false;
}
