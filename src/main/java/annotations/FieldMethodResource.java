/*
 * Attaches a string to fields or methods, which reflection can read at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段/方法上的引用字符串注解，运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface FieldMethodResource {
    // When value is omitted, reflection returns the literal text defaultReference.
    String value() default "defaultReference";
}
