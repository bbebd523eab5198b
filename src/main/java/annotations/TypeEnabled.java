/*
 * Attaches a boolean to classes and interfaces, which reflection can read at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类型级布尔开关注解（默认 true），运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface TypeEnabled {
    // The bare annotation, written with no argument, means true.
    boolean value() default true;
}
