/*
 * Attaches a required string to types, methods, fields or parameters, which reflection can read at
 * run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字符串取值注解（类型 / 方法 / 字段 / 参数均可标），运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface TargetValue {
    // No default is declared, so every use must supply a string or compilation fails.
    String value();
}
