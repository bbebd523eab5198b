/*
 * Element-free marker for methods, retained at run time for reflection and listed in generated
 * Javadoc.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
 @Target(value = {ElementType.METHOD})
public @interface MethodAnnotation
{
    
}
