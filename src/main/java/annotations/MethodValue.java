/*
 * Attaches a string to methods only, which reflection can read at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法级字符串取值注解（仅方法），运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface MethodValue {
    // Has a default, so the annotation may be written without an argument.
    String value() default "";
}
