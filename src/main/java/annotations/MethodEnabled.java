/*
 * Attaches a boolean to methods only, which reflection can read at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法级布尔开关注解（默认 true），运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface MethodEnabled {
    // The element is named enabled, so turning it off must be written as enabled = false; the bare
    // form means true.
    boolean enabled() default true;
}
