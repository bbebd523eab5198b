/*
 * Attaches a boolean to methods or fields, which reflection can read at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法/字段级布尔标记注解（默认 true），运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface FieldMethodFlag {
    // The bare annotation, written with no argument, means true.
    boolean value() default true;
}
