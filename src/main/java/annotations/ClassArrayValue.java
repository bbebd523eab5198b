/*
 * Marks code elements with a list of classes that reflection can read back at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class[] 取值注解（注解类型 / 方法 / 字段 / 参数 / 类型均可标），运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE})
public @interface ClassArrayValue {
    // Omitting the element gives an empty array, never null.
    Class<?>[] value() default {};
}
